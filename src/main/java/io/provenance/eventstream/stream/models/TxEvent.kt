package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * An event of a transaction of a streamed block.
 */
@JsonClass(generateAdapter = true)
data class TxEvent(
    val blockHeight: Long,
    val blockDateTime: OffsetDateTime?,
    val txHash: String,
    val eventType: String,
    val attributes: List<Event>,
    val fee: Long?,
    val denom: String?,
    val note: String?
)
