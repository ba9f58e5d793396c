/*
 * Decodes a sample of each node response, plus StreamBlockImpl, through roundTrip, then
 * spot-checks a few nested fields. The fixtures are JSON string constants spliced into one another
 * by interpolation. A change to HEADER or PARTS therefore reaches every test that embeds them,
 * including AdapterRulesTest, which edits HEADER. Most keys are snake_case while the properties
 * are camelCase. Because roundTrip also compares what each adapter writes back, every case needs
 * the JSON names to match in both directions.
 */
package io.provenance.eventstream.stream.models

import io.provenance.eventstream.stream.NewBlockResult
import java.time.OffsetDateTime
import kotlin.test.Test
import kotlin.test.assertEquals

/** Decodes [json] as a caller does, and checks that the adapter writes back JSON with the same content. */
fun <T> roundTrip(type: Class<T>, json: String): T {
    val moshi = defaultMoshi()
    val adapter = moshi.adapter(type)
    // The !! makes a JSON null literal fail the test here instead of handing null to the caller.
    val value = adapter.fromJson(json)!!
    // Both sides are read through the Any adapter into maps, lists, strings, doubles and booleans.
    // Key order and number spelling (1 versus 1.0) therefore don't matter, but every key and value
    // must survive. An explicit null in the input would not compare equal, because Moshi's writer
    // leaves null-valued names out by default. That is why the fixtures omit optional keys instead
    // of setting them to null.
    val tree = moshi.adapter(Any::class.java)
    assertEquals(tree.fromJson(json), tree.fromJson(adapter.toJson(value)))
    return value
}

/**
 * Reused as the key of every validator in these fixtures; only its type is asserted.
 */
private const val PUB_KEY = """{"type":"tendermint/PubKeyEd25519","value":"kLq7yvxXv1Vq0mPl5mY3pB8o5cNvhGm3lQ2s0r6VZ2Y="}"""

/**
 * Shared by HEADER's last_block_id and COMMIT's block_id; `block header` asserts its total of 1.
 */
private const val PARTS = """{"total":1,"hash":"C3D4E5F60718293A4B5C6D7E8F90A1B2C3D4E5F60718293A4B5C6D7E8F90A1B2"}"""

/**
 * Not private, because AdapterRulesTest edits this text with replace. The exact spelling
 * "chain_id":"pio-testnet-1" must therefore stay as it is.
 */
const val HEADER = """{"version":{"block":"11","app":"0"},"chain_id":"pio-testnet-1","height":3456789,
"time":"2021-06-01T12:30:45.123456789Z","last_block_id":{"hash":"9F2A6E1B","parts":$PARTS},
"last_commit_hash":"1A2B","data_hash":"3C4D","validators_hash":"5E6F","next_validators_hash":"5E6F",
"consensus_hash":"7A8B","app_hash":"9C0D","last_results_hash":"E1F2","evidence_hash":"A3B4",
"proposer_address":"6B1E0F9D"}"""

/**
 * Height 3456788 is one below HEADER's 3456789. The second signature's address and signature value
 * are asserted in `new block result` and `commit`.
 */
private const val COMMIT = """{"height":3456788,"round":0,"block_id":{"hash":"9F2A6E1B","parts":$PARTS},"signatures":[
{"block_id_flag":2,"validator_address":"6B1E0F9D","timestamp":"2021-06-01T12:30:40.5Z","signature":"c2lnMQ=="},
{"block_id_flag":2,"validator_address":"0A9C3E77","timestamp":"2021-06-01T12:30:40.7Z","signature":"c2lnMg=="}]}"""

/**
 * data and evidence are typed Any in Block, so these objects decode to plain maps and are written
 * back unchanged.
 */
private const val BLOCK = """{"header":$HEADER,"data":{"txs":["CpIBCo8B","CpMBCpAB"]},"evidence":{"evidence":[]},
"last_commit":$COMMIT}"""

