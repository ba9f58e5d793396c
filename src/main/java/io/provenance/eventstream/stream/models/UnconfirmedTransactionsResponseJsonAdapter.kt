/*
 * Converts between UnconfirmedTransactionsResponse and JSON objects with jsonrpc, id and result
 * keys. fromJson reads the keys in any order, hands result to the
 * UnconfirmedTransactionsResponseResult adapter taken from the supplied Moshi, and skips any other
 * key. All three properties are required and non-null. toJson writes the three keys back in a
 * fixed order and rejects a null value.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnconfirmedTransactionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnconfirmedTransactionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jsonrpc")

  /**
   * id is read with the primitive int adapter, so a value that does not parse as an Int makes the
   * read fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val unconfirmedTransactionsResponseResultAdapter:
      JsonAdapter<UnconfirmedTransactionsResponseResult> = moshi.adapter(
      UnconfirmedTransactionsResponseResult::class.java, emptySet(), "result")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UnconfirmedTransactionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): UnconfirmedTransactionsResponse {
    var jsonrpc: String? = null
    var id: Int? = null
    var result: UnconfirmedTransactionsResponseResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given as JSON null fails here through unexpectedNull, a key never given fails after
      // the loop through missingProperty, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> jsonrpc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jsonrpc",
            "jsonrpc", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> result = unconfirmedTransactionsResponseResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnconfirmedTransactionsResponse(
        jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnconfirmedTransactionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("result")
    unconfirmedTransactionsResponseResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
