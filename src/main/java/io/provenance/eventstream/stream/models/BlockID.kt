package io.provenance.eventstream.stream.models

/**
 * A block ID: the block hash and its part-set header.
 */
data class BlockID(
    val hash: String,
    val parts: DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader
)
