/*
 * Shared scroll offsets; TextPanel reads both and changes only scrollY.
 */
package app;

/**
 * Scroll offsets of the help text, in pixels.
 */
public final class TextScroller {

    public static int scrollX = 0;
    public static int scrollY = 0;
}
