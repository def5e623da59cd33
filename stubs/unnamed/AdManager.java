/*
 * Stand-in for the ad SDK, which cannot be had. It is not the SDK: it keeps the state the game
 * reads, draws each banner as a plain grey box marked "Ad", counts the ads opened (no network) and
 * answers the store's billing for ad removal as unpaid. Only a test's own call sets paid.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class AdManager {

    static final int KEY_INTERVAL = 5;
    /**
     * Ad removal as the store reports it. Nothing in the game sets it; only a test does.
     */
    public static boolean paid = false;
    static boolean enabled = true;
    static boolean opened = false;
    static boolean topPressed, bottomPressed;
    static int topY, bottomY, topWidth, bottomWidth, topHeight = 40, bottomHeight = 40;
    public static int refreshCount = 0, openCount = 0;
    private static MIDlet midlet;
    private static Canvas canvas;

    public AdManager(MIDlet midlet, Canvas canvas) {
        AdManager.midlet = midlet;
        AdManager.canvas = canvas;
    }

    public static Displayable getDisplayable() {
        return canvas;
    }

    public void stop() {
        midlet.notifyDestroyed();
    }

    public static void reset() {
        topPressed = false;
        bottomPressed = false;
        refreshCount = 0;
        openCount = 0;
    }

    /**
     * The store's answer to buying ad removal: whether it is paid.
     */
    public static boolean purchase() {
        return paid;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getMarkedText() {
        return "More Apps";
    }

    public static int getRefreshInterval() {
        return 30;
    }

    public static void refresh() {
        refreshCount++;
    }

    /**
     * Places the top banner at topY and the bottom banner so that it ends at bottomY.
     */
    public static void setBounds(int w, int h, int topY, int bottomY) {
        AdManager.topY = topY;
        AdManager.bottomY = bottomY;
        topWidth = w;
        bottomWidth = w;
    }

    public static void setTopSize(int w, int h) {
        topWidth = w;
        topHeight = h;
    }

    public static void setBottomSize(int w, int h) {
        bottomWidth = w;
        bottomHeight = h;
    }

    public static int getTopWidth() {
        return topWidth;
    }

    public static int getBottomWidth() {
        return bottomWidth;
    }

    public static int getTopHeight() {
        return topHeight;
    }

    public static int getBottomHeight() {
        return bottomHeight;
    }

    public static boolean isTopVisible() {
        return enabled;
    }

    public static boolean isBottomVisible() {
        return enabled;
    }

    public static void paintTop(Graphics g) {
        paint(g, topY, topWidth, topHeight, topPressed);
    }

    public static void paintBottom(Graphics g) {
        paint(g, bottomY - bottomHeight, bottomWidth, bottomHeight, bottomPressed);
    }

    private static void paint(Graphics g, int y, int w, int h, boolean pressed) {
        g.setColor(pressed ? 0x606060 : 0xA0A0A0);
        g.fillRect(0, y, w, h);
        g.setColor(0xFFFFFF);
        g.drawString("Ad " + refreshCount, w / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
    }

    public static void setTopPressed(boolean pressed) {
        topPressed = pressed;
    }

    public static void setBottomPressed(boolean pressed) {
        bottomPressed = pressed;
    }

    public static boolean isTopPressed() {
        return topPressed;
    }

    public static boolean isBottomPressed() {
        return bottomPressed;
    }

    public static void openTop() {
        openCount++;
        opened = true;
    }

    public static void openBottom() {
        openCount++;
        opened = true;
    }
}
