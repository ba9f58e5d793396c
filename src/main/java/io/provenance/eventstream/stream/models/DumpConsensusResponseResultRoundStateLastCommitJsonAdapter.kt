/*
 * Converts DumpConsensusResponseResultRoundStateLastCommit to and from a JSON object with the keys
 * votes, votes_bit_array and peer_maj_23s. Each field is read or written by a child adapter that
 * is fetched from the Moshi instance once, at construction. After that, fromJson and toJson only
 * hand each field to its adapter. When reading, all three keys must be present with non-null
 * values, and any other key is skipped.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DumpConsensusResponseResultRoundStateLastCommitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DumpConsensusResponseResultRoundStateLastCommit>() {
  /**
   * The order of the keys here fixes the indexes 0, 1 and 2 that selectName returns in fromJson,
   * so adding or reordering keys means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("votes", "votes_bit_array",
      "peer_maj_23s")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "votes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "votesBitArray")

  /**
   * peer_maj_23s has no fixed shape in this model, so it is read as whatever plain JSON structure
   * Moshi's Any adapter builds for the value.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "peerMaj23s")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultRoundStateLastCommit").append(')') }

  public override fun fromJson(reader: JsonReader): DumpConsensusResponseResultRoundStateLastCommit {
    var votes: List<String>? = null
    var votesBitArray: String? = null
    var peerMaj23s: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key that is present but holds JSON null fails at once with unexpectedNull, which names
        // both the Kotlin property and the JSON key.
        0 -> votes = this.listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes",
            "votes", reader)
        1 -> votesBitArray = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votesBitArray",
            "votes_bit_array", reader)
        2 -> peerMaj23s = this.anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("peerMaj23s",
            "peer_maj_23s", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A result of -1 means the key is not in options, and skipValue must follow skipName so
          // that the reader moves past the whole value, even a nested one.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null, which missingProperty turns into an
    // exception, while a duplicate key just overwrites the earlier value.
    return DumpConsensusResponseResultRoundStateLastCommit(
      votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
      votesBitArray = votesBitArray ?: throw Util.missingProperty("votesBitArray",
          "votes_bit_array", reader),
      peerMaj23s = peerMaj23s ?: throw Util.missingProperty("peerMaj23s", "peer_maj_23s", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DumpConsensusResponseResultRoundStateLastCommit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("votes")
    this.listOfStringAdapter.toJson(writer, value_.votes)
    writer.name("votes_bit_array")
    this.stringAdapter.toJson(writer, value_.votesBitArray)
    writer.name("peer_maj_23s")
    this.anyAdapter.toJson(writer, value_.peerMaj23s)
    writer.endObject()
  }
}
