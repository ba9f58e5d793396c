/*
 * Converts a genesis JSON object to and from a GenesisResponseResultGenesis, using Moshi's
 * delegate adapters for each field. On reading, fromJson matches keys by position in options,
 * rejects explicit nulls for non-nullable fields and tracks in mask0 whether app_state appeared.
 * If it appeared, the primary constructor is called. If not, a reflected default-argument
 * constructor, cached in constructorRef, fills that field. toJson writes every property back under
 * its snake_case key in a fixed order.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenesisResponseResultGenesisJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenesisResponseResultGenesis>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, so 0 is genesis_time
   * and 6 is app_state; reordering the keys requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("genesis_time",
      "chain_id", "initial_height", "consensus_params", "validators", "app_hash", "app_state")

  /**
   * One String adapter serves genesis_time, chain_id and app_hash.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "genesisTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "initialHeight")

  private val nullableConsensusParamsAdapter: JsonAdapter<ConsensusParams?> =
      moshi.adapter(ConsensusParams::class.java, emptySet(), "consensusParams")

  private val listOfGenesisResponseResultGenesisValidatorsAdapter:
      JsonAdapter<List<GenesisResponseResultGenesisValidators>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GenesisResponseResultGenesisValidators::class.java), emptySet(), "validators")

  /**
   * The adapter for Any yields whatever generic value Moshi builds from the JSON (maps, lists,
   * strings, numbers, booleans or null), so app_state is kept untyped.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "appState")

  @Volatile
  private var constructorRef: Constructor<GenesisResponseResultGenesis>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GenesisResponseResultGenesis)"

  override fun fromJson(reader: JsonReader): GenesisResponseResultGenesis {
    var genesisTime: String? = null
    var chainId: String? = null
    var initialHeight: Long? = null
    var consensusParams: ConsensusParams? = null
    var validators: List<GenesisResponseResultGenesisValidators>? = null
    var appHash: String? = null
    var appState: Any? = null
    // Starts with every bit set; only bit 0x40, which matches the seventh constructor parameter
    // appState, is cleared, and only when app_state is present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed and ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here, while an absent key is caught after the loop by
          // missingProperty.
          genesisTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genesisTime",
              "genesis_time", reader)
        }
        1 -> {
          chainId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chainId",
              "chain_id", reader)
        }
        2 -> {
          initialHeight = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialHeight",
              "initial_height", reader)
        }
        // consensus_params may be null or absent without error and is not tracked in mask0.
        3 -> consensusParams = nullableConsensusParamsAdapter.fromJson(reader)
        4 -> {
          validators =
              listOfGenesisResponseResultGenesisValidatorsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("validators", "validators", reader)
        }
        5 -> {
          appHash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appHash",
              "app_hash", reader)
        }
        6 -> {
          appState = nullableAnyAdapter.fromJson(reader)
          // 0x40.inv() is 0xffffffbf, so -1 and it gives -65, which marks app_state as supplied.
          mask0 = mask0 and (0x40.inv())
        }
      }
    }
    reader.endObject()
    // Equal only when app_state was read. For example, -1 and 0x40.inv() gives -65, which equals
    // 0xffffffbf.toInt(). The direct constructor then receives every value.
    if (mask0 == 0xffffffbf.toInt()) {
      return GenesisResponseResultGenesis(
        genesisTime = genesisTime ?: throw Util.missingProperty("genesisTime", "genesis_time",
            reader),
        chainId = chainId ?: throw Util.missingProperty("chainId", "chain_id", reader),
        initialHeight = initialHeight ?: throw Util.missingProperty("initialHeight",
            "initial_height", reader),
        consensusParams = consensusParams,
        validators = validators ?: throw Util.missingProperty("validators", "validators", reader),
        appHash = appHash ?: throw Util.missingProperty("appHash", "app_hash", reader),
        appState = appState
      )
    } else {
      // Reached when app_state was absent; the synthetic constructor takes the seven fields plus
      // the int mask and a marker, and uses the mask bits to decide which parameters take their
      // declared defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GenesisResponseResultGenesis> =
          this.constructorRef ?: GenesisResponseResultGenesis::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          ConsensusParams::class.java, List::class.java, String::class.java, Any::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required fields are still checked here; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          genesisTime ?: throw Util.missingProperty("genesisTime", "genesis_time", reader),
          chainId ?: throw Util.missingProperty("chainId", "chain_id", reader),
          initialHeight ?: throw Util.missingProperty("initialHeight", "initial_height", reader),
          consensusParams,
          validators ?: throw Util.missingProperty("validators", "validators", reader),
          appHash ?: throw Util.missingProperty("appHash", "app_hash", reader),
          appState,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GenesisResponseResultGenesis?) {
    // Nullable values must go through nullSafe(), which handles null before this adapter is
    // called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("genesis_time")
    stringAdapter.toJson(writer, value_.genesisTime)
    writer.name("chain_id")
    stringAdapter.toJson(writer, value_.chainId)
    writer.name("initial_height")
    longAdapter.toJson(writer, value_.initialHeight)
    writer.name("consensus_params")
    nullableConsensusParamsAdapter.toJson(writer, value_.consensusParams)
    writer.name("validators")
    listOfGenesisResponseResultGenesisValidatorsAdapter.toJson(writer, value_.validators)
    writer.name("app_hash")
    stringAdapter.toJson(writer, value_.appHash)
    writer.name("app_state")
    nullableAnyAdapter.toJson(writer, value_.appState)
    writer.endObject()
  }
}