/**
 * The second attribute has index false, which `tx` checks so a false Boolean is not confused with
 * an absent one.
 */
private const val ATTRIBUTES = """[{"key":"recipient","value":"pb1def","index":true},{"key":"amount","value":"100nhash","index":false}]"""

/**
 * The second event's attribute has no index key, so its index is null and is left out again on
 * write.
 */
private const val EVENTS = """[{"type":"transfer","attributes":$ATTRIBUTES},{"type":"message","attributes":[{"key":"action","value":"send"}]}]"""

/**
 * The second result is a failed transaction with no data, info or events. Those properties stay
 * null and drop out of the written JSON, and its codespace "sdk" is asserted in `stream block`.
 */
private const val TXS_RESULTS = """[{"code":"0","data":"CgYKBHNlbmQ=","log":"[]","info":"","gas_wanted":"200000",
"gas_used":"75432","events":$EVENTS,"codespace":""},
{"code":"5","log":"insufficient funds","gas_wanted":"100000","gas_used":"40000","codespace":"sdk"}]"""

/**
 * block and evidence are typed Any, so their quoted settings decode as maps of strings. validator
 * goes through ConsensusParamsValidator, which must map pub_key_types.
 */
private const val CONSENSUS_PARAMS = """{"block":{"max_bytes":"22020096","max_gas":"-1","time_iota_ms":"1000"},
"evidence":{"max_age_num_blocks":"100000","max_bytes":"1048576"},"validator":{"pub_key_types":["ed25519","secp256k1"]}}"""

private const val VALIDATOR = """{"address":"6B1E0F9D","pub_key":$PUB_KEY,"voting_power":"100","proposer_priority":"-50"}"""

/**
 * Voting powers 100 and 50; the second validator's priority "50" is asserted in `validators`.
 */
private const val VALIDATOR_LIST = """[$VALIDATOR,
{"address":"0A9C3E77","pub_key":$PUB_KEY,"voting_power":"50","proposer_priority":"50"}]"""

/**
 * The proposer repeats the first validator of the list.
 */
private const val VALIDATORS = """{"validators":$VALIDATOR_LIST,"proposer":$VALIDATOR}"""

class ResponsesTest {
    @Test
    fun `new block result`() {
        // result_begin_block and result_end_block are typed Any, so they pass through as maps.
        // events maps each event key to all of its values, here two senders.
        val result = roundTrip(NewBlockResult::class.java, """{"query":"tm.event='NewBlock'","data":{
            "type":"tendermint/event/NewBlock","value":{"block":$BLOCK,"result_begin_block":{"events":$EVENTS},
            "result_end_block":{"validator_updates":[]}}},"events":{"tm.event":["NewBlock"],"transfer.sender":["pb1abc","pb1xyz"]}}""")
        assertEquals("pio-testnet-1", result.data.value.block.header?.chainId)
        assertEquals("0A9C3E77", result.data.value.block.lastCommit?.signatures?.get(1)?.validatorAddress)
        assertEquals(listOf("pb1abc", "pb1xyz"), result.events?.get("transfer.sender"))
    }

