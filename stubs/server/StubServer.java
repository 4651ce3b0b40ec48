// Stand-in for the app's data server, which cannot be had. It answers from the data files in a
// folder (data/ beside this file by default), computing each answer from the request.
// Run: java stubs/server/StubServer.java [port] [data folder]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    private StubServer() {
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/Statistics/Players", exchange -> answer(exchange, players(form(exchange), data)));
        server.createContext("/Statistics/Season", exchange -> answer(exchange, season(form(exchange), data)));
        server.createContext("/Feeds/", exchange -> {
            Path feed = data.resolve("feeds").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
            if (Files.isRegularFile(feed)) {
                answer(exchange, Files.readAllBytes(feed));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** Game summaries of the week joined by '|', then ';' and one entry per listed player. */
    static String players(Map<String, String> form, Path data) throws IOException {
        String week = form.getOrDefault("weekNumber", "");
        StringBuilder summaries = new StringBuilder();
        for (String[] row : rows(data.resolve("summaries.txt"), "\\|", 2)) {
            if (row[0].equals(week)) {
                summaries.append(summaries.length() == 0 ? "" : "|").append(row[1]);
            }
        }
        List<String[]> statistics = rows(data.resolve("players.txt"), "\\|", -1);
        StringBuilder answer = new StringBuilder(summaries);
        for (String id : form.getOrDefault("playerList", "").split(",")) {
            String[] fields = {id, "0", "", "", "", "", ""};
            for (String[] row : statistics) {
                if (row[0].equals(week) && row[1].equals(id)) {
                    fields = java.util.Arrays.copyOfRange(row, 1, 8);
                }
            }
            answer.append(';');
            for (String field : fields) {
                answer.append(field).append('\n');
            }
        }
        return answer.toString();
    }

    /** One line per player of the stat type and year: the columns after year and type. */
    static String season(Map<String, String> form, Path data) throws IOException {
        StringBuilder answer = new StringBuilder();
        for (String[] row : rows(data.resolve("season.csv"), ",", 3)) {
            if (row[0].equals(form.get("year")) && row[1].equals(form.get("statType"))) {
                answer.append(row[2]).append('\n');
            }
        }
        return answer.toString();
    }

    private static List<String[]> rows(Path file, String separator, int limit) throws IOException {
        return Files.readAllLines(file).stream().filter(line -> !line.isBlank())
                .map(line -> line.split(separator, limit)).toList();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        answer(exchange, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Path.of(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Stand-in data server on http://127.0.0.1:" + port + "/");
    }
}
