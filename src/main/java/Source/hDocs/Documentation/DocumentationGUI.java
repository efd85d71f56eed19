/*
 * A full-screen documentation viewer that draws a scrollable sidebar of categories and article
 * links on the left and the selected article on the right. The constructor asks the preload object
 * for its data, and the sidebar is built from its nav map once it reports loaded, either at init
 * or later from the render pass, with each entry given a fixed y offset. Clicking an entry looks
 * its key up in the preloaded articles map and parses it with McDocArticle.fromJson. The render
 * pass then lays the blocks out top to bottom and records their total height in contentHeight. The
 * wheel handler and render pass share navScrollOffset, articleScroll and contentHeight to clamp
 * scrolling, and the G key closes the screen.
 */
package Source.hDocs.Documentation;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class DocumentationGUI extends GuiScreen {

    /* ===== GUI STYLE CONSTANTS ===== */
    private static final float SIDEBAR_WIDTH_PERCENT = 0.25f; // 25% of screen

    /* ===== GUI COLORS ===== */
    private final Color BG_DARK_PURPLE = new Color(23, 14, 47);
    /**
     * Used for the sidebar fill, the code block frame and the scrollbar track.
     */
    private final Color SIDEBAR_PURPLE = new Color(70, 48, 133);
    /**
     * Fill behind a sidebar item that is hovered or matches the current article.
     */
    private final Color SIDEBAR_HOVER = new Color(97, 66, 184);
    private final Color LIGHT_PURPLE = new Color(175, 153, 255);
    private final Color CODE_BG = new Color(23, 11, 40);
    /**
     * Applied to a whole wrapped line when that line contains a URL, not to the URL alone.
     */
    private final Color LINK_COLOR = new Color(130, 111, 255);
    private final Color ACCENT_PURPLE = new Color(111, 75, 209);

    /* ===== NAVIGATION DATA ===== */
    private List<NavCategory> navCategories = new ArrayList<>();
    /**
     * Flat list holding the items of every category in build order, each tagged with its category
     * name; drawing filters by that name, and calculateTotalNavHeight relies on the last entry
     * having the largest yPos.
     */
    private List<NavItem> navItems = new ArrayList<>();
    /**
     * Pixels the sidebar content is shifted up; it is clamped both in the wheel handler and while
     * drawing the scrollbar.
     */
    private int navScrollOffset = 0;

    /* ===== ARTICLE DATA ===== */
    private ArticlePreload articleData;
    /**
     * Key of the last clicked item, used to highlight the active entry; it stays set even when the
     * article is missing or fails to parse.
     */
    private String currentArticle = null;
    /**
     * When null, the right panel is left empty apart from the background.
     */
    private McDocArticle currentMcDocArticle = null;
    private int articleScroll = 0;
    /**
     * Measured at the end of each render pass, so the wheel handler and the next frame clamp
     * against the previous frame's layout.
     */
    private int contentHeight = 0;

    /**
     * Creates the GUI and starts preloading the article data
     */
    public DocumentationGUI() {
        super();
        this.articleData = new ArticlePreload();
        System.out.println("DocumentationGUI: Created new instance");

        // Preload articles if needed
        if (this.articleData != null) {
            // The render pass checks isDataLoaded every frame and shows a loading message in the
            // sidebar until it returns true.
            this.articleData.preloadArticles();
        }
    }

    /**
     * Initialize the GUI
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        System.out.println("DocumentationGUI: initGui called");

        // When data is not ready yet, the render pass builds the navigation once it is.
        if (articleData.isDataLoaded()) {
            loadNavigation();
        }
    }

    /**
     * Load navigation data from the preloaded JSON
     */
    private void loadNavigation() {
        System.out.println("DocumentationGUI: Loading navigation");
        // Clearing first keeps repeated calls from init and from the render fallback from
        // duplicating entries.
        navCategories.clear();
        navItems.clear();

        if (articleData == null) {
            System.out.println("DocumentationGUI: articleData is null");
            return;
        }
        if (articleData.nav == null) {
            System.out.println("DocumentationGUI: nav is null");
            return;
        }
        if (articleData.nav.isEmpty()) {
            System.out.println("DocumentationGUI: nav is empty");
            return;
        }

        System.out.println("DocumentationGUI: Found " + articleData.nav.size() + " categories");

        // Build navigation structure with y-positions
        int yPos = 0;

        // The map's iteration order sets the top-to-bottom order of categories in the sidebar.
        for (Map.Entry<String, JsonObject> entry : articleData.nav.entrySet()) {
            String categoryName = entry.getKey();
            JsonObject categoryData = entry.getValue();

            System.out.println("DocumentationGUI: Processing category: " + categoryName);
            NavCategory category = new NavCategory(
                    categoryName,
                    categoryData.has("iconColor") ? categoryData.get("iconColor").getAsString() : "#FFFFFF",
                    categoryData.has("icon") ? categoryData.get("icon").getAsString() : "",
                    yPos
            );

            navCategories.add(category);
            // A heading takes 25 px, each item 20 px and each category ends with a 15 px gap: with
            // two items, the heading sits at 0, the items at 25 and 45, and the next category at
            // 80.
            yPos += 25;

            if (categoryData.has("points")) {
                for (JsonElement pointElement : categoryData.getAsJsonArray("points")) {
                    JsonObject point = pointElement.getAsJsonObject();
                    // Gson's get returns null for an absent member, so a point without name or
                    // link throws here and stops the build partway.
                    String name = point.get("name").getAsString();
                    String link = point.get("link").getAsString().replace("/html/", "");

                    // For example "/html/guide/intro.html" becomes "guide/intro.html" and then the
                    // key "guide/intro", which must match a key in the articles map.
                    String articleKey = link.endsWith(".html") ? link.substring(0, link.length() - 5) : link;

                    NavItem item = new NavItem(name, articleKey, categoryName, yPos);
                    navItems.add(item);
                    System.out.println("DocumentationGUI: Added item: " + name + ", key: " + articleKey);
                    yPos += 20;
                }
            }

            yPos += 15;
        }

        System.out.println("DocumentationGUI: Added " + navCategories.size() + " categories and " +
                navItems.size() + " items");
    }

    /**
     * Render the GUI
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draw background
        func_146276_q_();
        // Fills the whole screen over the default background.
        func_73734_a(0, 0, field_146294_l, field_146295_m, BG_DARK_PURPLE.getRGB());

        // Calculate the sidebar width based on screen width
        int sidebarWidth = (int)(field_146294_l * SIDEBAR_WIDTH_PERCENT);

        // Calculate max scrollable height
        if (currentMcDocArticle != null) {
            // Leaves 20 px of the screen height out of the scrollable view.
            int visibleHeight = field_146295_m - 20;
            // Content shorter than the view gives 0, which pins the scroll to the top.
            int maxScroll = Math.max(0, contentHeight - visibleHeight);

            // Make sure article scroll doesn't exceed maxScroll
            articleScroll = Math.min(articleScroll, maxScroll);
        }

        // Draw sidebar
        func_73734_a(0, 0, sidebarWidth, field_146295_m, SIDEBAR_PURPLE.getRGB());

        // Load navigation if not loaded
        if (articleData.isDataLoaded() && (navCategories.isEmpty() || navItems.isEmpty())) {
            // Reruns while either list is empty, so it repeats each frame if the data yields no
            // categories or no items.
            loadNavigation();
        }

        // Draw navigation items
        if (!articleData.isDataLoaded()) {
            drawLoadingMessage(sidebarWidth);
        } else {
            // A top bar height of 0 puts the list start at 20 px, the same offset the click
            // handler uses.
            drawNavigation(mouseX, mouseY, sidebarWidth, 0);
        }

        // Draw article content
        if (currentMcDocArticle != null) {
            // Calculate right panel bounds
            int contentX = sidebarWidth + 10;
            // Leaves a 10 px margin on each side of the article panel.
            int contentWidth = field_146294_l - sidebarWidth - 20;
            int contentY = 10;
            // Content starts above the panel top by the scroll amount, and later blocks keep
            // moving y downward.
            int y = contentY - articleScroll;

            // Start scissor test for scrolling
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            // The scissor box is in physical pixels with its origin at the bottom left, so scaled
            // GUI sizes are multiplied by the scale factor and the box is placed at display height
            // minus scaled height.
            ScaledResolution sr = new ScaledResolution(field_146297_k);
            int scaleFactor = sr.func_78325_e();
            int screenHeight = field_146297_k.field_71440_d;
            GL11.glScissor(sidebarWidth * scaleFactor, screenHeight - field_146295_m * scaleFactor, (field_146294_l - sidebarWidth) * scaleFactor, field_146295_m * scaleFactor);

            // Draw each block
            for (McDocArticle.Block block : currentMcDocArticle.blocks) {
                // Each case draws its block and advances y by the block's height plus its spacing;
                // continue leaves the switch and goes to the next block.
                switch (block.type) {
                    case "page-title":
                        // Push, scale, then divide coordinates by the same factor so the text
                        // lands at (contentX, y) on screen; for example contentX 130 becomes 65,
                        // which scaling by 2 maps back to 130. The pop restores the matrix for the
                        // next block.
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179152_a(2.0f, 2.0f, 2.0f);
                        field_146289_q.func_78276_b(block.text, (int)(contentX / 2.0f), (int)(y / 2.0f), Color.WHITE.getRGB());
                        GlStateManager.func_179121_F();
                        // Advances by the scaled line height plus a 12 px gap; with a 9 px font
                        // that is 18 + 12 = 30.
                        y += field_146289_q.field_78288_b * 2.0f + 12;
                        continue;

                    case "page-subtitle":
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179152_a(1.3f, 1.3f, 1.3f);
                        field_146289_q.func_78276_b(block.text, (int)(contentX / 1.2f), (int)(y / 1.2f), Color.WHITE.getRGB());
                        GlStateManager.func_179121_F();
                        y += field_146289_q.field_78288_b * 1.2f + 44;
                        continue;

                    case "superheader":
                    case "page-content-superheader":
                        // Superheader styling
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179152_a(1.5f, 1.5f, 1.5f);
                        field_146289_q.func_78276_b(block.text, (int)(contentX / 1.5f), (int)(y / 1.5f), Color.WHITE.getRGB());
                        GlStateManager.func_179121_F();
                        y += field_146289_q.field_78288_b * 1.5f + 16;
                        continue;

                    case "header":
                    case "page-content-header":
                        // Header styling
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179152_a(1.3f, 1.3f, 1.3f);
                        field_146289_q.func_78276_b(block.text, (int)(contentX / 1.3f), (int)(y / 1.3f), Color.WHITE.getRGB());
                        GlStateManager.func_179121_F();
                        y += field_146289_q.field_78288_b * 1.3f + 12;
                        continue;

                    case "page-content-subheader":
                        // Subheader styling
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179152_a(1.2f, 1.2f, 1.2f);
                        field_146289_q.func_78276_b(block.text, (int)(contentX / 1.2f), (int)(y / 1.2f), Color.WHITE.getRGB());
                        GlStateManager.func_179121_F();
                        y += field_146289_q.field_78288_b * 1.2f + 8;
                        continue;

                    case "text":
                    case "page-content-text":
                        GlStateManager.func_179094_E();
                        GlStateManager.func_179152_a(1.1f, 1.1f, 1.1f);
                        // The returned height is in scaled units, so it is multiplied by 1.1 to
                        // get screen pixels; the compound assignment truncates the float sum to
                        // int.
                        y += drawWrappedString(block.text, (int)(contentX / 1.1f), (int)(y / 1.1f), (int)(contentWidth / 1.1f), Color.WHITE.getRGB()) * 1.1f;
                        GlStateManager.func_179121_F();
                        y += 16;
                        continue;

                    case "list":
                    case "page-content-list":
                        // A list block with null points draws nothing and adds no spacing.
                        if (block.points != null) {
                            for (String point : block.points) {
                                // The bullet is drawn unscaled at contentX while each point's text
                                // is indented 15 px and wrapped to the narrower width.
                                field_146289_q.func_78276_b("•", contentX, y + 2, LIGHT_PURPLE.getRGB());
                                GlStateManager.func_179094_E();
                                GlStateManager.func_179152_a(1.1f, 1.1f, 1.1f);
                                y += drawWrappedString(point, (int)((contentX + 15) / 1.1f), (int)(y / 1.1f), (int)((contentWidth - 15) / 1.1f), Color.WHITE.getRGB()) * 1.1f;
                                GlStateManager.func_179121_F();
                            }
                            y += 16;
                        }
                        continue;

                    case "codeblock":
                    case "page-content-code":
                        // Code block styling
                        int padding = 16;
                        // Height is line count times font height plus padding above and below;
                        // three lines of a 9 px font give 27 + 32 = 59.
                        int codeHeight = field_146289_q.field_78288_b * block.text.split("\n").length + padding * 2;

                        // Draw background rectangle
                        func_73734_a(contentX - padding, y - padding, contentX + contentWidth + padding, y + codeHeight + padding, CODE_BG.getRGB());

                        // Draw border
                        func_73730_a(contentX - padding, contentX + contentWidth + padding - 1, y - padding, SIDEBAR_PURPLE.getRGB());
                        // Two horizontal and two vertical one-pixel lines frame the background
                        // rectangle at its outer edges.
                        func_73730_a(contentX - padding, contentX + contentWidth + padding - 1, y + codeHeight + padding - 1, SIDEBAR_PURPLE.getRGB());
                        func_73728_b(contentX - padding, y - padding, y + codeHeight + padding, SIDEBAR_PURPLE.getRGB());
                        func_73728_b(contentX + contentWidth + padding - 1, y - padding, y + codeHeight + padding, SIDEBAR_PURPLE.getRGB());

                        // Draw code label
                        field_146289_q.func_78276_b("CODE", contentX, y - padding + 8, LIGHT_PURPLE.getRGB());
                        y += 8;

                        // Draw code text
                        String[] codeLines = block.text.split("\n");
                        for (String line : codeLines) {
                            field_146289_q.func_78276_b(line, contentX, y, Color.WHITE.getRGB());
                            y += field_146289_q.field_78288_b;
                        }

                        y += 16;
                        continue;

                    default:
                        // Unknown block types are drawn as plain unscaled text
                        y += drawWrappedString(block.text, contentX, y, contentWidth, -1);
                        y += 4;
                        continue;
                }

            }
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            // Adding articleScroll back cancels the starting offset, so the measured height does
            // not depend on scroll position; with scroll 50 and a final y of 400, it is 400 - 10 +
            // 50 = 440.
            contentHeight = y - contentY + articleScroll;

        }

        // Lets the base screen draw its own widgets on top of the panels.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    /**
     * Helper method to draw loading message
     */
    private void drawLoadingMessage(int sidebarWidth) {
        String loadingText = "Loading navigation...";
        if (articleData == null) {
            loadingText += " (Data object is null)";
        } else if (!articleData.isDataLoaded()) {
            loadingText += " (Data not loaded yet)";
        } else if (articleData.nav == null) {
            loadingText += " (Nav is null)";
        } else if (articleData.nav.isEmpty()) {
            loadingText += " (Nav is empty)";
        }
        // Centers the text horizontally in the sidebar at half the screen height.
        int textWidth = field_146289_q.func_78256_a(loadingText);
        field_146289_q.func_78276_b(
                loadingText,
                (sidebarWidth / 2) - (textWidth / 2),
                field_146295_m / 2,
                Color.WHITE.getRGB()
        );
    }

    /**
     * Draw the navigation sidebar
     */
    private void drawNavigation(int mouseX, int mouseY, int sidebarWidth, int topBarHeight) {
        int padding = 16;
        // The click handler hardcodes the same 20 px start, so the two must change together.
        int startY = topBarHeight + 20 - navScrollOffset;

        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        ScaledResolution sr = new ScaledResolution(field_146297_k);
        int scaleFactor = sr.func_78325_e();
        int screenHeight = field_146297_k.field_71440_d;
        // Clips drawing to the sidebar so scrolled entries do not spill into the article panel.
        GL11.glScissor(0, screenHeight - field_146295_m * scaleFactor, sidebarWidth * scaleFactor, (field_146295_m - topBarHeight) * scaleFactor);

        // Draw categories and items
        for (NavCategory category : navCategories) {
            // Only headings below the screen are skipped; those scrolled above it are drawn and
            // clipped by the scissor.
            int catY = startY + category.yPos;

            // Skip if off-screen
            if (catY > field_146295_m) continue;

            // Parse category color
            try {
                // Color.decode accepts strings such as "#AF99FF"; anything it cannot parse throws,
                // and the catch draws the heading in white.
                int color = Color.decode(category.color).getRGB();

                GlStateManager.func_179094_E();
                GlStateManager.func_179152_a(1.1F, 1.1F, 1.1F);

                field_146289_q.func_78276_b(category.name, (int)(padding / 1.1f), (int)(catY / 1.1f), color);
                GlStateManager.func_179121_F();
            } catch (Exception e) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179152_a(1.1F, 1.1F, 1.1F);
                field_146289_q.func_78276_b(category.name, (int)(padding / 1.1f), (int)(catY / 1.1f), Color.WHITE.getRGB());
                GlStateManager.func_179121_F();
            }
            for (NavItem item : navItems) {
                // For every category this scans all items and keeps those with a matching category
                // name.
                if (!item.category.equals(category.name)) continue;

                int itemY = startY + item.yPos;
                if (itemY > field_146295_m) continue;

                // Highlight hovered or active items
                boolean isHovered = mouseX >= padding && mouseX <= sidebarWidth - padding &&
                        mouseY >= itemY && mouseY <= itemY + 16;
                // The active item stays highlighted without the mouse over it.
                boolean isActive = currentArticle != null && currentArticle.equals(item.articleKey);

                if (isHovered || isActive) {
                    // The highlight spans itemY - 2 to itemY + 14, slightly offset from the hover
                    // test's itemY to itemY + 16.
                    func_73734_a(padding, itemY - 2, sidebarWidth - padding, itemY + 14, SIDEBAR_HOVER.getRGB());
                }

                field_146289_q.func_78276_b(
                        item.name,
                        padding + 4,
                        itemY + 2,
                        Color.WHITE.getRGB()
                );
            }
        }

        // Disabled before the scrollbar so it is drawn at the sidebar edge without clipping.
        GL11.glDisable(GL11.GL_SCISSOR_TEST);

        // Draw navigation scroll bar
        drawNavScrollbar(sidebarWidth, topBarHeight);
    }

    /**
     * Draw the navigation scrollbar
     */
    private void drawNavScrollbar(int sidebarWidth, int topBarHeight) {
        // No scrollbar is drawn when everything fits in the visible height.
        int totalNavHeight = calculateTotalNavHeight();
        int visibleHeight = field_146295_m - topBarHeight;

        if (totalNavHeight > visibleHeight) {
            int scrollbarWidth = 4;
            int scrollbarX = sidebarWidth - scrollbarWidth;

            // Calculate proportional scrollbar height
            int scrollbarHeight = (int)((float)visibleHeight * visibleHeight / totalNavHeight);
            // The thumb is kept at least 30 px tall and at least 10 px shorter than the track.
            scrollbarHeight = Math.max(30, Math.min(scrollbarHeight, visibleHeight - 10));

            // Calculate scrollbar position
            int maxScroll = Math.max(1, totalNavHeight - visibleHeight);
            // Also writes back the clamped offset; the Math.max above keeps the divisor at 1 or
            // more.
            navScrollOffset = Math.min(navScrollOffset, maxScroll);
            // With a 240 px view and 480 px of content, the thumb is 120 px, maxScroll is 240, and
            // an offset of 120 puts the thumb at 0.5 * 120 = 60.
            int scrollbarY = topBarHeight + (int)(((float)navScrollOffset / maxScroll) * (visibleHeight - scrollbarHeight));

            // Draw scrollbar background
            func_73734_a(scrollbarX, topBarHeight, scrollbarX + scrollbarWidth, topBarHeight + visibleHeight, SIDEBAR_PURPLE.getRGB());

            // Draw scrollbar thumb
            func_73734_a(scrollbarX, scrollbarY, scrollbarX + scrollbarWidth, scrollbarY + scrollbarHeight, LIGHT_PURPLE.getRGB());

            // Add highlight/shadow
            func_73734_a(scrollbarX + 1, scrollbarY, scrollbarX + scrollbarWidth - 1, scrollbarY + 2, new Color(185, 163, 255).getRGB());
            // Lighter and darker two-pixel strips at the thumb's top and bottom give it a shaded
            // edge.
            func_73734_a(scrollbarX + 1, scrollbarY + scrollbarHeight - 2, scrollbarX + scrollbarWidth - 1, scrollbarY + scrollbarHeight, new Color(165, 143, 235).getRGB());
        }
    }

    /**
     * Calculate the total height of all navigation items
     */
    private int calculateTotalNavHeight() {
        // With no items the height is 0, which keeps the scrollbar hidden and the wheel clamp at
        // 0.
        if (navItems.isEmpty()) return 0;

        // The last item has the highest y position
        NavItem lastItem = navItems.get(navItems.size() - 1);
        // The extra 40 px covers the last row's height plus space below it.
        return lastItem.yPos + 40; // Add padding
    }

    /**
     * Handle mouse clicks for navigation
     */
    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Any mouse button selects an item.
        super.func_73864_a(mouseX, mouseY, mouseButton);

        int sidebarWidth = (int)(field_146294_l * SIDEBAR_WIDTH_PERCENT);
        int padding = 16;
        int startY = 20;

        // Check for clicks on navigation items only if clicked in sidebar area
        for (NavItem item : navItems) {
            // Same position formula as drawNavigation, so hit boxes line up with drawn rows.
            int adjustedY = item.yPos - navScrollOffset + startY;

            // There is no break, but rows are 20 px apart and the hit box is 17 px tall, so at
            // most one item matches a click.
            if (mouseX >= padding && mouseX <= sidebarWidth - padding &&
                    mouseY >= adjustedY && mouseY <= adjustedY + 16) {

                // Store article key and update current article
                currentArticle = item.articleKey;

                // The key comes from the nav link, so a link without a matching article ends in
                // the not-found branch.
                JsonObject json = articleData.articles.get(currentArticle);
                if (json != null) {
                    try {
                        currentMcDocArticle = McDocArticle.fromJson(json);
                        System.out.println("DocumentationGUI: Article loaded successfully");
                        // Scroll resets to the top only when the new article parsed.
                        articleScroll = 0;
                    } catch (Exception e) {
                        System.out.println("Failed to parse article JSON for " + currentArticle + ": " + e.getMessage());
                        e.printStackTrace();
                        // Clearing the article on failure leaves the panel empty while the item
                        // still shows as active.
                        currentMcDocArticle = null;
                    }
                } else {
                    System.out.println("DocumentationGUI: Article not found with key: " + currentArticle);
                    currentMcDocArticle = null;
                }
            }
        }
    }

    /**
     * Handle mouse wheel scrolling
     */
    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();

        // Nonzero only for wheel events; with a delta of 120 one notch moves 12 px.
        int mouseScroll = Mouse.getEventDWheel();
        if (mouseScroll != 0) {
            // Converts the raw display-pixel X into scaled GUI coordinates, the same space
            // sidebarWidth is in.
            int mouseX = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;

            int sidebarWidth = (int)(field_146294_l * SIDEBAR_WIDTH_PERCENT);

            // Scroll the appropriate panel based on mouse position
            if (mouseX < sidebarWidth) {
                // Scroll navigation
                navScrollOffset -= mouseScroll / 10;
                // When the navigation is shorter than the screen the upper bound is negative, and
                // the next line raises it back to 0.
                navScrollOffset = Math.min(navScrollOffset, calculateTotalNavHeight() - field_146295_m);
                navScrollOffset = Math.max(0, navScrollOffset);
            } else {
                // Scroll article content
                articleScroll -= mouseScroll / 10;
                articleScroll = Math.max(0, articleScroll);

                // Calculate max scrollable height
                int visibleHeight = field_146295_m - 20;
                // Uses the height measured on the last frame.
                int maxScroll = Math.max(0, contentHeight - visibleHeight);

                // Debug output to see values
                System.out.println("ContentHeight: " + contentHeight +
                        ", VisibleHeight: " + visibleHeight +
                        ", MaxScroll: " + maxScroll +
                        ", CurrentScroll: " + articleScroll);

                // Make sure article scroll doesn't exceed maxScroll
                articleScroll = Math.min(articleScroll, maxScroll);
            }
        }
    }

    /**
     * Prevent GUI from pausing the game
     */
    @Override
    public boolean func_73868_f() {
        // Returning false keeps the game running while the screen is open.
        return false;
    }

    /**
     * Navigation category data class
     */
    private static class NavCategory {
        final String name;
        final String color;
        final String icon;
        /**
         * Offset from the top of the list, before navScrollOffset is subtracted.
         */
        final int yPos;

        /**
         * The color string is parsed only when drawn, so a bad value shows up as a white heading
         * instead of a build error.
         */
        NavCategory(String name, String color, String icon, int yPos) {
            this.name = name;
            this.color = color;
            this.icon = icon;
            this.yPos = yPos;
        }
    }

    /**
     * Navigation item data class
     */
    private static class NavItem {
        final String name;
        final String articleKey;
        final String category;
        /**
         * Offset from the list top, before scrolling, spaced 20 px from the previous row.
         */
        final int yPos;

        NavItem(String name, String articleKey, String category, int yPos) {
            this.name = name;
            this.articleKey = articleKey;
            this.category = category;
            this.yPos = yPos;
        }
    }
    /**
     * Draws a string with support for hyperlinks
     * @param text The text to draw
     * @param x X position
     * @param y Y position
     * @param maxWidth Maximum width before wrapping
     * @param color Text color
     * @return The height of the drawn text
     */
    private int drawWrappedString(String text, int x, int y, int maxWidth, int color) {
        // Check if the text contains a link
        if (text.contains("http://") || text.contains("https://")) {
            // Text with a URL anywhere takes the link-aware path.
            return drawWrappedStringWithLinks(text, x, y, maxWidth, color);
        }

        // Regular text handling
        List<String> lines = field_146289_q.func_78271_c(text, maxWidth);

        for (String line : lines) {
            field_146289_q.func_78276_b(line, x, y, color);
            y += field_146289_q.field_78288_b;
        }

        // Height is the wrapped line count times the font height, in the caller's current scale.
        return lines.size() * field_146289_q.field_78288_b;
    }

    /**
     * Draws a wrapped string with support for hyperlinks
     */
    private int drawWrappedStringWithLinks(String text, int x, int y, int maxWidth, int color) {
        // The text is wrapped before coloring, so a URL split across lines colors only the line
        // with its protocol part.
        List<String> lines = field_146289_q.func_78271_c(text, maxWidth);
        int originalY = y;

        for (String line : lines) {
            // Check if this line contains a link
            if (line.contains("http://") || line.contains("https://")) {
                // Draw with link color
                field_146289_q.func_78276_b(line, x, y, LINK_COLOR.getRGB());
            } else {
                // Draw normal text
                field_146289_q.func_78276_b(line, x, y, color);
            }
            y += field_146289_q.field_78288_b;
        }

        // Returns the same line count times font height as the plain path.
        return y - originalY;
    }

    /**
     * Handle keyboard input
     */
    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Close GUI on the G key
        if (keyCode == Keyboard.KEY_G) {
            // Displaying a null screen closes this one.
            Minecraft.func_71410_x().func_147108_a(null);
            // Clears the shared flag so other code sees the docs as closed; other keys go to the
            // base handler.
            ClientEventHandler.docsVisible = false;
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }
}
