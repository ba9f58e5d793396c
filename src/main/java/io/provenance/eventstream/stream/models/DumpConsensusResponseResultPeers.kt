package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * An entry of `peers` in `/dump_consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultPeers(
    val nodeAddress: String? = null,
    val peerState: DumpConsensusResponseResultPeerState? = null
)
