// Stand-in for LWJGL 2's OpenGL 1.1 (it needs a GL context): the stand-in renderer paints nothing, so nothing is clipped.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_SCISSOR_TEST = 3089;

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glScissor(int x, int y, int width, int height) {
    }
}
