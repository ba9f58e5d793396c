package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `stats` object of a peer state in `/dump_consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultPeerStateStats(
    val votes: String,
    val blockParts: String
)
