package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * The `peer_state` object of a peer in `/dump_consensus_state`.
 */
data class DumpConsensusResponseResultPeerState(
    @Json(name = "round_state") val roundState: DumpConsensusResponseResultPeerStateRoundState,
    val stats: DumpConsensusResponseResultPeerStateStats
)
