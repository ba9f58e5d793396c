/*
 * Converts a BlockResultsResponseResult to and from JSON with snake_case keys. The object holds a
 * block height, transaction results, begin-block and end-block event lists, validator updates and
 * consensus parameter updates. Height is required and must be non-null. The other five values may
 * be null or absent; fromJson records which of them were absent in a bit mask, so that the class's
 * defaults fill them. Nested values go to adapters taken from Moshi when this adapter is built,
 * and both event lists share one adapter. toJson writes all six keys in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockResultsResponseResultJsonAdapter(moshi: Moshi) : JsonAdapter<BlockResultsResponseResult>
    () {
  /**
   * The index of each key here fixes both its when branch in fromJson and its bit in mask0, from 0
   * for height to 5 for consensus_param_updates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "txs_results",
      "begin_block_events", "end_block_events", "validator_updates", "consensus_param_updates")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "height")

  private val nullableListOfBlockResultsResponseResultTxsResultsAdapter: JsonAdapter<List<BlockResultsResponseResultTxsResults>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BlockResultsResponseResultTxsResults::class.java), emptySet(), "txsResults")

  private val nullableListOfBlockResultsResponseResultEventsAdapter: JsonAdapter<List<BlockResultsResponseResultEvents>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BlockResultsResponseResultEvents::class.java), emptySet(), "beginBlockEvents")

  private val nullableListOfBlockResultsResponseResultValidatorUpdatesAdapter: JsonAdapter<List<BlockResultsResponseResultValidatorUpdates>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BlockResultsResponseResultValidatorUpdates::class.java), emptySet(), "validatorUpdates")

  private val nullableConsensusParamsAdapter: JsonAdapter<ConsensusParams?> = moshi.adapter(ConsensusParams::class.java, emptySet(), "consensusParamsUpdates")

  /**
   * This field is filled on the first fromJson call that lacks a defaulted key. Concurrent first
   * calls may each store it, but every call finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BlockResultsResponseResult>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("BlockResultsResponseResult").append(')') }

  override fun fromJson(reader: JsonReader): BlockResultsResponseResult {
    var height: Long? = null
    var txsResults: List<BlockResultsResponseResultTxsResults>? = null
    var beginBlockEvents: List<BlockResultsResponseResultEvents>? = null
    // The end_block_events value is held in endBlock, the name of the property it is passed to.
    var endBlock: List<BlockResultsResponseResultEvents>? = null
    var validatorUpdates: List<BlockResultsResponseResultValidatorUpdates>? = null
    var consensusParamsUpdates: ConsensusParams? = null
    // Bits 1 to 5 mark txs_results through consensus_param_updates as still defaulted. Bit 0
    // belongs to height, which has no default, so it is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      // Height rejects an explicit null right away. An absent height is caught only after the
      // loop, on whichever constructor path runs.
      0 -> height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
          reader)
      1 -> {
        txsResults = nullableListOfBlockResultsResponseResultTxsResultsAdapter.fromJson(reader)
        // Clears bit 1, so a mask of -1 becomes 0xfffffffd. The bit is cleared even when the list
        // is null, so an explicit null is kept and does not fall back to the default.
        mask0 = mask0 and 0xfffffffd.toInt()
      }
      2 -> {
        beginBlockEvents = nullableListOfBlockResultsResponseResultEventsAdapter.fromJson(reader)
        mask0 = mask0 and 0xfffffffb.toInt()
      }
      3 -> {
        // end_block_events reuses the begin_block_events adapter because both fields hold lists of
        // the same event type.
        endBlock = nullableListOfBlockResultsResponseResultEventsAdapter.fromJson(reader)
        // Clears bit 3. Each branch clears only its own bit, so any order of keys gives the same
        // final mask.
        mask0 = mask0 and 0xfffffff7.toInt()
      }
      4 -> {
        validatorUpdates =
            nullableListOfBlockResultsResponseResultValidatorUpdatesAdapter.fromJson(reader)
        // Clears bit 4, for validator_updates.
        mask0 = mask0 and 0xffffffef.toInt()
      }
      5 -> {
        consensusParamsUpdates = nullableConsensusParamsAdapter.fromJson(reader)
        // Clears bit 5, for consensus_param_updates.
        mask0 = mask0 and 0xffffffdf.toInt()
      }
      }
    }
    // mask0 is complete only after the whole object has been read, since keys can come in any
    // order.
    reader.endObject()
    // 0xffffffc1 leaves only bit 0 and the unused high bits set, meaning all five defaulted keys
    // appeared. If only end_block_events is missing, mask0 is 0xffffffc9, and the defaults
    // constructor fills in end_block_events.
    return if (mask0 == 0xffffffc1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BlockResultsResponseResult(
          height = height ?: throw Util.missingProperty("height", "height", reader),
          txsResults = txsResults,
          beginBlockEvents = beginBlockEvents,
          endBlock = endBlock,
          validatorUpdates = validatorUpdates,
          consensusParamsUpdates = consensusParamsUpdates
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BlockResultsResponseResult> =
          this.constructorRef ?:
              BlockResultsResponseResult::class.java.getDeclaredConstructor(Long::class.java,
              List::class.java, List::class.java, List::class.java, List::class.java, ConsensusParams::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it }
      // Height is passed unboxed and always explicitly, so bit 0 staying set in mask0 does not
      // matter. The constructor only reads the bits for the five defaulted parameters.
      localConstructor.newInstance(
            height ?: throw Util.missingProperty("height", "height", reader),
            txsResults,
            beginBlockEvents,
            endBlock,
            validatorUpdates,
            consensusParamsUpdates,
            mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlockResultsResponseResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, not in the order they were read.
    writer.beginObject()
    writer.name("height")
    longAdapter.toJson(writer, value_.height)
    writer.name("txs_results")
    // A null list is written as null or dropped, depending on the writer's serializeNulls setting.
    nullableListOfBlockResultsResponseResultTxsResultsAdapter.toJson(writer, value_.txsResults)
    writer.name("begin_block_events")
    nullableListOfBlockResultsResponseResultEventsAdapter.toJson(writer, value_.beginBlockEvents)
    writer.name("end_block_events")
    // endBlock goes through the same events adapter as begin_block_events, under the key
    // end_block_events.
    nullableListOfBlockResultsResponseResultEventsAdapter.toJson(writer, value_.endBlock)
    writer.name("validator_updates")
    nullableListOfBlockResultsResponseResultValidatorUpdatesAdapter.toJson(writer,
        value_.validatorUpdates)
    writer.name("consensus_param_updates")
    // consensusParamsUpdates is written under consensus_param_updates, the key that fromJson reads
    // as index 5.
    nullableConsensusParamsAdapter.toJson(writer, value_.consensusParamsUpdates)
    writer.endObject()
  }
}
