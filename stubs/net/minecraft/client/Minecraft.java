// Stand-in for Minecraft 1.8.9 (the game can't be had here): the running game, its window, the screen it shows and its Controls list.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;

import java.util.ArrayList;
import java.util.List;

public class Minecraft {
    private static final Minecraft GAME = new Minecraft();

    public int field_71443_c = 854; // window width in pixels
    public int field_71440_d = 480; // window height in pixels
    public GuiScreen currentScreen;
    public final FontRenderer fontRenderer = new FontRenderer();
    public final List<KeyBinding> controls = new ArrayList<>();

    public static Minecraft func_71410_x() {
        return GAME;
    }

    /** Shows the screen, or none for null; a shown screen gets the game, the font and the scaled window size. */
    public void func_147108_a(GuiScreen screen) {
        currentScreen = screen;
        if (screen != null) {
            // Unlike the game's, this gives the old screen no onGuiClosed call.
            int scale = new ScaledResolution(this).func_78325_e();
            screen.field_146297_k = this;
            screen.field_146289_q = fontRenderer;
            screen.field_146294_l = field_71443_c / scale;
            screen.field_146295_m = field_71440_d / scale;
            screen.func_73866_w_();
        }
    }
}
