package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/block_results`.
 */
@JsonClass(generateAdapter = true)
data class BlockResultsResponseResult(
    val height: Long,
    val txsResults: List<BlockResultsResponseResultTxsResults>? = null,
    val beginBlockEvents: List<BlockResultsResponseResultEvents>? = null,
    val endBlock: List<BlockResultsResponseResultEvents>? = null,
    val validatorUpdates: List<BlockResultsResponseResultValidatorUpdates>? = null,
    val consensusParamsUpdates: ConsensusParams? = null
)
