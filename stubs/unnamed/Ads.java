/*
 * Stand-in for the ad SDK's second interface, which cannot be had: the names MainCanvas uses, over
 * the same state that AdManager holds. No network, no real ads.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Ads {

    public static boolean isEnabled() {
        return AdManager.isEnabled();
    }

    public static boolean hasExtraItem() {
        return true;
    }

    public static String extraItemLabel() {
        return AdManager.getMarkedText();
    }

    /**
     * Offered until ad removal is bought and the ads are off.
     */
    public static boolean hasRemoveAdsItem() {
        return AdManager.isEnabled();
    }

    public static void resetAds() {
        AdManager.reset();
    }

    /**
     * Whether an ad was opened since the last call; the answer clears it.
     */
    public static boolean consumeFlag() {
        boolean was = AdManager.opened;
        AdManager.opened = false;
        return was;
    }

    public static void layout(int w, int h, int topY, int bottomY) {
        AdManager.setBounds(w, h, topY, bottomY);
    }

    public static int getBannerHeight() {
        return AdManager.getTopHeight();
    }

    public static int getFooterHeight() {
        return AdManager.getBottomHeight();
    }

    public static void setTopHeight(int w, int h) {
        AdManager.setTopSize(w, h);
    }

    public static void setBottomHeight(int w, int h) {
        AdManager.setBottomSize(w, h);
    }

    public static boolean isTopShown() {
        return AdManager.isTopVisible();
    }

    public static boolean isBottomShown() {
        return AdManager.isBottomVisible();
    }

    public static void drawTop(Graphics g) {
        AdManager.paintTop(g);
    }

    public static void drawBottom(Graphics g) {
        AdManager.paintBottom(g);
    }

    public static void setTopPressed(boolean pressed) {
        AdManager.setTopPressed(pressed);
    }

    public static void setBottomPressed(boolean pressed) {
        AdManager.setBottomPressed(pressed);
    }

    public static boolean isTopClicked() {
        return AdManager.isTopPressed();
    }

    public static boolean isBottomClicked() {
        return AdManager.isBottomPressed();
    }

    public static void handleTopRelease() {
        AdManager.openTop();
    }

    public static void handleBottomRelease() {
        AdManager.openBottom();
    }

    public static int getAdInterval() {
        return AdManager.KEY_INTERVAL;
    }

    public static void resetAdCounter() {
        AdManager.refresh();
    }
}
