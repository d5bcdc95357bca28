// Stand-in for the SDK's servers (outside code, not rebuilt): on 127.0.0.1 at the given port it
// serves the given config JSON file to every GET and prints each event batch POSTed to it,
// answering 200. Usage: StandInServer <port> <config.json>
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {
    public final List<String> events = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public StandInServer(int port, String configFile) throws Exception {
        final byte[] config = Files.readAllBytes(Paths.get(configFile));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] answer = config;
            if ("POST".equals(exchange.getRequestMethod())) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = exchange.getRequestBody()) {
                    in.transferTo(body);
                }
                String event = body.toString(StandardCharsets.UTF_8);
                events.add(event);
                System.out.println("event: " + event);
                answer = "{}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(Integer.parseInt(args[0]), args[1]);
    }
}
