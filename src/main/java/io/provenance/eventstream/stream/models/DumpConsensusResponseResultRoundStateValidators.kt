package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonClass

/**
 * A validator set of a dumped round state.
 */
@JsonClass(generateAdapter = true)
data class DumpConsensusResponseResultRoundStateValidators(
    val validators: List<ValidatorPriority>,
    val proposer: ValidatorPriority
)
