package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * The `header` object of a block.
 */
@JsonClass(generateAdapter = true)
data class BlockHeader(
    val version: BlockHeaderVersion,
    val chainId: String,
    val height: Long,
    val time: String,
    val lastBlockId: BlockID,
    val lastCommitHash: String,
    val dataHash: String,
    val validatorsHash: String,
    val nextValidatorsHash: String,
    val consensusHash: String,
    val appHash: String,
    val lastResultsHash: String,
    val evidenceHash: String,
    val proposerAddress: String
)
