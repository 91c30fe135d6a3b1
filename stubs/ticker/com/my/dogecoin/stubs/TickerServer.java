/*
 * Stand-in for BTER's ticker API (http://data.bter.com/api/1/ticker/doge_cny), which can't be
 * reached from here: an HTTP server on loopback that answers GET /api/1/ticker/doge_cny with the
 * ticker file it was given, read afresh on every request, and 404 for any other path. The app's
 * URL stays as written: the JVM's http.proxyHost/http.proxyPort point it here.
 */
package com.my.dogecoin.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class TickerServer {
	private final HttpServer server;

	public TickerServer(File ticker, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			if ("/api/1/ticker/doge_cny".equals(exchange.getRequestURI().getPath())) {
				byte[] body = Files.readAllBytes(ticker.toPath());
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream os = exchange.getResponseBody();
				os.write(body);
				os.close();
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	/** Points the JVM's HTTP proxy settings at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}
}
