/*
 * Converts ConsensusStateResponse, a JSON-RPC style envelope with jsonrpc, id and result, to and
 * from JSON. fromJson fills three locals from a String adapter, an Int adapter and the
 * ConsensusStateResponseResult adapter, ignores any other key, and requires all three keys.
 * Parsing result hands the reader to the nested adapter, so the whole round_state tree is read
 * inside this loop. toJson always writes jsonrpc, id and result, in that order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsensusStateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsensusStateResponse>() {
  /**
   * The option indexes 0, 1 and 2 map to jsonrpc, id and result in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jsonrpc", "id", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "jsonrpc")
  /**
   * The id is read as an Int, so a JSON string id or a number outside the Int range fails through
   * this adapter and does not arrive as text.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
  private val consensusStateResponseResultAdapter: JsonAdapter<ConsensusStateResponseResult> =
      moshi.adapter<ConsensusStateResponseResult>(ConsensusStateResponseResult::class.java, emptySet(),
      "result")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConsensusStateResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ConsensusStateResponse {
    var jsonrpc: String? = null
    var id: Int? = null
    var result: ConsensusStateResponseResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> jsonrpc = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("jsonrpc", "jsonrpc", reader)
        // An id of null throws unexpectedNull, because the Int field cannot hold null even though
        // the local variable can.
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> result = consensusStateResponseResultAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("result", "result", reader)
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are missing, the first error reported
    // names jsonrpc, then id, then result.
    return ConsensusStateResponse(
        jsonrpc = jsonrpc ?: throw Util.missingProperty("jsonrpc", "jsonrpc", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsensusStateResponse?) {
    // A null value is rejected here; a caller that needs to write null should use the nullSafe()
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jsonrpc")
    stringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("result")
    consensusStateResponseResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
