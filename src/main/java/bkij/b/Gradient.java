package bkij.b;

/**
 * Colours of the vertical gradients that bkij.b.com.quavovia.Roshan.b draws.
 */
public final class Gradient
{
    /**
     * Returns {r, g, b} at row pos on the straight line from (r1, g1, b1) at row from to
     * (r2, g2, b2) at row to. A single row (to == from) has the start colour.
     */
    public static int[] interpolate(int r1, int g1, int b1, int r2, int g2, int b2, int pos, int from, int to)
    {
        if(to == from)
            return new int[] {r1, g1, b1};
        int rgb[] = new int[3];
        rgb[0] = r1 + ((r2 - r1) * (pos - from)) / (to - from);
        rgb[1] = g1 + ((g2 - g1) * (pos - from)) / (to - from);
        rgb[2] = b1 + ((b2 - b1) * (pos - from)) / (to - from);
        return rgb;
    }

    public static void cleanup()
    {
        // Holds nothing static, so there is nothing to reset.
    }
}
