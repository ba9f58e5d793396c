package io.provenance.eventstream.stream

/**
 * The `data` object of a `NewBlock` event: its type and value.
 */
data class NewBlockEventResultData(
    val type: String,
    val value: NewBlockEventResultValue
)
