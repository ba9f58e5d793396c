package io.provenance.eventstream.stream

import com.squareup.moshi.Json
import io.provenance.eventstream.stream.models.Block

/**
 * The `value` of a `NewBlock` event: the block and its begin and end block results.
 */
data class NewBlockEventResultValue(
    val block: Block,
    @Json(name = "result_begin_block") val resultBeginBlock: Any? = null,
    @Json(name = "result_end_block") val resultEndBlock: Any? = null
)
