package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class ConsensusStateResponseResult(
    val roundState: ConsensusStateResponseResultRoundState
)
