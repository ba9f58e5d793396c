package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/tx_search`.
 */
@JsonClass(generateAdapter = true)
data class TxSearchResponse(
    val jsonrpc: String,
    val id: Int,
    val result: TxSearchResponseResult
)
