package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * A channel of a peer's connection status in `/net_info`.
 */
@JsonClass(generateAdapter = true)
data class Channel(
    val ID: Int? = null,
    val sendQueueCapacity: String? = null,
    val sendQueueSize: String? = null,
    val priority: String? = null,
    val recentlySent: String? = null
)
