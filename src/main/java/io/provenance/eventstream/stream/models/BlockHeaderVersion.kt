package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `version` object of a block header.
 */
@JsonClass(generateAdapter = true)
data class BlockHeaderVersion(
    val block: String,
    val app: String? = null
)
