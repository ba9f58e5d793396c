/*
 * Converts NewBlockResult to and from a JSON object with the keys "query", "data" and "events",
 * handing each value to its own Moshi adapter. On reading, "data" is required and the other two
 * may be null or absent. Writing emits all three keys in a fixed order.
 */
package io.provenance.eventstream.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NewBlockResultJsonAdapter(moshi: Moshi) : JsonAdapter<NewBlockResult>() {
  /**
   * The index of each name here is the number that selectName returns, so it must match the
   * branches in fromJson; a key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "data", "events")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "query")

  private val newBlockEventResultDataAdapter: JsonAdapter<NewBlockEventResultData> =
      moshi.adapter<NewBlockEventResultData>(NewBlockEventResultData::class.java, emptySet(), "data")

  private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
      moshi.adapter<Map<String, List<String>>?>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Types.newParameterizedType(List::class.java, String::class.java)),
      emptySet(), "events")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NewBlockResult").append(')') }

  override fun fromJson(reader: JsonReader): NewBlockResult {
    var query: String? = null
    var data_: NewBlockEventResultData? = null
    var events: Map<String, List<String>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for "data" fails here, while an absent "data" key fails when the
        // result is built.
        1 -> data_ = newBlockEventResultDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        2 -> events = nullableMapOfStringListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its value are consumed, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "query" or "events" never appeared, it stays null; if "data" never appeared,
    // missingProperty is thrown.
    return NewBlockResult(
        query = query,
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        events = events
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewBlockResult?) {
    if (value_ == null) {
      // The adapter itself rejects a null value; a caller writing nullable results must wrap it in
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    nullableStringAdapter.toJson(writer, value_.query)
    writer.name("data")
    newBlockEventResultDataAdapter.toJson(writer, value_.data)
    writer.name("events")
    nullableMapOfStringListOfStringAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
