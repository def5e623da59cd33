/*
 * Draws a centred column of option rows used as the GameCanvas overlay. configure picks the row
 * images from GameState.inGame and the Session flags and computes the layout. paintOptions draws
 * the logo, a header bar outside a game, and each row, and sets selectedIndex to the row under the
 * stored pointer. During an unfinished session outside a game, rows 0 to 2 show Session values
 * instead of their fixed labels, and row 3 uses wide button images.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OptionList {

    private String[] options;
    /**
     * -1 when the pointer was over no row on the last paint.
     */
    public int selectedIndex = 0;
    /**
     * The row pitch: highlight image height plus 3 px.
     */
    private int rowHeight = 0;
    private int visibleRows = 0;
    /**
     * The y of row 0, never above topMargin.
     */
    private int startY = 0;
    private int height;
    private int width;
    private int topMargin = 0;
    private int scroll = 0;
    private Image highlightImage, normalImage;
    /**
     * Set by GameCanvas before each repaint. -10 means no pointer.
     */
    public int pointerX = -10, pointerY = -10;

    public OptionList() {
    }
	
    public final void configure(String[] options, int width, int height) {
		
        this.options = options;
        this.width = width;
        this.height = height;

        // highlightImage is drawn under the row the pointer is on, and normalImage under all the
        // others. Session row images are used only while a session is active and not finished and
        // no game is running.
        if (GameState.inGame || !Session.active) {
            highlightImage = Sprites.rowHighlight;
            normalImage = Sprites.row;
        } else {
            if (Session.active) {
                if (Session.finished) {
                    highlightImage = Sprites.rowHighlight;
                    normalImage = Sprites.row;
                } else {
                    highlightImage = Sprites.sessionRowHighlight;
                    normalImage = Sprites.sessionRow;
                }
            }
        }

        MainCanvas.boldFont.getHeight();
        rowHeight = highlightImage.getHeight();
        topMargin = this.height / 10;
        rowHeight = rowHeight + 3;
        visibleRows = (this.height - topMargin) / rowHeight;
        visibleRows--;

        selectedIndex = -1;
        scroll = 0;
        // For 3 options on a 640 px screen with a 53 px pitch: 320 - (53 + 53) = 214. With 10
        // options it comes to 2, which is below the 64 px margin, so it becomes 64.
        startY = this.height / 2 - (rowHeight * (this.options.length / 2) + rowHeight);
        if (startY < topMargin) {
            startY = topMargin;
        }

        this.pointerX = -10;
        this.pointerY = -10;

    }

    /**
     * Draws the logo, then the header bar, then the rows inside a clip that starts at topMargin.
     * selectedIndex is recomputed along the way.
     */
    public final void paintOptions(Graphics g) {


        g.setFont(Fonts.headerFont);

        // The logo is drawn centred one row pitch above mid-height only when a game is running or
        // no session is active.
        if (!GameState.inGame && Session.active) {
            if (GameState.inGame) {
                g.drawImage(Sprites.logo, width / 2, height / 2 - rowHeight, Graphics.HCENTER | Graphics.VCENTER);

            }
        } else {
            g.drawImage(Sprites.logo, width / 2, height / 2 - rowHeight, Graphics.HCENTER | Graphics.VCENTER);

        }
        // Outside a game, a blue bar of header height plus 2 px covers the top. The title font is
        // selected, but no text is drawn here.
        if (!GameState.inGame) {
            g.setColor(51, 51, 255);
            g.fillRect(0, 0, width, Sprites.header.getHeight() + 2);

            g.setColor(255, 255, 255);
            g.setFont(Fonts.titleFont);


        }

        g.setClip(0, topMargin, width, height);
        selectedIndex = -1;
        for (int i = 0; i < options.length; i++) {
            g.setFont(MainCanvas.boldFont);
            int x = width / 2 - highlightImage.getWidth() / 2;
            int y = startY + (rowHeight * i);

            int labelOffset = (highlightImage.getHeight()) / 3;

            // The hit area is the full image rectangle, with no trimmed edge.
            if (pointerX >= x && pointerX < x + highlightImage.getWidth() && pointerY >= y && pointerY < y + highlightImage.getHeight()) {
                if (!GameState.inGame && Session.active && i == 3) {
                    // Wide images are drawn at an x equal to half the wide highlight width, for
                    // both the highlighted and normal row 3.
                    g.drawImage(Sprites.wideButtonHighlight, (Sprites.wideButtonHighlight.getWidth()) / 2, y, Graphics.TOP | Graphics.LEFT);
                } else if (highlightImage != null) {

                    g.drawImage(highlightImage, x, y, Graphics.TOP | Graphics.LEFT);
                }

                selectedIndex = i;
                g.setColor(0, 255, 0);
                g.setFont(Fonts.buttonFont);
                // In an unfinished session outside a game, row 0 shows the session entry once set,
                // and rows 1 and 2 the chosen mode and option labels once their index is not -1.
                if (!GameState.inGame && Session.active && !Session.finished) {
                    String cc = options[i];
                    if (i == 0) {
                        if (Session.entry != null) {
                            cc = Session.entry;
                        } else {
                            cc = options[i];
                        }
                    } else if (i == 1) {
                        if (Session.modeIndex != -1) {
                            cc = Labels.modeLabels[Session.modeIndex];
                        } else {

                            cc = options[i];
                        }
                    } else if (i == 2) {
                        if (Session.optionIndex != -1) {
                            cc = Labels.optionLabels[Session.optionIndex];
                        } else {
                            cc = options[i];
                        }
                    }

                    g.drawString(cc,
                            x + highlightImage.getWidth() / 2,
                            y + labelOffset, Graphics.TOP | Graphics.HCENTER);
                } else {

                    g.drawString(options[i],
                            x + highlightImage.getWidth() / 2,
                            y + labelOffset, Graphics.TOP | Graphics.HCENTER);
                }

            } else {

                if (!GameState.inGame && Session.active && i == 3) {
                    g.drawImage(Sprites.wideButton, (Sprites.wideButtonHighlight.getWidth()) / 2, y, Graphics.TOP | Graphics.LEFT);
                } else if (normalImage != null) {
                    g.drawImage(normalImage, x, y, Graphics.TOP | Graphics.LEFT);
                }
                // Labels are white on rows away from the pointer and green on the hovered row.
                g.setColor(255, 255, 255);

                g.setFont(Fonts.buttonFont);
                if (!GameState.inGame && Session.active && !Session.finished) {
                    String cc = options[i];

                    if (i == 0) {
                        if (Session.entry != null) {
                            cc = Session.entry;
                        } else {
                            cc = options[i];
                        }
                    } else if (i == 1) {
                        if (Session.modeIndex != -1) {
                            cc = Labels.modeLabels[Session.modeIndex];
                        } else {
                            cc = options[i];
                        }
                    } else if (i == 2) {
                        if (Session.optionIndex != -1) {
                            cc = Labels.optionLabels[Session.optionIndex];
                        } else {

                            cc = options[i];
                        }
                    }
                    // Session labels are centred using the highlight image width; other labels use
                    // the normal image width.
                    g.drawString(cc,
                            x + highlightImage.getWidth() / 2,
                            y + labelOffset, Graphics.TOP | Graphics.HCENTER);
                } else {

                    g.drawString(options[i],
                            x + normalImage.getWidth() / 2,
                            y + labelOffset, Graphics.TOP | Graphics.HCENTER);
                }

            }

        }
        g.setFont(MainCanvas.plainFont);
        g.setClip(0, 0, width, height);
    }
}
