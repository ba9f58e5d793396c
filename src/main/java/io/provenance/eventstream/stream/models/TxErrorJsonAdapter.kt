/*
 * Converts TxError to and from a JSON object with camelCase keys. In fromJson, only blockDateTime
 * may be null or absent. Each of the other six keys must be present with a non-null value, or
 * reading fails with a Moshi error that names the property. toJson writes all seven keys in a
 * fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TxErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TxError>() {
  /**
   * The positions here match the branch numbers in fromJson below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blockHeight", "blockDateTime",
      "code", "info", "txHash", "fee", "denom")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "blockHeight")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "blockDateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "info")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TxError").append(')') }

  /**
   * The locals start as null so that, after the loop, a key that never appeared can be told apart
   * from one that was read.
   */
  override fun fromJson(reader: JsonReader): TxError {
    var blockHeight: Long? = null
    var blockDateTime: OffsetDateTime? = null
    var code: Long? = null
    var info: String? = null
    var txHash: String? = null
    var fee: Long? = null
    var denom: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the adapter yields null for a required key, the read fails at once rather than
        // storing the null.
        0 -> blockHeight = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blockHeight", "blockHeight", reader)
        // A missing or null blockDateTime simply leaves the property null.
        1 -> blockDateTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        2 -> code = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        3 -> info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
            reader)
        4 -> txHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("txHash", "txHash",
            reader)
        5 -> fee = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee", reader)
        6 -> denom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denom", "denom",
            reader)
        -1 -> {
          // Unknown keys are skipped with their values, so extra fields in the input are
          // tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject. For example, an object with no fee key throws
    // missingProperty for fee here, not inside the loop.
    return TxError(
        blockHeight = blockHeight ?: throw Util.missingProperty("blockHeight", "blockHeight", reader),
        blockDateTime = blockDateTime,
        code = code ?: throw Util.missingProperty("code", "code", reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        txHash = txHash ?: throw Util.missingProperty("txHash", "txHash", reader),
        fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
        denom = denom ?: throw Util.missingProperty("denom", "denom", reader))
  }

  /**
   * A null TxError throws. The six required fields are written through non-null adapters, and only
   * blockDateTime can be written as null.
   */
  override fun toJson(writer: JsonWriter, value_: TxError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blockHeight")
    longAdapter.toJson(writer, value_.blockHeight)
    writer.name("blockDateTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.blockDateTime)
    writer.name("code")
    longAdapter.toJson(writer, value_.code)
    writer.name("info")
    stringAdapter.toJson(writer, value_.info)
    writer.name("txHash")
    stringAdapter.toJson(writer, value_.txHash)
    writer.name("fee")
    longAdapter.toJson(writer, value_.fee)
    writer.name("denom")
    stringAdapter.toJson(writer, value_.denom)
    writer.endObject()
  }
}
