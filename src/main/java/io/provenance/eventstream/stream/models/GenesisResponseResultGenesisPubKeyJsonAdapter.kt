/*
 * Reads and writes a public key JSON object with two required string keys, "type" and "value".
 * fromJson fails on an explicit null for either key and on a missing key. toJson writes both keys
 * in order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenesisResponseResultGenesisPubKeyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenesisResponseResultGenesisPubKey>() {
  /**
   * The index returned by selectName follows this order: 0 is type and 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = "GeneratedJsonAdapter(GenesisResponseResultGenesisPubKey)"

  override fun fromJson(reader: JsonReader): GenesisResponseResultGenesisPubKey {
    var type: String? = null
    // This local holds the "value" key; error messages report it as value__.
    var value__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // Keys other than type and value are skipped along with their values.
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object has been read, so an absent key
    // fails after endObject.
    return GenesisResponseResultGenesisPubKey(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      value = value__ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GenesisResponseResultGenesisPubKey?) {
    // A null value is rejected; use nullSafe() to write nullable keys.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
