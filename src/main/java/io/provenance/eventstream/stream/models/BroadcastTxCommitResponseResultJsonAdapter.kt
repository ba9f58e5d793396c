/*
 * Converts the result part of a transaction commit response between JSON and
 * BroadcastTxCommitResponseResult: a numeric height, a hash string and two nested objects. The
 * deliver_tx and check_tx objects both go through one delegate adapter for
 * BroadcastTxCommitResponseResultDeliverTx, so they share one shape. fromJson gathers all four
 * values before building the result, and toJson writes them in the same order as the key list.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BroadcastTxCommitResponseResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<BroadcastTxCommitResponseResult>() {
    /**
     * Indexes here line up with the 0 to 3 branches in fromJson, and the snake_case JSON keys map
     * to the camelCase properties deliverTx and checkTx.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("height", "hash", "deliver_tx", "check_tx")

    /**
     * The adapter is taken for the primitive long type. Moshi's reader also parses a quoted
     * number, so a height sent as "12" still decodes to 12.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")

    private val broadcastTxCommitResponseResultDeliverTxAdapter:
        JsonAdapter<BroadcastTxCommitResponseResultDeliverTx> = moshi.adapter(
        BroadcastTxCommitResponseResultDeliverTx::class.java,
        emptySet(),
        "deliverTx"
    )

    /**
     * 53 is the exact length of the result: 21 for the prefix, 31 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BroadcastTxCommitResponseResult").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastTxCommitResponseResult {
        var height: Long? = null
        var hash: String? = null
        var deliverTx: BroadcastTxCommitResponseResultDeliverTx? = null
        var checkTx: BroadcastTxCommitResponseResultDeliverTx? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key throws an error that names both the Kotlin property and
                // the JSON key, for example deliverTx and deliver_tx.
                0 -> height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                2 -> deliverTx = broadcastTxCommitResponseResultDeliverTxAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliverTx", "deliver_tx", reader)
                3 -> checkTx = broadcastTxCommitResponseResultDeliverTxAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkTx", "check_tx", reader)
                -1 -> {
                    // Keys outside the list are consumed and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required, so an object without check_tx fails here even when the other
        // three were read.
        return BroadcastTxCommitResponseResult(
            height ?: throw Util.missingProperty("height", "height", reader),
            hash ?: throw Util.missingProperty("hash", "hash", reader),
            deliverTx ?: throw Util.missingProperty("deliverTx", "deliver_tx", reader),
            checkTx ?: throw Util.missingProperty("checkTx", "check_tx", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BroadcastTxCommitResponseResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        longAdapter.toJson(writer, value_.height)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.name("deliver_tx")
        broadcastTxCommitResponseResultDeliverTxAdapter.toJson(writer, value_.deliverTx)
        writer.name("check_tx")
        broadcastTxCommitResponseResultDeliverTxAdapter.toJson(writer, value_.checkTx)
        writer.endObject()
    }
}
