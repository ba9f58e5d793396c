/*
 * Maps a TxSearchResponseResultProofProof to and from a JSON object with keys "total", "index",
 * "leaf_hash" and "aunts". The first three are JSON strings read through one shared string
 * adapter, and aunts is a list of strings read through a list adapter built from a parameterized
 * List<String> type. fromJson accepts keys in any order, skips unknown ones, and only after the
 * object closes checks that all four were supplied and non-null. toJson writes all four in a fixed
 * order and refuses a null value.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TxSearchResponseResultProofProofJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TxSearchResponseResultProofProof>() {
  /**
   * Indexes returned by selectName follow this order: total 0, index 1, leaf_hash 2, aunts 3;
   * anything else gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "index", "leaf_hash",
      "aunts")

  /**
   * total and index are strings here even though they hold counts and positions, so a bare JSON
   * number fails in this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total")

  /**
   * Types.newParameterizedType supplies the full List<String> type so Moshi can pick an element
   * adapter; a plain List class would lose the element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "aunts")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TxSearchResponseResultProofProof").append(')')
  }

  override fun fromJson(reader: JsonReader): TxSearchResponseResultProofProof {
    var total: String? = null
    var index: String? = null
    var leafHash: String? = null
    var aunts: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
              reader)
        }
        1 -> {
          index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
        }
        2 -> {
          // The error names both the Kotlin name leafHash and the JSON key leaf_hash so either can
          // be traced.
          leafHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leafHash",
              "leaf_hash", reader)
        }
        3 -> {
          aunts = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aunts",
              "aunts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"total": "1", "index": "0", "leaf_hash": "h"}, construction fails here because
    // aunts was never set.
    return TxSearchResponseResultProofProof(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        index = index ?: throw Util.missingProperty("index", "index", reader),
        leafHash = leafHash ?: throw Util.missingProperty("leafHash", "leaf_hash", reader),
        aunts = aunts ?: throw Util.missingProperty("aunts", "aunts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TxSearchResponseResultProofProof?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The JSON keys written here must stay identical to the options list, or output would no
    // longer read back.
    writer.beginObject()
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.name("index")
    stringAdapter.toJson(writer, value_.index)
    writer.name("leaf_hash")
    stringAdapter.toJson(writer, value_.leafHash)
    writer.name("aunts")
    listOfStringAdapter.toJson(writer, value_.aunts)
    writer.endObject()
  }
}
