package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * An entry of `votes` in a dumped round state.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultRoundStateVotes(
    val round: String? = null,
    val prevotes: List<String>? = null,
    val prevotesBitArray: String? = null,
    val precommits: List<String>? = null,
    val precommitsBitArray: String? = null
)
