package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `result` object of `/commit`.
 */
@JsonClass(generateAdapter = true)
data class CommitResponseResult(
    val signedHeader: CommitResponseResultSignedHeader,
    val canonical: Boolean
)
