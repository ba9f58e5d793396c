package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/tx`.
 */
@JsonClass(generateAdapter = true)
data class TxResponse(
    val jsonrpc: String,
    val id: Int,
    val result: TxResponseResult
)
