package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * The `round_state` object of a peer state.
 */
data class DumpConsensusResponseResultPeerStateRoundState(
    val height: String,
    val round: String,
    val step: Int,
    @Json(name = "start_time") val startTime: String,
    val proposal: Boolean,
    @Json(name = "proposal_block_parts_header") val proposalBlockPartsHeader: DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader,
    @Json(name = "proposal_pol_round") val proposalPolRound: Int? = null,
    @Json(name = "proposal_pol") val proposalPol: String? = null,
    val prevotes: String? = null,
    val precommits: String? = null,
    @Json(name = "last_commit_round") val lastCommitRound: Int? = null,
    @Json(name = "last_commit") val lastCommit: String? = null,
    @Json(name = "catchup_commit_round") val catchupCommitRound: Int? = null,
    @Json(name = "catchup_commit") val catchupCommit: String? = null
)
