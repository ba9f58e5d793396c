package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/status`.
 */
@JsonClass(generateAdapter = true)
data class StatusResponse(
    val id: Int? = null,
    val jsonrpc: String? = null,
    val result: Status? = null
)
