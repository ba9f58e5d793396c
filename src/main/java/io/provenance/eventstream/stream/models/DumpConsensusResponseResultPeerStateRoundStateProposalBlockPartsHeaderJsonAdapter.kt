/*
 * Converts the block-parts header of a peer's proposal round state between a JSON object and its
 * Kotlin model, reading "total" as an Int and "hash" as a String. fromJson scans the object's keys
 * once, in any order, and builds the model only after the closing brace, so both keys must be
 * present and non-null. toJson writes the same two keys back, total first.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeaderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader>() {
    /**
     * selectName returns the index into this list, so 0 means total and 1 means hash; reordering
     * the strings without changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "hash",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hash",
    )

    /**
     * The capacity of 92 is exactly 21 + 70 + 1, the lengths of the prefix, the type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(92) {
        append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader {
        var total: Int? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for total fails here at once through unexpectedNull, while an absent
                // key is reported only after the whole object has been read.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its whole value, nested objects included, are
                    // consumed, so extra fields in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run here, after endObject; for example, the input
        // {"hash":"x"} fails here with missingProperty for total.
        return DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }
}
