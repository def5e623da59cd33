/*
 * Holds every image as a static field that load fills from the jar, plus a nearest-pixel resize
 * helper that returns a new image.
 */
package app;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The game's images, loaded once from the jar before the first canvas is built.
 */
public final class Sprites {

    public static Image softKey, softKeyPressed, header, topBar, bottomBar, cornerImage, logo;
    public static Image itemHighlight, itemNormal, rowHighlight, row, sessionRow, sessionRowHighlight;
    public static Image wideButton, wideButtonHighlight, listBackground, listBackgroundAlt;
    public static Image helpBackground, scrollUpButton, scrollDownButton, popupImage;

    public static void load() {
        // All loads share one try, so the first missing file leaves that field and every later one
        // null.
        try {
            softKey = Image.createImage("/softKey.png");
            softKeyPressed = Image.createImage("/softKeyPressed.png");
            header = Image.createImage("/header.png");
            topBar = Image.createImage("/topBar.png");
            bottomBar = Image.createImage("/bottomBar.png");
            cornerImage = Image.createImage("/cornerImage.png");
            logo = Image.createImage("/logo.png");
            itemHighlight = Image.createImage("/itemHighlight.png");
            itemNormal = Image.createImage("/itemNormal.png");
            rowHighlight = Image.createImage("/rowHighlight.png");
            row = Image.createImage("/row.png");
            sessionRow = Image.createImage("/sessionRow.png");
            sessionRowHighlight = Image.createImage("/sessionRowHighlight.png");
            wideButton = Image.createImage("/wideButton.png");
            wideButtonHighlight = Image.createImage("/wideButtonHighlight.png");
            listBackground = Image.createImage("/listBackground.png");
            listBackgroundAlt = Image.createImage("/listBackgroundAlt.png");
            helpBackground = Image.createImage("/helpBackground.png");
            scrollUpButton = Image.createImage("/scrollUpButton.png");
            scrollDownButton = Image.createImage("/scrollDownButton.png");
            popupImage = Image.createImage("/popupImage.png");
        } catch (IOException e) {
            System.out.println("Problem in loading images=" + e);
        }
    }

    /**
     * Scales by nearest pixel to w by h.
     */
    public static Image resize(Image src, int w, int h) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] pixels = new int[srcW * srcH];
        // Copies the whole source into an ARGB array, srcW entries per source row.
        src.getRGB(pixels, 0, srcW, 0, 0, srcW, srcH);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Source column is x * srcW / w and row is y * srcH / h in integer maths;
                // shrinking 200 px to 100 px reads every second pixel, so x = 50 takes source x =
                // 100.
                out[y * w + x] = pixels[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        // true keeps the alpha channel.
        return Image.createRGBImage(out, w, h, true);
    }
}
