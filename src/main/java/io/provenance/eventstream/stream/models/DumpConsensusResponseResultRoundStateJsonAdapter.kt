/*
 * Converts DumpConsensusResponseResultRoundState to and from a JSON object with snake_case keys,
 * using Moshi. At construction it gets one delegate adapter per value type from Moshi, and fields
 * of the same type share it. fromJson takes keys in any order into nullable locals, matched by
 * their position in options. It skips unknown keys, then builds the object and throws when a
 * required key is missing. toJson writes all thirteen keys in one fixed order, and last_commit is
 * the only field allowed to be null or absent.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DumpConsensusResponseResultRoundStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DumpConsensusResponseResultRoundState>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches 0 to 12 in fromJson; reordering the list would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height",
            "round", "step", "start_time", "commit_time", "validators", "locked_round", "valid_round",
            "votes", "commit_round", "last_commit", "last_validators",
            "triggered_timeout_precommit")

    /**
     * The last argument is the property name Moshi can report if it fails to build the adapter; it
     * does not affect which JSON key is read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "height")

    /**
     * Shared by round, step, locked_round and commit_round.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "round")

    /**
     * Shared by start_time, commit_time and valid_round, so valid_round is read as a string even
     * though the other round fields are integers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startTime")

    /**
     * Reused for both validators and last_validators, which have the same type.
     */
    private val validatorsAdapter: JsonAdapter<DumpConsensusResponseResultRoundStateValidators> = moshi.adapter(
            DumpConsensusResponseResultRoundStateValidators::class.java, emptySet(), "validators")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that
     * decodes each entry as DumpConsensusResponseResultRoundStateVotes and not as a raw list.
     */
    private val votesAdapter: JsonAdapter<List<DumpConsensusResponseResultRoundStateVotes>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DumpConsensusResponseResultRoundStateVotes::class.java), emptySet(), "votes")

    /**
     * Declared nullable because fromJson keeps a null from this adapter without checking it,
     * unlike every other field.
     */
    private val lastCommitAdapter: JsonAdapter<DumpConsensusResponseResultRoundStateLastCommit?> =
            moshi.adapter(DumpConsensusResponseResultRoundStateLastCommit::class.java,
            emptySet(), "lastCommit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "triggeredTimeoutPrecommit")

    /**
     * The 59 is only an initial buffer size; the result is
     * GeneratedJsonAdapter(DumpConsensusResponseResultRoundState).
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultRoundState")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): DumpConsensusResponseResultRoundState {
        // A null local means the key has not been seen yet, which lets the final constructor call
        // tell a missing key from a present one.
        var height: Long? = null
        var round: Int? = null
        var step: Int? = null
        var startTime: String? = null
        var commitTime: String? = null
        var validators: DumpConsensusResponseResultRoundStateValidators? = null
        var lockedRound: Int? = null
        var validRound: String? = null
        var votes: List<DumpConsensusResponseResultRoundStateVotes>? = null
        var commitRound: Int? = null
        var lastCommit: DumpConsensusResponseResultRoundStateLastCommit? = null
        var lastValidators: DumpConsensusResponseResultRoundStateValidators? = null
        var triggeredTimeoutPrecommit: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for any key not listed.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, naming both the Kotlin
                // property and the JSON key; if a key repeats, the later value overwrites the
                // earlier one.
                0 -> height = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> round = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("round", "round", reader)
                2 -> step = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step", "step", reader)
                3 -> startTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                4 -> commitTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commitTime", "commit_time", reader)
                5 -> validators = validatorsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validators", "validators", reader)
                6 -> lockedRound = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lockedRound", "locked_round", reader)
                7 -> validRound = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("validRound", "valid_round", reader)
                8 -> votes = votesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes",
                        reader)
                9 -> commitRound = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commitRound", "commit_round", reader)
                // A JSON null here is stored as is, and an absent key leaves lastCommit null.
                10 -> lastCommit = lastCommitAdapter.fromJson(reader)
                11 -> lastValidators = validatorsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastValidators", "last_validators", reader)
                12 -> triggeredTimeoutPrecommit = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("triggeredTimeoutPrecommit",
                        "triggered_timeout_precommit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Fails if the object has not ended, so the reader must be left just after this object's
        // closing brace.
        reader.endObject()
        // Each required field left null after the loop throws missingProperty. For example, an
        // object without height fails here even if every other key was read.
        return DumpConsensusResponseResultRoundState(
                height = height ?: throw Util.missingProperty("height", "height", reader),
                round = round ?: throw Util.missingProperty("round", "round", reader),
                step = step ?: throw Util.missingProperty("step", "step", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
                commitTime = commitTime ?: throw Util.missingProperty("commitTime", "commit_time", reader),
                validators = validators ?: throw Util.missingProperty("validators", "validators", reader),
                lockedRound = lockedRound ?: throw Util.missingProperty("lockedRound", "locked_round", reader),
                validRound = validRound ?: throw Util.missingProperty("validRound", "valid_round", reader),
                votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
                commitRound = commitRound ?: throw Util.missingProperty("commitRound", "commit_round", reader),
                lastCommit = lastCommit,
                lastValidators = lastValidators ?: throw Util.missingProperty("lastValidators",
                        "last_validators", reader),
                triggeredTimeoutPrecommit = triggeredTimeoutPrecommit
                        ?: throw Util.missingProperty("triggeredTimeoutPrecommit",
                        "triggered_timeout_precommit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DumpConsensusResponseResultRoundState?) {
        // Only a top-level null is rejected; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        longAdapter.toJson(writer, value_.height)
        writer.name("round")
        intAdapter.toJson(writer, value_.round)
        writer.name("step")
        intAdapter.toJson(writer, value_.step)
        writer.name("start_time")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("commit_time")
        stringAdapter.toJson(writer, value_.commitTime)
        writer.name("validators")
        validatorsAdapter.toJson(writer, value_.validators)
        writer.name("locked_round")
        intAdapter.toJson(writer, value_.lockedRound)
        writer.name("valid_round")
        stringAdapter.toJson(writer, value_.validRound)
        writer.name("votes")
        votesAdapter.toJson(writer, value_.votes)
        writer.name("commit_round")
        intAdapter.toJson(writer, value_.commitRound)
        writer.name("last_commit")
        // The last_commit key is written even when the value is null, and its null handling is
        // left to lastCommitAdapter.
        lastCommitAdapter.toJson(writer, value_.lastCommit)
        writer.name("last_validators")
        validatorsAdapter.toJson(writer, value_.lastValidators)
        writer.name("triggered_timeout_precommit")
        booleanAdapter.toJson(writer, value_.triggeredTimeoutPrecommit)
        // Keys come out in this fixed order whatever order they had when read, so reading and then
        // writing can reorder a document and drops any unknown keys.
        writer.endObject()
    }
}
