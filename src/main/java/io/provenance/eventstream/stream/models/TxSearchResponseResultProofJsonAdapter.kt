/*
 * Maps a TxSearchResponseResultProof to and from a JSON object whose keys "RootHash", "Data" and
 * "Proof" are capitalised, unlike the Kotlin properties. The two string fields share one string
 * adapter, and the nested proof object is delegated to the adapter Moshi supplies for
 * TxSearchResponseResultProofProof. fromJson reads fields in any order, ignores unknown keys, and
 * requires all three to be present and non-null before it constructs the result. toJson writes
 * them back in a fixed order under the same capitalised keys.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TxSearchResponseResultProofJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TxSearchResponseResultProof>() {
  /**
   * selectName matches keys exactly, so "roothash" or "root_hash" gives -1 and is skipped, which
   * later makes rootHash missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RootHash", "Data", "Proof")

  /**
   * This one adapter serves both rootHash and data, since both travel as JSON strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rootHash")

  private val txSearchResponseResultProofProofAdapter:
      JsonAdapter<TxSearchResponseResultProofProof> =
      moshi.adapter(TxSearchResponseResultProofProof::class.java, emptySet(), "proof")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TxSearchResponseResultProof").append(')')
  }

  override fun fromJson(reader: JsonReader): TxSearchResponseResultProof {
    var rootHash: String? = null
    var data: String? = null
    var proof: TxSearchResponseResultProofProof? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rootHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootHash",
              "RootHash", reader)
        }
        1 -> {
          data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "Data",
              reader)
        }
        2 -> {
          // Nested parsing happens in the proof adapter; any error it raises propagates out of
          // this method unchanged.
          proof = txSearchResponseResultProofProofAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("proof", "Proof", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so input {"Data": "x"} reports rootHash missing first.
    return TxSearchResponseResultProof(
        rootHash = rootHash ?: throw Util.missingProperty("rootHash", "RootHash", reader),
        data = data ?: throw Util.missingProperty("data_", "Data", reader),
        proof = proof ?: throw Util.missingProperty("proof", "Proof", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TxSearchResponseResultProof?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is RootHash, Data, Proof whatever order the input had.
    writer.beginObject()
    writer.name("RootHash")
    stringAdapter.toJson(writer, value_.rootHash)
    writer.name("Data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("Proof")
    txSearchResponseResultProofProofAdapter.toJson(writer, value_.proof)
    writer.endObject()
  }
}
