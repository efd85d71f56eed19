// Stand-in for LWJGL 2's Keyboard (it needs a native window): the key codes the mod uses.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_G = 34;
    public static final int KEY_H = 35;
}
