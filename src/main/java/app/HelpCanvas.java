/*
 * Shows help text in a scrolling TextPanel, with a Back soft key, ad banners and two scroll
 * buttons. The pointer handlers store the pointer position and turn taps and drags into
 * TextPanel.handleKey calls with -1 or -2. paint reads the stored position to highlight the right
 * soft key and mark an ad banner as pressed, and pointerReleased opens a banner that paint marked.
 * While the canvas is shown with ads enabled, a Timer repaints it. refresh shares Fonts.tickCount
 * with the game timer to pace ad refreshes. setHelpText must run before the first paint or input
 * event, because each of them uses helpView.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;

public final class HelpCanvas extends Canvas {

    /**
     * Non-null only between showNotify and hideNotify, and only while ads are enabled.
     */
    private Timer timer;
    private MainCanvas mainCanvas;
    private TextPanel helpView;
    /**
     * Both heights are taken from the size read in the constructor. initialHeight is used to size
     * the text panel.
     */
    private int canvasWidth = 0, canvasHeight = 0;
    private int initialHeight;
    /**
     * Set only on press. A drag is therefore compared with the press point, not with the previous
     * drag event.
     */
    private int prevY = 0;
    /**
     * -10 or -100 means no pointer. At those values paint highlights nothing and clears both
     * banner press flags.
     */
    private int pointerX = -10, pointerY = -10;
   

    public HelpCanvas(MainCanvas mainCanvas) {
        this.mainCanvas = mainCanvas;
        setFullScreenMode(true);
        canvasWidth = getWidth();
        initialHeight = canvasHeight = getHeight();

    }

    /**
     * Stops the repaint timer while the canvas is hidden.
     */
    public final void hideNotify() {
        // The timer is cancelled and set to null so that showNotify builds a fresh one, because a
        // cancelled java.util.Timer cannot take new tasks.
        if (AdManager.isEnabled()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * Starts the repaint timer when the canvas is shown.
     */
    public final void showNotify() {
        if (AdManager.isEnabled()) {
            if (timer == null) {
                timer = new Timer();
                // The first repaint comes after 100 ms, then one every 1000 ms.
                timer.schedule(new RepaintTask(HelpCanvas.this),
                        100, 1000);
            }
        }

    }

    /**
     * Text of length 0 or 1 is replaced by a fallback message. With ads enabled the panel loses
     * the soft-key height plus 50 px for the banner: on a 640 px screen with a 50 px key that
     * gives 540 px, or 590 px without ads.
     */
    public final void setHelpText(String helpString) {
        if (helpString.length() > 1) {
            if (AdManager.isEnabled()) {
                helpView = new TextPanel(helpString, getWidth(), initialHeight - Sprites.softKey.getHeight() - 45 - 5);
            } else {
                helpView = new TextPanel(helpString, getWidth(), initialHeight - Sprites.softKey.getHeight());
            }

        } else {
            helpView = new TextPanel("No Help file found", getWidth(), getHeight() - Sprites.softKey.getHeight());

        }
    }

    /**
     * Fills the clip area white, then draws the background image, the text, the ads and the soft
     * keys. Banner press flags are recomputed on every frame from the stored pointer.
     */
    public final void paint(Graphics g) {

        g.setFont(MainCanvas.plainFont);
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());

        if (Sprites.helpBackground != null) {
            g.drawImage(Sprites.helpBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0);
        helpView.paint(g);
        g.setClip(0, 0, getWidth(), getHeight());
        if (AdManager.isEnabled()) {
            AdManager.setBounds(getWidth(), getHeight(), 3, getHeight() - 3 - Sprites.softKey.getHeight());
            // Both banners are given a height of 40 on every paint, keeping their current widths.
            AdManager.setTopSize(AdManager.getTopWidth(), 40);
            AdManager.setBottomSize(AdManager.getBottomWidth(), 40);

            if (AdManager.isTopVisible()) {
                AdManager.paintTop(g);
            }
            if (AdManager.isBottomVisible()) {
                AdManager.paintBottom(g);

            }


            // The top strip runs from y 0 to the top ad height. The bottom strip ends 3 px above
            // the soft key: with a 640 px screen, a 50 px key and a 40 px ad, y is 547..587. A
            // pointer outside both strips clears both flags.
            if (pointerX >= 0 && pointerX <= getWidth()
                    && pointerY >= 0 && pointerY <= AdManager.getTopHeight()) {
                if (AdManager.isTopVisible()) {
                    AdManager.setTopPressed(true);
                    AdManager.setBottomPressed(false);
                }
            } else if (pointerX >= 0
                    && pointerX <= getWidth()
                    && pointerY >= getHeight()
                    - (AdManager.getBottomHeight() + 3 + Sprites.softKey.getHeight())
                    && pointerY <= getHeight()
                    - 3 - Sprites.softKey.getHeight()) {
                if (AdManager.isBottomVisible()) {
                    AdManager.setTopPressed(false);
                    AdManager.setBottomPressed(true);
                }
            } else {
                AdManager.setTopPressed(false);
                AdManager.setBottomPressed(false);
            }
        }
        // The left label is empty, so only Back gets text. The left key image is still drawn,
        // because the check passes on the right label.
        String left = "", right = "Back";
        g.setClip(0, 0, canvasWidth, canvasHeight);
        int h = Sprites.softKey.getHeight();

        if (left.length() > 0 || right.length() > 0) {

            g.drawImage(Sprites.softKey, 0, canvasHeight, Graphics.LEFT | Graphics.BOTTOM);
            // A pointer in the right half of the bottom strip draws the pressed image from
            // mid-width instead of the normal key anchored at the right edge.
            if (pointerX > (getWidth() / 2)
                    && pointerX < getWidth()
                    && pointerY > getHeight()
                    - Sprites.softKey.getHeight()
                    && pointerY < getHeight()) {

                g.drawImage(Sprites.softKeyPressed, getWidth() / 2, canvasHeight, Graphics.LEFT | Graphics.BOTTOM);

            } else {
                g.drawImage(Sprites.softKey, canvasWidth, canvasHeight, Graphics.RIGHT | Graphics.BOTTOM);
            }
            g.setFont(Fonts.buttonFont);

            // Labels are centred vertically in the key. With a 640 px screen, a 50 px key and a 20
            // px font: 640 - (25 + 10) = 605.
            int labelY = canvasHeight - ((h / 2) + (Fonts.buttonFont.getHeight() / 2));

            g.setColor(255, 255, 255);
            if (left.length() > 0) {
                g.drawString(left,
                        (Sprites.softKey.getWidth() / 2) - ((Fonts.buttonFont.stringWidth(left)) / 2),
                        labelY, Graphics.LEFT | Graphics.TOP);
            }
            if (right.length() > 0) {
                // The label is centred across a key-width span that starts at half the canvas
                // width, where the pressed image begins.
                g.drawString(right,
                        (Sprites.softKey.getWidth() / 2) - ((Fonts.buttonFont.stringWidth(right)) / 2) + (canvasWidth / 2),
                        labelY, Graphics.LEFT | Graphics.TOP);
            }
            g.setFont(MainCanvas.boldFont);
        }
    }

    //////////////// Pointer began
    protected final void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        int buttonTop = getHeight() - (AdManager.getBottomHeight() + (getHeight() / 8) + 2);

        if (pointerX >= ((getWidth() / 2) - (Sprites.scrollDownButton.getWidth() / 2) - 4)
                && pointerX <= ((getWidth() / 2) - (Sprites.scrollDownButton.getWidth() / 2) - 4) + (Sprites.scrollDownButton.getWidth())
                && pointerY >= getHeight() - (AdManager.getBottomHeight() + (getHeight() / 8) + 2)
                && pointerY <= buttonTop + (Sprites.scrollDownButton.getHeight())) {
            System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<");
            helpView.handleKey(-2);
            helpView.handleKey(-2);

        } else if (pointerX >= ((getWidth() / 2) + (Sprites.scrollUpButton.getHeight() / 2) - 2)
                && pointerX <= ((getWidth() / 2) + (Sprites.scrollUpButton.getHeight() / 2) - 2)
                + (Sprites.scrollUpButton.getWidth()) && pointerY >= getHeight()
                - (AdManager.getBottomHeight() + (getHeight() / 8) + 2)
                && pointerY <= buttonTop + (Sprites.scrollUpButton.getHeight())) {

            helpView.handleKey(-1);

            System.out.println(">>>>>>>>>>>>>>>>>>>");

        }

        // Stores the press y, which pointerDragged compares against.
        prevY = y;
        refresh();
    }
    //////////////// Pointer dragged

    protected final void pointerDragged(int x, int y) {

        pointerX = x;
        pointerY = y;
        // Only drags with y strictly between 70 and 500 scroll. A move below the press point sends
        // -1 twice, and a move above sends -2 four times, on every drag event while the pointer
        // stays on that side.
        if (y > 70 && y < 500) {

            if (prevY < y) {
                helpView.handleKey(-1);
                helpView.handleKey(-1);

            } else if (prevY > y) {
                helpView.handleKey(-2);
                helpView.handleKey(-2);
                helpView.handleKey(-2);
                helpView.handleKey(-2);
            }

        }
        refresh();
    }
    //////////////// Pointer has been released

    protected final void pointerReleased(int x, int y) {

        int buttonTop = getHeight() - (AdManager.getBottomHeight() + (getHeight() / 8) + 2);
        if (pointerX >= ((getWidth() / 2) - (Sprites.scrollDownButton.getWidth() / 2) - 4)
                && pointerX <= ((getWidth() / 2) - (Sprites.scrollDownButton.getWidth() / 2) - 4) + (Sprites.scrollDownButton.getWidth())
                && pointerY >= getHeight() - (AdManager.getBottomHeight() + (getHeight() / 8) + 2)
                && pointerY <= buttonTop + (Sprites.scrollDownButton.getHeight())) {

            System.out.println(">>>>>>>>>>>>>>>>>>>");
            helpView.handleKey(-2);

        } else if (pointerX >= ((getWidth() / 2) + (Sprites.scrollUpButton.getHeight() / 2) - 2)
                && pointerX <= ((getWidth() / 2) + (Sprites.scrollUpButton.getHeight() / 2) - 2) + (Sprites.scrollUpButton.getWidth())
                && pointerY >= getHeight() - (AdManager.getBottomHeight() + (getHeight() / 8) + 2)
                && pointerY <= buttonTop + (Sprites.scrollUpButton.getHeight())) {
            helpView.handleKey(-1);

            System.out.println("#########################");
        }
        if (x > Sprites.softKey.getWidth() + 2 && x < canvasWidth
                && y > canvasHeight - Sprites.softKey.getHeight() && y <= canvasHeight) {
            System.out.println("----------------back-----------------");
            mainCanvas.menu.configure(Labels.titles[0], Labels.menuItems, canvasWidth, canvasHeight);
            mainCanvas.owner.midlet.showScreen(mainCanvas);

        } else {

            if (AdManager.isEnabled()) {
                if (AdManager.isTopVisible()) {
                    if (AdManager.isTopPressed()) {
                        AdManager.openTop();
                        pointerX = -10;
                        AdManager.setTopPressed(false);
                    }
                }
                if (AdManager.isBottomVisible()) {
                    if (AdManager.isBottomPressed()) {
                        AdManager.openBottom();
                        pointerX = -10;
                        AdManager.setBottomPressed(false);
                    }
                }

            }
        }
        repaint();
        // repaint only queues a paint, so that paint sees these off-screen values and clears the
        // highlight and the banner press flags.
        pointerX = -100;
        pointerY = -100;
    }
    //////////////// Key has been presed

    public final void keyPressed(int code) {
        // Every key goes to the text panel first. Code -7 then also rebuilds the menu and returns
        // to it.
        helpView.handleKey(code);
        switch (code) {
            case -7:
                mainCanvas.showMenu();
                mainCanvas.owner.midlet.showScreen(mainCanvas);
                break;
        }

        refresh();
    }

    /**
     * Shares Fonts.tickCount with TickTask. Here the ads refresh when the count is an exact
     * multiple of the interval: with an interval of 5, the fifth call refreshes and resets the
     * count to 0.
     */
    public final void refresh() {
        Fonts.tickCount++;
        if (Fonts.tickCount % AdManager.getRefreshInterval() == 0) {
            AdManager.refresh();
            Fonts.tickCount = 0;

        }
        repaint();
    }
}
