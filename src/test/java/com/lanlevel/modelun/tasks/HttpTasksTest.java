/*
 * Exercises three tasks in-process. RequestApiTask must report an error body's errors.title as the
 * exception message, or "HTTP Error: " plus the status when the body isn't that JSON.
 * FetchFeedTask.parseFeed must keep the dated item of a small RSS string and drop the undated one.
 * DownloadDocumentTask must report a failing second request as a FileNotFoundException. Listener
 * callbacks store their outcome where waitFor can poll it, and each JDK HttpServer is stopped in a
 * finally block, so a failed assertion does not leave it listening.
 */
package com.lanlevel.modelun.tasks;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.interfaces.ApiDownloadListener;
import com.lanlevel.modelun.interfaces.ApiRequestListener;
import com.lanlevel.modelun.models.RssItem;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HttpTasksTest extends AppTestCase {

    /**
     * Set by the listener's onApiError and read by apiError once waitFor sees it non-null.
     */
    private Exception mError;
    private final ApiRequestListener mListener = new ApiRequestListener() {
        @Override
        public void onApiError(Exception exception) {
            mError = exception;
        }

        @Override
        public void onApiResult(JSONObject result) {
        }
    };

    @Test
    public void apiErrorsReportTheirTitleOrElseTheStatus() throws Exception {
        // Port 0 makes the system pick a free port; the real one is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/title", exchange -> reply(exchange, 403, "{\"errors\":{\"title\":\"Forbidden\"}}"));
        server.createContext("/html", exchange -> reply(exchange, 500, "<html>Server Error</html>"));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("Forbidden", apiError(url + "/title"));
            // The HTML body has no errors.title, so the message falls back to the status code, 500
            // here.
            assertEquals("HTTP Error: 500", apiError(url + "/html"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void feedKeepsOnlyItemsWithTitleLinkAndDate() throws Exception {
        String rss = "<rss><channel><title>Channel</title><link>https://news.example</link>"
                + "<item><title>No date</title><link>https://news.example/a</link></item>"
                + "<item><title>Dated</title><link>https://news.example/b</link>"
                + "<pubDate>Tue, 15 Dec 2026 14:05:00 GMT</pubDate></item></channel></rss>";
        // parseFeed reads an in-memory stream directly, so this test needs no server and no
        // listener.
        List<RssItem> items = new FetchFeedTask(null).parseFeed(
                new ByteArrayInputStream(rss.getBytes(StandardCharsets.UTF_8)));
        // The channel's own title and link are not items, and the first item has no pubDate, so
        // only one item is left.
        assertEquals(1, items.size());
        assertEquals("Dated", items.get(0).title);
        assertEquals("https://news.example/b", items.get(0).link);
        assertEquals("Tue, 15 Dec 2026 14:05:00 GMT", items.get(0).pubDate);
    }

    @Test
    public void downloadWhoseFileRequestFailsIsAnError() throws Exception {
        // DownloadDocumentTask asks twice; the file is gone by the second request.
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/1/agenda.txt", exchange ->
                reply(exchange, requests.incrementAndGet() == 1 ? 200 : 404, "Agenda"));
        server.start();
        // A one-element array lets the anonymous listener store its outcome, since a captured
        // local must be effectively final; it ends up holding either the exception or a "saved
        // ..." string.
        final Object[] outcome = new Object[1];
        ApiDownloadListener listener = new ApiDownloadListener() {
            @Override
            public void onError(Exception exception) {
                outcome[0] = exception;
            }

            @Override
            public void onResult(String fileToLoad) {
                outcome[0] = "saved " + fileToLoad;
            }
        };
        try {
            new DownloadDocumentTask(listener).execute(
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/files/1/agenda.txt");
            waitFor(() -> outcome[0] != null);
            assertTrue(outcome[0] instanceof FileNotFoundException);
        } finally {
            server.stop(0);
        }
    }

    private String apiError(String url) throws InterruptedException {
        // Cleared first, so that waitFor cannot return at once on the error left by an earlier
        // call.
        mError = null;
        new RequestApiTask(mListener).execute(url);
        waitFor(() -> mError != null);
        return mError.getMessage();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Sending the exact length before writing gives a fixed Content-Length, and closing the
        // body stream in try-with-resources ends the exchange.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
