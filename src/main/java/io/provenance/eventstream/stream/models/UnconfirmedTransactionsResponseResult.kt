package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * The `result` object of `/unconfirmed_txs`.
 */
data class UnconfirmedTransactionsResponseResult(
    @Json(name = "n_txs") val nTxs: String,
    val total: String,
    @Json(name = "total_bytes") val totalBytes: String,
    val txs: List<String>?
)
