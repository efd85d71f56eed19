// Stand-in for Forge's ClientRegistry.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    /** Adds the binding to the game's Controls list. */
    public static void registerKeyBinding(KeyBinding key) {
        Minecraft.func_71410_x().controls.add(key);
    }
}
