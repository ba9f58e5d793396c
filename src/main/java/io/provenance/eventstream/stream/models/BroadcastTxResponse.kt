package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The response to `/broadcast_tx_sync` and `/broadcast_tx_async`.
 */
@JsonClass(generateAdapter = true)
data class BroadcastTxResponse(
    val jsonrpc: String,
    val id: Int,
    val result: BroadcastTxResponseResult,
    val error: String
)
