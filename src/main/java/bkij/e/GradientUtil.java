package bkij.e;

/**
 * Colours of the vertical gradients that bkij.e.com.quavovia.Roshan.b draws.
 */
public final class GradientUtil {
    // Returns {r, g, b} at row pos on the straight line from (r1, g1, b1) at row from to
    // (r2, g2, b2) at row to. A single row (to == from) has the start colour.
    public static int[] interpolate(final int r1, final int g1, final int b1, final int r2, final int g2, final int b2, final int pos, final int from, final int to) {
        if (to == from) {
            return new int[] { r1, g1, b1 };
        }
        final int step = pos - from;
        final int steps = to - from;
        return new int[] { r1 + (r2 - r1) * step / steps, g1 + (g2 - g1) * step / steps, b1 + (b2 - b1) * step / steps };
    }

    public static void cleanup() {
        // Holds nothing static, so there is nothing to reset.
    }
}
