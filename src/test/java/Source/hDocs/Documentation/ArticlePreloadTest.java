/*
 * Checks that ArticlePreload reads its nav and articles from the address a local server puts in
 * the hdocs.apiUrl property, and that it falls back to built-in data when that server answers 404.
 * The tests poll the maps until they fill rather than reading them right after construction.
 */
package Source.hDocs.Documentation;

import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ArticlePreloadTest {
    /**
     * The test server turns each single quote into a double quote before sending, so this is
     * served as JSON with two categories, only Home having an icon colour, and two articles with
     * no blocks.
     */
    private static final String PAGES = "{'nav':{"
            + "'Home':{'iconColor':'#6341E0','points':[{'name':'Welcome','link':'/html/home/Welcome.html'}]},"
            + "'Getting_Started':{'points':[{'name':'Install','link':'/html/start/Install.html'}]}},"
            + "'articles':{'home/Welcome':{'blocks':[]},'start/Install':{'blocks':[]}}}";

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loadsNavAndArticlesFromTheDocsAddress() throws Exception {
        server = DocsServer.serve(200, PAGES, new CountDownLatch(0));
        ArticlePreload preload = new ArticlePreload();
        // Polls every 100 ms for up to ten seconds and does not fail on timeout; the assertions
        // below do.
        DocsServer.await(() -> preload.articles.size() == 2);

        assertTrue(preload.isDataLoaded());
        // Key order must follow the JSON, and the underscore in Getting_Started must come back as
        // a space.
        assertEquals(Arrays.asList("Home", "Getting Started"), new ArrayList<>(preload.nav.keySet()));
        assertEquals("Install", preload.nav.get("Getting Started").getAsJsonArray("points").get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(preload.articles.containsKey("home/Welcome") && preload.articles.containsKey("start/Install"));
    }

    @Test
    public void fallsBackToBuiltInDataWhenEveryAddressFails() throws Exception {
        server = DocsServer.serve(404, PAGES, new CountDownLatch(0));
        ArticlePreload preload = new ArticlePreload();
        DocsServer.await(() -> !preload.articles.isEmpty());

        // A 404 reply leaves none of the served content: only one Home category and one
        // home/Introduction article.
        assertEquals(Arrays.asList("Home"), new ArrayList<>(preload.nav.keySet()));
        assertEquals(Arrays.asList("home/Introduction"), new ArrayList<>(preload.articles.keySet()));
    }
}
