package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/commit`.
 */
@JsonClass(generateAdapter = true)
data class CommitResponse(
    val jsonrpc: String,
    val id: Int,
    val result: CommitResponseResult
)
