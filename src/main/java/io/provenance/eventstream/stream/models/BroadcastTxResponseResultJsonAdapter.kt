/*
 * Converts between JSON objects and BroadcastTxResponseResult values through a Moshi reader and
 * writer. fromJson matches each name to a branch by its index in options and collects values into
 * locals. It then builds the result directly or through a reflective defaults constructor, which
 * is cached in constructorRef for later calls. code, data, log and hash are required non-null
 * strings, while codespace may be null or absent. toJson writes the same five names in the same
 * order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BroadcastTxResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BroadcastTxResponseResult>() {
  /**
   * The index of each name here is the branch number selectName returns in fromJson, so reordering
   * these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "log", "hash",
      "codespace")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "codespace")

  /**
   * Set by the first decode that lacks codespace and reused afterwards; volatile makes a stored
   * reference visible to other threads, though two threads may both look it up before either
   * stores it.
   */
  @Volatile
  private var constructorRef: Constructor<BroadcastTxResponseResult>? = null

  /**
   * 47 is the exact length of the resulting string: 21 + 25 + 1 characters.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BroadcastTxResponseResult").append(')')
    }

  override fun fromJson(reader: JsonReader): BroadcastTxResponseResult {
    var code: String? = null
    var data_: String? = null
    var log: String? = null
    var hash: String? = null
    var codespace: String? = null
    // Each bit still set marks a parameter with a default that the JSON did not supply; here only
    // bit 0x10, for codespace, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, and an explicit JSON null throws at once,
        // whereas an absent name throws only after the whole object is read.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
        3 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash",
            reader)
        4 -> {
          codespace = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and (0x10.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with bit 0x10 cleared, so it matches only when codespace was present; an
    // object with the four required names but no codespace leaves mask0 at -1 and takes the else
    // branch.
    return if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set.
      BroadcastTxResponseResult(
          code = code ?: throw Util.missingProperty("code", "code", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          log = log ?: throw Util.missingProperty("log", "log", reader),
          hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
          codespace = codespace
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BroadcastTxResponseResult> =
          this.constructorRef ?:
          BroadcastTxResponseResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // For every bit still set, mask0 tells the constructor to use the declared default, here
      // only for codespace; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "code", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          log ?: throw Util.missingProperty("log", "log", reader),
          hash ?: throw Util.missingProperty("hash", "hash", reader),
          codespace,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BroadcastTxResponseResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("log")
    stringAdapter.toJson(writer, value_.log)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("codespace")
    // A null codespace is written as JSON null or dropped with its name, depending on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.codespace)
    writer.endObject()
  }
}
