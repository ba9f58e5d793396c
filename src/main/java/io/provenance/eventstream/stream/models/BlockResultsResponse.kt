package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/block_results`.
 */
@JsonClass(generateAdapter = true)
data class BlockResultsResponse(
    val jsonrpc: String,
    val id: Int,
    val result: BlockResultsResponseResult
)
