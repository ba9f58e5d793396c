/*
 * Converts ConsensusParamsValidator to and from a JSON object with a single key, pub_key_types,
 * holding a list of strings. fromJson takes the list from a List<String> adapter that Moshi builds
 * from a parameterized type and skips every other key. toJson writes the one key back. The key
 * must be present and not null, but an empty list is accepted.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConsensusParamsValidatorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConsensusParamsValidator>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pub_key_types")
  /**
   * Because of erasure, List<String> has to be described to Moshi with Types.newParameterizedType;
   * asking for List::class.java alone would lose the String element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "pubKeyTypes")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ConsensusParamsValidator").append(')')
    }

  override fun fromJson(reader: JsonReader): ConsensusParamsValidator {
    var pubKeyTypes: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        // An explicit null throws here, so a null list can never reach the constructor; [] parses
        // to an empty list.
        0 -> pubKeyTypes = listOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pubKeyTypes", "pub_key_types", reader)
      }
    }
    reader.endObject()
    // A null at this point means pub_key_types never appeared, for example in {}, and that case is
    // reported as a missing property.
    return ConsensusParamsValidator(
        pubKeyTypes = pubKeyTypes ?: throw Util.missingProperty("pubKeyTypes", "pub_key_types", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConsensusParamsValidator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pub_key_types")
    listOfStringAdapter.toJson(writer, value_.pubKeyTypes)
    writer.endObject()
  }
}
