// Stand-in for the content CDN that the app's catalogue comes from (the real host can't be had).
// It serves GET /{language}.json from the catalogue files beside it, on this machine only.
// Run: java stubs/content-server/ContentServer.java [port]   (default 8770)
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {
    private static final Pattern CATALOGUE = Pattern.compile("/([a-z]{2})\\.json");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8770;
        Path catalogue = Path.of(System.getProperty("catalogue.dir", "stubs/content-server/catalogue"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Matcher matcher = CATALOGUE.matcher(exchange.getRequestURI().getPath());
            Path file = matcher.matches() ? catalogue.resolve(matcher.group(1) + ".json") : null;
            if (!"GET".equals(exchange.getRequestMethod()) || file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        System.out.println("content stand-in on http://localhost:" + port + "/");
    }
}
