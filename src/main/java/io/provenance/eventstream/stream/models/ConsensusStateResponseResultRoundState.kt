package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `round_state` object of `/consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class ConsensusStateResponseResultRoundState(
    val heightRoundStep: String,
    val startTime: String,
    val proposalBlockHash: String,
    val lockedBlockHash: String,
    val validBlockHash: String,
    val heightVoteSet: List<ConsensusStateResponseResultRoundStateHeightVoteSet>,
    val proposer: ConsensusStateResponseResultRoundStateProposer
)
