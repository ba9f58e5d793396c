package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/tx`.
 */
@JsonClass(generateAdapter = true)
data class TxResponseResult(
    val hash: String,
    val height: Long,
    val index: Int,
    val txResult: TxResponseResultTxResult,
    val tx: String
)
