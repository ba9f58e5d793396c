package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `validator` object of the consensus params.
 */
@JsonClass(generateAdapter = true)
data class ConsensusParamsValidator(
    val pubKeyTypes: List<String>
)
