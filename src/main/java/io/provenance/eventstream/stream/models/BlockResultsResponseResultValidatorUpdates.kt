package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * An entry of `validator_updates` in `/block_results`.
 */
data class BlockResultsResponseResultValidatorUpdates(
    @Json(name = "pub_key") val pubKey: GenesisResponseResultGenesisPubKey? = null,
    val power: String? = null
)
