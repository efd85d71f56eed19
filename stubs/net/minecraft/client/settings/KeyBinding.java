// Stand-in for Minecraft's KeyBinding: a key the game counts presses on.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    public final String description;
    public final int keyCode;
    public final String category;
    private int presses = 0;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** True once for each press the game counted on this key. */
    public boolean func_151468_f() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Host side: the game counts a press on every binding of the key. */
    public static void onKeyPressed(int keyCode) {
        // Unlike this, the game counts the press only on the last binding made for a key.
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) binding.presses++;
        }
    }

    @Override
    public String toString() {
        return description + " (key " + keyCode + ", " + category + ")";
    }
}
