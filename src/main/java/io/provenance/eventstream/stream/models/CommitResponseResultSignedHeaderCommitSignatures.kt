package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * A commit signature.
 */
data class CommitResponseResultSignedHeaderCommitSignatures(
    @Json(name = "block_id_flag") val blockIdFlag: Int? = null,
    @Json(name = "validator_address") val validatorAddress: String? = null,
    val timestamp: String? = null,
    val signature: String? = null
)
