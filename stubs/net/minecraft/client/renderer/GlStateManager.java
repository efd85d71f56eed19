// Stand-in for Minecraft's renderer: it paints nothing; each string and rectangle drawn becomes one text line of the frame,
// at its GUI position after the scale in force, with its colour.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    private static final Deque<float[]> stack = new ArrayDeque<>();
    private static float[] scale = {1, 1};
    private static final StringBuilder frame = new StringBuilder();

    public static void func_179094_E() {
        stack.push(scale.clone());
    }

    /**
     * Only x and y scale the frame's coordinates. Unlike GL, z is dropped here.
     */
    public static void func_179152_a(float x, float y, float z) {
        scale[0] *= x;
        scale[1] *= y;
    }

    public static void func_179121_F() {
        scale = stack.pop();
    }

    /** Writes "shape x y [x y] #RRGGBB [text]" to the frame. */
    public static void paint(String shape, int colour, String text, int... xy) {
        frame.append(shape);
        for (int i = 0; i < xy.length; i++) {
            frame.append(' ').append(Math.round(xy[i] * scale[i % 2]));
        }
        frame.append(String.format(" #%06X", colour & 0xFFFFFF)).append(text.isEmpty() ? "" : " " + text).append('\n');
    }

    /** The frame drawn since the last call. */
    public static String takeFrame() {
        String drawn = frame.toString();
        frame.setLength(0);
        return drawn;
    }
}
