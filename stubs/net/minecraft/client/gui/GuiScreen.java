// Stand-in for Minecraft's GuiScreen: what the mod's screen calls, and the host's hands to pass it keys and the mouse.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import org.lwjgl.input.Mouse;

import java.io.IOException;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l; // width, scaled
    public int field_146295_m; // height, scaled
    public FontRenderer field_146289_q;

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Default background: there is no world behind the stand-in's screens. */
    public void func_146276_q_() {
    }

    public static void func_73734_a(int left, int top, int right, int bottom, int colour) {
        GlStateManager.paint("rect", colour, "", left, top, right, bottom);
    }

    protected void func_73730_a(int x1, int x2, int y, int colour) {
        func_73734_a(x1, y, x2 + 1, y + 1, colour);
    }

    protected void func_73728_b(int x, int y1, int y2, int colour) {
        func_73734_a(x, y1 + 1, x + 1, y2, colour);
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    /** Handles the current mouse event: a button press is a click at GUI coordinates. */
    public void func_146274_d() throws IOException {
        // Unlike the game's, this sees no releases or drags and doesn't flip Y.
        if (Mouse.getEventButton() >= 0) {
            func_73864_a(Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c,
                    Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d, Mouse.getEventButton());
        }
    }

    public boolean func_73868_f() {
        return true;
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
    }

    /** Host side: a key pressed while this screen is open. */
    public void handleKeyboardInput(int keyCode) throws IOException {
        // Unlike the game's, which reads Keyboard, this passes the given code and typed character
        // 0.
        func_73869_a((char) 0, keyCode);
    }
}
