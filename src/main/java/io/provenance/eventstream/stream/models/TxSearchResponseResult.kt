package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/tx_search`.
 */
@JsonClass(generateAdapter = true)
data class TxSearchResponseResult(
    val txs: List<TxSearchResponseResultTxs>,
    val totalCount: String
)
