/*
 * Draws a full-screen menu canvas with a logo, a selectable list and optional ad bands, and turns
 * key and touch input into menu navigation. Navigation state lives in public static flags
 * (inMainMenu, inSubMenu, inLevelMenu, playing), so other classes can read and change it. showMenu
 * builds Labels.menuItems from the Ads item checks, and handleMenuAction maps a selected index to
 * an action using the same checks, so the order of the two must match. Touch handlers store the
 * last pointer position, and paint reads it to set the ad bands' pressed flags. A Timer started in
 * showNotify and cancelled in hideNotify runs AdTimerTask once a second while the canvas is shown.
 */
package app;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import unnamed.Ads;

/**
 * This Class deals with the menu creation and navigation the menu items
 * with the keys in the Mobile screen
 */

public final class MainCanvas extends Canvas {

    /**
     * Parent menu; its midlet field is used to switch screens, start or stop the game and reach
     * the saveData store.
     */
    public MainMenu owner;
    /**
     * Static and overwritten by each new instance, after full-screen mode is set, so every menu
     * layout call uses the full display size.
     */
    private static int screenWidth = 0;
    public static int screenHeight = 0;
    /**
     * Non-null only between showNotify and hideNotify.
     */
    private Timer timer;
    public ItemList menu;
    public GameState gameScreen;
    private LevelScreen levelScreen;
    public Controller controller;
    private ScoreScreen scoreScreen;
    private HelpCanvas helpScreen;
    public GameCanvas overlay;
    /**
     * The three menu flags choose which list is active. inMainMenu starts true, and each
     * transition below clears one flag and sets another.
     */
    public static boolean inSubMenu = false;
    public static boolean playing = false;
    public static boolean inLevelMenu = false;
    public static boolean inMainMenu = true;
    /**
     * Level and mode chosen in the level and mode lists, passed to gameScreen.start when a game
     * begins.
     */
    private int selectedLevel = 0;
    private int selectedMode = 0;
    public static Font plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Mode index remembered so that stepping back from the level list reselects the same mode
     * entry.
     */
    private int lastSelection = 0;
    public int tickCount = 0;
    /**
     * A negative x means no pending touch: every ad band test in paint needs pointerX >= 0, so a
     * negative value makes paint clear both pressed flags.
     */
    private int pointerX = -10;
    private int pointerY = -10;

    /**
     * Initialize the menu screen
     */
    public MainCanvas(MainMenu parent) {
        owner = parent;
        // Full-screen mode is set before getWidth and getHeight are read, so the stored sizes are
        // the full-screen ones.
        setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();
        menu = new ItemList();
        controller = new Controller(this);
        gameScreen = new GameState(this);
        levelScreen = new LevelScreen(this);
        scoreScreen = new ScoreScreen(this);
        helpScreen = new HelpCanvas(this);
        // Wraps gameScreen, so gameScreen must be built first.
        overlay = new GameCanvas(gameScreen);
    }

    public void hideNotify() {
        // The Timer is cancelled and dropped because a cancelled java.util.Timer cannot be
        // scheduled again; showNotify then builds a new one.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void showNotify() {
        if (timer == null) {
            timer = new Timer();
            // First run after 100 ms, then every 1000 ms.
            timer.schedule(new AdTimerTask(this), 100L, 1000L);
        }
    }

