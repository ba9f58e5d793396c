/*
 * Converts the round state JSON object to and from ConsensusStateResponseResultRoundState with
 * Moshi, where each of the seven properties is required and non-null. fromJson collects values
 * into local variables while scanning keys and rejects a JSON null at once. After the object
 * closes, it rejects any key that never appeared. The string properties share one adapter, the
 * height_vote_set array goes to a list adapter for the nested vote set type, and proposer goes to
 * that type's own adapter. toJson writes all seven keys in the order of the options list.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "FunctionName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
    "LocalVariableName", "RemoveExplicitTypeArguments", "PropertyName", "JSON_NAME_SHADOWING",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ConsensusStateResponseResultRoundStateJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConsensusStateResponseResultRoundState>() {
    /**
     * The slash-separated key is matched literally as a single JSON name. Its position, 0, is the
     * index the heightRoundStep branch in fromJson relies on, and the other six positions are used
     * the same way.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height/round/step", "start_time",
            "proposal_block_hash", "locked_block_hash", "valid_block_hash", "height_vote_set", "proposer")

    /**
     * One String adapter serves heightRoundStep, startTime and the three block hash properties,
     * for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "heightRoundStep")

    /**
     * The element type comes from the parameterized List type, so each array element is parsed by
     * whatever adapter this Moshi instance supplies for the vote set class.
     */
    private val listOfConsensusStateResponseResultRoundStateHeightVoteSetAdapter:
            JsonAdapter<List<ConsensusStateResponseResultRoundStateHeightVoteSet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ConsensusStateResponseResultRoundStateHeightVoteSet::class.java), emptySet(), "heightVoteSet")

    private val consensusStateResponseResultRoundStateProposerAdapter:
            JsonAdapter<ConsensusStateResponseResultRoundStateProposer> = moshi.adapter(ConsensusStateResponseResultRoundStateProposer::class.java,
            emptySet(), "proposer")

    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("ConsensusStateResponseResultRoundState").append(')')
    }

    public override fun fromJson(reader: JsonReader): ConsensusStateResponseResultRoundState {
        // Locals start as null so that, after the loop, a null means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        var heightRoundStep: String? = null
        var startTime: String? = null
        var proposalBlockHash: String? = null
        var lockedBlockHash: String? = null
        var validBlockHash: String? = null
        var heightVoteSet: List<ConsensusStateResponseResultRoundStateHeightVoteSet>? = null
        var proposer: ConsensusStateResponseResultRoundStateProposer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails here with unexpectedNull before the rest of
                // the object is read. An absent key is only caught after endObject.
                0 -> heightRoundStep = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heightRoundStep",
                        "height/round/step", reader)
                1 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "start_time", reader)
                2 -> proposalBlockHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proposalBlockHash",
                        "proposal_block_hash", reader)
                3 -> lockedBlockHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lockedBlockHash",
                        "locked_block_hash", reader)
                4 -> validBlockHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validBlockHash",
                        "valid_block_hash", reader)
                5 -> heightVoteSet =
                        listOfConsensusStateResponseResultRoundStateHeightVoteSetAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("heightVoteSet", "height_vote_set", reader)
                6 -> proposer = consensusStateResponseResultRoundStateProposerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("proposer", "proposer", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in declaration order, so when several keys are missing the error
        // names the first one in this list. For example, with both start_time and proposer absent,
        // start_time is reported.
        return ConsensusStateResponseResultRoundState(
                heightRoundStep = heightRoundStep ?: throw Util.missingProperty("heightRoundStep", "height/round/step",
                        reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
                proposalBlockHash = proposalBlockHash ?: throw Util.missingProperty("proposalBlockHash",
                        "proposal_block_hash", reader),
                lockedBlockHash = lockedBlockHash ?: throw Util.missingProperty("lockedBlockHash",
                        "locked_block_hash", reader),
                validBlockHash = validBlockHash ?: throw Util.missingProperty("validBlockHash", "valid_block_hash",
                        reader),
                heightVoteSet = heightVoteSet ?: throw Util.missingProperty("heightVoteSet", "height_vote_set", reader),
                proposer = proposer ?: throw Util.missingProperty("proposer", "proposer", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConsensusStateResponseResultRoundState?) {
        // A null model is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null in the model, so none of the seven keys written here carries
        // a null value, which fromJson would reject.
        writer.beginObject()
        writer.name("height/round/step")
        stringAdapter.toJson(writer, value_.heightRoundStep)
        writer.name("start_time")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("proposal_block_hash")
        stringAdapter.toJson(writer, value_.proposalBlockHash)
        writer.name("locked_block_hash")
        stringAdapter.toJson(writer, value_.lockedBlockHash)
        writer.name("valid_block_hash")
        stringAdapter.toJson(writer, value_.validBlockHash)
        writer.name("height_vote_set")
        listOfConsensusStateResponseResultRoundStateHeightVoteSetAdapter.toJson(writer, value_.heightVoteSet)
        writer.name("proposer")
        consensusStateResponseResultRoundStateProposerAdapter.toJson(writer, value_.proposer)
        writer.endObject()
    }
}
