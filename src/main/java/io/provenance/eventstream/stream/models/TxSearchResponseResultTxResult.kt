package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `tx_result` object of a found transaction.
 */
@JsonClass(generateAdapter = true)
data class TxSearchResponseResultTxResult(
    val log: String,
    val gasWanted: String,
    val gasUsed: String,
    val tags: List<Event>
)
