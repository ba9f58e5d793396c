package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `commit` object of a signed header.
 */
@JsonClass(generateAdapter = true)
data class CommitResponseResultSignedHeaderCommit(
    val height: Long,
    val round: Int,
    val blockId: BlockID,
    val signatures: List<CommitResponseResultSignedHeaderCommitSignatures>
)