    @Test
    fun `stream block`() {
        // The second tx event leaves out fee, denom and note, and the second tx error leaves out
        // blockDateTime. All four are nullable, decode as null and drop out when written back.
        val block = roundTrip(StreamBlockImpl::class.java, """{"block":$BLOCK,"blockEvents":[
            {"blockHeight":3456789,"blockDateTime":"2021-06-01T12:30:45.123456789Z","eventType":"coin_spent","attributes":$ATTRIBUTES},
            {"blockHeight":3456789,"blockDateTime":"2021-06-01T12:30:45.123456789Z","eventType":"mint","attributes":[]}],
            "blockResult":$TXS_RESULTS,"txEvents":[
            {"blockHeight":3456789,"blockDateTime":"2021-06-01T12:30:45.123456789Z","txHash":"A1B2","eventType":"transfer",
            "attributes":$ATTRIBUTES,"fee":381000,"denom":"nhash","note":"memo"},
            {"blockHeight":3456789,"blockDateTime":"2021-06-01T12:30:45.123456789Z","txHash":"A1B2","eventType":"message",
            "attributes":[{"key":"action","value":"send"}]}],"txErrors":[
            {"blockHeight":3456789,"blockDateTime":"2021-06-01T12:30:45.123456789Z","code":5,"info":"insufficient funds",
            "txHash":"C3D4","fee":200000,"denom":"nhash"},
            {"blockHeight":3456789,"code":11,"info":"out of gas","txHash":"E5F6","fee":100000,"denom":"nhash"}],"historical":true}""")
        // blockDateTime goes through OffsetDateTimeAdapter, so it equals the parsed value with its
        // Z offset.
        assertEquals(OffsetDateTime.parse("2021-06-01T12:30:45.123456789Z"), block.blockEvents[0].blockDateTime)
        assertEquals("100nhash", block.blockEvents[0].attributes[1].value)
        assertEquals(381000L, block.txEvents[0].fee)
        assertEquals(11L, block.txErrors[1].code)
        assertEquals("sdk", block.blockResult?.get(1)?.codespace)
        assertEquals(true, block.historical)
    }

    @Test
    fun `block header`() {
        val header = roundTrip(BlockHeader::class.java, HEADER)
        assertEquals(3456789L, header.height)
        assertEquals(1, header.lastBlockId.parts.total)
        assertEquals("0", header.version.app)
    }

    @Test
    fun `block results`() {
        // The JSON names end_block_events and consensus_param_updates are spelled differently from
        // endBlock and consensusParamsUpdates. The round trip passes only if the checked-in
        // adapter reads and writes exactly these names.
        val response = roundTrip(BlockResultsResponse::class.java, """{"jsonrpc":"2.0","id":-1,"result":{"height":3456789,
            "txs_results":$TXS_RESULTS,"begin_block_events":$EVENTS,"end_block_events":$EVENTS,
            "validator_updates":[{"pub_key":$PUB_KEY,"power":"100"},{"pub_key":$PUB_KEY,"power":"0"}],
            "consensus_param_updates":$CONSENSUS_PARAMS}}""")
        assertEquals("75432", response.result.txsResults?.get(0)?.gasUsed)
        // endBlock[0] is EVENTS' transfer event, whose first attribute value is "pb1def".
        assertEquals("pb1def", response.result.endBlock?.get(0)?.attributes?.get(0)?.value)
        assertEquals("0", response.result.validatorUpdates?.get(1)?.power)
        assertEquals(listOf("ed25519", "secp256k1"), response.result.consensusParamsUpdates?.validator?.pubKeyTypes)
    }

    @Test
    fun `broadcast tx commit`() {
        // deliverTx and checkTx share one type; check_tx carries empty strings, which still
        // satisfy its non-null fields.
        val result = roundTrip(BroadcastTxCommitResponseResult::class.java, """{"height":3456790,"hash":"D1E2F3",
            "deliver_tx":{"log":"[{\"events\":[]}]","data":"CgYKBHNlbmQ=","code":"0"},"check_tx":{"log":"","data":"","code":"0"}}""")
        assertEquals("CgYKBHNlbmQ=", result.deliverTx.data)
        assertEquals("", result.checkTx.log)
    }

    @Test
    fun `broadcast tx`() {
        // error is a required String, so this response decodes only because the empty string is
        // present.
        val response = roundTrip(BroadcastTxResponse::class.java, """{"jsonrpc":"2.0","id":7,"result":{"code":"0",
            "data":"","log":"[]","hash":"D1E2F3","codespace":"sdk"},"error":""}""")
        assertEquals(7, response.id)
        assertEquals("sdk", response.result.codespace)
    }

