/*
 * Converts between JSON objects and CheckTxResponse values, passing the nested result object to an
 * adapter for CheckTxResponseResult obtained from the same Moshi instance. All four properties are
 * required and non-null, so there is no default handling. fromJson fails on a null value as soon
 * as it is read, and on a missing name only after the object ends. toJson writes error, result, id
 * and jsonrpc in that order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckTxResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckTxResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "result", "id", "jsonrpc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  private val checkTxResponseResultAdapter: JsonAdapter<CheckTxResponseResult> =
      moshi.adapter(CheckTxResponseResult::class.java, emptySet(), "result")

  /**
   * A non-null Int adapter, so a JSON null id goes to the unexpectedNull throw in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * 37 is the exact length of the result: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckTxResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CheckTxResponse {
    var error: String? = null
    var result: CheckTxResponseResult? = null
    var id: Int? = null
    var jsonrpc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        // The nested object is parsed entirely by the delegate, and any exception it throws
        // propagates out of this call, since nothing here catches it.
        1 -> result = checkTxResponseResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
            "jsonrpc", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // consumed before the loop reads the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so only the first absent property is
    // reported, by its Kotlin and JSON names.
    return CheckTxResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckTxResponse?) {
    // Rejecting null here keeps the writes below from dereferencing it; callers needing null
    // output must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("result")
    checkTxResponseResultAdapter.toJson(writer, value_.result)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.endObject()
  }
}
