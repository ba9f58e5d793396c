package io.provenance.eventstream.stream.models

/**
 * The `signed_header` object of `/commit`.
 */
data class CommitResponseResultSignedHeader(
    val header: BlockHeader,
    val commit: CommitResponseResultSignedHeaderCommit
)
