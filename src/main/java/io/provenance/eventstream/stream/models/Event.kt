package io.provenance.eventstream.stream.models

/**
 * An event attribute: key, value and whether it is indexed.
 */
data class Event(
    val key: String? = null,
    val value: String? = null,
    val index: Boolean? = null
)
