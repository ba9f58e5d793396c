package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/broadcast_tx_commit`.
 */
@JsonClass(generateAdapter = true)
data class BroadcastTxCommitResponseResult(
    val height: Long,
    val hash: String,
    val deliverTx: BroadcastTxCommitResponseResultDeliverTx,
    val checkTx: BroadcastTxCommitResponseResultDeliverTx
)
