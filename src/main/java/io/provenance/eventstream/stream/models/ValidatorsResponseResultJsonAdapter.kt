/*
 * Converts ValidatorsResponseResult to and from JSON with Moshi, mapping the snake_case keys to
 * its properties. fromJson matches each key by its index in options and hands the value to a
 * per-type adapter. A bitmask records which of the optional count and total fields appeared. If
 * both appeared, it calls the primary constructor; otherwise it looks up Kotlin's defaults
 * constructor by reflection and caches it in constructorRef. toJson writes all four keys in a
 * fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidatorsResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidatorsResponseResult>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("block_height", "validators",
      "count", "total")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "blockHeight")

  private val listOfValidatorPriorityAdapter: JsonAdapter<List<ValidatorPriority>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValidatorPriority::class.java),
      emptySet(), "validators")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "count")

  @Volatile
  private var constructorRef: Constructor<ValidatorsResponseResult>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidatorsResponseResult").append(')')
    }

  override fun fromJson(reader: JsonReader): ValidatorsResponseResult {
    var blockHeight: Long? = null
    var validators: List<ValidatorPriority>? = null
    var count: String? = null
    var total: String? = null
    // Each cleared bit marks an optional property as seen: bit 2 for count and bit 3 for total.
    // The bits for the required blockHeight and validators are never touched.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws unexpectedNull, while a missing key is reported after
        // the loop as missingProperty.
        0 ->
            blockHeight = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockHeight",
                "block_height", reader)
        1 ->
            validators = listOfValidatorPriorityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validators",
                "validators", reader)
        2 -> {
          count = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          total = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 means bits 2 and 3 (values 4 and 8) are both cleared, so count and total were
    // both supplied. If total is absent, the mask stays 0xfffffffb and the defaults path runs.
    if (mask0 == 0xfffffff3.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return ValidatorsResponseResult(
        blockHeight = blockHeight ?: throw Util.missingProperty("blockHeight", "block_height",
            reader),
        validators = validators ?: throw Util.missingProperty("validators", "validators", reader),
        count = count,
        total = total
      )
    } else {
      // @Volatile lets other threads see the cached constructor; a race between threads only
      // repeats the lookup.
      val localConstructor: Constructor<ValidatorsResponseResult> = this.constructorRef ?:
          ValidatorsResponseResult::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 tell the defaults constructor which parameters take their Kotlin
      // defaults; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          blockHeight ?: throw Util.missingProperty("blockHeight", "block_height", reader),
          validators ?: throw Util.missingProperty("validators", "validators", reader),
          count,
          total,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidatorsResponseResult?) {
    // A null value throws instead of writing JSON null; wrapping the adapter with nullSafe handles
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block_height")
    longAdapter.toJson(writer, value_.blockHeight)
    writer.name("validators")
    listOfValidatorPriorityAdapter.toJson(writer, value_.validators)
    writer.name("count")
    nullableStringAdapter.toJson(writer, value_.count)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
