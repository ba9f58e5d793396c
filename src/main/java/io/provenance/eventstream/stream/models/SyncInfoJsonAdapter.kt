/*
 * Converts SyncInfo to and from a JSON object whose keys are snake_case forms of its nine nullable
 * properties. While reading, fromJson records which keys appeared in a bitmask. When all nine
 * appear, it calls the normal constructor. Otherwise it passes the mask to the defaults
 * constructor, so that absent properties take their declared defaults. toJson always writes all
 * nine keys in a fixed order. The options table, the mask bits and the constructor argument order
 * must all follow the same property order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SyncInfo>() {
  /**
   * The index of each name here is the value selectName returns, so the when branches in fromJson
   * must use the same positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latest_block_hash",
      "latest_app_hash", "latest_block_height", "latest_block_time", "earliest_block_hash",
      "earliest_app_hash", "earliest_block_height", "earliest_block_time", "catching_up")

  /**
   * The three adapters are shared by all properties of the same type and accept JSON null. The
   * name argument only labels the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "latestBlockHash")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long>(Long::class.javaObjectType,
      emptySet(), "latestBlockHeight")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "catchingUp")

  /**
   * This caches the defaults constructor after the first lookup. If two threads look it up at the
   * same time, each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SyncInfo>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SyncInfo").append(')') }

  /**
   * A key that appears twice overwrites the earlier value, because each branch simply assigns
   * again.
   */
  override fun fromJson(reader: JsonReader): SyncInfo {
    var latestBlockHash: String? = null
    var latestAppHash: String? = null
    var latestBlockHeight: Long? = null
    var latestBlockTime: String? = null
    var earliestBlockHash: String? = null
    var earliestAppHash: String? = null
    var earliestBlockHeight: Long? = null
    var earliestBlockTime: String? = null
    var catchingUp: Boolean? = null
    // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null still clears its bit, so it overrides the property's default instead
      // of falling back to it.
      when (reader.selectName(options)) {
        0 -> {
          latestBlockHash = nullableStringAdapter.fromJson(reader)
          // The mask for property index i has only bit i cleared. For example, 0xfffffffd clears
          // bit 1 for latest_app_hash.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          latestAppHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          latestBlockHeight = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          latestBlockTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          earliestBlockHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          earliestAppHash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          earliestBlockHeight = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          earliestBlockTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          catchingUp = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // A name that is not in options gives -1. Its name and value are both consumed so that
          // the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all nine keys present, bits 0 to 8 are cleared and the mask becomes 0xfffffe00. Any
    // missing key leaves its bit set, and the code takes the reflective path instead.
    if (mask0 == 0xfffffe00.toInt()) {
      return SyncInfo(
          latestBlockHash = latestBlockHash,
          latestAppHash = latestAppHash,
          latestBlockHeight = latestBlockHeight,
          latestBlockTime = latestBlockTime,
          earliestBlockHash = earliestBlockHash,
          earliestAppHash = earliestAppHash,
          earliestBlockHeight = earliestBlockHeight,
          earliestBlockTime = earliestBlockTime,
          catchingUp = catchingUp)
    }
    // Some properties are missing: use the synthetic defaults constructor.
    val localConstructor: Constructor<SyncInfo> = this.constructorRef
        ?: SyncInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // The trailing Int tells the defaults constructor which parameters to replace with defaults,
    // and the final null fills the marker slot. Values that are still null for missing keys are
    // ignored there.
    return localConstructor.newInstance(
        latestBlockHash,
        latestAppHash,
        latestBlockHeight,
        latestBlockTime,
        earliestBlockHash,
        earliestAppHash,
        earliestBlockHeight,
        earliestBlockTime,
        catchingUp,
        mask0,
        null)
  }

  /**
   * Passing null throws. Callers that need nullable values must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: SyncInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latest_block_hash")
    nullableStringAdapter.toJson(writer, value_.latestBlockHash)
    writer.name("latest_app_hash")
    nullableStringAdapter.toJson(writer, value_.latestAppHash)
    writer.name("latest_block_height")
    nullableLongAdapter.toJson(writer, value_.latestBlockHeight)
    writer.name("latest_block_time")
    nullableStringAdapter.toJson(writer, value_.latestBlockTime)
    writer.name("earliest_block_hash")
    nullableStringAdapter.toJson(writer, value_.earliestBlockHash)
    writer.name("earliest_app_hash")
    nullableStringAdapter.toJson(writer, value_.earliestAppHash)
    writer.name("earliest_block_height")
    nullableLongAdapter.toJson(writer, value_.earliestBlockHeight)
    writer.name("earliest_block_time")
    nullableStringAdapter.toJson(writer, value_.earliestBlockTime)
    writer.name("catching_up")
    nullableBooleanAdapter.toJson(writer, value_.catchingUp)
    writer.endObject()
  }
}
