/*
 * Converts ConsensusStateResponseResult to and from a JSON object whose single key round_state
 * holds a nested ConsensusStateResponseResultRoundState. fromJson passes that nested value to the
 * adapter Moshi gives for the round-state type and ignores any other key. toJson writes only
 * round_state. round_state is required, and both a JSON null and an absent key are errors.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsensusStateResponseResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsensusStateResponseResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("round_state")
  /**
   * The nested adapter is resolved once, when the adapter is built, and then reused on every call,
   * so the round-state type must already be adaptable by this Moshi instance when construction
   * happens.
   */
  private val consensusStateResponseResultRoundStateAdapter:
      JsonAdapter<ConsensusStateResponseResultRoundState> =
      moshi.adapter<ConsensusStateResponseResultRoundState>(ConsensusStateResponseResultRoundState::class.java,
      emptySet(), "roundState")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ConsensusStateResponseResult").append(')')
    }

  override fun fromJson(reader: JsonReader): ConsensusStateResponseResult {
    var roundState: ConsensusStateResponseResultRoundState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The reader is positioned at the value of round_state, so the nested adapter consumes
        // that whole object before the loop checks for the next key.
        0 -> roundState = consensusStateResponseResultRoundStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundState", "round_state", reader)
      }
    }
    reader.endObject()
    // This is reached with a null roundState only when round_state never appeared, for example in
    // {"other":1}, which throws as a missing property.
    return ConsensusStateResponseResult(
        roundState = roundState ?: throw Util.missingProperty("roundState", "round_state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsensusStateResponseResult?) {
    // A null value throws before anything is written, so the writer is left untouched when this
    // happens.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("round_state")
    consensusStateResponseResultRoundStateAdapter.toJson(writer, value_.roundState)
    writer.endObject()
  }
}
