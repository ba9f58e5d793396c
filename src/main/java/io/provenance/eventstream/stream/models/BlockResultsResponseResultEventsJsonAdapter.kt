/*
 * Converts a BlockResultsResponseResultEvents to and from a JSON object with the keys type and
 * attributes, and both values may be null. fromJson records in a bit mask which keys it has read.
 * When both keys were read, it calls the two-argument constructor. When either is missing, it
 * passes the mask to a constructor found by reflection, so the missing key takes the class's
 * default. That constructor is looked up once and kept in a volatile field that later calls reuse.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockResultsResponseResultEventsJsonAdapter(moshi: Moshi) :
    JsonAdapter<BlockResultsResponseResultEvents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "attributes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "attributes")

  /**
   * This field is filled on first use. Concurrent first calls may each look up the constructor and
   * store it, but every call finds the same one.
   */
  @Volatile
  private var constructorRef: Constructor<BlockResultsResponseResultEvents>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BlockResultsResponseResultEvents").append(')') }

  override fun fromJson(reader: JsonReader): BlockResultsResponseResultEvents {
    var type: String? = null
    var attributes: List<Event>? = null
    // Every bit starts set; bit 0 stands for type and bit 1 for attributes. A bit is cleared once
    // its key is read, even when the value is null, so an explicit null is kept and does not fall
    // back to the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        type = nullableStringAdapter.fromJson(reader)
        // Clears bit 0, so a mask of -1 becomes 0xfffffffe.
        mask0 = mask0 and 0xfffffffe.toInt()
      }
      1 -> {
        attributes = nullableListOfEventAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both cleared. For example, JSON with only "type" leaves
    // 0xfffffffd, so the reflective path runs and the set bit 1 makes the constructor use the
    // default for attributes.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BlockResultsResponseResultEvents(
          type,
          attributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BlockResultsResponseResultEvents> =
          this.constructorRef ?:
              BlockResultsResponseResultEvents::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      // The final null fills the marker parameter, whose type only tells this constructor apart
      // from the others.
      localConstructor.newInstance(
            type,
            attributes,
            mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockResultsResponseResultEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // A null value here is written or dropped according to the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("attributes")
    nullableListOfEventAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
