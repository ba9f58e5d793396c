/*
 * Converts ConsensusParamsResponseResult to and from a JSON object with the keys block_height and
 * consensus_params, using adapters that the Moshi instance supplies at construction. fromJson
 * reads the object's names once, in any order, into local variables, and builds the result only
 * after endObject. toJson writes both keys in a fixed order. block_height must be present and
 * non-null, while consensus_params may be null or missing.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsensusParamsResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsensusParamsResponseResult>() {
  /**
   * Each name's position here is the index selectName returns, so 0 is block_height and 1 is
   * consensus_params; if you reorder these names, the when branches must change with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("block_height", "consensus_params")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "blockHeight")
  private val nullableConsensusParamsAdapter: JsonAdapter<ConsensusParams?> =
      moshi.adapter<ConsensusParams?>(ConsensusParams::class.java, emptySet(), "consensusParams")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ConsensusParamsResponseResult").append(')')
    }

  override fun fromJson(reader: JsonReader): ConsensusParamsResponseResult {
    var blockHeight: String? = null
    var consensusParams: ConsensusParams? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a key not in options, so both the name and its value are
          // skipped, and extra fields in the input are ignored instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> blockHeight = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("blockHeight", "block_height", reader)
        // This is the only branch that accepts a JSON null, so a null or absent consensus_params
        // both give a result whose consensusParams is null.
        1 -> consensusParams = nullableConsensusParamsAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // blockHeight is still null here only if the key never appeared, because an explicit null
    // already threw above; so {"consensus_params":{}} fails as a missing property.
    return ConsensusParamsResponseResult(
        blockHeight = blockHeight ?: throw Util.missingProperty("blockHeight", "block_height", reader),
        consensusParams = consensusParams
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsensusParamsResponseResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("block_height")
    stringAdapter.toJson(writer, value_.blockHeight)
    writer.name("consensus_params")
    nullableConsensusParamsAdapter.toJson(writer, value_.consensusParams)
    writer.endObject()
  }
}
