package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * A public key `{type, value}`.
 */
@JsonClass(generateAdapter = true)
data class GenesisResponseResultGenesisPubKey(
    val type: String,
    val value: String
)
