/*
 * Fetches a JSON document of documentation navigation and articles on a background thread started
 * by the constructor. It tries two URLs in order and falls back to a built-in JSON string when
 * neither yields a usable object. Whichever source succeeds is stored in cachedData, and
 * loadNavigationData then splits its nav and articles objects into the two public maps. Callers
 * poll isDataLoaded or getArticleData, since nothing signals when loading finishes.
 */
package Source.hDocs.Documentation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ArticlePreload {
    /**
     * Default for the second fetch URL; the hdocs.apiUrl system property replaces it when set.
     */
    private static final String API_URL = "https://docs.example/api/pages.json";
    /**
     * Null until a fetch or the fallback parses; a non-null value makes preloadArticles return at
     * once.
     */
    private JsonObject cachedData = null;
    /**
     * True from the start of a load until its thread finishes, so a second call during a load does
     * nothing.
     */
    private boolean isLoading = false;
    
    // Navigation data structure
    public Map<String, JsonObject> nav = new LinkedHashMap<>();
    /**
     * Keyed by the raw article keys from the JSON, such as home/Introduction; a HashMap, so
     * iteration order is not the source order.
     */
    public Map<String, JsonObject> articles = new HashMap<>();
    
    /**
     * Returns before any data arrives; the fetch runs on its own thread, so both maps stay empty
     * until it completes.
     */
    public ArticlePreload() {
        // Start preloading data immediately
        preloadArticles();
    }
    
    /**
     * Preload API data in background thread
     */
    public void preloadArticles() {
        // After a full failure, where even the fallback leaves cachedData null, a later call
        // retries the whole load.
        if (cachedData != null || isLoading) {
            return; // Already loaded or loading
        }
        
        isLoading = true;
        
        // Load data in background thread to avoid blocking UI
        Thread loadThread = new Thread(() -> {
            try {
                System.out.println("ArticlePreload: Attempting to fetch data from GitHub...");
                
                // Try each URL in turn until one returns data
                String[] urls = {
                    "https://raw.githubusercontent.com/example-user/docs.example/main/api/pages.json",
                    System.getProperty("hdocs.apiUrl", API_URL)
                };
                
                boolean success = false;
                
                // Stops at the first URL whose body is non-empty and parses as a JSON object; an
                // exception, an empty body or any other status moves on to the next URL.
                for (String urlStr : urls) {
                    try {
                        URL url = new URL(urlStr);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        // Each URL may wait up to 15 seconds to connect and up to 15 seconds per
                        // read.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
                        connection.setInstanceFollowRedirects(true);
                        
                        System.out.println("ArticlePreload: Connecting to " + urlStr);
                        
                        int status = connection.getResponseCode();
                        System.out.println("ArticlePreload: Response code: " + status);
                        
                        // Read the body for OK and redirect status codes
                        if (status == HttpURLConnection.HTTP_OK || 
                            status == HttpURLConnection.HTTP_MOVED_PERM || 
                            status == HttpURLConnection.HTTP_MOVED_TEMP || 
                            status == 307 || status == 308) {
                            
                            BufferedReader reader = new BufferedReader(
                                new InputStreamReader(connection.getInputStream())
                            );
                            
                            StringBuilder response = new StringBuilder();
                            String line;
                            // Lines are joined without separators; JSON needs no newlines between
                            // tokens, so the joined text still parses.
                            while ((line = reader.readLine()) != null) {
                                response.append(line);
                            }
                            reader.close();
                            
                            String responseStr = response.toString();
                            if (!responseStr.isEmpty()) {
                                System.out.println("ArticlePreload: Received data of length: " + responseStr.length());
                                
                                // Parse JSON
                                JsonParser parser = new JsonParser();
                                // Throws if the body is not a JSON object, and the catch below
                                // then moves on to the next URL. cachedData is set before the maps
                                // are filled, so isDataLoaded can report true while nav and
                                // articles are still empty.
                                cachedData = parser.parse(responseStr).getAsJsonObject();
                                
                                // Parse nav data
                                loadNavigationData();
                                
                                success = true;
                                break; // Exit the loop if successful
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("ArticlePreload: Failed to fetch from " + urlStr + ": " + e.getMessage());
                    }
                }
                
                if (!success) {
                    System.out.println("ArticlePreload: All URLs failed, using hardcoded data");
                    // Create fallback data
                    useHardcodedData();
                }
                    
            } catch (Exception e) {
                System.out.println("ArticlePreload: Critical error: " + e.getMessage());
                e.printStackTrace();
                // Use hardcoded data as fallback
                useHardcodedData();
            } finally {
                // Cleared in every outcome so a later call is not blocked; cachedData alone then
                // decides whether it reloads.
                isLoading = false;
            }
        });
        
        loadThread.start();
    }
    
    /**
     * Use hardcoded data as fallback
     */
    private void useHardcodedData() {
        try {
            // Hardcoded fallback data
            String jsonStr = "{" +
                "\"nav\":{" +
                    "\"Home\":{" +
                        "\"icon\":\"home\"," +
                        "\"iconColor\":\"#6341E0\"," +
                        "\"points\":[" +
                            "{\"name\":\"Docs Introduction\",\"link\":\"/html/home/Introduction.html\"}" +
                        "]" +
                    "}" +
                "}," +
                "\"articles\":{" +
                    "\"home/Introduction\":{" +
                        "\"title\":\"Docs Introduction\"," +
                        "\"blocks\":[" +
                            "{\"type\":\"text\",\"text\":\"Welcome to the docs.\"}" +
                        "]" +
                    "}" +
                "}" +
            "}";
            
            JsonParser parser = new JsonParser();
            // If this throws, cachedData stays null and the maps keep whatever they already held.
            cachedData = parser.parse(jsonStr).getAsJsonObject();
            loadNavigationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Load navigation data from the JSON response
     */
    public void loadNavigationData() {
        if (cachedData == null) return;
        
        try {
            // Load nav categories
            if (cachedData.has("nav")) {
                // Cleared only when the key exists, so a source without nav leaves earlier
                // categories in place.
                nav.clear();
                // If nav is not an object, the cast throws and the catch below also skips loading
                // the articles.
                JsonObject navObj = cachedData.getAsJsonObject("nav");
                for (Map.Entry<String, JsonElement> entry : navObj.entrySet()) {
                    if (entry.getValue().isJsonObject()) {
                        // Replace underscores with spaces in category names
                        String categoryName = entry.getKey().replaceAll("_", " ");
                        nav.put(categoryName, entry.getValue().getAsJsonObject());
                    }
                }
            }
            
            // Load articles
            if (cachedData.has("articles")) {
                articles.clear();
                JsonObject articlesObj = cachedData.getAsJsonObject("articles");
                for (Map.Entry<String, JsonElement> entry : articlesObj.entrySet()) {
                    // Entries whose value is not a JSON object are skipped.
                    if (entry.getValue().isJsonObject()) {
                        articles.put(entry.getKey(), entry.getValue().getAsJsonObject());
                    }
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Get the cached article data
     */
    public JsonObject getArticleData() {
        return cachedData;
    }
    
    /**
     * Check if data is loaded
     */
    public boolean isDataLoaded() {
        // True once cachedData is set, whether from the network or from the fallback.
        return cachedData != null;
    }
}
