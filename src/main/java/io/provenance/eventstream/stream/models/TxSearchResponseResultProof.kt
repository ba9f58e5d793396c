package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `proof` object of a found transaction.
 */
@JsonClass(generateAdapter = true)
data class TxSearchResponseResultProof(
    val rootHash: String,
    val data: String,
    val proof: TxSearchResponseResultProofProof
)
