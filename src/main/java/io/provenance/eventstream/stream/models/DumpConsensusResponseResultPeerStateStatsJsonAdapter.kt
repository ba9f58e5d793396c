/*
 * Reads and writes a peer's stats object, whose "votes" and "block_parts" values are both JSON
 * strings, so a single String adapter serves both keys. fromJson collects the values while it
 * scans keys in any order and constructs the model only after the object closes. Both keys must be
 * present and non-null. toJson always emits both keys, votes first.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DumpConsensusResponseResultPeerStateStatsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DumpConsensusResponseResultPeerStateStats>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "votes",
        "block_parts",
    )

    /**
     * Only votes is named here, but the same adapter also decodes and encodes block_parts.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "votes",
    )

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultPeerStateStats").append(')')
    }

    override fun fromJson(reader: JsonReader): DumpConsensusResponseResultPeerStateStats {
        var votes: String? = null
        var blockParts: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> votes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes", reader)
                // The error names both the Kotlin property blockParts and the JSON key
                // block_parts, so the message carries both spellings.
                1 -> blockParts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockParts", "block_parts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, the input {"votes":"1"} leaves blockParts null and throws missingProperty
        // here.
        return DumpConsensusResponseResultPeerStateStats(
            votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
            blockParts = blockParts ?: throw Util.missingProperty("blockParts", "block_parts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DumpConsensusResponseResultPeerStateStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("votes")
        stringAdapter.toJson(writer, value_.votes)
        // The key is written in snake_case to match the name fromJson reads, so this adapter's
        // output can be read back by the same adapter.
        writer.name("block_parts")
        stringAdapter.toJson(writer, value_.blockParts)
        writer.endObject()
    }
}
