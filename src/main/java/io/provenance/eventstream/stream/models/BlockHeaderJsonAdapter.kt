/*
 * Converts a block header between its snake_case JSON object and the BlockHeader model, which has
 * fourteen properties. Reading walks the object once. It matches each key to its index in the
 * options table, decodes the value with the delegate adapter for that type, and holds it in a
 * local variable. Only after the closing brace does it check that all fourteen are present and
 * pass them to the constructor. Writing emits every property in the same fixed key order. The four
 * delegate adapters are resolved once from the supplied Moshi when the adapter is built, and both
 * directions share them.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Implementation of [JsonAdapter] to allow for translating json to a block header.
 */
class BlockHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockHeader>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so inserting
     * or reordering a key means renumbering the when branches; for example "height" is index 2 and
     * "proposer_address" is 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "chain_id",
        "height",
        "time",
        "last_block_id",
        "last_commit_hash",
        "data_hash",
        "validators_hash",
        "next_validators_hash",
        "consensus_hash",
        "app_hash",
        "last_results_hash",
        "evidence_hash",
        "proposer_address",
    )

    /**
     * Decodes the nested version object with whichever adapter this Moshi instance supplies for
     * BlockHeaderVersion.
     */
    private val blockHeaderVersionAdapter: JsonAdapter<BlockHeaderVersion> =
        moshi.adapter(BlockHeaderVersion::class.java, emptySet(), "version")

    /**
     * One String adapter serves chain_id, time and every hash and address field; the "chainId"
     * label passed here does not restrict it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chainId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "height")

    /**
     * last_block_id is a nested object, decoded by whatever adapter Moshi supplies for BlockID.
     */
    private val blockIDAdapter: JsonAdapter<BlockID> = moshi.adapter(BlockID::class.java, emptySet(), "lastBlockId")

    /**
     * The capacity 33 is the exact length of the result, 21 + 11 + 1 characters, so the builder
     * never has to grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BlockHeader").append(')')
    }

    /**
     * Each property starts as null so that its presence can be checked after the loop; if a key
     * appears twice, the later value wins. A JSON null for a known key throws unexpectedNull at
     * once. A key that never appears throws missingProperty only after the whole object has been
     * read.
     */
    override fun fromJson(reader: JsonReader): BlockHeader {
        var version: BlockHeaderVersion? = null
        var chainId: String? = null
        var height: Long? = null
        var time: String? = null
        var lastBlockId: BlockID? = null
        var lastCommitHash: String? = null
        var dataHash: String? = null
        var validatorsHash: String? = null
        var nextValidatorsHash: String? = null
        var consensusHash: String? = null
        var appHash: String? = null
        var lastResultsHash: String? = null
        var evidenceHash: String? = null
        var proposerAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key without
            // consuming the name, which is why the -1 branch has to call skipName first.
            when (reader.selectName(options)) {
                // In every branch, the first argument is the Kotlin property name and the second
                // is the JSON key; both appear in the exception message.
                0 -> version = blockHeaderVersionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                    "version", reader)

                1 -> chainId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chainId", "chain_id",
                    reader)

                2 -> height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)

                3 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)

                4 -> lastBlockId = blockIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastBlockId",
                    "last_block_id", reader)

                5 -> lastCommitHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastCommitHash",
                    "last_commit_hash", reader)

                6 -> dataHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataHash", "data_hash",
                    reader)

                7 -> validatorsHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validatorsHash",
                    "validators_hash", reader)

                8 -> nextValidatorsHash = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("nextValidatorsHash", "next_validators_hash", reader)

                9 -> consensusHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consensusHash",
                    "consensus_hash", reader)

                10 -> appHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appHash", "app_hash",
                    reader)

                11 -> lastResultsHash = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastResultsHash", "last_results_hash", reader)

                12 -> evidenceHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evidenceHash",
                    "evidence_hash", reader)

                13 -> proposerAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proposerAddress",
                    "proposer_address", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, including nested objects or arrays, so
                    // an extra key such as "extra": {"a": 1} leaves the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in argument order, so when several keys are missing the error names
        // the earliest one in this list, for example version before chain_id.
        return BlockHeader(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            chainId = chainId ?: throw Util.missingProperty("chainId", "chain_id", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            lastBlockId = lastBlockId ?: throw Util.missingProperty("lastBlockId", "last_block_id", reader),
            lastCommitHash = lastCommitHash ?: throw Util.missingProperty("lastCommitHash", "last_commit_hash",
                reader),
            dataHash = dataHash ?: throw Util.missingProperty("dataHash", "data_hash", reader),
            validatorsHash = validatorsHash ?: throw Util.missingProperty("validatorsHash", "validators_hash", reader),
            nextValidatorsHash = nextValidatorsHash ?: throw Util.missingProperty("nextValidatorsHash",
                "next_validators_hash", reader),
            consensusHash = consensusHash ?: throw Util.missingProperty("consensusHash", "consensus_hash", reader),
            appHash = appHash ?: throw Util.missingProperty("appHash", "app_hash", reader),
            lastResultsHash = lastResultsHash ?: throw Util.missingProperty("lastResultsHash",
                "last_results_hash", reader),
            evidenceHash = evidenceHash ?: throw Util.missingProperty("evidenceHash", "evidence_hash", reader),
            proposerAddress = proposerAddress ?: throw Util.missingProperty("proposerAddress", "proposer_address",
                reader)
        )
    }

    /**
     * Writes all fourteen keys in the same order as options, each value through its matching
     * delegate adapter. A null value_ throws instead of producing JSON null, so callers that need
     * nulls must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BlockHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        blockHeaderVersionAdapter.toJson(writer, value_.version)
        writer.name("chain_id")
        stringAdapter.toJson(writer, value_.chainId)
        writer.name("height")
        longAdapter.toJson(writer, value_.height)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("last_block_id")
        blockIDAdapter.toJson(writer, value_.lastBlockId)
        writer.name("last_commit_hash")
        stringAdapter.toJson(writer, value_.lastCommitHash)
        writer.name("data_hash")
        stringAdapter.toJson(writer, value_.dataHash)
        writer.name("validators_hash")
        stringAdapter.toJson(writer, value_.validatorsHash)
        writer.name("next_validators_hash")
        stringAdapter.toJson(writer, value_.nextValidatorsHash)
        writer.name("consensus_hash")
        stringAdapter.toJson(writer, value_.consensusHash)
        writer.name("app_hash")
        stringAdapter.toJson(writer, value_.appHash)
        writer.name("last_results_hash")
        stringAdapter.toJson(writer, value_.lastResultsHash)
        writer.name("evidence_hash")
        stringAdapter.toJson(writer, value_.evidenceHash)
        writer.name("proposer_address")
        stringAdapter.toJson(writer, value_.proposerAddress)
        writer.endObject()
    }
}
