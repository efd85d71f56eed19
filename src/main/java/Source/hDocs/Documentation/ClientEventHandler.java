/*
 * Toggles the documentation screen with a key: each key input event checks the binding and, guided
 * by the static docsVisible flag, passes either a new DocumentationGUI or null to the same
 * Minecraft call.
 */
package Source.hDocs.Documentation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import org.lwjgl.input.Keyboard;

public class ClientEventHandler {
    /**
     * Defaults to the G key, in the Housing Docs category.
     */
    public static final KeyBinding TOGGLE_DOCS = new KeyBinding("Toggle Documentation", Keyboard.KEY_G, "Housing Docs");
    /**
     * Flipped only by onKeyInput, so it tracks this handler's own opens and closes.
     */
    public static boolean docsVisible = false; // Track docs visibility state

    /**
     * Registers the docs toggle keybinding with the client.
     */
    public static void registerKeybinds() {
        ClientRegistry.registerKeyBinding(TOGGLE_DOCS);
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        if (TOGGLE_DOCS.func_151468_f()) {
            if (docsVisible) {
                // Close the docs panel
                Minecraft.func_71410_x().func_147108_a(null);
                docsVisible = false;
            } else {
                // Open the docs panel
                Minecraft.func_71410_x().func_147108_a(new DocumentationGUI());
                docsVisible = true;
            }
        }
    }
}
