package bkij.b.com.quavovia.Roshan;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Sizes that b measures with: the truncation suffix, the screen and the font.
 */
public final class ThemeMetrics
{
    // Made on first use; its size is the size a Canvas has on this device.
    private static Canvas canvas;

    public static String truncationSuffix()
    {
        return "...";
    }

    public static int plainSuffixWidth()
    {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(truncationSuffix());
    }

    public static int boldSuffixWidth()
    {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(truncationSuffix());
    }

    public static int screenWidth()
    {
        return canvas().getWidth();
    }

    public static int screenHeight()
    {
        return canvas().getHeight();
    }

    public static int fontHeight(Graphics g)
    {
        return g.getFont().getHeight();
    }

    private static Canvas canvas()
    {
        if(canvas == null)
            canvas = new Canvas() {

                protected void paint(Graphics g)
                {
                }
            };
        return canvas;
    }

    public static void cleanup()
    {
        // Drops the kept Canvas, so the next call measures the screen afresh.
        canvas = null;
    }
}
