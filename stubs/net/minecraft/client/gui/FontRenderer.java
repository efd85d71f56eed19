// Stand-in for Minecraft's FontRenderer: every character 6 pixels wide, lines 9 high; a drawn string becomes a line of the frame.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.GlStateManager;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    private static final int CHAR_WIDTH = 6;
    public int field_78288_b = 9;

    /**
     * Unlike the game's, § formatting codes count here as two characters instead of zero width.
     */
    public int func_78256_a(String text) {
        return text.length() * CHAR_WIDTH;
    }

    public void func_78276_b(String text, int x, int y, int colour) {
        GlStateManager.paint("text", colour, text, x, y);
    }

    /** Word-wraps the text into lines no wider than width. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String joined = line.isEmpty() ? word : line + " " + word;
                if (func_78256_a(joined) <= width) {
                    line = joined;
                    continue;
                }
                if (!line.isEmpty()) lines.add(line);
                int fit = Math.max(1, width / CHAR_WIDTH);
                for (; word.length() > fit; word = word.substring(fit)) {
                    lines.add(word.substring(0, fit));
                }
                line = word;
            }
            lines.add(line);
        }
        return lines;
    }
}
