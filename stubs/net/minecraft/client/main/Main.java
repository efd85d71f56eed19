// Stand-in for the game's entry: loads the @Mod class named on the command line, then reads lines of input and acts
// as the game would: "key N" presses LWJGL key N, "click X Y" left-clicks and "wheel X D" turns the wheel by D at
// window pixel X,Y (from the top left); after every line it prints a frame of the open screen.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import org.lwjgl.input.Mouse;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Main {
    private static int mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        loadMod(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(act(line));
        }
    }

    /** Starts the mod as the game does, by constructing its @Mod class, and prints it and the Controls list. */
    public static void loadMod(String className) throws Exception {
        Class<?> modClass = Class.forName(className);
        Mod mod = modClass.getAnnotation(Mod.class);
        modClass.getDeclaredConstructor().newInstance();
        System.out.println("Loaded mod " + mod.modid() + ": " + mod.name() + " " + mod.version());
        System.out.println("Controls: " + Minecraft.func_71410_x().controls);
    }

    /** Acts on one line of input, then draws a frame of the open screen and returns it. */
    public static String act(String line) throws Exception {
        Minecraft game = Minecraft.func_71410_x();
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "key":
                int keyCode = Integer.parseInt(words[1]);
                if (game.currentScreen != null) {
                    game.currentScreen.handleKeyboardInput(keyCode);
                } else {
                    KeyBinding.onKeyPressed(keyCode);
                    MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                }
                break;
            case "click":
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                mouseEvent(game, 0, 0);
                break;
            case "wheel":
                mouseX = Integer.parseInt(words[1]);
                mouseEvent(game, -1, Integer.parseInt(words[2]));
                break;
        }
        // Unlike the game, which draws every tick, this draws one frame after each input line.
        GuiScreen screen = game.currentScreen;
        if (screen == null) return "--- no screen\n";
        screen.func_73863_a(mouseX * screen.field_146294_l / game.field_71443_c, mouseY * screen.field_146295_m / game.field_71440_d, 0);
        return "--- frame: " + screen.getClass().getSimpleName() + "\n" + GlStateManager.takeFrame();
    }

    private static void mouseEvent(Minecraft game, int button, int dWheel) throws Exception {
        Mouse.setEvent(mouseX, mouseY, button, dWheel);
        if (game.currentScreen != null) game.currentScreen.func_146274_d();
    }
}
