package io.provenance.eventstream.stream.models

import com.squareup.moshi.JsonDataException
import io.provenance.eventstream.stream.NewBlockResult
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull

class AdapterRulesTest {
    private val moshi = defaultMoshi()

    private fun failure(type: Class<*>, json: String): String? =
        assertFailsWith<JsonDataException> { moshi.adapter(type).fromJson(json) }.message

    @Test
    fun `a required key left out fails once the object is read, on either constructor path`() {
        val header = HEADER.replace(""""chain_id":"pio-testnet-1",""", "")
        assertEquals("Required value 'chainId' (JSON name 'chain_id') missing at $", failure(BlockHeader::class.java, header))
        // No count or total, so the defaults constructor is taken; it still checks block_height.
        assertEquals("Required value 'blockHeight' (JSON name 'block_height') missing at $",
            failure(ValidatorsResponseResult::class.java, """{"validators":[],"unknown":1}"""))
        assertEquals("Required value 'data_' (JSON name 'data') missing at $",
            failure(NewBlockResult::class.java, """{"query":"tm.event='NewBlock'"}"""))
    }

    @Test
    fun `an explicit null for a required key fails at once`() {
        val header = HEADER.replace(""""chain_id":"pio-testnet-1"""", """"chain_id":null""")
        assertEquals("Non-null value 'chainId' (JSON name 'chain_id') was null at $.chain_id",
            failure(BlockHeader::class.java, header))
        assertEquals("Non-null value 'txEvents' was null at $.txEvents", failure(StreamBlockImpl::class.java,
            """{"block":{},"blockEvents":[],"txEvents":null,"txErrors":[],"historical":true}"""))
    }

    @Test
    fun `an absent key with a default takes the class default, an explicit null stays null`() {
        val block = moshi.adapter(StreamBlockImpl::class.java)
            .fromJson("""{"block":{},"blockEvents":[],"blockResult":null,"txEvents":[],"txErrors":[]}""")!!
        assertFalse(block.historical)
        assertNull(block.blockResult)
        val versions = moshi.adapter(BlockHeaderVersion::class.java)
        assertEquals(BlockHeaderVersion("11"), versions.fromJson("""{"block":"11"}"""))
        assertEquals(BlockHeaderVersion("11", null), versions.fromJson("""{"block":"11","app":null}"""))
        val votes = moshi.adapter(DumpConsensusResponseResultRoundStateVotes::class.java)
            .fromJson("""{"round":"0","precommits":null}""")
        assertEquals(DumpConsensusResponseResultRoundStateVotes(round = "0"), votes)
    }

    @Test
    fun `unknown keys are skipped with their nested values`() {
        val version = moshi.adapter(BlockHeaderVersion::class.java)
            .fromJson("""{"extra":{"list":[1,{"block":"99"}],"app":"9"},"block":"11","more":[[]],"app":"0"}""")
        assertEquals(BlockHeaderVersion("11", "0"), version)
    }

    @Test
    fun `an offset date time keeps its offset and fraction through a round trip`() {
        val json = """{"blockHeight":12,"blockDateTime":"2021-06-01T14:30:45.123456789+02:00","code":5,"info":"",""" +
            """"txHash":"A1","fee":1,"denom":"nhash"}"""
        val adapter = moshi.adapter(TxError::class.java)
        val error = adapter.fromJson(json)!!
        assertEquals(ZoneOffset.ofHours(2), error.blockDateTime?.offset)
        assertEquals(123456789, error.blockDateTime?.nano)
        assertEquals(json, adapter.toJson(error))
        assertEquals(OffsetDateTime.parse("2021-06-01T14:30:45.123456789+02:00"), error.blockDateTime)
    }

    @Test
    fun `moshi hands out the checked-in adapter for every class that has one`() {
        val types = listOf(
            NewBlockResult::class, BlockHeader::class, BlockHeaderVersion::class, BlockResultsResponse::class,
            BlockResultsResponseResultEvents::class, BlockResultsResponseResult::class,
            BroadcastTxCommitResponseResultDeliverTx::class, BroadcastTxCommitResponseResult::class,
            BroadcastTxResponse::class, BroadcastTxResponseResult::class, Channel::class, CheckTxResponse::class,
            CommitResponse::class, CommitResponseResult::class, CommitResponseResultSignedHeaderCommit::class,
            ConsensusParamsResponseResult::class, ConsensusParamsValidator::class, ConsensusStateResponse::class,
            ConsensusStateResponseResult::class, ConsensusStateResponseResultRoundStateHeightVoteSet::class,
            ConsensusStateResponseResultRoundState::class,
            DumpConsensusResponseResultPeerStateRoundStateProposalBlockPartsHeader::class,
            DumpConsensusResponseResultPeerStateStats::class, DumpConsensusResponseResultPeers::class,
            DumpConsensusResponseResultRoundState::class, DumpConsensusResponseResultRoundStateLastCommit::class,
            DumpConsensusResponseResultRoundStateValidators::class, DumpConsensusResponseResultRoundStateVotes::class,
            GenesisResponseResultGenesis::class, GenesisResponseResultGenesisPubKey::class, StatusResponse::class,
            StreamBlockImpl::class, SyncInfo::class, TxError::class, TxEvent::class, TxResponse::class,
            TxResponseResult::class, TxResponseResultTxResult::class, TxSearchResponse::class,
            TxSearchResponseResult::class, TxSearchResponseResultProof::class, TxSearchResponseResultProofProof::class,
            TxSearchResponseResultTxResult::class, TxSearchResponseResultTxs::class,
            UnconfirmedTransactionsResponse::class, ValidatorsResponseResult::class,
        )
        assertEquals(46, types.toSet().size)
        for (type in types) {
            assertEquals("GeneratedJsonAdapter(${type.simpleName}).nullSafe()", moshi.adapter(type.java).toString())
        }
    }
}
