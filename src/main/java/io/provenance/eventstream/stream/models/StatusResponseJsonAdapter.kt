/*
 * Converts StatusResponse to and from a JSON object with the keys "id", "jsonrpc" and "result",
 * using a Moshi adapter for each property. While reading, a bit mask records which keys appeared.
 * A complete object goes straight to the constructor. If any key is absent, the object is built
 * through a cached reflective constructor so the missing properties take their defaults. Writing
 * emits all three keys in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "jsonrpc", "result")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "jsonrpc")

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(Status::class.java,
      emptySet(), "result")

  /**
   * Looked up on the first read that lacks a key, then reused. Threads that race here all store
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<StatusResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): StatusResponse {
    var id: Int? = null
    var jsonrpc: String? = null
    var result: Status? = null
    // Starts with every bit set, and reading a key clears its bit: id is bit 0, jsonrpc is bit 1,
    // result is bit 2. A bit still set tells the default-arguments constructor to use that
    // property's default. A repeated key simply overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jsonrpc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          result = nullableStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only when all three bits are cleared. For example, JSON with only id and result
    // leaves 0xfffffffa, so the path below gives jsonrpc its default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StatusResponse(
          id = id,
          jsonrpc = jsonrpc,
          result = result
      )
    }
    val localConstructor: Constructor<StatusResponse> = this.constructorRef ?:
        StatusResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, Status::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter that Kotlin's default-arguments constructor
    // requires.
    return localConstructor.newInstance(
        id,
        jsonrpc,
        result,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Null property values still reach the writer. Whether a null key appears in the output
    // depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("jsonrpc")
    nullableStringAdapter.toJson(writer, value_.jsonrpc)
    writer.name("result")
    nullableStatusAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