    @Test
    fun channel() {
        // This object's keys are capitalized (SendQueueCapacity, ID), so the adapter's JSON names
        // must use that spelling both ways.
        val channel = roundTrip(Channel::class.java,
            """{"ID":32,"SendQueueCapacity":"100","SendQueueSize":"0","Priority":"6","RecentlySent":"1234"}""")
        assertEquals(32, channel.ID)
        assertEquals("1234", channel.recentlySent)
    }

    @Test
    fun `check tx`() {
        val response = roundTrip(CheckTxResponse::class.java, """{"jsonrpc":"2.0","id":-1,"error":"","result":{"code":"0",
            "data":"","log":"[]","info":"","gas_wanted":"200000","gas_used":"65432","events":$EVENTS,"codespace":""}}""")
        assertEquals("65432", response.result.gasUsed)
        assertEquals("send", response.result.events?.get(1)?.attributes?.get(0)?.value)
    }

    @Test
    fun commit() {
        val response = roundTrip(CommitResponse::class.java,
            """{"jsonrpc":"2.0","id":-1,"result":{"signed_header":{"header":$HEADER,"commit":$COMMIT},"canonical":true}}""")
        assertEquals("6B1E0F9D", response.result.signedHeader.header.proposerAddress)
        assertEquals("c2lnMg==", response.result.signedHeader.commit.signatures[1].signature)
        assertEquals(true, response.result.canonical)
    }

    @Test
    fun `consensus params`() {
        // block_height arrives quoted and stays a String here, unlike the Long block_height of
        // ValidatorsResponseResult.
        val result = roundTrip(ConsensusParamsResponseResult::class.java,
            """{"block_height":"3456789","consensus_params":$CONSENSUS_PARAMS}""")
        assertEquals("3456789", result.blockHeight)
        assertEquals("secp256k1", result.consensusParams?.validator?.pubKeyTypes?.get(1))
    }

    @Test
    fun `consensus state`() {
        // The key height/round/step maps to heightRoundStep. The empty block hashes still satisfy
        // their non-null String properties.
        val response = roundTrip(ConsensusStateResponse::class.java, """{"jsonrpc":"2.0","id":-1,"result":{"round_state":{
            "height/round/step":"3456790/0/1","start_time":"2021-06-01T12:30:50.5Z","proposal_block_hash":"",
            "locked_block_hash":"","valid_block_hash":"","height_vote_set":[
            {"round":0,"prevotes":["Vote{0:6B1E0F9D 3456790/00/1}","nil-Vote"],"prevotes_bit_array":"BA{2:x_} 100/150 = 0.67",
            "precommits":["nil-Vote","nil-Vote"],"precommits_bit_array":"BA{2:__} 0/150 = 0.00"},
            {"round":1,"prevotes":["nil-Vote","nil-Vote"],"prevotes_bit_array":"BA{2:__} 0/150 = 0.00",
            "precommits":["nil-Vote","nil-Vote"],"precommits_bit_array":"BA{2:__} 0/150 = 0.00"}],
            "proposer":{"address":"6B1E0F9D","index":1}}}}""")
        val roundState = response.result.roundState
        assertEquals("3456790/0/1", roundState.heightRoundStep)
        // round is an Int in this vote set but a String in
        // DumpConsensusResponseResultRoundStateVotes, as the next test shows.
        assertEquals(1, roundState.heightVoteSet[1].round)
        assertEquals("nil-Vote", roundState.heightVoteSet[0].prevotes?.get(1))
        assertEquals(1, roundState.proposer.index)
    }

