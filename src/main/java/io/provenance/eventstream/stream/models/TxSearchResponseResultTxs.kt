package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * An entry of `txs` in `/tx_search`.
 */
@JsonClass(generateAdapter = true)
data class TxSearchResponseResultTxs(
    val hash: String? = null,
    val height: Long? = null,
    val index: Int? = null,
    val txResult: TxSearchResponseResultTxResult? = null,
    val tx: String? = null,
    val proof: TxSearchResponseResultProof? = null
)
