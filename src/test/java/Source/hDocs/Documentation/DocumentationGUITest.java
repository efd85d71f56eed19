/*
 * Drives the documentation panel through Main.act: key 34 opens it, and clicks or wheel turns land
 * at window pixels, after which each returned frame's text and rect lines show what was drawn and
 * where. The 854x480 window gets GUI scale 2, so a GUI point is half the window point. Every test
 * serves pages() from a local server.
 */
package Source.hDocs.Documentation;

import com.sun.net.httpserver.HttpServer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The panel as a player uses it, through the stand-in game: window pixels are twice the GUI's. */
public class DocumentationGUITest {
    private HttpServer server;

    @BeforeClass
    public static void loadMod() throws Exception {
        Main.loadMod("Source.hDocs.HDocsMod");
    }

    @After
    public void closePanel() throws Exception {
        // Key 34 toggles the panel, so it is pressed only when a screen is open, leaving the panel
        // shut for the next test.
        if (Minecraft.func_71410_x().currentScreen != null) Main.act("key 34");
        server.stop(0);
    }

    /** Serves the docs, opens the panel and waits for its sidebar. */
    private void openLoadedPanel() throws Exception {
        server = DocsServer.serve(200, pages(), new CountDownLatch(0));
        Main.act("key 34");
        DocsServer.await(() -> Main.act("").contains("Reference"));
    }

    @Test
    public void sidebarShowsLoadingThenCategoriesInOrderWithTheirPages() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        server = DocsServer.serve(200, pages(), gate);
        // With the gate shut the server holds its reply, so the first frame must show the loading
        // text.
        assertTrue(Main.act("key 34").contains("Loading navigation... (Data not loaded yet)"));
        gate.countDown();
        DocsServer.await(() -> Main.act("").contains("Reference"));

        // Categories keep their JSON order and icon colours; Getting Started, whose colour is
        // purple, is drawn white like the page names.
        assertInOrder(Main.act(""), "#6341E0 Home", "#FFFFFF Docs Introduction",
                "#FFFFFF Getting Started", "#FFFFFF Install", "#22AA44 Reference", "#FFFFFF Page 1");
    }

    @Test
    public void clickOnAPageDrawsItsArticleAndOnAMissingOneNothing() throws Exception {
        openLoadedPanel();
        // Window (40,220) is GUI (20,110), which opens Install; its blocks follow in order, list
        // points after a bullet and the code under a CODE label.
        assertInOrder(Main.act("click 40 220"), "Installing", "Drop the jar in mods.",
                "#AF99FF •", "Forge 1.8.9", "Java 8", "#AF99FF CODE", "#FFFFFF mods/hdocs.jar");
        assertTrue(Main.act("wheel 600 0").contains("rect 16 103 90 119 #6142B8")); // the open page stays highlighted

        // GUI (20,50) lies above Install in the sidebar; after this click neither Install's title
        // nor its code block may be drawn.
        String frame = Main.act("click 40 100");
        assertFalse(frame.contains("Installing"));
        assertFalse(frame.contains("CODE"));
    }

    @Test
    public void wheelScrollsTheArticleAndTheSidebarWithinTheirEnds() throws Exception {
        openLoadedPanel();
        int top = y(Main.act("click 40 340"), "Line 1");
        assertTrue(y(Main.act("wheel 600 -120"), "Line 1") < top);
        for (int turn = 0; turn < 2; turn++) {
            int end = y(Main.act("wheel 600 -10000"), "Line 30");
            assertTrue(end > 200 && end < 240);
        }

        int home = y(Main.act(""), "Home");
        assertTrue(y(Main.act("wheel 40 -120"), "Home") < home);
        int last = y(Main.act("wheel 40 -10000"), "Page 10");
        assertTrue(last > 200 && last < 240);
        // Turning far back up returns the sidebar to its first position, so its scroll stops at
        // the top.
        assertEquals(home, y(Main.act("wheel 40 10000"), "Home"));
    }

    /** Three categories, which a HashMap would reorder, one colour that won't parse, ten pages in the last. */
    private static String pages() {
        StringBuilder reference = new StringBuilder("{'name':'Page 1','link':'/html/reference/Long.html'}");
        // Pages 2 to 10 have no article; they make the Reference list long enough to scroll.
        for (int i = 2; i <= 10; i++) reference.append(",{'name':'Page ").append(i).append("','link':'/html/reference/P").append(i).append(".html'}");
        StringBuilder lines = new StringBuilder();
        for (int i = 1; i <= 30; i++) lines.append(",{'type':'text','text':'Line ").append(i).append("'}");
        return "{'nav':{"
                + "'Home':{'iconColor':'#6341E0','points':[{'name':'Docs Introduction','link':'/html/home/Introduction.html'}]},"
                + "'Getting_Started':{'iconColor':'purple','points':[{'name':'Install','link':'/html/start/Install.html'}]},"
                + "'Reference':{'iconColor':'#22AA44','points':[" + reference + "]}},"
                + "'articles':{'start/Install':{'blocks':[{'type':'page-title','text':'Installing'},"
                + "{'type':'text','text':'Drop the jar in mods.'},{'type':'list','points':['Forge 1.8.9','Java 8']},"
                + "{'type':'codeblock','text':'mods/hdocs.jar'}]},"
                + "'reference/Long':{'blocks':[{'type':'page-title','text':'Long'}" + lines + "]}}}";
    }

    private static void assertInOrder(String frame, String... texts) {
        int at = 0;
        for (String text : texts) {
            // Each search starts where the last text was found, so the texts must appear in this
            // order.
            at = frame.indexOf(text, at);
            assertTrue(text + " missing or out of order in\n" + frame, at >= 0);
        }
    }

    /** The y of the string drawn with this text, or MIN_VALUE where it isn't. */
    private static int y(String frame, String text) {
        // Matches only text lines, whose second number is y, with the text exact to the line's
        // end.
        Matcher line = Pattern.compile("(?m)^text -?\\d+ (-?\\d+) #\\w+ " + Pattern.quote(text) + "$").matcher(frame);
        return line.find() ? Integer.parseInt(line.group(1)) : Integer.MIN_VALUE;
    }
}
