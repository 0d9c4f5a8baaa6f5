package bkij.b;

/**
 * Colours of the vertical gradients that bkij.b.com.quavovia.Roshan.b draws.
 */
public final class Gradient
{
    /**
     * Returns {r, g, b} at row k on the straight line from (i, j, l) at row i1 to (i2, j2, l2) at
     * row j1. A single row (j1 == i1) has the start colour.
     */
    public static int[] interpolate(int i, int j, int l, int i2, int j2, int l2, int k, int i1, int j1)
    {
        if(j1 == i1)
            return new int[] {i, j, l};
        int ai[] = new int[3];
        ai[0] = i + ((i2 - i) * (k - i1)) / (j1 - i1);
        ai[1] = j + ((j2 - j) * (k - i1)) / (j1 - i1);
        ai[2] = l + ((l2 - l) * (k - i1)) / (j1 - i1);
        return ai;
    }

    public static void cleanup()
    {
        // Holds nothing static, so there is nothing to reset.
    }
}
