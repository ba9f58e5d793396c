/*
 * Converts the deliver-tx part of a commit response between JSON and
 * BroadcastTxCommitResponseResultDeliverTx, whose three fields are all strings. fromJson collects
 * each value into a nullable local while it walks the object and builds the result only after
 * endObject. toJson writes the same keys back in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BroadcastTxCommitResponseResultDeliverTxJsonAdapter(moshi: Moshi) :
    JsonAdapter<BroadcastTxCommitResponseResultDeliverTx>() {
    /**
     * selectName answers with a key's index in this list, so the order here must match the 0 to 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("log", "data", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "log")

    /**
     * 62 is the exact length of the result: 21 for the prefix with its parenthesis, 40 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("BroadcastTxCommitResponseResultDeliverTx").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastTxCommitResponseResultDeliverTx {
        var log: String? = null
        var data_: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
                1 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown keys give -1; skipName consumes the key and skipValue its value, so
                    // extra fields are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here, while a repeated key
        // keeps the last value read.
        return BroadcastTxCommitResponseResultDeliverTx(
            log ?: throw Util.missingProperty("log", "log", reader),
            data_ ?: throw Util.missingProperty("data_", "data", reader),
            code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BroadcastTxCommitResponseResultDeliverTx?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log")
        stringAdapter.toJson(writer, value_.log)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
