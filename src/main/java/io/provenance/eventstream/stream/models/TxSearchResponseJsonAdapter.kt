/*
 * Maps a JSON-RPC style envelope with the keys jsonrpc, id and result to TxSearchResponse and
 * back. The result object goes to a nested adapter obtained from Moshi for TxSearchResponseResult,
 * so this class handles only the outer level. fromJson accepts keys in any order, ignores unknown
 * ones and demands all three with non-null values. toJson writes them in a fixed order and refuses
 * a null value.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class TxSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TxSearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "jsonrpc",
        "id",
        "result"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "jsonrpc"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val txSearchResponseResultAdapter: JsonAdapter<TxSearchResponseResult> =
        moshi.adapter<TxSearchResponseResult>(
            TxSearchResponseResult::class.java,
            emptySet(),
            "result"
        )

    override fun fromJson(reader: JsonReader): TxSearchResponse {
        var jsonrpc: String? = null
        var id: Int? = null
        var result: TxSearchResponseResult? = null

        // beginObject makes input that starts with a top-level array or scalar fail before any
        // field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> jsonrpc =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "jsonrpc",
                        "jsonrpc",
                        reader
                    )
                1 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                // The nested adapter consumes the entire result object, including its closing
                // brace, before the loop checks for further keys at this level.
                2 -> result =
                    txSearchResponseResultAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "result",
                        "result",
                        reader
                    )
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object has been read, in the order
        // jsonrpc, id, result, so an empty object reports jsonrpc.
        return TxSearchResponse(
            jsonrpc = jsonrpc ?: throw missingProperty("jsonrpc", "jsonrpc", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            result = result ?: throw missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TxSearchResponse?) {
        // A null value throws here instead of producing JSON null, the same contract as the other
        // adapters in this package.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value.jsonrpc)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("result")
        txSearchResponseResultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the built length: 21 characters of prefix, 16 for TxSearchResponse and 1 for the
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("TxSearchResponse")
            append(')')
        }
    }
}
