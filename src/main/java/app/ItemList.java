/*
 * Lays out and draws a centred column of rows, each backed by an image. configure works out the
 * row pitch and the starting y from the list height, the row count and the highlight image.
 * paintItems draws each row and sets selectedIndex to the row under the pointer position stored by
 * the caller, so selectedIndex always refers to the last paint. The static headerY, itemsTop and
 * listTopY fields expose the computed layout to other classes.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class ItemList {

    private String[] items;
    /**
     * -1 when no row was under the pointer on the last paint.
     */
    public int selectedIndex = 0;
    private int iHeight = 0;
    private String l_title = " ";
    private int visibleItems = 0;
    private int offY = 0;
    private int l_height;
    private int l_width;
    private int topMargin = 0;
    private int scroll = 0;
    /**
     * One row pitch above the first row, recomputed on every paint.
     */
    public static int headerY = 0;
    private Image highlightImage, normalImage;
    /**
     * -10 means no pointer. configure restores this value.
     */
    public int pointerX = -10, pointerY = -10;
    public static int itemsTop;
    public static int listTopY;
    private int dnew = 0;

    public ItemList() {
    }

    public final void configure(String title, String[] items, int l_width, int l_height) {
        this.l_title = title;
        this.items = items;
        this.l_width = l_width;
        this.l_height = l_height;
        highlightImage = Sprites.itemHighlight;
        normalImage = Sprites.itemNormal;


        MainCanvas.boldFont.getHeight();
        // Row pitch is the highlight image height plus 3. For a 640 px list and a 50 px image:
        // pitch 53, topMargin 64, and visibleItems = (640 - 64) / 53 - 1 = 9.
        iHeight = highlightImage.getHeight();
        topMargin = this.l_height / 10;
        iHeight = iHeight + 3;
        visibleItems = (this.l_height - topMargin) / iHeight;
        visibleItems--;


        // A new list starts with no selection and no pointer.
        selectedIndex = -1;
        scroll = 0;
        // Centres the rows and shifts them 30 px down. With 5 items: 320 - (53*2 + 53) + 30 = 191.
        // If that lands above topMargin, it becomes topMargin + 30.
        offY = this.l_height / 2 - (iHeight * (this.items.length / 2) + iHeight) + 30;
        if (offY < topMargin) {
            offY = topMargin + 30;
        }

        this.pointerX = -10;
        this.pointerY = -10;

        dnew = 0;

        Sprites.resize(Sprites.popupImage, 213, 255);

    }

    public final void paintItems(Graphics g) {

     // Any exception thrown while drawing drops the rest of the frame without a message.
     try
	{
        g.setClip(0, topMargin, l_width, l_height);
        // Stays -1 unless a row's hit area contains the pointer during this paint.
        selectedIndex = -1;
	

        headerY = 0 + offY;
        headerY = headerY - iHeight;
		System.out.println("-------aY----////" +headerY);
        int y = 0 + offY;
		listTopY = y;

        // The background image depends on MainCanvas.playing. Both variants are centred 14 px
        // above mid-height.
        if (!MainCanvas.playing) {
            g.drawImage(Sprites.listBackground, l_width / 2, l_height / 2 - 14, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (MainCanvas.playing) {
            g.drawImage(Sprites.listBackgroundAlt, l_width / 2, l_height / 2 - 14, Graphics.HCENTER | Graphics.VCENTER);
        }

        for (int i = 0; i < items.length; i++) {
            g.setFont((MainCanvas.boldFont));
            int x = l_width / 2 - highlightImage.getWidth() / 2;
            y = 0 + offY + (iHeight * i );
            itemsTop = 0 + offY;
            // A quarter of the image height. Labels are drawn 4 px above that offset: for a 50 px
            // image, 12 - 4 = 8 px below the row top.
            int labelOffset = (highlightImage.getHeight()) / 4;
            
			if (i == items.length - 1 && pointerX >= x && pointerX < x + highlightImage.getWidth()
                    && pointerY >= l_height / 2 + Sprites.header.getHeight() && pointerY <= l_height
                    / 2 + l_height / 4 - 17) {

                System.out.println(" Difficult Call ");

                
            }
            
            if (i == 0 && pointerX >= x && pointerX < x + highlightImage.getWidth() && pointerY >= y) {

            if ((pointerY) < (y + highlightImage.getHeight())) {

				}
            }

            // The hit area trims 10 px from the top and bottom of the row. A row at y 191 with a
            // 50 px image hits for y 201..240, leaving gaps between neighbouring rows.
            if (pointerX >= x && pointerX < x + highlightImage.getWidth() && pointerY >= y+10
                    && pointerY < y + highlightImage.getHeight()-10) {
                if (highlightImage != null) {
					System.out.println("---ty---/"+y);

                    g.drawImage(highlightImage, x, y, Graphics.TOP | Graphics.LEFT);
                }
                selectedIndex = i;
                g.setColor(0, 255, 0);
                g.setFont(Fonts.buttonFont);
                g.drawString(items[i],
                        x + highlightImage.getWidth() / 2,
                        y + (labelOffset - (4)), Graphics.TOP | Graphics.HCENTER);
            } else {
                if (normalImage != null) {
                    g.drawImage(normalImage, x, y, Graphics.TOP | Graphics.LEFT);
                } else if (items[i].equals(AdManager.getMarkedText()))
                {
                    g.setColor(255, 0, 0);

                } else {
                    g.setColor(0);
                }

                // Rows off the pointer draw their label in red or black; the highlighted row
                // keeps its green one.
                if (items[i].equals(AdManager.getMarkedText()))
                {
                    g.setColor(255, 0, 0);

                } else {
                    g.setColor(0);
                }


                g.setFont(Fonts.buttonFont);

                g.drawString(items[i],
                        x + normalImage.getWidth() / 2,
                        y + (labelOffset - (4)), Graphics.TOP | Graphics.HCENTER);
            }

        }

        g.setFont(MainCanvas.plainFont);
        // Restores the clip to the full list area, after it was narrowed to start at topMargin.
        g.setClip(0, 0, l_width, l_height);
    
	}catch (Exception ex)
	{}
	}

    public static void reset() {
    }
}
