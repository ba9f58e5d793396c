/*
 * Converts the JSON-RPC commit reply object, with its jsonrpc, id and result members, to and from
 * a CommitResponse. The nested result object is handed to the adapter Moshi supplies for
 * CommitResponseResult. Reading fills one nullable local per member and builds the object only
 * after the whole JSON object is consumed. Writing emits the three members in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommitResponse>() {
    /**
     * Each name's position here is its case number in fromJson, so reordering these names means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "jsonrpc")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, setOf(), "id")
    private val commitResponseResultAdapter: JsonAdapter<CommitResponseResult> =
        moshi.adapter(CommitResponseResult::class.java, setOf(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(CommitResponse)"

    override fun fromJson(reader: JsonReader): CommitResponse {
        var jsonrpc: String? = null
        var id: Int? = null
        var result: CommitResponseResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and that member is skipped along
            // with its value. A repeated known name simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here at once, but an absent member is
                    // caught only after endObject. For example, {"jsonrpc":null} fails on this
                    // line, while {} fails at the missingProperty check.
                    jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jsonrpc",
                        "jsonrpc",
                        reader
                    )
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                2 -> {
                    result = commitResponseResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result",
                        "result",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return CommitResponse(
            jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommitResponse?) {
        // Null is refused rather than written as JSON null; callers that need null output wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("result")
        commitResponseResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
