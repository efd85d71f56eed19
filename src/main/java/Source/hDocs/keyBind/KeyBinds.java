package Source.hDocs.keyBind;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyBinds {

    public static KeyBinding openGuiKey, openDocsKey;

    public static void init(){

        // Default keys: 34 = G, 35 = H (LWJGL key codes)
        openGuiKey = new KeyBinding("Open GUI", 34, "hDocs");
        openDocsKey = new KeyBinding("Open Documentation", 35, "hDocs");

        ClientRegistry.registerKeyBinding(openGuiKey);
        ClientRegistry.registerKeyBinding(openDocsKey);

    }

}
