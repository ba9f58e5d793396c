package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * The `result` object of `/status`.
 */
data class Status(
    @Json(name = "node_info") val nodeInfo: Any? = null,
    @Json(name = "sync_info") val syncInfo: SyncInfo? = null,
    @Json(name = "validator_info") val validatorInfo: Any? = null
)
