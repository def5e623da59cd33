/*
 * Shows a settings menu on top of the game view. A main list opens a mode list or an option list,
 * the left soft key starts a game with the chosen pair, and the right soft key backs out. The
 * static state field is 0 for the main list and 1 for a sub-list, and subList records which
 * sub-list is open. The choices are kept in static firstOption and secondOption, where -1 means
 * unset, and reset() clears them. The overlay works out selectedIndex during each paint from the
 * stored pointer position, so pointerReleased acts on the row that was hit in the last paint.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class GameCanvas extends Canvas {

	/**
	 * The canvas size is read once in the constructor. It is used for the background fill, the
	 * soft keys, every overlay.configure call and the soft-key hit areas.
	 */
	private int plrScreenHeight, plrScreenWidth;
    /**
     * Drawn underneath the overlay. When a game starts it receives the reset flags and the setup
     * and newGame calls.
     */
    private GameState game;
    public OptionList overlay;
    /**
     * Tells which sub-list is open while state is 1: 0 means the mode list, which writes
     * firstOption, and 1 means the option list, which writes secondOption.
     */
    private int subList = 0;

    /**
     * 0 means the main list with Ok and Back, and 1 means a sub-list with a blank left label. It
     * is static, so the value survives across screens until reset() runs.
     */
    public static int state = 0;

    /**
     * The index picked in the mode list, or -1 if none. When a game starts, -1 is replaced by
     * GameState.defaultMode.
     */
    public static int firstOption = -1;
    /**
     * The index picked in the option list, or -1 if none. When a game starts, -1 is replaced by
     * GameState.defaultOption.
     */
    public static int secondOption = -1;


    public GameCanvas(GameState thegame) {
        game = thegame;
        // Full-screen mode is switched on before the size is read, so the width and height cover
        // the whole display.
        setFullScreenMode(true);

        plrScreenWidth = getWidth();
        plrScreenHeight = getHeight();
        // Created empty. configure must run before the first paintOptions call, which reads the
        // options array.
        overlay = new OptionList();
		

    }

    /**
     * The order matters: white background first, then the game, then the overlay and soft keys on
     * top of it.
     */
    public final void paint(Graphics g) {
        g.setFont(MainCanvas.plainFont);
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, plrScreenWidth, plrScreenHeight);

        game.paint(g);

       // Besides drawing, this resets overlay.selectedIndex to the row under overlay.pointerX/Y,
       // or -1, and pointerReleased reads that value.
       overlay.paintOptions(g);
        if (state == 0) {
            drawSoftKeys(g, "Ok", "Back");

        } else if (state == 1) {
            drawSoftKeys(g, " ", "Back");
        }
        g.setClip(0, 0, 360, 640);
        
    }

    //////////////// Pointer began

    public final void pointerPressed(int x, int y) {

        overlay.pointerX = x;
        overlay.pointerY = y;
        if (overlay.pointerX >= 0 && overlay.pointerX <= getWidth()
                        && overlay.pointerY >= Sprites.header.getHeight() && overlay.pointerY <= Sprites.header.getHeight() + AdManager.getTopHeight()) {
                    if (AdManager.isTopVisible()) {
                        AdManager.setTopPressed(true);
                        AdManager.setBottomPressed(false);
                    }
                } else if (overlay.pointerX >= 0
                        && overlay.pointerX <= getWidth()
                        && overlay.pointerY >= getHeight()
                        - (Sprites.softKey.getHeight() + AdManager.getBottomHeight())
                        && overlay.pointerY <= getHeight()
                        - Sprites.softKey.getHeight()) {
                    AdManager.setTopPressed(false);
                    AdManager.setBottomPressed(true);
                }

        // The repaint lets the overlay recompute selectedIndex from this press position.
        repaint();
    }

    /**
     * Clears both choices and returns to the main list. subList and the overlay contents are left
     * as they are.
     */
    public static void reset() {
        firstOption = -1;
        secondOption = -1;
        state = 0;
    }

    //////////////// Pointer dragged

    public final void pointerDragged(int x, int y) {
        repaint();
    }
    //////////////// Pointer has been released

    public final void pointerReleased(int x, int y) {

        overlay.pointerX = x;
        overlay.pointerY = y;
                if (overlay.pointerX >= 0 && overlay.pointerX <= getWidth()
                        && overlay.pointerY >= Sprites.header.getHeight() && overlay.pointerY <= Sprites.header.getHeight() + AdManager.getTopHeight()) {
                    if (AdManager.isTopVisible()) {
                        AdManager.openTop();
                        AdManager.setTopPressed(false);
                    }
                } else if (overlay.pointerX >= 0
                        && overlay.pointerX <= getWidth()
                        && overlay.pointerY >= getHeight()
                        - (Sprites.softKey.getHeight() + AdManager.getBottomHeight())
                        && overlay.pointerY <= getHeight()
                        - Sprites.softKey.getHeight()) {
                    AdManager.openBottom();
                    AdManager.setBottomPressed(false);
                }
        // The left soft key spans x from 0 up to the soft-key width minus 2, within the bottom
        // strip of soft-key height. With a 120x50 key on a 640 px screen, that is x 0..117 and y
        // 591..640.
        if (x >= 0
                 && x < Sprites.softKey.getWidth() - 2
                && y > plrScreenHeight - Sprites.softKey.getHeight()
                 && y <= plrScreenHeight) {
          

            // A game starts only from the main list, and only once at least one choice is set. The
            // missing choice takes its default.
            if ((GameCanvas.firstOption != -1 || GameCanvas.secondOption != -1) && state == 0) {
								System.out.println("Mode=="+firstOption+"  ptions="+secondOption);

                if (GameCanvas.firstOption == -1) {
                    GameCanvas.firstOption = GameState.defaultMode;
                }
                if (GameCanvas.secondOption == -1) {
                    GameCanvas.secondOption = GameState.defaultOption;
                }
                // Score, counters, selection and flags are all cleared before setup. setup
                // receives the option first and the mode second.
                GameState.score = 0;
                GameState.moves = 0;
                GameState.seconds = 0;
                game.selectedRow = -1;
                game.selectedColumn = -1;
                GameState.paused = false;
                GameState.gameOver = false;
                GameState.running = true;
                GameState.level = 0;
                GameState.won = false;
                game.setup(GameCanvas.secondOption, GameCanvas.firstOption);
                game.newGame();

                GameState.inGame = true;
                GameState.optionsShown = false;

                game.mainCanvas.owner.midlet.showScreen(game);

            } else if (firstOption == -1 && secondOption == -1 && state == 0) {
                reset();
                returnToMain();
            }
        }
        else if (x > Sprites.softKey.getWidth() + 2
                 && x < plrScreenWidth
                && y > plrScreenHeight - Sprites.softKey.getHeight()
                 && y <= plrScreenHeight) {
            // On the main list, Back drops both choices and leaves. reset() already sets both to
            // -1 before the explicit assignments.
            if (state == 0) {
                reset();
                firstOption = -1;
                secondOption = -1;
                returnToMain();

            } else if (state == 1) {
                // Back from a sub-list keeps the other choice; opening it cleared the one being
                // edited.
                state = 0;
                overlay.configure(Fonts.settingsItems, plrScreenWidth, plrScreenHeight);

            }
        } else {
            // Row 0 opens the mode list and row 1 the option list. Each first clears the choice
            // being edited, so it reads -1 until a row is picked; other rows do nothing.
            if (state == 0) {
                if (overlay.selectedIndex == 0) {
                    state = 1;
                    subList = 0;
                    firstOption = -1;
                    overlay.configure(Labels.modeNames, plrScreenWidth, plrScreenHeight);
                } else if (overlay.selectedIndex == 1) {
                    state = 1;
                    subList = 1;
                    secondOption = -1;
                    overlay.configure(Labels.optionNames, plrScreenWidth, plrScreenHeight);
                }
            } else if (state == 1) {
                // The selected index is stored even when it is -1, meaning the tap hit no row, and
                // that clears the choice. Only a hit on a row returns to the main list.
                if (subList == 0) {
                    firstOption = overlay.selectedIndex;
                    if (overlay.selectedIndex >= 0) {
                        state = 0;
                        overlay.configure(Fonts.settingsItems, plrScreenWidth, plrScreenHeight);

                    }
                } else if (subList == 1) {
                    secondOption = overlay.selectedIndex;
                    if (overlay.selectedIndex >= 0) {
                        state = 0;
                        overlay.configure(Fonts.settingsItems, plrScreenWidth, plrScreenHeight);

                    }
                }

                if (firstOption != -1 && secondOption != -1) {
                    state = 0;
                }
                System.out.println("---dropDownChangeOption.selectedItem---/" + overlay.selectedIndex);
            }
        }



        repaint();
    }

    /**
     * Marks the options screen as closed and shows the game displayable.
     */
    private void returnToMain() {
        GameState.optionsShown = false;
        game.mainCanvas.owner.midlet.showScreen(game);
    }

    /**
     * Each non-empty label draws the soft-key image at a bottom corner, with the label centred on
     * it 12 px above the bottom edge. In state 1 the left label is a space, so the left key image
     * still appears with no visible text. The bold font is left selected afterwards.
     */
    private void drawSoftKeys(Graphics g, String left, String right) {
        g.setClip(0, 0, plrScreenWidth, plrScreenHeight);

        if (left.length() > 0 || right.length() > 0) {
            g.setColor(255, 255, 255);
            g.setFont(Fonts.buttonFont);
            if (left.length() > 0) {
                g.drawImage(Sprites.softKey, 0, plrScreenHeight, Graphics.LEFT | Graphics.BOTTOM);
                g.drawString(left ,Sprites.softKey.getWidth() / 2,
                        plrScreenHeight - 12,  Graphics.BOTTOM | Graphics.HCENTER);
            }
            if (right.length() > 0) {
                g.drawImage(Sprites.softKey, plrScreenWidth, plrScreenHeight, Graphics.RIGHT | Graphics.BOTTOM);
                g.drawString(right,
                        plrScreenWidth - (Sprites.softKey.getWidth() / 2) ,
                        plrScreenHeight - 12,  Graphics.BOTTOM | Graphics.HCENTER);
            }
            g.setFont(MainCanvas.boldFont);
        }
    }
}
