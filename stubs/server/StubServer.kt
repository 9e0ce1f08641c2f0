package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection

/**
 * Stand-in for the app's server, on 127.0.0.1 and a free port. It answers the API (update check,
 * stock categories, cloud music list) with the JSON files under dataDir/api, wrapped in the
 * server's envelope, and serves every other path as a file under dataDir.
 */
class StubServer(private val dataDir: File) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to give AppConfig.SERVER_URL. */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.createContext("/api/check-update") { answerApi(it, "api/check-update/${query(it)["package"]}.json") }
        http.createContext("/api/stock-categories") { answerApi(it, "api/stock-categories.json") }
        http.createContext("/api/music-cloud") { answerApi(it, "api/music-cloud.json") }
        http.createContext("/") { serveFile(it) }
    }

    fun start(): StubServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.query ?: "").split("&").map { it.split("=", limit = 2) }
            .filter { it.size == 2 }.associate { it[0] to it[1] }

    private fun answerApi(exchange: HttpExchange, path: String) {
        val file = inData(path)
        if (file == null) send(exchange, 404, "{\"meta\":{\"success\":false}}".toByteArray(), "application/json")
        else send(exchange, 200, "{\"meta\":{\"success\":true},\"data\":${file.readText()}}".toByteArray(), "application/json")
    }

    private fun serveFile(exchange: HttpExchange) {
        val file = inData(exchange.requestURI.path.removePrefix("/"))
        if (file == null) send(exchange, 404, ByteArray(0), "text/plain")
        else send(exchange, 200, file.readBytes(), URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
    }

    /** The file at path under the data folder, or null when there is none. */
    private fun inData(path: String): File? = File(dataDir, path).takeIf { it.isFile }

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
