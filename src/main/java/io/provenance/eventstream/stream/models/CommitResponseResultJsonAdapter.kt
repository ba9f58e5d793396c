/*
 * Maps the result object of a commit reply, which holds a signed_header object and a canonical
 * flag, onto CommitResponseResult and back. The snake_case key signed_header corresponds to the
 * signedHeader property, and error messages report both names. Parsing of the header is delegated
 * to the adapter Moshi supplies for CommitResponseResultSignedHeader.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommitResponseResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommitResponseResult>() {
    /**
     * Position 0 is signed_header and position 1 is canonical, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signed_header", "canonical")
    private val commitResponseResultSignedHeaderAdapter: JsonAdapter<CommitResponseResultSignedHeader> =
        moshi.adapter(CommitResponseResultSignedHeader::class.java, setOf(), "signedHeader")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "canonical")

    override fun toString(): String = "GeneratedJsonAdapter(CommitResponseResult)"

    override fun fromJson(reader: JsonReader): CommitResponseResult {
        var signedHeader: CommitResponseResultSignedHeader? = null
        var canonical: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised names return -1 and are skipped with their values, so extra fields in
            // the JSON do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    signedHeader = commitResponseResultSignedHeaderAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "signedHeader",
                                "signed_header",
                                reader
                            )
                }
                1 -> {
                    // A null canonical throws here, but false is accepted. Presence is therefore
                    // tracked with a nullable local rather than a default value.
                    canonical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "canonical",
                        "canonical",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Both members are required: if either was never seen, missingProperty throws with the
        // Kotlin property name and its JSON key.
        return CommitResponseResult(
            signedHeader ?: throw Util.missingProperty("signedHeader", "signed_header", reader),
            canonical ?: throw Util.missingProperty("canonical", "canonical", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommitResponseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signed_header")
        commitResponseResultSignedHeaderAdapter.toJson(writer, value_.signedHeader)
        writer.name("canonical")
        booleanAdapter.toJson(writer, value_.canonical)
        writer.endObject()
    }
}
