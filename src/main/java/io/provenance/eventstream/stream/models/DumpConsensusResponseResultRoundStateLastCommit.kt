package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `last_commit` object of a dumped round state.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultRoundStateLastCommit(
    val votes: List<String>,
    val votesBitArray: String,
    val peerMaj23s: Any
)
