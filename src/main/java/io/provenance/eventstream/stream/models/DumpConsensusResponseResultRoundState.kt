package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `round_state` object of `/dump_consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultRoundState(
    val height: Long,
    val round: Int,
    val step: Int,
    val startTime: String,
    val commitTime: String,
    val validators: DumpConsensusResponseResultRoundStateValidators,
    val lockedRound: Int,
    val validRound: String,
    val votes: List<DumpConsensusResponseResultRoundStateVotes>,
    val commitRound: Int,
    val lastCommit: DumpConsensusResponseResultRoundStateLastCommit?,
    val lastValidators: DumpConsensusResponseResultRoundStateValidators,
    val triggeredTimeoutPrecommit: Boolean
)
