/*
 * Converts DumpConsensusResponseResultRoundStateVotes to and from JSON, where each of the five
 * keys may be absent or null. fromJson records in a bit mask which keys it saw. If it saw all
 * five, it calls the plain constructor. Otherwise it uses reflection to call the constructor that
 * takes that mask, so that the parameters left out take their Kotlin default values. That
 * reflected constructor is looked up once and then kept in a volatile field, and toJson passes all
 * five values, nulls included, to their adapters in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DumpConsensusResponseResultRoundStateVotesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DumpConsensusResponseResultRoundStateVotes>() {
  /**
   * Index order matches the bit that fromJson clears for each key: round is 1, prevotes is 2,
   * prevotes_bit_array is 4, precommits is 8 and precommits_bit_array is 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("round", "prevotes",
      "prevotes_bit_array", "precommits", "precommits_bit_array")

  /**
   * A single nullable adapter serves round and both bit-array strings, and one list adapter serves
   * both vote lists, so JSON null values are accepted rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "round")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "prevotes")

  @Volatile
  private var constructorRef: Constructor<DumpConsensusResponseResultRoundStateVotes>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultRoundStateVotes").append(')') }

  public override fun fromJson(reader: JsonReader): DumpConsensusResponseResultRoundStateVotes {
    var round: String? = null
    var prevotes: List<String>? = null
    var prevotesBitArray: String? = null
    var precommits: List<String>? = null
    var precommitsBitArray: String? = null
    // All 32 bits start set, and each key that is seen clears its bit, so any set bit among the
    // low five marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          round = this.nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed on
          // as null instead of being replaced by the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          prevotes = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          prevotesBitArray = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          precommits = this.nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          precommitsBitArray = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, which means every key appeared. For
    // example, input holding only round gives mask0 = 0xfffffffe, which does not match, so the
    // reflective branch runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      DumpConsensusResponseResultRoundStateVotes(
        round = round,
        prevotes = prevotes,
        prevotesBitArray = prevotesBitArray,
        precommits = precommits,
        precommitsBitArray = precommitsBitArray
      )
    } else {
      // Looks up the constructor that takes the five fields, then the int mask, then Moshi's
      // marker type, and getDeclaredConstructor throws if the class declares no such constructor.
      val localConstructor: Constructor<DumpConsensusResponseResultRoundStateVotes> =
          this.constructorRef ?:
          DumpConsensusResponseResultRoundStateVotes::class.java.getDeclaredConstructor(String::class.java, List::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and the mask tells the constructor which of
      // the five arguments to ignore in favour of their defaults.
      localConstructor.newInstance(
          round,
          prevotes,
          prevotesBitArray,
          precommits,
          precommitsBitArray,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DumpConsensusResponseResultRoundStateVotes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("round")
    this.nullableStringAdapter.toJson(writer, value_.round)
    writer.name("prevotes")
    this.nullableListOfStringAdapter.toJson(writer, value_.prevotes)
    writer.name("prevotes_bit_array")
    this.nullableStringAdapter.toJson(writer, value_.prevotesBitArray)
    writer.name("precommits")
    this.nullableListOfStringAdapter.toJson(writer, value_.precommits)
    writer.name("precommits_bit_array")
    this.nullableStringAdapter.toJson(writer, value_.precommitsBitArray)
    writer.endObject()
  }
}
