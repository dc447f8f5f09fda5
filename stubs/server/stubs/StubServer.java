/*
 * Stand-in for the conference documents API and the news feeds, which can't be reached here.
 * It listens on 127.0.0.1 and computes every answer from the folders under its root (stubs/):
 *
 *   conferences/<access code>/conference.properties   id, name, start_date, end_date (yyyy-MM-dd)
 *   conferences/<access code>/<id>-<Name-In-Words>.<ext>   one file per document
 *   feeds/<name>.xml                                   RSS 2.0 files
 *
 *   GET /api/documents.json?code=C[&ids[]=N...]  the conference and its documents not among ids[]
 *   GET /api/documents/N.json?code=C&g          redirect to /files/C/<filename>
 *   GET /files/C/<filename>                      the document file
 *   GET /feeds/<name>.xml                        the feed file
 *
 * An unknown code or document is answered 404 with {"errors":{"title":...,"detail":...}}.
 * Start it by hand with: java -cp target/test-classes stubs.StubServer [port] [root]
 * (port 3001 and root stubs by default); tests start it in their own JVM.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

public class StubServer {

    private static final String CONFERENCE_FILE = "conference.properties";

    private final File mRoot;
    private final HttpServer mServer;

    public StubServer(File root, int port) throws IOException {
        mRoot = root;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/api/documents", this::handleApi);
        mServer.createContext("/files/", this::handleFile);
        mServer.createContext("/feeds/", this::handleFeed);
        mServer.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3001;
        File root = new File(args.length > 1 ? args[1] : "stubs");
        StubServer server = new StubServer(root, port);
        System.out.println("Stand-in server on " + server.url() + ", serving " + root);
    }

    /** The base URL, such as http://127.0.0.1:3001, that the app's modelun.api.host takes. */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    // region Documents API

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        List<String[]> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String code = queryValue(query, "code");
        File folder = code == null ? null : new File(new File(mRoot, "conferences"), code);
        if (folder == null || !new File(folder, CONFERENCE_FILE).isFile()) {
            sendError(exchange, "Invalid Access Code",
                    "No conference uses the access code " + code + ".");
            return;
        }

        if (path.equals("/api/documents.json")) {
            sendDocumentList(exchange, folder, query);
            return;
        }
        File document = path.matches("/api/documents/\\d+\\.json")
                ? findDocument(folder, Integer.parseInt(path.replaceAll("\\D", "")))
                : null;
        if (document == null) {
            sendError(exchange, "Not Found", "No such document for this conference.");
            return;
        }
        exchange.getResponseHeaders().set("Location", "/files/" + code + "/" + document.getName());
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private void sendDocumentList(HttpExchange exchange, File folder, List<String[]> query)
            throws IOException {
        Properties conference = new Properties();
        try (InputStream in = new FileInputStream(new File(folder, CONFERENCE_FILE))) {
            conference.load(in);
        }
        List<String> heldIds = new ArrayList<>();
        for (String[] pair : query) {
            if (pair[0].equals("ids[]")) {
                heldIds.add(pair[1]);
            }
        }

        StringBuilder documents = new StringBuilder();
        long bytes = 0;
        for (File file : documentFiles(folder)) {
            String id = documentId(file);
            if (heldIds.contains(id)) {
                continue;
            }
            if (documents.length() > 0) {
                documents.append(',');
            }
            documents.append("{\"id\":").append(id)
                    .append(",\"conference_id\":").append(conference.getProperty("id"))
                    .append(",\"name\":").append(quote(documentName(file)))
                    .append(",\"filename\":").append(quote(file.getName())).append('}');
            bytes += file.length();
        }

        String json = "{\"conference\":{\"id\":" + conference.getProperty("id")
                + ",\"name\":" + quote(conference.getProperty("name"))
                + ",\"start_date\":" + quote(conference.getProperty("start_date"))
                + ",\"end_date\":" + quote(conference.getProperty("end_date")) + "}"
                + ",\"documents\":[" + documents + "]"
                + ",\"byte_size\":" + quote(readableSize(bytes))
                + ",\"bytes\":" + bytes + "}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** The files named <id>-<Name>.<ext>, in order of their names. */
    private static List<File> documentFiles(File folder) {
        File[] files = folder.listFiles((dir, name) -> name.matches("\\d+-.+\\..+"));
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    private static File findDocument(File folder, int id) {
        for (File file : documentFiles(folder)) {
            if (documentId(file).equals(Integer.toString(id))) {
                return file;
            }
        }
        return null;
    }

    /** "101-Opening-Agenda.txt" has the id 101. */
    private static String documentId(File file) {
        return file.getName().substring(0, file.getName().indexOf('-'));
    }

    /** "101-Opening-Agenda.txt" is named "Opening Agenda". */
    private static String documentName(File file) {
        String name = file.getName();
        return name.substring(name.indexOf('-') + 1, name.lastIndexOf('.')).replace('-', ' ');
    }

    static String readableSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " bytes";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    // endregion

    // region Files and feeds

    private void handleFile(HttpExchange exchange) throws IOException {
        // /files/<code>/<filename>
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File file = parts.length == 4
                ? new File(new File(new File(mRoot, "conferences"), parts[2]), parts[3])
                : null;
        if (file == null || !file.isFile() || file.getName().equals(CONFERENCE_FILE)) {
            sendError(exchange, "Not Found", "No such file.");
            return;
        }
        String type = file.getName().endsWith(".pdf") ? "application/pdf" : "text/plain";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private void handleFeed(HttpExchange exchange) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        File file = new File(new File(mRoot, "feeds"), name);
        if (!file.isFile()) {
            sendError(exchange, "Not Found", "No such feed.");
            return;
        }
        send(exchange, 200, "application/rss+xml", Files.readAllBytes(file.toPath()));
    }

    // endregion

    private static List<String[]> parseQuery(String rawQuery) throws IOException {
        List<String[]> pairs = new ArrayList<>();
        if (rawQuery == null) {
            return pairs;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            pairs.add(new String[]{URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8")});
        }
        return pairs;
    }

    private static String queryValue(List<String[]> query, String name) {
        for (String[] pair : query) {
            if (pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void sendError(HttpExchange exchange, String title, String detail)
            throws IOException {
        String json = "{\"errors\":{\"title\":" + quote(title) + ",\"detail\":" + quote(detail) + "}}";
        send(exchange, 404, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
