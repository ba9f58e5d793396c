package io.provenance.eventstream.stream.models

/**
 * The consensus params: block, evidence and validator params.
 */
data class ConsensusParams(
    val block: Any,
    val evidence: Any,
    val validator: ConsensusParamsValidator
)
