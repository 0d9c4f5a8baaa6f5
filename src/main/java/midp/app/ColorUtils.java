package midp.app;

/**
 * Colours of the vertical gradients that com.quavovia.Roshan.ui.DrawUtils draws.
 */
public final class ColorUtils
{
    /**
     * Returns {r, g, b} at row pos on the straight line from (r1, g1, b1) at row from to
     * (r2, g2, b2) at row to. A single row (to == from) has the start colour.
     */
    public static int[] gradientColor(int r1, int g1, int b1, int r2, int g2, int b2, int pos, int from, int to)
    {
        if(to == from)
            return new int[] {r1, g1, b1};

        return new int[] {r1 + (r2 - r1) * (pos - from) / (to - from),
                          g1 + (g2 - g1) * (pos - from) / (to - from),
                          b1 + (b2 - b1) * (pos - from) / (to - from)};
    }

    public static void cleanup()
    {
        // Holds nothing static, so there is nothing to reset.
    }
}