    @Test
    fun `dump consensus round state`() {
        // validRound is the string "-1" while lockedRound and commitRound are the number -1, so
        // each value keeps the JSON type of its own field. peer_maj_23s is typed Any and passes
        // through as a nested map. The second vote entry leaves out both bit arrays, which stay
        // null.
        val state = roundTrip(DumpConsensusResponseResultRoundState::class.java, """{"height":3456790,"round":0,"step":3,
            "start_time":"2021-06-01T12:30:50.5Z","commit_time":"2021-06-01T12:30:45.9Z","validators":$VALIDATORS,
            "locked_round":-1,"valid_round":"-1","votes":[
            {"round":"0","prevotes":["nil-Vote","nil-Vote"],"prevotes_bit_array":"BA{2:__} 0/150 = 0.00",
            "precommits":["nil-Vote","nil-Vote"],"precommits_bit_array":"BA{2:__} 0/150 = 0.00"},
            {"round":"1","prevotes":[],"precommits":[]}],"commit_round":-1,
            "last_commit":{"votes":["Vote{0:6B1E0F9D}","Vote{1:0A9C3E77}"],"votes_bit_array":"BA{2:xx} 150/150 = 1.00",
            "peer_maj_23s":{"peer0":{"round":0}}},"last_validators":$VALIDATORS,"triggered_timeout_precommit":false}""")
        assertEquals("50", state.validators.validators[1].votingPower)
        assertEquals("-1", state.validRound)
        assertEquals("1", state.votes[1].round)
        assertEquals("BA{2:xx} 150/150 = 1.00", state.lastCommit?.votesBitArray)
        // lastValidators reuses VALIDATORS, whose proposer is the first validator.
        assertEquals("6B1E0F9D", state.lastValidators.proposer.address)
    }

    @Test
    fun `dump consensus peers`() {
        // This peer round_state sends height and round as strings, unlike the numeric ones of the
        // dumped round state. stats.block_parts must map to blockParts.
        val peers = roundTrip(DumpConsensusResponseResultPeers::class.java, """{"node_address":"1f2e3d@peer0:26656",
            "peer_state":{"round_state":{"height":"3456790","round":"0","step":1,"start_time":"2021-06-01T12:30:50.5Z",
            "proposal":false,"proposal_block_parts_header":{"total":2,"hash":"C3D4"},"proposal_pol_round":-1,
            "proposal_pol":"__","prevotes":"x_","precommits":"__","last_commit_round":0,"last_commit":"xx",
            "catchup_commit_round":-1,"catchup_commit":"__"},"stats":{"votes":"12345","block_parts":"678"}}}""")
        assertEquals(2, peers.peerState?.roundState?.proposalBlockPartsHeader?.total)
        assertEquals("xx", peers.peerState?.roundState?.lastCommit)
        assertEquals("678", peers.peerState?.stats?.blockParts)
    }

    @Test
    fun genesis() {
        // app_state is typed Any, so the nested balances pass through as maps and lists; app_hash
        // is an empty string.
        val genesis = roundTrip(GenesisResponseResultGenesis::class.java, """{"genesis_time":"2021-04-20T17:00:00Z",
            "chain_id":"pio-testnet-1","initial_height":1,"consensus_params":$CONSENSUS_PARAMS,"validators":[
            {"address":"6B1E0F9D","pub_key":$PUB_KEY,"power":"100","name":"node0"},
            {"address":"0A9C3E77","pub_key":$PUB_KEY,"power":"50","name":"node1"}],"app_hash":"",
            "app_state":{"bank":{"balances":[{"address":"pb1abc","coins":[{"denom":"nhash","amount":"1000"}]}]}}}""")
        assertEquals("node1", genesis.validators[1].name)
        assertEquals("tendermint/PubKeyEd25519", genesis.validators[0].pubKey?.type)
        // evidence is typed Any, so it decodes to a map whose quoted values compare equal to
        // Kotlin strings.
        assertEquals(mapOf("max_age_num_blocks" to "100000", "max_bytes" to "1048576"), genesis.consensusParams?.evidence)
    }

