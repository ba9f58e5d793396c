/*
 * Reads and writes TxResponseResultTxResult values as JSON objects with the keys log, gas_wanted,
 * gas_used and tags. The three string properties share one delegate adapter, while tags goes
 * through a list adapter built from a parameterized List<Event> type, so each element is handled
 * by the adapter Moshi supplies for Event. Parsing accepts the keys in any order and fails if any
 * of the four is absent or null; writing emits them in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TxResponseResultTxResultJsonAdapter(moshi: Moshi) : JsonAdapter<TxResponseResultTxResult>() {

    /**
     * These positions are the branch numbers that fromJson matches on, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "log",
        "gas_wanted",
        "gas_used",
        "tags"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "log"
    )

    private val listOfEventAdapter: JsonAdapter<List<Event>> = moshi.adapter<List<Event>>(
        Types.newParameterizedType(List::class.java, Event::class.java),
        emptySet(),
        "tags"
    )

    override fun fromJson(reader: JsonReader): TxResponseResultTxResult {
        var log: String? = null
        // The gas figures are held as strings, not numbers, because they pass through the shared
        // string adapter in both directions.
        var gasWanted: String? = null
        var gasUsed: String? = null
        var tags: List<Event>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their value; a known key whose
            // value is JSON null throws at once, and the error names both the property and the
            // JSON key, for example gasWanted and gas_wanted.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> log =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
                1 -> gasWanted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gasWanted",
                    "gas_wanted",
                    reader
                )
                2 -> gasUsed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gasUsed",
                    "gas_used",
                    reader
                )
                3 -> tags = listOfEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tags",
                    "tags",
                    reader
                )
            }
        }
        reader.endObject()
        // Absence is checked only after the whole object has been read, in the order log,
        // gas_wanted, gas_used, tags, so an empty object reports log.
        return TxResponseResultTxResult(
            log = log ?: throw Util.missingProperty("log", "log", reader),
            gasWanted = gasWanted ?: throw Util.missingProperty(
                "gasWanted",
                "gas_wanted",
                reader
            ),
            gasUsed = gasUsed ?: throw Util.missingProperty("gasUsed", "gas_used", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TxResponseResultTxResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log")
        stringAdapter.toJson(writer, value.log)
        writer.name("gas_wanted")
        stringAdapter.toJson(writer, value.gasWanted)
        writer.name("gas_used")
        stringAdapter.toJson(writer, value.gasUsed)
        writer.name("tags")
        listOfEventAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 equals the built length: 21 characters of prefix, 24 for the type name and 1 for the
        // closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("TxResponseResultTxResult")
            append(')')
        }
    }
}
