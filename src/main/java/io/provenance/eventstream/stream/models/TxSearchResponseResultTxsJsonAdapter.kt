/*
 * Converts between JSON objects and TxSearchResponseResultTxs, whose six properties are all
 * nullable. fromJson records in a bitmask which of the six keys appeared. When all six appeared,
 * it calls the primary constructor. Otherwise it calls the synthetic defaults constructor through
 * reflection, passing the mask so that properties whose keys were absent get the class's default
 * handling. That reflective constructor is looked up once and cached in a volatile field shared by
 * later calls. toJson writes the six keys in a fixed order through the nullable adapters.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TxSearchResponseResultTxsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TxSearchResponseResultTxs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hash", "height", "index",
      "tx_result", "tx", "proof")

  /**
   * One nullable String adapter serves both hash and tx.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hash")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "height")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val nullableTxSearchResponseResultTxResultAdapter: JsonAdapter<TxSearchResponseResultTxResult?>
      = moshi.adapter(TxSearchResponseResultTxResult::class.java, emptySet(), "txResult")

  private val nullableTxSearchResponseResultProofAdapter: JsonAdapter<TxSearchResponseResultProof?>
      = moshi.adapter(TxSearchResponseResultProof::class.java, emptySet(), "proof")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TxSearchResponseResultTxs").append(')') }

  @Volatile
  private var constructorRef: Constructor<TxSearchResponseResultTxs>? = null

  override fun fromJson(reader: JsonReader): TxSearchResponseResultTxs {
    var hash: String? = null
    var height: Long? = null
    var index: Int? = null
    var txResult: TxSearchResponseResultTxResult? = null
    var tx: String? = null
    var proof: TxSearchResponseResultProof? = null
    // The mask starts with every bit set, and each key found clears its own bit (hash 0x1 through
    // proof 0x20), so a bit still set means that property was absent. A key given as explicit null
    // still clears its bit and passes null instead of a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          height = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          txResult = nullableTxSearchResponseResultTxResultAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          tx = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          proof = nullableTxSearchResponseResultProofAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared, meaning all six keys were seen. For example,
    // if only hash and height appear, mask0 is 0xfffffffc, this check fails and the defaults
    // constructor runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return TxSearchResponseResultTxs(
          hash = hash, 
          height = height, 
          index = index, 
          txResult = txResult, 
          tx = tx, 
          proof = proof
      )
    } else {
      // The signature is the six property types, then the int mask and the marker type, matching
      // the synthetic defaults constructor Kotlin generates. The marker argument is passed as
      // null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TxSearchResponseResultTxs> = this.constructorRef ?:
          TxSearchResponseResultTxs::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, Int::class.javaObjectType,
              TxSearchResponseResultTxResult::class.java, String::class.java,
              TxSearchResponseResultProof::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          hash,
          height,
          index,
          txResult,
          tx,
          proof,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TxSearchResponseResultTxs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hash")
    nullableStringAdapter.toJson(writer, value_.hash)
    writer.name("height")
    nullableLongAdapter.toJson(writer, value_.height)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("tx_result")
    nullableTxSearchResponseResultTxResultAdapter.toJson(writer, value_.txResult)
    writer.name("tx")
    nullableStringAdapter.toJson(writer, value_.tx)
    writer.name("proof")
    nullableTxSearchResponseResultProofAdapter.toJson(writer, value_.proof)
    writer.endObject()
  }
}
