/*
 * Forge constructs this mod class; the constructor puts a ClientEventHandler on the event bus so
 * onKeyInput receives key events, then registers the toggle keybinding.
 */
package Source.hDocs;

import Source.hDocs.Documentation.ClientEventHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(modid = "hdocs", name = "hDocs", version = "1.0.0", acceptedMinecraftVersions = "[1.8.9]")
public class HDocsMod {

    public HDocsMod() {
        MinecraftForge.EVENT_BUS.register(new ClientEventHandler());
        ClientEventHandler.registerKeybinds();
    }
}
