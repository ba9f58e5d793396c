package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * A validator with its voting power and proposer priority.
 */
data class ValidatorPriority(
    val address: String? = null,
    @Json(name = "pub_key") val pubKey: GenesisResponseResultGenesisPubKey? = null,
    @Json(name = "voting_power") val votingPower: String? = null,
    @Json(name = "proposer_priority") val proposerPriority: String? = null
)
