package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * An entry of `txs_results` in `/block_results`.
 */
data class BlockResultsResponseResultTxsResults(
    val code: String? = null,
    val data: String? = null,
    val log: String? = null,
    val info: String? = null,
    @Json(name = "gas_wanted") val gasWanted: String? = null,
    @Json(name = "gas_used") val gasUsed: String? = null,
    val events: List<BlockResultsResponseResultEvents>? = null,
    val codespace: String? = null
)
