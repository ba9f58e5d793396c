/*
 * Reads and writes StreamBlockImpl as a JSON object with six keys, each handled by its own Moshi
 * adapter. fromJson gathers values into locals and rejects an explicit null for block,
 * blockEvents, txEvents, txErrors or historical. After the object closes, it reports any of the
 * first four keys that never appeared. Only historical is tracked in the default mask, so when it
 * is absent construction goes through the cached default-arguments constructor; otherwise the
 * constructor is called directly. toJson writes all six keys in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StreamBlockImplJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamBlockImpl>() {
  private val options: JsonReader.Options = JsonReader.Options.of("block", "blockEvents",
      "blockResult", "txEvents", "txErrors", "historical")

  private val blockAdapter: JsonAdapter<Block> = moshi.adapter(Block::class.java, emptySet(),
      "block")

  private val listOfBlockEventAdapter: JsonAdapter<List<BlockEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlockEvent::class.java), emptySet(),
      "blockEvents")

  /**
   * This is the only list adapter that allows null, so a JSON null or a missing "blockResult"
   * leaves the property null instead of failing.
   */
  private val nullableListOfBlockResultsResponseResultTxsResultsAdapter:
      JsonAdapter<List<BlockResultsResponseResultTxsResults>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
          BlockResultsResponseResultTxsResults::class.java), emptySet(), "blockResult")

  private val listOfTxEventAdapter: JsonAdapter<List<TxEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TxEvent::class.java), emptySet(),
      "txEvents")

  private val listOfTxErrorAdapter: JsonAdapter<List<TxError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TxError::class.java), emptySet(),
      "txErrors")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "historical")

  @Volatile
  private var constructorRef: Constructor<StreamBlockImpl>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StreamBlockImpl").append(')') }

  override fun fromJson(reader: JsonReader): StreamBlockImpl {
    var block: Block? = null
    var blockEvents: List<BlockEvent>? = null
    var blockResult: List<BlockResultsResponseResultTxsResults>? = null
    var txEvents: List<TxEvent>? = null
    var txErrors: List<TxError>? = null
    // False is only a placeholder. If the key is absent, mask bit 5 stays set and the
    // constructor's default is used instead.
    var historical: Boolean = false
    // Only bit 5, matching historical as the sixth constructor parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here, naming the key, before the rest of
        // the object is read.
        0 -> block = blockAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block", "block",
            reader)
        1 -> blockEvents = listOfBlockEventAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("blockEvents", "blockEvents", reader)
        // There is no null check here, unlike the other list properties.
        2 -> blockResult = nullableListOfBlockResultsResponseResultTxsResultsAdapter.fromJson(reader)
        3 -> txEvents = listOfTxEventAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("txEvents", "txEvents", reader)
        4 -> txErrors = listOfTxErrorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("txErrors", "txErrors", reader)
        5 -> {
          historical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historical",
              "historical", reader)
          // Clearing bit 5 turns -1 into 0xffffffdf, the value tested after the loop.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when "historical" was read. An object without it leaves mask0 at -1 and takes the
    // reflective path below.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StreamBlockImpl(
          block = block ?: throw Util.missingProperty("block", "block", reader),
          blockEvents = blockEvents ?: throw Util.missingProperty("blockEvents", "blockEvents", reader),
          blockResult = blockResult,
          txEvents = txEvents ?: throw Util.missingProperty("txEvents", "txEvents", reader),
          txErrors = txErrors ?: throw Util.missingProperty("txErrors", "txErrors", reader),
          historical = historical
      )
    }
    // Looked up once and cached in the volatile field. The trailing Int and marker parameters
    // belong to Kotlin's default-arguments constructor.
    val localConstructor: Constructor<StreamBlockImpl> = this.constructorRef ?:
        StreamBlockImpl::class.java.getDeclaredConstructor(Block::class.java, List::class.java,
        List::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        block ?: throw Util.missingProperty("block", "block", reader),
        blockEvents ?: throw Util.missingProperty("blockEvents", "blockEvents", reader),
        blockResult,
        txEvents ?: throw Util.missingProperty("txEvents", "txEvents", reader),
        txErrors ?: throw Util.missingProperty("txErrors", "txErrors", reader),
        historical,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StreamBlockImpl?) {
    // Callers that need to write null must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block")
    blockAdapter.toJson(writer, value_.block)
    writer.name("blockEvents")
    listOfBlockEventAdapter.toJson(writer, value_.blockEvents)
    writer.name("blockResult")
    nullableListOfBlockResultsResponseResultTxsResultsAdapter.toJson(writer, value_.blockResult)
    writer.name("txEvents")
    listOfTxEventAdapter.toJson(writer, value_.txEvents)
    writer.name("txErrors")
    listOfTxErrorAdapter.toJson(writer, value_.txErrors)
    writer.name("historical")
    // Always written, even when historical holds its default value.
    booleanAdapter.toJson(writer, value_.historical)
    writer.endObject()
  }
}
