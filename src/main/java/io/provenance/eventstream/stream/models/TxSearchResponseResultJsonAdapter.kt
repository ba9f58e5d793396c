/*
 * Converts a TxSearchResponseResult to and from a JSON object with the keys "txs" and
 * "total_count", handing the list and the string to adapters taken from the Moshi instance at
 * construction. fromJson collects keys in any order into nullable locals and skips unknown keys.
 * It builds the result only after the object closes, so both keys must be present and non-null.
 * toJson writes the two keys in a fixed order and rejects a null value.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TxSearchResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TxSearchResponseResult>() {
  /**
   * The key order here fixes what selectName returns: "txs" gives 0, "total_count" gives 1, and
   * any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("txs", "total_count")

  private val listOfTxSearchResponseResultTxsAdapter:
      JsonAdapter<List<TxSearchResponseResultTxs>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TxSearchResponseResultTxs::class.java),
      emptySet(), "txs")

  /**
   * total_count is read and written as a JSON string, not a number, so input like "total_count": 5
   * fails in this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalCount")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TxSearchResponseResult").append(')')
  }

  override fun fromJson(reader: JsonReader): TxSearchResponseResult {
    var txs: List<TxSearchResponseResultTxs>? = null
    var totalCount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected at once rather than left unset, and a repeated key simply
          // overwrites the earlier value.
          txs = listOfTxSearchResponseResultTxsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("txs", "txs", reader)
        }
        1 -> {
          totalCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "total_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after endObject, so input {"txs": []} fails here on totalCount.
    return TxSearchResponseResult(
        txs = txs ?: throw Util.missingProperty("txs", "txs", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TxSearchResponseResult?) {
    if (value_ == null) {
      // Writing JSON null for a missing value needs this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("txs")
    listOfTxSearchResponseResultTxsAdapter.toJson(writer, value_.txs)
    writer.name("total_count")
    stringAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
