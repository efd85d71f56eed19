package Source.hDocs.Documentation;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** A docs site on 127.0.0.1 for the tests: serves one pages.json and points hdocs.apiUrl at it. */
final class DocsServer {

    /** Answers every request with status and body once gate is open. */
    static HttpServer serve(int status, String body, CountDownLatch gate) throws IOException {
        // Port 0 takes any free port, and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                // The handler thread blocks here until the test opens the gate, so the test can
                // see the state before any data arrives.
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // Every single quote becomes a double quote, so served text can hold no apostrophes.
            byte[] bytes = body.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Each serve call overwrites the property, so it points only at the newest server.
        System.setProperty("hdocs.apiUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/pages.json");
        return server;
    }

    /** Waits up to ten seconds for the condition. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Tries 100 times, 100 ms apart, then returns without failing.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(100);
        }
    }
}
