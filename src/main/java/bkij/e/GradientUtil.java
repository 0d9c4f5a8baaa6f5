package bkij.e;

/**
 * Colours of the vertical gradients that bkij.e.com.quavovia.Roshan.b draws.
 */
public final class GradientUtil {
    // Returns {r, g, b} at row n7 on the straight line from (n, n2, n3) at row n8 to (n4, n5, n6) at
    // row n9. A single row (n9 == n8) has the start colour.
    public static int[] interpolate(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8, final int n9) {
        if (n9 == n8) {
            return new int[] { n, n2, n3 };
        }
        final int n10 = n7 - n8;
        final int n11 = n9 - n8;
        return new int[] { n + (n4 - n) * n10 / n11, n2 + (n5 - n2) * n10 / n11, n3 + (n6 - n3) * n10 / n11 };
    }

    public static void cleanup() {
        // Holds nothing static, so there is nothing to reset.
    }
}
