package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/unconfirmed_txs`.
 */
@JsonClass(generateAdapter = true)
data class UnconfirmedTransactionsResponse(
    val jsonrpc: String,
    val id: Int,
    val result: UnconfirmedTransactionsResponseResult
)
