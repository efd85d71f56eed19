// Stand-in for Forge's InputEvent: posted when a key is pressed in game.
package net.minecraftforge.fml.common.gameevent;

public class InputEvent {
    public static class KeyInputEvent extends InputEvent {
    }
}
