package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * A block as the block stream hands it on, with its block events, tx events and tx errors.
 */
@JsonClass(generateAdapter = true)
data class StreamBlockImpl(
    val block: Block,
    val blockEvents: List<BlockEvent>,
    val blockResult: List<BlockResultsResponseResultTxsResults>?,
    val txEvents: List<TxEvent>,
    val txErrors: List<TxError>,
    val historical: Boolean = false
)