    @Test
    fun status() {
        val response = roundTrip(StatusResponse::class.java, """{"jsonrpc":"2.0","id":-1,"result":{
            "node_info":{"id":"1f2e3d","moniker":"node0","network":"pio-testnet-1","version":"0.34.10"},
            "sync_info":{"latest_block_hash":"9F2A6E1B","latest_app_hash":"9C0D","latest_block_height":3456789,
            "latest_block_time":"2021-06-01T12:30:45.123456789Z","earliest_block_hash":"0F1E","earliest_app_hash":"E3B0",
            "earliest_block_height":1,"earliest_block_time":"2021-04-20T17:00:00Z","catching_up":false},
            "validator_info":{"address":"6B1E0F9D","pub_key":$PUB_KEY,"voting_power":"100"}}}""")
        assertEquals(3456789L, response.result?.syncInfo?.latestBlockHeight)
        assertEquals(false, response.result?.syncInfo?.catchingUp)
        // nodeInfo is typed Any and decoded as a map, so the cast and key lookup reach moniker.
        assertEquals("node0", (response.result?.nodeInfo as Map<*, *>)["moniker"])
    }

    @Test
    fun tx() {
        // tags reuses ATTRIBUTES, so tags[1] is the amount attribute with index false.
        val response = roundTrip(TxResponse::class.java, """{"jsonrpc":"2.0","id":-1,"result":{"hash":"A1B2","height":3456789,
            "index":1,"tx_result":{"log":"[]","gas_wanted":"200000","gas_used":"75432","tags":$ATTRIBUTES},"tx":"CpIBCo8B"}}""")
        assertEquals(1, response.result.index)
        assertEquals(false, response.result.txResult.tags[1].index)
    }

    @Test
    fun `tx search`() {
        // The first hit's proof uses the capitalized keys RootHash, Data and Proof, while its
        // inner object uses leaf_hash. The second hit has no proof, which stays null.
        val response = roundTrip(TxSearchResponse::class.java, """{"jsonrpc":"2.0","id":-1,"result":{"txs":[
            {"hash":"A1B2","height":3456789,"index":0,"tx_result":{"log":"[]","gas_wanted":"200000","gas_used":"75432",
            "tags":[{"key":"action","value":"send","index":true}]},"tx":"CpIBCo8B","proof":{"RootHash":"5A6B","Data":"CpIBCo8B",
            "Proof":{"total":"2","index":"0","leaf_hash":"7C8D","aunts":["9E0F","1A2B"]}}},
            {"hash":"C3D4","height":3456790,"index":1,"tx_result":{"log":"[]","gas_wanted":"100000","gas_used":"40000",
            "tags":[{"key":"action","value":"vote"}]},"tx":"CpMBCpAB"}],"total_count":"2"}}""")
        assertEquals("1A2B", response.result.txs[0].proof?.proof?.aunts?.get(1))
        assertEquals("vote", response.result.txs[1].txResult?.tags?.get(0)?.value)
        assertEquals("2", response.result.totalCount)
    }

    @Test
    fun `unconfirmed txs`() {
        // n_txs, total and total_bytes are all strings; txs is nullable but present here.
        val response = roundTrip(UnconfirmedTransactionsResponse::class.java, """{"jsonrpc":"2.0","id":-1,
            "result":{"n_txs":"2","total":"2","total_bytes":"412","txs":["CpIBCo8B","CpMBCpAB"]}}""")
        assertEquals("412", response.result.totalBytes)
        assertEquals("CpMBCpAB", response.result.txs?.get(1))
    }

    @Test
    fun validators() {
        // count and total are both given here, the reverse of the AdapterRulesTest case that
        // leaves them out.
        val result = roundTrip(ValidatorsResponseResult::class.java,
            """{"block_height":3456789,"validators":$VALIDATOR_LIST,
            "count":"2","total":"2"}""")
        assertEquals(3456789L, result.blockHeight)
        assertEquals("50", result.validators[1].proposerPriority)
        assertEquals("2", result.total)
    }
}
