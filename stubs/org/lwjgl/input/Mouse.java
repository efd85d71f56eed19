// Stand-in for LWJGL 2's Mouse (it needs a native window): the current mouse event, which the host sets.
package org.lwjgl.input;

public class Mouse {
    private static int eventX, eventY, eventButton = -1, eventDWheel;

    /** Host side: window pixels from the top left; button -1 for none. */
    public static void setEvent(int x, int y, int button, int dWheel) {
        eventX = x;
        eventY = y;
        eventButton = button;
        eventDWheel = dWheel;
    }

    public static int getEventX() {
        return eventX;
    }

    /**
     * LWJGL counts Y from the bottom, while this stub counts from the top.
     */
    public static int getEventY() {
        return eventY;
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static int getEventDWheel() {
        return eventDWheel;
    }
}
