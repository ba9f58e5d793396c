/*
 * Converts a peers entry, with an optional "node_address" string and an optional "peer_state"
 * object, to and from JSON. Both fields are nullable and may be absent. fromJson records which
 * keys it saw in a bit mask. When any key is missing, it calls the model's Kotlin
 * default-arguments constructor through reflection, so the declared defaults fill the gaps. That
 * constructor is looked up once and cached in a volatile field shared across calls.
 */
package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DumpConsensusResponseResultPeersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DumpConsensusResponseResultPeers>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "node_address",
        "peer_state",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nodeAddress",
    )

    private val nullableDumpConsensusResponseResultPeerStateAdapter:
        JsonAdapter<DumpConsensusResponseResultPeerState?> = moshi.adapter(
        DumpConsensusResponseResultPeerState::class.java,
        emptySet(),
        "peerState",
    )

    /**
     * The field is volatile so a constructor found on one thread is visible to other threads; a
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DumpConsensusResponseResultPeers>? = null

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DumpConsensusResponseResultPeers").append(')')
    }

    override fun fromJson(reader: JsonReader): DumpConsensusResponseResultPeers {
        var nodeAddress: String? = null
        var peerState: DumpConsensusResponseResultPeerState? = null
        // mask0 starts with every bit set. Clearing bit 0 records that node_address was read, and
        // clearing bit 1 records peer_state. An explicit JSON null still clears its bit, so the
        // null overrides any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nodeAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    peerState = nullableDumpConsensusResponseResultPeerStateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the low two bits cleared, meaning both keys were seen, so the
        // plain constructor is used without reflection. If only node_address is present, mask0 is
        // 0xfffffffe and the reflective branch is taken.
        return if (mask0 == 0xfffffffc.toInt()) {
            DumpConsensusResponseResultPeers(
                nodeAddress = nodeAddress,
                peerState = peerState
            )
        } else {
            val localConstructor: Constructor<DumpConsensusResponseResultPeers> = this.constructorRef ?:
                DumpConsensusResponseResultPeers::class.java.getDeclaredConstructor(String::class.java, DumpConsensusResponseResultPeerState::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing arguments are the mask, which tells the constructor which parameters to
            // default, and null for the marker parameter.
            localConstructor.newInstance(
                nodeAddress,
                peerState,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DumpConsensusResponseResultPeers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("node_address")
        // Null field values go through the nullable adapters instead of failing; only a null
        // top-level value is rejected above.
        nullableStringAdapter.toJson(writer, value_.nodeAddress)
        writer.name("peer_state")
        nullableDumpConsensusResponseResultPeerStateAdapter.toJson(writer, value_.peerState)
        writer.endObject()
    }
}
