/*
 * Converts a BlockResultsResponse to and from a JSON object with the keys jsonrpc, id and result.
 * Each value goes to an adapter that is taken from the Moshi instance once, when this adapter is
 * built. fromJson accepts the keys in any order and skips unknown ones, but all three must be
 * present and non-null. toJson writes all three keys in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlockResultsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BlockResultsResponse>() {
  /**
   * The index of each name here is the number its when branch in fromJson matches: 0 for jsonrpc,
   * 1 for id, 2 for result.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val blockResultsResponseResultAdapter: JsonAdapter<BlockResultsResponseResult> =
      moshi.adapter(BlockResultsResponseResult::class.java, emptySet(), "result")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BlockResultsResponse").append(')') }

  override fun fromJson(reader: JsonReader): BlockResultsResponse {
    var jsonrpc: String? = null
    var id: Int? = null
    var result: BlockResultsResponseResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 for any other key; if a key appears twice,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // An explicit JSON null fails here with unexpectedNull, while an absent key fails only after
      // the loop with missingProperty.
      0 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
          "jsonrpc", reader)
      1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      2 -> result = blockResultsResponseResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
          "result", reader)
      }
    }
    reader.endObject()
    // For example, {"jsonrpc":"2.0","result":{}} without an id passes the loop and then throws
    // missingProperty for id.
    return BlockResultsResponse(
        jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BlockResultsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order, whatever order they were read in.
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("result")
    blockResultsResponseResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
