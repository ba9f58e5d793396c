package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `sync_info` object of `/status`.
 */
@JsonClass(generateAdapter = true)
data class SyncInfo(
    val latestBlockHash: String? = null,
    val latestAppHash: String? = null,
    val latestBlockHeight: Long? = null,
    val latestBlockTime: String? = null,
    val earliestBlockHash: String? = null,
    val earliestAppHash: String? = null,
    val earliestBlockHeight: Long? = null,
    val earliestBlockTime: String? = null,
    val catchingUp: Boolean? = null
)
