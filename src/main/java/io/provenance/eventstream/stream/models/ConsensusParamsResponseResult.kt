package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/consensus_params`.
 */
@JsonClass(generateAdapter = true)
data class ConsensusParamsResponseResult(
    val blockHeight: String,
    val consensusParams: ConsensusParams?
)
