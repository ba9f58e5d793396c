/*
 * Converts a broadcast response with JSON-RPC envelope keys between JSON and BroadcastTxResponse:
 * a jsonrpc version string, an integer id, a nested result and an error string. The nested result
 * is read and written through a delegate adapter for BroadcastTxResponseResult, while both string
 * fields share one string adapter. fromJson collects the values before it builds the object, and
 * toJson emits the four keys in list order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BroadcastTxResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<BroadcastTxResponse>() {
    /**
     * The index of each key is what selectName returns, and it must match the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result", "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val broadcastTxResponseResultAdapter: JsonAdapter<BroadcastTxResponseResult> =
        moshi.adapter(
            BroadcastTxResponseResult::class.java,
            emptySet(), "result"
        )

    /**
     * 41 is the exact length of the result: 21 for the prefix, 19 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BroadcastTxResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastTxResponse {
        var jsonrpc: String? = null
        var id: Int? = null
        var result: BroadcastTxResponseResult? = null
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "jsonrpc",
                    "jsonrpc",
                    reader
                )
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> result = broadcastTxResponseResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                // error is handled like the other keys. A JSON null throws here, and an absent key
                // fails in the constructor call below, so a response must carry both result and
                // error.
                3 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BroadcastTxResponse(
            jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            result ?: throw Util.missingProperty("result", "result", reader),
            error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BroadcastTxResponse?) {
        // Only non-null input is accepted here, so callers that may pass null wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("result")
        broadcastTxResponseResultAdapter.toJson(writer, value_.result)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
