/*
 * Converts between JSON objects and TxSearchResponseResultTxResult, mapping the keys gas_wanted
 * and gas_used onto gasWanted and gasUsed. fromJson matches each key against a fixed options table
 * and decodes its value with a String or List<Event> adapter taken from the supplied Moshi. It
 * builds the object only after the JSON object has closed, once every value has been collected.
 * toJson writes the four keys back in a fixed order. All four properties are required and non-null
 * in both directions.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TxSearchResponseResultTxResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TxSearchResponseResultTxResult>() {
  /**
   * The positions in this table are the branch numbers used in fromJson's when, so reordering
   * these names changes which variable each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("log", "gas_wanted", "gas_used",
      "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "log")

  private val listOfEventAdapter: JsonAdapter<List<Event>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "tags")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("TxSearchResponseResultTxResult").append(')') }

  override fun fromJson(reader: JsonReader): TxSearchResponseResultTxResult {
    var log: String? = null
    var gasWanted: String? = null
    var gasUsed: String? = null
    var tags: List<Event>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws at once through unexpectedNull, while a key that never
      // appears throws missingProperty after the loop; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log",
            reader)
        1 -> gasWanted = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasWanted",
            "gas_wanted", reader)
        2 -> gasUsed = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasUsed",
            "gas_used", reader)
        3 -> tags = listOfEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the reader stays aligned on the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TxSearchResponseResultTxResult(
        log = log ?: throw Util.missingProperty("log", "log", reader),
        gasWanted = gasWanted ?: throw Util.missingProperty("gasWanted", "gas_wanted", reader),
        gasUsed = gasUsed ?: throw Util.missingProperty("gasUsed", "gas_used", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TxSearchResponseResultTxResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("log")
    stringAdapter.toJson(writer, value_.log)
    writer.name("gas_wanted")
    stringAdapter.toJson(writer, value_.gasWanted)
    writer.name("gas_used")
    stringAdapter.toJson(writer, value_.gasUsed)
    writer.name("tags")
    listOfEventAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
