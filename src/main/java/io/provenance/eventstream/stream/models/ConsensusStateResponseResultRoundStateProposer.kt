package io.provenance.eventstream.stream.models

/**
 * The `proposer` object of `/consensus_state`.
 */
data class ConsensusStateResponseResultRoundStateProposer(
    val address: String? = null,
    val index: Int? = null
)
