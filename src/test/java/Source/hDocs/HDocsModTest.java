/*
 * Loads the mod once, then checks the key bindings it registers and that key 34 opens and closes
 * the documentation panel.
 */
package Source.hDocs;

import Source.hDocs.Documentation.ClientEventHandler;
import Source.hDocs.Documentation.DocumentationGUI;
import Source.hDocs.keyBind.KeyBinds;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HDocsModTest {
    private static final Minecraft game = Minecraft.func_71410_x();

    @BeforeClass
    public static void loadMod() throws Exception {
        Main.loadMod("Source.hDocs.HDocsMod");
    }

    @Test
    public void startRegistersTheToggleKeyAndGOpensAndClosesThePanel() throws Exception {
        assertTrue(game.controls.toString().contains("Toggle Documentation (key 34, Housing Docs)"));

        // With no screen open, the key goes to the bindings and a KeyInputEvent, which opens the
        // panel.
        Main.act("key 34");
        assertTrue(game.currentScreen instanceof DocumentationGUI);
        assertTrue(ClientEventHandler.docsVisible);
        // GuiScreen returns true here, so the panel must override it.
        assertFalse(game.currentScreen.func_73868_f());

        // With the panel open, the key reaches the screen itself, which closes it.
        Main.act("key 34");
        assertNull(game.currentScreen);
        assertFalse(ClientEventHandler.docsVisible);
    }

    @Test
    public void keyBindsInitRegistersItsTwoKeys() {
        KeyBinds.init();
        // Controls keeps earlier bindings, so only the two new ones and their order are checked.
        assertTrue(game.controls.toString().contains("Open GUI (key 34, hDocs), Open Documentation (key 35, hDocs)"));
    }
}
