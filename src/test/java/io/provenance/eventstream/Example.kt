package io.provenance.eventstream

import com.squareup.moshi.JsonDataException
import io.provenance.eventstream.stream.models.defaultMoshi
import java.io.IOException
import kotlin.system.exitProcess

/**
 * Decodes one JSON document from standard input as the model class named by `args[0]` (looked up in
 * the models package, then in the stream package), prints the decoded object on one line and the
 * JSON its adapter writes back on the last line.
 */
fun main(args: Array<String>) {
    val type = runCatching { Class.forName("io.provenance.eventstream.stream.models.${args[0]}") }
        .getOrElse { Class.forName("io.provenance.eventstream.stream.${args[0]}") }
    val adapter = defaultMoshi().adapter<Any>(type)
    val value = try {
        adapter.fromJson(generateSequence(::readLine).joinToString("\n"))
    } catch (e: JsonDataException) {
        System.err.println(e.message)
        exitProcess(1)
    } catch (e: IOException) {
        System.err.println(e.message)
        exitProcess(1)
    }
    println(value)
    println(adapter.toJson(value))
}
