package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The Merkle `Proof` object of a transaction proof.
 */
@JsonClass(generateAdapter = true)
data class TxSearchResponseResultProofProof(
    val total: String,
    val index: String,
    val leafHash: String,
    val aunts: List<String>
)
