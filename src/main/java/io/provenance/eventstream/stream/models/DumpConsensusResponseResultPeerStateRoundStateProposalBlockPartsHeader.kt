package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * A part-set header `{total, hash}`.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader(
    val total: Int,
    val hash: String
)
