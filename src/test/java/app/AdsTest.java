/*
 * Drives the menu canvas to check the ads: releases on the top and bottom banner bands open an ad,
 * every fifth key refreshes them, the extra menu item resets them, and Remove Ads acts only once
 * paid.
 */
package app;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.AdManager;

public class AdsTest {

    @Test
    public void aReleaseOnABannersBandOpensThatAdAndElsewhereNone() throws Exception {
        MainCanvas menu = Host.mainMenu();
        // Painting once first lays out the screen before any release is tested.
        menu.paint(Host.screen());
        int opened = AdManager.openCount;
        // 20 px below ItemList.headerY falls in the top banner band, y 620 in the bottom one, and
        // (10, 480) in neither.
        Host.tap(menu, 100, ItemList.headerY + 20);
        assertEquals(opened + 1, AdManager.openCount);
        Host.tap(menu, 100, 620);
        assertEquals(opened + 2, AdManager.openCount);
        Host.tap(menu, 10, 480);
        assertEquals(opened + 2, AdManager.openCount);
    }

    @Test
    public void everyFifthKeyRefreshesTheAds() throws Exception {
        MainCanvas menu = Host.mainMenu();
        Fonts.adCount = 0;
        int refreshed = AdManager.refreshCount;
        // Four keys stay short of five and refresh nothing.
        for (int i = 0; i < 4; i++) {
            menu.keyPressed(0);
        }
        assertEquals(refreshed, AdManager.refreshCount);
        menu.keyPressed(0);
        assertEquals(refreshed + 1, AdManager.refreshCount);
        assertEquals(0, Fonts.adCount);
    }

    @Test
    public void theExtraItemResetsTheAds() throws Exception {
        MainCanvas menu = Host.mainMenu();
        menu.keyPressed(0);
        Host.tapRow(menu, 2);
        // After one key press, the extra item brings refreshCount back to 0 and leaves the main
        // menu showing.
        assertEquals(0, AdManager.refreshCount);
        assertTrue(MainCanvas.inMainMenu);
    }

    @Test
    public void removeAdsChangesNothingUnpaidAndRemovesTheAdsOncePaid() throws Exception {
        MainCanvas menu = Host.mainMenu();
        Host.tapRow(menu, 3);
        assertTrue(AdManager.isEnabled());
        assertEquals("Remove Ads", Labels.menuItems[3]);
        AdManager.paid = true;
        try {
            Host.tapRow(menu, 3);
            assertFalse(AdManager.isEnabled());
            assertArrayEquals(new String[] {"Play", "Score", "More Apps", "About", "Help"}, Labels.menuItems);
        } finally {
            // The finally block restores paid and enabled for the tests that follow in the shared
            // emulator.
            AdManager.paid = false;
            AdManager.setEnabled(true);
        }
    }
}
