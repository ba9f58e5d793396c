/*
 * Converts the JSON object for one height vote set, with keys round, prevotes, prevotes_bit_array,
 * precommits and precommits_bit_array, to and from
 * ConsensusStateResponseResultRoundStateHeightVoteSet using Moshi. fromJson records in a bit mask
 * which keys appeared. When all five appeared it calls the ordinary constructor; otherwise it
 * passes the mask to a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes the five keys back in the same order. Every property is nullable, so a JSON null
 * is accepted for any of them.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "FunctionName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PropertyName", "JSON_NAME_SHADOWING",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ConsensusStateResponseResultRoundStateHeightVoteSetJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConsensusStateResponseResultRoundStateHeightVoteSet>() {
    /**
     * The order of names here fixes the indexes selectName returns in fromJson, so branches 0 to 4
     * and the bit each one clears must stay in step with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("round", "prevotes", "prevotes_bit_array",
            "precommits", "precommits_bit_array")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "round")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "prevotes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "prevotesBitArray")

    public override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("ConsensusStateResponseResultRoundStateHeightVoteSet").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<ConsensusStateResponseResultRoundStateHeightVoteSet>? = null

    public override fun fromJson(reader: JsonReader): ConsensusStateResponseResultRoundStateHeightVoteSet {
        var round: Int? = null
        var prevotes: List<String>? = null
        var prevotesBitArray: String? = null
        var precommits: List<String>? = null
        var precommitsBitArray: String? = null
        // Every bit starts set, and reading key i clears bit i, so a key that was present, even
        // with a JSON null, no longer counts as absent. Example: if only round and prevotes are
        // read, the mask is 0xfffffffc, which leaves bits 2 to 4 set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    round = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    prevotes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    prevotesBitArray = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    precommits = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    precommitsBitArray = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were seen and no
        // defaults are needed.
        if (mask0 == 0xffffffe0.toInt()) {
            return ConsensusStateResponseResultRoundStateHeightVoteSet(
                    round = round,
                    prevotes = prevotes,
                    prevotesBitArray = prevotesBitArray,
                    precommits = precommits,
                    precommitsBitArray = precommitsBitArray
            )
        }

        // Some properties were absent; the synthetic defaults constructor fills them in from the mask.
        val localConstructor = this.constructorRef ?: ConsensusStateResponseResultRoundStateHeightVoteSet::class.java
                .getDeclaredConstructor(Int::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

        // The mask tells the defaults constructor which arguments to replace with the model's
        // default values. The trailing null fills the marker parameter that only gives this
        // constructor its distinct signature.
        return localConstructor.newInstance(
                round,
                prevotes,
                prevotesBitArray,
                precommits,
                precommitsBitArray,
                mask0,
                null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConsensusStateResponseResultRoundStateHeightVoteSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and null properties are passed
        // to the nullable adapters rather than skipped here.
        writer.beginObject()
        writer.name("round")
        nullableIntAdapter.toJson(writer, value_.round)
        writer.name("prevotes")
        nullableListOfStringAdapter.toJson(writer, value_.prevotes)
        writer.name("prevotes_bit_array")
        nullableStringAdapter.toJson(writer, value_.prevotesBitArray)
        writer.name("precommits")
        nullableListOfStringAdapter.toJson(writer, value_.precommits)
        writer.name("precommits_bit_array")
        nullableStringAdapter.toJson(writer, value_.precommitsBitArray)
        writer.endObject()
    }
}
