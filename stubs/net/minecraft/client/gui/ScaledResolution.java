// Stand-in for Minecraft's ScaledResolution: the GUI scale of the window.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int scaleFactor = 1;

    /**
     * Ignores the game's guiScale option.
     */
    public ScaledResolution(Minecraft mc) {
        // The largest whole factor that leaves the GUI at least 320x240
        while (mc.field_71443_c / (scaleFactor + 1) >= 320 && mc.field_71440_d / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
    }

    public int func_78325_e() {
        return scaleFactor;
    }
}
