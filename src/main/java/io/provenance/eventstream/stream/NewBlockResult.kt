package io.provenance.eventstream.stream

import com.squareup.moshi.JsonClass

/**
 * The result of a websocket `NewBlock` event: the query, the event data and the event map.
 */
@JsonClass(generateAdapter = true)
data class NewBlockResult(
    val query: String?,
    val data: NewBlockEventResultData,
    val events: Map<String, List<String>>?
)
