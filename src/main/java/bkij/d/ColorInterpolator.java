package bkij.d;

/**
 * Colours of the vertical gradients that bkij.d.com.quavovia.Roshan.b draws.
 */
public final class ColorInterpolator {
    
    /**
     * Gets the colour {r, g, b} at row pos on the straight line from (sr, sg, sb) at row from to
     * (er, eg, eb) at row to - a single row (to == from) has the start colour.
     */
    public static int[] interpolate(int sr, int sg, int sb, int er, int eg, int eb, int pos, int from, int to) {
        if (to == from)
            return new int[] { sr, sg, sb };
        
        int steps = to - from, step = pos - from;
        return new int[] { sr + (er - sr) * step / steps, sg + (eg - sg) * step / steps, sb + (eb - sb) * step / steps };
    }
    
    public static void cleanup() {
        // holds nothing static, so there is nothing to reset
    }
}
