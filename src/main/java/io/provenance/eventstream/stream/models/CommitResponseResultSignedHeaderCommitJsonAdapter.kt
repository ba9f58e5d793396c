/*
 * Reads and writes the commit object inside a signed header, made of a 64-bit height, an integer
 * round, a block_id object and a list of signatures. fromJson walks the object's members once and
 * matches each name against options. It stores values in nullable locals and builds
 * CommitResponseResultSignedHeaderCommit only after every required member has been seen. The block
 * ID and each signature entry go through adapters obtained from Moshi, with the list adapter built
 * from a parameterized List type. toJson writes the four members in the same fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommitResponseResultSignedHeaderCommitJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommitResponseResultSignedHeaderCommit>() {
    /**
     * Each name's position is the case number used in fromJson; for example, "block_id" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "height",
        "round",
        "block_id",
        "signatures"
    )
    /**
     * Height is read as Long and round as Int, so a height beyond Int range parses, while an
     * out-of-range round makes the int adapter throw.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, setOf(), "height")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, setOf(), "round")
    private val blockIDAdapter: JsonAdapter<BlockID> =
        moshi.adapter(BlockID::class.java, setOf(), "blockId")
    /**
     * Types.newParameterizedType gives Moshi the element type, which a plain List class would lose
     * to erasure. Each array element is then parsed by the
     * CommitResponseResultSignedHeaderCommitSignatures adapter.
     */
    private val listOfCommitResponseResultSignedHeaderCommitSignaturesAdapter: JsonAdapter<List<CommitResponseResultSignedHeaderCommitSignatures>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CommitResponseResultSignedHeaderCommitSignatures::class.java
            ), setOf(), "signatures"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(CommitResponseResultSignedHeaderCommit)"

    override fun fromJson(reader: JsonReader): CommitResponseResultSignedHeaderCommit {
        var height: Long? = null
        var round: Int? = null
        var blockId: BlockID? = null
        var signatures: List<CommitResponseResultSignedHeaderCommitSignatures>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any of the four members throws at once, but an empty
                    // signatures array is accepted as an empty list.
                    height =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("height", "height", reader)
                }
                1 -> {
                    round =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("round", "round", reader)
                }
                2 -> {
                    blockId = blockIDAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("blockId", "block_id", reader)
                }
                3 -> {
                    signatures = listOfCommitResponseResultSignedHeaderCommitSignaturesAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("signatures", "signatures", reader)
                }
            }
        }
        reader.endObject()
        // Missing members are reported only here, checked in argument order. For example,
        // {"height":5,"round":0} gets through the loop and then fails on block_id, the first
        // absent member.
        return CommitResponseResultSignedHeaderCommit(
            height ?: throw Util.missingProperty("height", "height", reader),
            round ?: throw Util.missingProperty("round", "round", reader),
            blockId ?: throw Util.missingProperty("blockId", "block_id", reader),
            signatures ?: throw Util.missingProperty("signatures", "signatures", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommitResponseResultSignedHeaderCommit?) {
        // Refuses null instead of writing JSON null; wrap this adapter with nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("height")
        longAdapter.toJson(writer, value_.height)
        writer.name("round")
        intAdapter.toJson(writer, value_.round)
        writer.name("block_id")
        blockIDAdapter.toJson(writer, value_.blockId)
        writer.name("signatures")
        listOfCommitResponseResultSignedHeaderCommitSignaturesAdapter.toJson(writer, value_.signatures)
        writer.endObject()
    }
}
