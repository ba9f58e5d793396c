package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * The `result` object of `/check_tx`.
 */
data class CheckTxResponseResult(
    val code: String,
    val data: String,
    val log: String,
    val info: String? = null,
    @Json(name = "gas_wanted") val gasWanted: String? = null,
    @Json(name = "gas_used") val gasUsed: String? = null,
    val events: List<BlockResultsResponseResultEvents>? = null,
    val codespace: String? = null
)
