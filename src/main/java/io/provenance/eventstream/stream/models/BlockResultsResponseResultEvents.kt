package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * An event of a block result: its type and attributes.
 */
@JsonClass(generateAdapter = true)
data class BlockResultsResponseResultEvents(
    val type: String? = null,
    val attributes: List<Event>? = null
)
