package bkij.c;

/**
 * Colours of the vertical gradients that bkij.c.com.quavovia.Roshan.b draws.
 */
public final class ColorGradient {

   /**
    * Returns {r, g, b} at row pos on the straight line from the start colour at row from to the
    * end colour at row to. A single row (to == from) has the start colour.
    */
   public static int[] interpolate(int startRed, int startGreen, int startBlue, int endRed, int endGreen,
         int endBlue, int pos, int from, int to) {
      int[] rgb = { startRed, startGreen, startBlue };
      if (to != from) {
         rgb[0] += (endRed - startRed) * (pos - from) / (to - from);
         rgb[1] += (endGreen - startGreen) * (pos - from) / (to - from);
         rgb[2] += (endBlue - startBlue) * (pos - from) / (to - from);
      }
      return rgb;
   }

   public static void cleanup() {
      // Holds nothing static, so there is nothing to reset.
   }
}
