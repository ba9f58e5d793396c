package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * An entry of `height_vote_set` in `/consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class ConsensusStateResponseResultRoundStateHeightVoteSet(
    val round: Int? = null,
    val prevotes: List<String>? = null,
    val prevotesBitArray: String? = null,
    val precommits: List<String>? = null,
    val precommitsBitArray: String? = null
)
