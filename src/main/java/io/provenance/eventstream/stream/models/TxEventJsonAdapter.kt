/*
 * Converts a TxEvent to and from a JSON object with Moshi, handing each property's value to a
 * per-type adapter that the constructor obtains from the given Moshi instance. Reading matches
 * each name against a fixed options table and keeps values in local nullable variables. It builds
 * the TxEvent only after the object closes, so properties may arrive in any order. Writing emits
 * all eight names in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TxEventJsonAdapter(moshi: Moshi) : JsonAdapter<TxEvent>() {
    override fun fromJson(reader: JsonReader): TxEvent {
        var blockHeight: Long? = null
        var blockDateTime: OffsetDateTime? = null
        var txHash: String? = null
        var eventType: String? = null
        var attributes: List<Event>? = null
        var fee: Long? = null
        var denom: String? = null
        var note: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the name in options (declared at 81), so the
            // numbers 0 to 7 here must follow that list's order.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once; a field that is
                // simply absent is caught later, when the TxEvent is built.
                0 -> blockHeight = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockHeight", "blockHeight", reader)
                // The date adapter is typed as nullable, so an explicit null leaves blockDateTime
                // null instead of throwing.
                1 -> blockDateTime = blockDateTimeAdapter.fromJson(reader)
                2 -> txHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txHash", "txHash", reader)
                3 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType", "eventType", reader)
                4 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                // fee, denom and note are optional: a null or absent value stays null and is
                // passed through.
                5 -> fee = nullableLongAdapter.fromJson(reader)
                6 -> denom = nullableStringAdapter.fromJson(reader)
                7 -> note = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip both the name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis checks run in argument order, so {"txHash":"a"} reports blockHeight missing
        // before eventType or attributes.
        return TxEvent(
            blockHeight = blockHeight ?: throw Util.missingProperty("blockHeight", "blockHeight", reader),
            blockDateTime = blockDateTime,
            txHash = txHash ?: throw Util.missingProperty("txHash", "txHash", reader),
            eventType = eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            fee = fee,
            denom = denom,
            note = note
        )
    }

    /**
     * A null value is rejected with a NullPointerException; callers writing nullable values need
     * the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: TxEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blockHeight")
        longAdapter.toJson(writer, value_.blockHeight)
        writer.name("blockDateTime")
        blockDateTimeAdapter.toJson(writer, value_.blockDateTime)
        writer.name("txHash")
        stringAdapter.toJson(writer, value_.txHash)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("fee")
        nullableLongAdapter.toJson(writer, value_.fee)
        writer.name("denom")
        nullableStringAdapter.toJson(writer, value_.denom)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TxEvent)"

    /**
     * The order of these names fixes the indices used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blockHeight", "blockDateTime", "txHash", "eventType", "attributes", "fee", "denom", "note")
    /**
     * Long::class.java is the primitive long type, so this adapter is for non-null values; fee
     * uses the boxed type instead.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "blockHeight")
    private val blockDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "blockDateTime")
    /**
     * Shared by txHash and eventType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "txHash")
    private val attributesAdapter: JsonAdapter<List<Event>> = moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "attributes")
    /**
     * javaObjectType gives the boxed java.lang.Long, which lets this adapter read and write null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "fee")
    /**
     * Shared by the optional denom and note fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "denom")
}
