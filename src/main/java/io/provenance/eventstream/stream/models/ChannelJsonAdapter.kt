/*
 * Converts between JSON objects with capitalized keys such as ID and SendQueueCapacity and Channel
 * values. Each of the five properties is nullable and has a default, so fromJson never rejects a
 * missing or null field. Instead it records in a bitmask which names appeared, and it calls the
 * plain constructor only when all five did. Otherwise it uses a reflective defaults constructor
 * cached in constructorRef. toJson writes the five names back in the same capitalized form.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Channel>() {
  /**
   * The JSON names are capitalized while the Kotlin properties are camelCase; each name's index
   * here is its branch number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "SendQueueCapacity",
      "SendQueueSize", "Priority", "RecentlySent")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sendQueueCapacity")

  /**
   * Looked up on the first partial object and reused; volatile publishes the stored reference to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Channel>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Channel").append(')')
    }

  override fun fromJson(reader: JsonReader): Channel {
    var ID: Int? = null
    var sendQueueCapacity: String? = null
    var sendQueueSize: String? = null
    var priority: String? = null
    var recentlySent: String? = null
    // Bits 0x1 through 0x10 match ID through RecentlySent in options order; a bit still set means
    // that name was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ID = nullableIntAdapter.fromJson(reader)
          // An explicit null still clears the bit, so it overrides the default instead of falling
          // back to it.
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          sendQueueCapacity = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          sendQueueSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          priority = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          recentlySent = nullableStringAdapter.fromJson(reader)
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
    // 0xffffffe0 is -1 with the five low bits cleared, so it matches only if all five names were
    // read; an object holding only ID leaves mask0 at 0xfffffffe, and the other four take their
    // defaults via reflection.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set.
      Channel(
          ID = ID,
          sendQueueCapacity = sendQueueCapacity,
          sendQueueSize = sendQueueSize,
          priority = priority,
          recentlySent = recentlySent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Channel> =
          this.constructorRef ?:
          Channel::class.java.getDeclaredConstructor(Integer::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The ID parameter is a nullable, boxed Int and is looked up as Integer::class.java, while
      // the Integer.TYPE slot receives mask0 and the final null fills the marker.
      localConstructor.newInstance(
          ID,
          sendQueueCapacity,
          sendQueueSize,
          priority,
          recentlySent,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Channel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ID")
    // Null properties are written as JSON null or omitted with their names, depending on the
    // writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.ID)
    writer.name("SendQueueCapacity")
    nullableStringAdapter.toJson(writer, value_.sendQueueCapacity)
    writer.name("SendQueueSize")
    nullableStringAdapter.toJson(writer, value_.sendQueueSize)
    writer.name("Priority")
    nullableStringAdapter.toJson(writer, value_.priority)
    writer.name("RecentlySent")
    nullableStringAdapter.toJson(writer, value_.recentlySent)
    writer.endObject()
  }
}
