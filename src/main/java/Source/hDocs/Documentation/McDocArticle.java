/*
 * Holds a parsed documentation article as an ordered list of typed blocks built from JSON by
 * fromJson. Each object in the "blocks" array becomes one Block whose type defaults to "text";
 * list types fill points and every other type fills text, so a block carries one or the other.
 */
package Source.hDocs.Documentation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class McDocArticle {
    public List<Block> blocks = new ArrayList<>();

    public static class Block {
        public String type;
        public String text;
        public List<String> points;

        public List<Link> links;
    }

    public static class Link {
        public String text;
        public String url;

        public Link(String text, String url) {
            this.text = text;
            this.url = url;
        }
    }

    public static McDocArticle fromJson(JsonObject json) {
        McDocArticle article = new McDocArticle();

        if (json.has("blocks")) {
            JsonArray arr = json.getAsJsonArray("blocks");
            for (JsonElement elem : arr) {
                // Non-object entries are skipped, and a missing "blocks" array yields an empty
                // article.
                if (!elem.isJsonObject()) continue;

                JsonObject blockObj = elem.getAsJsonObject();
                Block block = new Block();

                block.type = blockObj.has("type") ? blockObj.get("type").getAsString() : "text";

                if (block.type.equals("list") || block.type.equals("page-content-list")) {
                    block.points = new ArrayList<>();
                    if (blockObj.has("points")) {
                        for (JsonElement p : blockObj.getAsJsonArray("points")) {
                            block.points.add(p.getAsString());
                        }
                    }
                } else {
                    // An absent text becomes an empty string, so the renderer can split and search
                    // it without a null check.
                    block.text = blockObj.has("text") ? blockObj.get("text").getAsString() : "";
                }

                article.blocks.add(block);
            }
        }

        return article;
    }
}
