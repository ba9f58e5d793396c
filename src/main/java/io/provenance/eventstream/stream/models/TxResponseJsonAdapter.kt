/*
 * Converts the JSON-RPC response envelope, with its jsonrpc, id and result properties, to and from
 * a TxResponse. Reading takes the three properties in any order, skips unknown names together with
 * their values, and requires all three to be present and non-null. The result object is decoded by
 * the TxResponseResult adapter obtained from Moshi. Writing emits the three names in a fixed
 * order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TxResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TxResponse>() {
    /**
     * Indices 0, 1 and 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result")
    private val txResponseResultAdapter: JsonAdapter<TxResponseResult> = moshi.adapter(TxResponseResult::class.java, emptySet(), "result")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jsonrpc")
    /**
     * Uses the primitive int type, so a null id fails rather than becoming null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): TxResponse {
        var result: TxResponseResult? = null
        var jsonrpc: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> result = txResponseResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The arguments are positional and must match the TxResponse constructor's order; a
        // missing jsonrpc is reported before a missing id or result.
        return TxResponse(
            jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * A null value throws; wrap the adapter with nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: TxResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jsonrpc")
        stringAdapter.toJson(writer, value_.jsonrpc)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("result")
        txResponseResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
    override fun toString() = "GeneratedJsonAdapter(TxResponse)"
}
