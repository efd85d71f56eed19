/*
 * Checks how McDocArticle.fromJson turns a blocks array into its list of blocks.
 */
package Source.hDocs.Documentation;

import com.google.gson.JsonParser;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class McDocArticleTest {

    @Test
    public void readsBlocksInOrderWithTheirTypesTextAndPoints() {
        McDocArticle article = McDocArticle.fromJson(new JsonParser().parse(("{'blocks':["
                + "{'type':'page-title','text':'Title'},"
                + "{'type':'list','points':['a','b']},"
                + "7,"
                + "{'type':'page-content-list','points':['c']},"
                + "{'text':'plain'},"
                + "{'type':'header'}]}").replace('\'', '"')).getAsJsonObject());

        // The bare number 7 is dropped, leaving five blocks in their JSON order.
        assertEquals(5, article.blocks.size());
        assertEquals("page-title", article.blocks.get(0).type);
        assertEquals("Title", article.blocks.get(0).text);
        // A block without points keeps points null rather than an empty list.
        assertNull(article.blocks.get(0).points);
        assertEquals(Arrays.asList("a", "b"), article.blocks.get(1).points);
        assertEquals(Arrays.asList("c"), article.blocks.get(2).points);
        // A block with no type reads as text.
        assertEquals("text", article.blocks.get(3).type);
        assertEquals("plain", article.blocks.get(3).text);
        // The header block has no text, which reads as an empty string.
        assertEquals("", article.blocks.get(4).text);
    }
}
