package com.quavovia.Roshan.ui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Sizes that DrawUtils measures with: the ellipsis, the screen (its tab) and the font.
 */
public final class UiConstants
{
    // Made on first use; its size is the size a Canvas has on this device.
    private static Canvas screen;

    public static String getEllipsis()
    {
        return "...";
    }

    public static int getEllipsisWidth()
    {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(getEllipsis());
    }

    public static int getEllipsisWidthBold()
    {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(getEllipsis());
    }

    public static int getTabWidth()
    {
        return getScreen().getWidth();
    }

    public static int getTabHeight()
    {
        return getScreen().getHeight();
    }

    public static int fontHeight(Graphics g)
    {
        return g.getFont().getHeight();
    }

    private static Canvas getScreen()
    {
        if(screen == null)
            screen = new Canvas()
            {
                protected void paint(Graphics g)
                {
                }
            };

        return screen;
    }

    public static void cleanup()
    {
        // Drops the kept Canvas, so the next call measures the screen afresh.
        screen = null;
    }
}
