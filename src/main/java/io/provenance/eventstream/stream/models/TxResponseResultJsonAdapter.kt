/*
 * Converts JSON objects to TxResponseResult values and back through Moshi, mapping the key
 * tx_result to the txResult property and the other keys by the same name. The constructor gets one
 * delegate adapter per value type from the given Moshi, and one string adapter serves both hash
 * and tx. fromJson reads keys in any order into nullable locals and builds the result only after
 * the object closes, so all five keys must appear with non-null values. toJson writes the same
 * keys in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class TxResponseResultJsonAdapter(moshi: Moshi) : JsonAdapter<TxResponseResult>() {

    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering
     * these names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hash",
        "height",
        "index",
        "tx_result",
        "tx"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "hash"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(),
        "height"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "index"
    )

    private val txResponseResultTxResultAdapter: JsonAdapter<TxResponseResultTxResult> =
        moshi.adapter<TxResponseResultTxResult>(
            TxResponseResultTxResult::class.java,
            emptySet(),
            "txResult"
        )

    override fun fromJson(reader: JsonReader): TxResponseResult {
        var hash: String? = null
        var height: Long? = null
        var index: Int? = null
        var txResult: TxResponseResultTxResult? = null
        var tx: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that key is skipped
            // along with its whole value, however deeply nested, so extra fields are tolerated; a
            // key that appears twice keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> hash = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hash",
                    "hash",
                    reader
                )
                1 -> height = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "height",
                    "height",
                    reader
                )
                2 -> index = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "index",
                    "index",
                    reader
                )
                3 -> txResult =
                    txResponseResultTxResultAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "txResult",
                        "tx_result",
                        reader
                    )
                4 -> tx = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tx",
                    "tx",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after endObject, and the first absent one in this
        // argument order raises the error; for example, an object that lacks both height and tx
        // fails on height.
        return TxResponseResult(
            hash = hash ?: throw missingProperty("hash", "hash", reader),
            height = height ?: throw missingProperty("height", "height", reader),
            index = index ?: throw missingProperty("index", "index", reader),
            txResult = txResult ?: throw missingProperty("txResult", "tx_result", reader),
            tx = tx ?: throw missingProperty("tx", "tx", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TxResponseResult?) {
        // Null is rejected instead of written as JSON null; to write nulls, a caller must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("height")
        longAdapter.toJson(writer, value.height)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("tx_result")
        txResponseResultTxResultAdapter.toJson(writer, value.txResult)
        writer.name("tx")
        stringAdapter.toJson(writer, value.tx)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the text built here: 21 characters of prefix, 16 for the type
        // name and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("TxResponseResult")
            append(')')
        }
    }
}
