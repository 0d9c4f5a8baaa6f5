package bkij.d.com.quavovia.Roshan;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Sizes that b measures with: the ellipsis pad, the screen and the font.
 */
public final class ThemeMetrics {
    
    // made on first use - its size is the size a Canvas has on this device
    private static Canvas canvas;
    
    public static String getEllipsis() {
        return "...";
    }
    
    /**
     * Width of the ellipsis in the plain font that b draws with
     */
    public static int getPad() {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(getEllipsis());
    }
    
    /**
     * Width of the ellipsis in the bold font
     */
    public static int getBoldPad() {
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(getEllipsis());
    }
    
    public static int getWidth() {
        return getCanvas().getWidth();
    }
    
    public static int getHeight() {
        return getCanvas().getHeight();
    }
    
    public static int getFontHeight(Graphics graphics) {
        return graphics.getFont().getHeight();
    }
    
    private static Canvas getCanvas() {
        if (canvas == null)
            canvas = new Canvas() {
                protected void paint(Graphics graphics) {
                }
            };
        
        return canvas;
    }
    
    public static void cleanup() {
        // drops the kept Canvas, so the next call measures the screen afresh
        canvas = null;
    }
}
