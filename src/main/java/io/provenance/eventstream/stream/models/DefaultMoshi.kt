package io.provenance.eventstream.stream.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.OffsetDateTime

/**
 * Reads and writes an [OffsetDateTime] as an ISO-8601 string, such as `2021-06-01T12:30:45.123456789Z`.
 */
class OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value)

    @ToJson
    fun toJson(value: OffsetDateTime): String = value.toString()
}

/**
 * The [Moshi] every model is read and written with: the [OffsetDateTime] adapter, then
 * [KotlinJsonAdapterFactory] for the classes that have no checked-in adapter.
 */
fun defaultMoshi(): Moshi = Moshi.Builder()
    .add(OffsetDateTimeAdapter())
    .add(KotlinJsonAdapterFactory())
    .build()
