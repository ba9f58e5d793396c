package io.provenance.eventstream.stream.models

import java.time.OffsetDateTime

/**
 * A block-level event of a streamed block, the twin of [TxEvent].
 */
data class BlockEvent(
    val blockHeight: Long,
    val blockDateTime: OffsetDateTime?,
    val eventType: String,
    val attributes: List<Event>
)
