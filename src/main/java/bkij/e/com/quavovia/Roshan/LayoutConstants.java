package bkij.e.com.quavovia.Roshan;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Sizes that b measures with: the ellipsis, the screen and the font.
public final class LayoutConstants {
    // Made on first use; its size is the size a Canvas has on this device.
    private static Canvas canvas;

    public static String getEllipsisString() {
        return "...";
    }

    public static int getEllipsisWidth() {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(getEllipsisString());
    }

    public static int getEllipsisWidthBold() {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(getEllipsisString());
    }

    public static int getScreenWidth() {
        return getCanvas().getWidth();
    }

    public static int getScreenHeight() {
        return getCanvas().getHeight();
    }

    public static int getFontHeight(final Graphics graphics) {
        return graphics.getFont().getHeight();
    }

    private static Canvas getCanvas() {
        if (LayoutConstants.canvas == null) {
            LayoutConstants.canvas = new Canvas() {
                protected void paint(final Graphics graphics) {
                }
            };
        }
        return LayoutConstants.canvas;
    }

    public static void cleanup() {
        // Drops the kept Canvas, so the next call measures the screen afresh.
        LayoutConstants.canvas = null;
    }
}
