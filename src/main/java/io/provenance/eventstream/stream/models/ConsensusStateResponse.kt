package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/consensus_state`.
 */
@JsonClass(generateAdapter = true)
data class ConsensusStateResponse(
    val jsonrpc: String,
    val id: Int,
    val result: ConsensusStateResponseResult
)
