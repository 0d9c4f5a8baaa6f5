package bkij.c.com.quavovia.Roshan;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Sizes that b measures with: the ellipsis, the screen and the font.
 */
public final class ThemeMetrics {

   // Made on first use; its size is the size a Canvas has on this device.
   private static Canvas canvas;

   public static String getEllipsis() {
      return "...";
   }

   public static int getEllipsisWidth() {
      return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL).stringWidth(getEllipsis());
   }

   public static int getBoldEllipsisWidth() {
      return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL).stringWidth(getEllipsis());
   }

   public static int getWidth() {
      return getCanvas().getWidth();
   }

   public static int getHeight() {
      return getCanvas().getHeight();
   }

   public static int getFontHeight(Graphics g) {
      return g.getFont().getHeight();
   }

   private static Canvas getCanvas() {
      if (canvas == null) {
         canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
         };
      }
      return canvas;
   }

   public static void cleanup() {
      // Drops the kept Canvas, so the next call measures the screen afresh.
      canvas = null;
   }
}
