package io.provenance.eventstream.stream.models

import com.squareup.moshi.Json

/**
 * A block: its header, data, evidence and last commit.
 */
data class Block(
    val header: BlockHeader? = null,
    val data: Any? = null,
    val evidence: Any? = null,
    @Json(name = "last_commit") val lastCommit: CommitResponseResultSignedHeaderCommit? = null
)
