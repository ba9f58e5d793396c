package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `deliver_tx` or `check_tx` object of `/broadcast_tx_commit`.
 */
@JsonClass(generateAdapter = true)
data class BroadcastTxCommitResponseResultDeliverTx(
    val log: String,
    val data: String,
    val code: String
)
