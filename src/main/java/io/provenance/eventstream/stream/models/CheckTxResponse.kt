package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/check_tx`.
 */
@JsonClass(generateAdapter = true)
data class CheckTxResponse(
    val error: String,
    val result: CheckTxResponseResult,
    val id: Int,
    val jsonrpc: String
)
