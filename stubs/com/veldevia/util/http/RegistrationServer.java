// Stand-in for the registration/activation server (a licence service): every request is refused ({"result":1}), so no registration or activation ever succeeds through it.
package com.veldevia.util.http;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class RegistrationServer {

	/**
	 * Serves on this machine's loopback address at port (REG_URL and ACTIVATION_URL name
	 * 127.0.0.1:8085); stop it with the returned server's stop(0).
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			byte[] body = "{\"result\":1,\"message\":\"Refused.\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}
}
