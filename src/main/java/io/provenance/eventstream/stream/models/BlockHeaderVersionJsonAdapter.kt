/*
 * Converts the header's version object, which has a required "block" string and an optional "app"
 * string, to and from JSON. While reading, fromJson records in a bitmask whether "app" appeared.
 * If it did, the plain constructor is called. If not, a reflected defaults-aware constructor is
 * called so that the model's default for app applies. That constructor is looked up once and then
 * cached in a volatile field.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Implementation of [JsonAdapter] to allow for translating json to [BlockHeaderVersion] objects.
 */
class BlockHeaderVersionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlockHeaderVersion>() {
    /**
     * Index 0 is "block" and index 1 is "app"; app is also the second constructor parameter, which
     * is why bit 1 of mask0 tracks it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "app")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "block")

    /**
     * Unlike stringAdapter, this accepts a JSON null for app and stores it as null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "app")

    /**
     * Volatile so that a constructor found by one thread is visible to others; two threads racing
     * here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BlockHeaderVersion>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BlockHeaderVersion").append(')')
    }

    override fun fromJson(reader: JsonReader): BlockHeaderVersion {
        var block: String? = null
        var app: String? = null
        // All bits set means every defaultable parameter should take its default; clearing a bit
        // records that the value was supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> block = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block", "block", reader)

                1 -> {
                    app = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks "app" as present, so its default value is not applied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, that is -3; equality means app was present, so the
        // plain constructor is used with app exactly as read, even if it was null.
        if (mask0 == 0xfffffffd.toInt()) {
            return BlockHeaderVersion(
                block = block ?: throw Util.missingProperty("block", "block", reader),
                app = app
            )
        } else {
            // This branch runs when app was absent; passing mask0 with bit 1 still set makes the
            // constructor replace the null app with the model's default.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter types must be block, app, the int mask and the marker type, in
                // that order, or getDeclaredConstructor throws.
                localConstructor = BlockHeaderVersion::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter; a missing block throws missingProperty
            // before newInstance runs.
            return localConstructor.newInstance(
                block ?: throw Util.missingProperty("block", "block", reader),
                app,
                mask0,
                null
            )
        }
    }

    /**
     * Writes block and then app; a null value_ throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BlockHeaderVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block")
        stringAdapter.toJson(writer, value_.block)
        writer.name("app")
        nullableStringAdapter.toJson(writer, value_.app)
        writer.endObject()
    }
}
