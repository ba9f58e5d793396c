package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * An entry of `validators` in the genesis.
 */
data class GenesisResponseResultGenesisValidators(
    val address: String? = null,
    @Json(name = "pub_key") val pubKey: GenesisResponseResultGenesisPubKey? = null,
    val power: String? = null,
    val name: String? = null
)
