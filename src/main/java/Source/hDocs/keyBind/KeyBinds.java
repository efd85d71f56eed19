/*
 * Creates two key bindings in the hDocs category and registers them with Forge so the client
 * tracks them.
 */
package Source.hDocs.keyBind;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.lwjgl.input.Keyboard;

public class KeyBinds {

    /**
     * Null until init runs; call it before reading these.
     */
    public static KeyBinding openGuiKey, openDocsKey;

    public static void init(){

        // Default keys: G and H
        openGuiKey = new KeyBinding("Open GUI", Keyboard.KEY_G, "hDocs");
        openDocsKey = new KeyBinding("Open Documentation", Keyboard.KEY_H, "hDocs");

        ClientRegistry.registerKeyBinding(openGuiKey);
        ClientRegistry.registerKeyBinding(openDocsKey);

    }

}
