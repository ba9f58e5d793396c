package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `tx_result` object of `/tx`.
 */
@JsonClass(generateAdapter = true)
data class TxResponseResultTxResult(
    val log: String,
    val gasWanted: String,
    val gasUsed: String,
    val tags: List<Event>
)