    /**
     * Configure the Menu
     */
    public void showMenu() {

        // Returning to the menu always ends the playing state.
        playing = false;

        // Both the enabled and disabled branches build the same four lists. Entries are Play and
        // Score, then the extra item if present, then Remove Ads if present, then the last two
        // labels. With both items present there are six entries and index 3 is Remove Ads; with
        // neither there are four.
        if (Ads.isEnabled()) {

            if (Ads.hasExtraItem() && !Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[5];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = Ads.extraItemLabel();
                Labels.menuItems[3] = "About";
                Labels.menuItems[4] = "Help";

                // Every branch configures the list with the main title, so the visible list
                // matches the array just built.
                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);

            } else if (Ads.hasExtraItem() && Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[6];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = Ads.extraItemLabel();
                Labels.menuItems[3] = "Remove Ads";
                Labels.menuItems[4] = "About";
                Labels.menuItems[5] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);

            } else if (!Ads.hasExtraItem() && Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[5];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = "Remove Ads";
                Labels.menuItems[3] = "About";
                Labels.menuItems[4] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);

            } else if (!Ads.hasExtraItem() && !Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[4];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = "About";
                Labels.menuItems[3] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
            }


            for (int i = 0; i < Labels.menuItems.length; i++) {
                System.out.println("MENU OPTION SELECTED--i-" + Labels.menuItems[i]);
            }
        } else if (!Ads.isEnabled()) {

            if (Ads.hasExtraItem() && !Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[5];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = Ads.extraItemLabel();
                Labels.menuItems[3] = "About";
                Labels.menuItems[4] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);

            } else if (Ads.hasExtraItem() && Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[6];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = Ads.extraItemLabel();
                Labels.menuItems[3] = "Remove Ads";
                Labels.menuItems[4] = "About";
                Labels.menuItems[5] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);

            } else if (!Ads.hasExtraItem() && Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[5];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = "Remove Ads";
                Labels.menuItems[3] = "About";
                Labels.menuItems[4] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);

            } else if (!Ads.hasExtraItem() && !Ads.hasRemoveAdsItem()) {

                Labels.menuItems = new String[4];
                Labels.menuItems[0] = "Play";
                Labels.menuItems[1] = "Score";
                Labels.menuItems[2] = "About";
                Labels.menuItems[3] = "Help";

                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
            }
        }
    }

    /**
     * Paints the menu screen
     */
    public void paint(Graphics g) {
        // The whole screen is cleared to black before the logo and list are drawn, so nothing from
        // an earlier frame remains.
        g.setFont(plainFont);
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(Sprites.logo, screenWidth / 2, screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        if (inMainMenu) {
            // The corner image is drawn only in the main menu, flush with the right edge and 109
            // px above the bottom.
            g.drawImage(Sprites.cornerImage, getWidth() - Sprites.cornerImage.getWidth(), getHeight() - 109, Graphics.TOP | Graphics.LEFT);
        }
        // The list is painted after the logo, so its items lie on top of it.
        menu.paintItems(g);
        if (!inMainMenu) {
            // Outside the main menu the clip is reset to the full screen and white bold text is
            // set for any drawing that follows.
            g.setClip(0, 0, screenWidth, screenHeight);
            Sprites.softKey.getHeight();
            Fonts.lineFont.getHeight();
            g.setColor(255, 255, 255);
            g.setFont(boldFont);
        }

        if (Ads.isEnabled()) {
            if (!inMainMenu) {
                // The top band sits just above the list, and its position depends on the menu. In
                // sub menus it starts 12 px above ItemList.listTopY minus the banner height, so
                // with listTopY 120 and a 40 px banner it starts at 68. In the main menu it uses
                // itemsTop minus 9 instead, with the bottom limit at screen height minus 3.
                Ads.layout(getWidth(), getHeight(), (ItemList.listTopY - Ads.getBannerHeight()) - 12, 450);
            } else {
                Ads.layout(getWidth(), getHeight(), (ItemList.itemsTop - Ads.getBannerHeight()) - 9, getHeight() - 3);
            }
            // Banners shorter than 40 px are set to 40 px across the full width, so the touch
            // bands below are never thinner than that.
            if (Ads.getBannerHeight() < 40) {
                Ads.setTopHeight(getWidth(), 40);
            }
            if (Ads.getFooterHeight() < 40) {
                Ads.setBottomHeight(getWidth(), 40);
            }
            if (Ads.isTopShown()) {
                Ads.drawTop(g);
            }
            if (Ads.isBottomShown()) {
                Ads.drawBottom(g);
            }
            // The top ad band starts 2 px below a quarter of the top bar's height under
            // ItemList.headerY and is one banner high. With headerY 50, a 40 px top bar and a 40
            // px banner, the band runs from y 62 to 102. pointerPressed and pointerReleased use
            // the same bounds, so all three must change together.
            if (pointerX >= 0 && pointerX <= getWidth() && pointerY >= ItemList.headerY + (Sprites.topBar.getHeight() / 4) + 2 && pointerY <= (ItemList.headerY + (Sprites.topBar.getHeight() / 4) + 2) + Ads.getBannerHeight()) {
                // Pressed state is derived here from the last stored pointer position, so every
                // repaint re-evaluates it. Each band branch returns, which ends paint.
                if (Ads.isTopShown()) {
                    Ads.setTopPressed(true);
                    Ads.setBottomPressed(false);
                    return;
                }
                return;
            }
            // Bottom band outside the main menu. With a 320 px screen, a 20 px bottom bar and a 40
            // px footer, the base is 320 + 60 - 160 = 220, so the band runs from y 190 to 232.
            // pointerReleased uses the same bounds.
            if (!inMainMenu && pointerX >= 0 && pointerX <= getWidth() && pointerY >= (((getHeight() + ((Sprites.bottomBar.getHeight() * 3) - ((getHeight() / 4) << 1))) - Ads.getFooterHeight()) + 10) && pointerY <= ((getHeight() + ((Sprites.bottomBar.getHeight() * 3) - ((getHeight() / 4) << 1))) + 12)) {
                if (Ads.isBottomShown()) {
                    Ads.setTopPressed(false);
                    Ads.setBottomPressed(true);
                    return;
                }
                return;
            } else if (inMainMenu && pointerX >= 0 && pointerX <= getWidth() && pointerY >= getHeight() - Ads.getFooterHeight() && pointerY <= getHeight()) {

                if (Ads.isEnabled()) {
                    Ads.setTopPressed(false);
                    Ads.setBottomPressed(true);
                    return;
                }
                return;
            } else {
                // A pointer outside every band, including the off-screen value left by
                // pointerReleased, clears both pressed flags.
                Ads.setTopPressed(false);
                Ads.setBottomPressed(false);
                return;
            }
        }
    }

    /**
     * Touch to select the menu  items
     */
    public void pointerPressed(int x, int y) {
        System.out.println("Hello Testing");
        // The position is stored for paint, which sets the pressed band from it on the repaint
        // below.
        pointerX = x;
        pointerY = y;

        // Same top band bounds as paint and pointerReleased.
        if (pointerX >= 0 && pointerX <= getWidth() && pointerY >= ItemList.headerY + (Sprites.topBar.getHeight() / 4) + 2 && pointerY <= (ItemList.headerY + (Sprites.topBar.getHeight() / 4) + 2) + Ads.getBannerHeight()) {
            if (Ads.isEnabled()) {
                Ads.setTopPressed(true);
            } else if (inMainMenu && pointerX >= 0 && pointerX <= getWidth() && pointerY >= (getHeight() - Ads.getFooterHeight()) && pointerY <= getHeight() && Ads.isEnabled()) {
                Ads.setTopPressed(false);
                Ads.setBottomPressed(true);
            }
        }

        // The list gets the position too, so it can work out which item is under the pointer.
        menu.pointerX = x;
        menu.pointerY = y;
        repaint();
    }

    public void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;

        // A release inside the top band fires the top ad action and then clears its pressed flag,
        // so the band is not left highlighted.
        if (pointerX >= 0 && pointerX <= getWidth() && pointerY >= ItemList.headerY + (Sprites.topBar.getHeight() / 4) + 2 && pointerY <= (ItemList.headerY + (Sprites.topBar.getHeight() / 4) + 2) + Ads.getBannerHeight()) {
            if (Ads.isEnabled()) {
                Ads.handleTopRelease();
                Ads.setTopPressed(false);
            }
        } else if (inMainMenu && pointerX >= 0 && pointerX <= getWidth() && pointerY >= (getHeight() - Ads.getFooterHeight()) && pointerY <= getHeight()) {
            if (Ads.isEnabled()) {
                Ads.setTopPressed(false);
                Ads.handleBottomRelease();
                Ads.setBottomPressed(false);
            }
        } else if (!inMainMenu && pointerX >= 0 && pointerX <= getWidth() && pointerY >= (((getHeight() + ((Sprites.bottomBar.getHeight() * 3) - ((getHeight() / 4) << 1))) - Ads.getFooterHeight()) + 10) && pointerY <= ((getHeight() + ((Sprites.bottomBar.getHeight() * 3) - ((getHeight() / 4) << 1))) + 12) && Ads.isBottomShown()) {
            Ads.setTopPressed(false);
            Ads.handleBottomRelease();
            Ads.setBottomPressed(false);
        }

        menu.pointerX = x;
        menu.pointerY = y;

        if (inMainMenu) {
            if (Ads.isEnabled()) {
                // Corner image hit box: from the right edge inward by the image width, and ending
                // just above the footer. With a 320 px screen, a 40 px footer and a 60 px image it
                // spans y 220 to 280. The current time is saved first, and the top pressed flag
                // then takes the value from Ads.consumeFlag.
                if (pointerX >= getWidth() - Sprites.cornerImage.getWidth() && pointerX <= getWidth() && pointerY >= getHeight() - (Ads.getFooterHeight() + Sprites.cornerImage.getHeight()) && pointerY <= getHeight() - Ads.getFooterHeight()) {
                    saveTimeRecord();
                    Ads.setTopPressed(Ads.consumeFlag());
                }
            } else if (pointerX >= getWidth() - Sprites.cornerImage.getWidth() && pointerX <= getWidth() && pointerY >= getHeight() - (40 + Sprites.cornerImage.getHeight()) && pointerY <= getHeight() - Ads.getFooterHeight()) {
                saveTimeRecord();
                owner.midlet.showGameScreen();
            }
        }

        // Left soft key strip: from x 0 to 2 px short of the soft key width, along the bottom
        // soft-key-height pixels. It acts on the currently selected entry.
        if (pointerX >= 0 && pointerX < Sprites.softKey.getWidth() - 2 && pointerY > screenHeight - Sprites.softKey.getHeight() && pointerY <= screenHeight) {
            handleMenuAction(menu.selectedIndex);
        } else if (pointerX >= Sprites.softKey.getWidth() + 2 && pointerX <= screenWidth && pointerY > screenHeight - Sprites.softKey.getHeight() && pointerY <= screenHeight) {
            if (!inMainMenu && inSubMenu) {
                inMainMenu = true;
                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
                inSubMenu = false;
                menu.selectedIndex = 0;
            } else if (!inSubMenu && inLevelMenu) {
                inSubMenu = true;
                inLevelMenu = false;
                menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                inLevelMenu = false;
                menu.selectedIndex = lastSelection;
            }
        }

        // A non-negative selectedIndex means the release landed on a list item, and it is acted on
        // in whichever menu state is current. A release on a soft key is not: its reselection
        // would otherwise open that entry again.
        else if (menu.selectedIndex >= 0 && inMainMenu) {
            // A release within the top banner's height from the top of the screen marks the top
            // band pressed before the action runs, so handleMenuAction's ad check can act on it.
            if (x > 0 && x < getWidth() && y > 0 && y < Ads.getBannerHeight() && Ads.isEnabled()) {
                Ads.setTopPressed(true);
            }
            handleMenuAction(menu.selectedIndex);
        } else if (menu.selectedIndex >= 0 && inSubMenu) {
            handleMenuAction(menu.selectedIndex);
        } else if (menu.selectedIndex >= 0 && inLevelMenu) {
            handleMenuAction(menu.selectedIndex);
        }
        // Moves the stored position off screen, so the repaint clears both pressed flags.
        pointerX = -100;
        repaint();
    }

    public void pointerDragged(int x, int y) {
        // Both the canvas and the list track the drag, and the repaint moves the pressed band and
        // highlight with the pointer.
        menu.pointerX = x;
        pointerX = x;
        menu.pointerY = y;
        pointerY = y;
        repaint();
    }

    /**
     * Clears the stored records and saves the current time text as the only record
     */
    private void saveTimeRecord() {
        // Works in two passes on the same store. The first opens it, deletes every record and
        // closes it. The second reopens it and adds one record holding GameState.timeText. When
        // both succeed, the store ends with exactly that one record.
        RecordStore2 saveData = owner.midlet.saveData;
        try {
            saveData.store = RecordStore.openRecordStore(saveData.storeName, true);
            // keepUpdated is true, so the enumeration tracks deletions: numRecords falls with each
            // delete and the loop stops once the store is empty.
            RecordEnumeration enumeration = saveData.store.enumerateRecords(null, null, true);
            if (enumeration.numRecords() > 0) {
                while (enumeration.hasNextElement() && enumeration.numRecords() > 0) {
                    int nextRecordId = enumeration.nextRecordId();
                    saveData.store.deleteRecord(nextRecordId);
                }
            }
            saveData.store.closeRecordStore();
        } catch (Exception e) {
            // A failed delete pass is only logged, and the write pass still runs, so older records
            // can remain beside the new one.
            System.out.println("Problen in delete histroy DB=" + e);
        }
        System.out.println("111111111111111111111--hh--mm--ss11111--/" + GameState.hours + GameState.minutes + GameState.seconds);
        String timeText = GameState.timeText;
        System.out.println("-----------------TimeCount-----///" + timeText);
        saveData = owner.midlet.saveData;
        try {
            saveData.store = RecordStore.openRecordStore(saveData.storeName, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            DataOutputStream dataStream = new DataOutputStream(stream);
            // writeUTF writes a 2-byte length followed by the modified UTF-8 bytes, so a text such
            // as 01:05 becomes a 7-byte record.
            dataStream.writeUTF(timeText);
            // Flushed so that toByteArray sees every byte written through the data stream.
            dataStream.flush();
            byte[] bytes = stream.toByteArray();
            // The whole byte array is stored as one new record, and the store assigns its id.
            saveData.store.addRecord(bytes, 0, bytes.length);
            stream.reset();
            stream.close();
            dataStream.close();
            System.out.println("-----------save Record-----///" + GameState.timeText);
        } catch (Exception e) {
            System.out.println("Exception in saving record into RMS.");
        } finally {
            // Closed on failure too, so a failed write leaves no handle open.
            try {
                saveData.store.closeRecordStore();
            } catch (Exception e) {
            }
        }
    }

    /**
     * To call the particular method(Move) , whichever the key is pressed
     */
    private void handleMenuAction(int selection) {
        // The main-menu branch picks its index mapping with the same Ads checks showMenu used, so
        // index n here is entry n of the list built there.
        if (inMainMenu) {
            if (Ads.hasExtraItem() && Ads.hasRemoveAdsItem()) {
                if (selection == 0) {
                    // Play: controller.advance runs first, and Controller.completed then decides
                    // the path. If it is false, the mode list opens; if it is true, playing is
                    // set, the list is refilled with the level screen items and levelScreen is
                    // shown.
                    controller.advance();
                    if (inMainMenu && !Controller.completed) {
                        inMainMenu = false;
                        inSubMenu = true;
                        menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                    } else if (inMainMenu && Controller.completed) {
                        playing = true;
                        menu.configure(Labels.titles[0], Labels.levelScreenItems, screenWidth, screenHeight);
                        owner.midlet.showScreen(levelScreen);
                    }
                } else if (selection == 1) {
                    // Score: controller.select runs before the score screen is shown.
                    controller.select();
                    owner.midlet.showScreen(scoreScreen);
                } else if (selection == 2) {
                    // With the extra item, index 2 resets the ads and rebuilds the main list from
                    // the current Labels.menuItems.
                    Ads.resetAds();
                    menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
                } else if (selection == 3) {
                    StartMidlet.removeAds();
                } else if (selection == 4) {
                    owner.midlet.stopGame();
                } else if (selection == 5) {
                    // Help text scroll offsets go back to zero, so the text starts at its top each
                    // time it opens.
                    TextScroller.scrollX = 0;
                    TextScroller.scrollY = 0;
                    helpScreen.setHelpText(" >     Babes Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the picture! >      >    - Move and swap a tile with another tile of different row or column. >      >    -  To rearrange the picture, you need to swap the image with the help of touching the tiles and swapping them at their rite place. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different picture for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
                    owner.midlet.showScreen(helpScreen);
                } else if (selection == 6) {
                    owner.midlet.showGameScreen();
                }
            } else if (Ads.hasExtraItem() && !Ads.hasRemoveAdsItem()) {
                if (selection == 0) {
                    controller.advance();
                    if (inMainMenu && !Controller.completed) {
                        inMainMenu = false;
                        inSubMenu = true;
                        menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                    } else if (inMainMenu && Controller.completed) {
                        playing = true;
                        menu.configure(Labels.titles[0], Labels.levelScreenItems, screenWidth, screenHeight);
                        owner.midlet.showScreen(levelScreen);
                    }
                } else if (selection == 1) {
                    controller.select();
                    owner.midlet.showScreen(scoreScreen);
                } else if (selection == 2) {
                    Ads.resetAds();
                    menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
                } else if (selection == 3) {
                    owner.midlet.stopGame();
                } else if (selection == 4) {
                    TextScroller.scrollX = 0;
                    TextScroller.scrollY = 0;
                    helpScreen.setHelpText(" >     Babes Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the picture! >      >    - Move and swap a tile with another tile of different row or column. >      >    -  To rearrange the picture, you need to swap the image with the help of touching the tiles and swapping them at their rite place. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different picture for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
                    owner.midlet.showScreen(helpScreen);
                } else if (selection == 5) {
                    owner.midlet.showGameScreen();
                }
            } else if (!Ads.hasExtraItem() && Ads.hasRemoveAdsItem()) {
                if (selection == 0) {
                    controller.advance();
                    if (inMainMenu && !Controller.completed) {
                        inMainMenu = false;
                        inSubMenu = true;
                        menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                    } else if (inMainMenu && Controller.completed) {
                        playing = true;
                        menu.configure(Labels.titles[0], Labels.levelScreenItems, screenWidth, screenHeight);
                        owner.midlet.showScreen(levelScreen);
                    }
                } else if (selection == 1) {
                    controller.select();
                    owner.midlet.showScreen(scoreScreen);
                } else if (selection == 2) {
                    StartMidlet.removeAds();
                } else if (selection == 3) {
                    owner.midlet.stopGame();
                } else if (selection == 4) {
                    TextScroller.scrollX = 0;
                    TextScroller.scrollY = 0;
                    helpScreen.setHelpText(" >     Babes Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the picture! >      >    - Move and swap a tile with another tile of different row or column. >      >    -  To rearrange the picture, you need to swap the image with the help of touching the tiles and swapping them at their rite place. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different picture for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
                    owner.midlet.showScreen(helpScreen);
                } else if (selection == 5) {
                    owner.midlet.showGameScreen();
                }
            } else if (selection == 0) {
                controller.advance();
                if (inMainMenu && !Controller.completed) {
                    inMainMenu = false;
                    inSubMenu = true;
                    menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                } else if (inMainMenu && Controller.completed) {
                    playing = true;
                    menu.configure(Labels.titles[0], Labels.levelScreenItems, screenWidth, screenHeight);
                    owner.midlet.showScreen(levelScreen);
                }
            } else if (selection == 1) {
                controller.select();
                owner.midlet.showScreen(scoreScreen);
            } else if (selection == 2) {
                owner.midlet.stopGame();
            } else if (selection == 3) {
                TextScroller.scrollX = 0;
                TextScroller.scrollY = 0;
                helpScreen.setHelpText(" >     Babes Puzzle is an Exciting Game where a picture is cut into pieces randomly, you need to rearrange the pieces to get back the original picture. It has a very simple rule: swap the tiles to restore the picture! >      >    - Move and swap a tile with another tile of different row or column. >      >    -  To rearrange the picture, you need to swap the image with the help of touching the tiles and swapping them at their rite place. >      >    - Place all the pieces into the right places to complete each level. >      >    - There are three modes & each mode contains 9 pieces, 16 pieces & 25 pieces puzzle up to 5 different levels. >      >    - Different picture for each level! >      >    - The faster you finish the puzzle,the higher your score. >      >    - The first mode may be a cakewalk with a retreat, but the last two will force you to move strategically and to act very fast... >    ");
                owner.midlet.showScreen(helpScreen);
            } else if (selection == 4) {
                owner.midlet.showGameScreen();
            }
        } else if (inSubMenu && !inMainMenu) {
            // The last mode entry is the back entry, and every earlier index picks a mode. With
            // four entries, indices 0 to 2 open the level list and 3 returns to the main list.
            if (selection >= 0 && selection < Labels.modeListItems.length - 1) {
                inLevelMenu = true;
                inSubMenu = false;
                // The chosen mode is kept for gameScreen.start, and lastSelection is kept so that
                // back navigation can restore it.
                selectedMode = selection;
                lastSelection = selection;
                menu.configure(Labels.titles[2], Labels.levelListItems, screenWidth, screenHeight);
            } else if (selection == Labels.modeListItems.length - 1) {
                inMainMenu = true;
                inSubMenu = false;
                menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
                menu.selectedIndex = 0;
            }
        } else if (inLevelMenu && !inMainMenu && !Ads.isTopClicked() && !Ads.isBottomClicked()) {
            // The last level entry goes back to the mode list; a negative index does nothing.
            if (selection < 0 || selection >= Labels.levelListItems.length - 1) {
                if (selection == Labels.levelListItems.length - 1) {
                    playing = false;
                    inSubMenu = true;
                    inLevelMenu = false;
                    menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                    menu.selectedIndex = lastSelection;
                }
            } else {
                inLevelMenu = false;
                selectedLevel = selection;
                // All shared GameState counters and flags are reset before prepare and start, so a
                // new game carries no moves, hints, undos, errors, bonus or lock from the previous
                // one.
                GameState.moves = 0;
                gameScreen.cursorX = 0;
                gameScreen.cursorY = 0;
                GameState.showHint = false;
                GameState.autoSolve = false;
                GameState.paused = false;
                GameState.newGame = true;
                GameState.hintCount = 0;
                GameState.undoCount = 0;
                GameState.errors = 0;
                GameState.bonus = 0;
                GameState.locked = false;
                gameScreen.prepare(0);
                gameScreen.start(selectedLevel, selectedMode);
                // cursorVisible follows GameState.paused as it stands after start.
                if (!GameState.paused) {
                    GameState.cursorVisible = true;
                } else if (GameState.paused) {
                    GameState.cursorVisible = false;
                }
                // The last release position is forwarded to the game screen before it is shown.
                gameScreen.pointerReleased(pointerX, pointerY);
                owner.midlet.showScreen(gameScreen);
            }
        }

        // After any action, a pending top or bottom ad click is handled once. Moving pointerX to
        // -10 keeps paint from pressing the band again, and the pressed flag is cleared.
        if (Ads.isEnabled()) {
            if (Ads.isTopClicked()) {
                Ads.handleTopRelease();
                pointerX = -10;
                Ads.setTopPressed(false);
            } else if (Ads.isBottomClicked()) {
                Ads.handleBottomRelease();
                pointerX = -10;
                Ads.setBottomPressed(false);
            }
        }
    }

    public void showMemoryAlert() {
        // Info alert that dismisses itself after 1000 ms.
        Alert alert = new Alert("Info:", "Problem in Heap Memory, Try again...", null, AlertType.INFO);
        alert.setTimeout(1000);
        owner.midlet.showScreen(alert);
    }

    public void keyPressed(int key) {
        System.out.println("Key Pressed");
        // The list is reset on every key before the key is handled.
        ItemList.reset();
        switch (key) {
            // Codes -6 and -5 act on the selected entry, the same as a touch on the left soft key.
            case -6:
            case -5:
                handleMenuAction(menu.selectedIndex);
                break;
            // Code -7 steps back one level the same way the right soft key does; in the main menu
            // it does nothing.
            case -7:
                if (!inMainMenu) {
                    if (!inMainMenu && inSubMenu) {
                        inMainMenu = true;
                        inSubMenu = false;
                        menu.configure(Labels.titles[0], Labels.menuItems, screenWidth, screenHeight);
                        menu.selectedIndex = 0;
                        break;
                    } else if (!inSubMenu && inLevelMenu) {
                        inSubMenu = true;
                        inLevelMenu = false;
                        menu.configure(Labels.titles[1], Labels.modeListItems, screenWidth, screenHeight);
                        menu.selectedIndex = lastSelection;
                        break;
                    }
                }
                break;
        }
        // Every key press, handled or not, counts toward the ad counter.
        tickAdCounter();
    }

    public void tickAdCounter() {
        // The counter is shared through Fonts.adCount. When it reaches Ads.getAdInterval, the ad
        // counter is reset and the count goes back to zero; with an interval of 5, the fifth call
        // resets it.
        Fonts.adCount++;
        System.out.println("--------------aaaaaaaa----adcount----//" + Fonts.adCount);
        if (Fonts.adCount >= Ads.getAdInterval()) {
            Ads.resetAdCounter();
            Fonts.adCount = 0;
        }
        repaint();
    }
}
