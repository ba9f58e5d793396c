package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `genesis` object of `/genesis`.
 */
@JsonClass(generateAdapter = true)
data class GenesisResponseResultGenesis(
    val genesisTime: String,
    val chainId: String,
    val initialHeight: Long,
    val consensusParams: ConsensusParams?,
    val validators: List<GenesisResponseResultGenesisValidators>,
    val appHash: String,
    val appState: Any? = null
)
