/*
 * Holds the fonts every canvas draws with, created once when the class loads, together with the
 * shared ad counters and the settings overlay's list.
 */
package app;

import javax.microedition.lcdui.Font;

/**
 * Fonts and counters shared by the canvases.
 */
public final class Fonts {

    public static Font buttonFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static Font titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static Font headerFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static Font lineFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    /**
     * Timer ticks and key presses counted towards the next ad refresh.
     */
    public static int tickCount = 0;
    /**
     * Key presses counted towards an ad refresh; AdsTest expects it back at 0 after every fifth
     * key.
     */
    public static int adCount = 0;
    /**
     * The settings overlay's list: row 0 opens the mode list, row 1 the level list.
     */
    public static String[] settingsItems = {"Mode", "Level"};
}
