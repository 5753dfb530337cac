package boxserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Stand-in for the box server: serves the files of a folder over HTTP on 127.0.0.1 (the query is
 * ignored, so GET /checkNoAd.php?lang=en answers the file checkNoAd.php) and keeps what uploads
 * send: each POST body is appended as one line to &lt;path&gt;.received and answered "ok".
 * Usage: java boxserver.BoxServer FOLDER PORT (0 = any free port); prints the base URL.
 */
public class BoxServer {
	private final File folder;
	private final HttpServer server;

	private BoxServer(File folder, int port) throws IOException {
		this.folder = folder.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static BoxServer start(File folder, int port) throws IOException {
		return new BoxServer(folder, port);
	}

	public static void main(String[] args) throws IOException {
		System.out.println(start(new File(args[0]), Integer.parseInt(args[1])).getUrl());
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		File file = new File(folder, exchange.getRequestURI().getPath()).getCanonicalFile();
		int code = 200;
		byte[] body = new byte[0];
		if (!file.getPath().startsWith(folder.getPath() + File.separator)) {
			code = 403;
		} else if (exchange.getRequestMethod().equals("POST")) {
			byte[] line = (new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) + "\n")
					.getBytes(StandardCharsets.UTF_8);
			Files.write(new File(file.getPath() + ".received").toPath(), line,
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			body = "ok".getBytes(StandardCharsets.UTF_8);
		} else if (file.isFile()) {
			body = Files.readAllBytes(file.toPath());
		} else {
			code = 404;
		}
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
