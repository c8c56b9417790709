// Stand-in for the B2B premium (licence) server, which can't be had here. Like a licence server
// that knows no one, it always refuses: GET /license answers 403 (no licence) and POST /register
// answers 400 (every company code is invalid). It listens on this machine only.
// Run: java stubs/b2b-server/B2BServer.java [port]   (default 8765)
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class B2BServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            int status = route.equals("GET /license") ? 403 : route.equals("POST /register") ? 400 : 404;
            byte[] body = (status == 403 ? "{\"error\":\"no licence\"}" : status == 400 ? "{\"error\":\"invalid code\"}" : "{}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("B2B stand-in on http://localhost:" + port + "/");
    }
}
