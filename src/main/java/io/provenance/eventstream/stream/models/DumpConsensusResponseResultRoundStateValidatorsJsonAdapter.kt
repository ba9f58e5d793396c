/*
 * Reads and writes DumpConsensusResponseResultRoundStateValidators as a JSON object holding a
 * validators list and a single proposer, both of them ValidatorPriority entries. The list adapter
 * and the single-item adapter are fetched from Moshi once, when this adapter is built. Both of
 * them leave the ValidatorPriority shape to whatever adapter Moshi holds for that type. When
 * reading, both keys are required and must be non-null, and toJson writes them in the same order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DumpConsensusResponseResultRoundStateValidatorsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DumpConsensusResponseResultRoundStateValidators>() {
  /**
   * A key's position in this list is the index that the when in fromJson matches: validators is 0
   * and proposer is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validators", "proposer")

  /**
   * Wraps the ValidatorPriority type in a parameterized List type, so that each entry in the array
   * is parsed as one ValidatorPriority.
   */
  private val listOfValidatorPriorityAdapter: JsonAdapter<List<ValidatorPriority>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ValidatorPriority::class.java),
      emptySet(), "validators")

  private val validatorPriorityAdapter: JsonAdapter<ValidatorPriority> =
      moshi.adapter(ValidatorPriority::class.java, emptySet(), "proposer")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultRoundStateValidators").append(')') }

  public override fun fromJson(reader: JsonReader): DumpConsensusResponseResultRoundStateValidators {
    var validators: List<ValidatorPriority>? = null
    var proposer: ValidatorPriority? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for either key throws at once instead of being stored, because only non-null
        // values are kept.
        0 -> validators = this.listOfValidatorPriorityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("validators", "validators", reader)
        1 -> proposer = this.validatorPriorityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("proposer", "proposer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the input {"validators": []} parses the list but leaves proposer null, so
    // missingProperty throws for proposer.
    return DumpConsensusResponseResultRoundStateValidators(
      validators = validators ?: throw Util.missingProperty("validators", "validators", reader),
      proposer = proposer ?: throw Util.missingProperty("proposer", "proposer", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DumpConsensusResponseResultRoundStateValidators?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validators")
    this.listOfValidatorPriorityAdapter.toJson(writer, value_.validators)
    writer.name("proposer")
    this.validatorPriorityAdapter.toJson(writer, value_.proposer)
    writer.endObject()
  }
}
