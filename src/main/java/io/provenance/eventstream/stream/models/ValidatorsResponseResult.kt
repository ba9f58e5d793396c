package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/validators`.
 */
@JsonClass(generateAdapter = true)
data class ValidatorsResponseResult(
    val blockHeight: Long,
    val validators: List<ValidatorPriority>,
    val count: String? = null,
    val total: String? = null
)
