package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of a broadcast response.
 */
@JsonClass(generateAdapter = true)
data class BroadcastTxResponseResult(
    val code: String,
    val data: String,
    val log: String,
    val hash: String,
    val codespace: String? = null
)
