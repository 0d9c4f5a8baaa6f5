package bkij.e.com.quavovia.Roshan;

import app.cleanup.ClassInit;
import bkij.e.GradientUtil;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class b {
    private static int splitPos;
    public static int initState;
    public static Thread initThread;

    public static int getPaletteColor(final int n) {
        ensureInitialized();
        switch (n) {
            // Any index outside 0–6 gives the same value as 2.
            default: {
                return 16711680;
            }
            case 6: {
                return 0;
            }
            case 0: {
                return 550964;
            }
            case 1: {
                return 4221632;
            }
            case 2: {
                return 16711680;
            }
            case 3: {
                return 16741120;
            }
            case 4: {
                return 16565508;
            }
            case 5: {
                return 10040064;
            }
        }
    }

    public static final String ellipsize(final String s, final int n, final Graphics graphics) {
        ensureInitialized();
        if (s == null) {
            return null;
        }
        final int stringWidth;
        if ((stringWidth = graphics.getFont().stringWidth(s)) <= n) {
            return s;
        }
        int n2;
        // A bold font uses a different ellipsis width.
        if (graphics.getFont().getStyle() == Font.STYLE_BOLD) {
            n2 = LayoutConstants.getEllipsisWidthBold();
        }
        else {
            n2 = LayoutConstants.getEllipsisWidth();
        }
        // Estimates the prefix length that fits from the average character width, then walks from
        // there. For example, width 100, ellipsis 10, 20 chars measuring 200 gives (100-10)*20/200
        // = 9 chars.
        int n3 = Math.max(n - n2, 0) * s.length() / stringWidth;
        final int length = s.length();
        if (graphics.getFont().stringWidth(s.substring(0, n3)) + n2 <= n) {
            // Grows until the prefix plus ellipsis no longer fits, then keeps the last length that
            // did.
            do {
                ++n3;
                if (n3 > length) {
                    return s.substring(0, length).concat(LayoutConstants.getEllipsisString());
                }
            } while (graphics.getFont().stringWidth(s.substring(0, n3)) + n2 <= n);
            return s.substring(0, n3 - 1).concat(LayoutConstants.getEllipsisString());
        }
        do {
            --n3;
        } while (n3 > 0 && graphics.getFont().stringWidth(s.substring(0, n3)) + n2 > n);
        // Stops at the first length that fits, or at none when not even the ellipsis fits.
        return s.substring(0, Math.max(n3, 0)).concat(LayoutConstants.getEllipsisString());
    }

    public static void clearBackground(final Graphics graphics, final int n, final int n2) {
        ensureInitialized();
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, n, n2);
        graphics.setColor(0, 0, 0);
    }

    public static final int divideRoundUp(final int n, final int n2) {
        ensureInitialized();
        int n3;
        // Only a positive remainder adds one. A negative n already rounds up by truncating toward
        // zero. For example, 7/2 gives 4, 6/2 gives 3 and -7/2 gives -3. n2 of 0 throws
        // ArithmeticException.
        if (n % n2 > 0) {
            n3 = n / n2 + 1;
        }
        else {
            n3 = n / n2;
        }
        return n3;
    }

    public static void drawTab(final Graphics graphics, final String s, final int n, final boolean b) {
        ensureInitialized();
        // The font and black colour stay set on graphics for the caller.
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, LayoutConstants.getScreenWidth(), n);
        graphics.setColor(170, 204, 238);
        graphics.fillRect(2, 2, LayoutConstants.getScreenWidth() - 3, n - 1);
        if (b) {
            graphics.fillRect(0, LayoutConstants.getScreenHeight() - n, LayoutConstants.getScreenWidth(), n);
        }
        graphics.setColor(0, 0, 0);
        // The text is centred on the screen's midline.
        graphics.drawString(s, LayoutConstants.getScreenWidth() / 2, n / 2 - LayoutConstants.getFontHeight(graphics) / 2, Graphics.HCENTER | Graphics.TOP);
        graphics.drawRect(0, 0, LayoutConstants.getScreenWidth() - 1, n);
        graphics.drawRect(0, 0, LayoutConstants.getScreenWidth() - 1, LayoutConstants.getScreenHeight() - 1);
    }

    /**
     * n and n2 are the left and right x, and n3 and n4 are the top and bottom y. The top and left
     * edges use the lighter colour, while the bottom and right use the darker one. The corners are
     * left undrawn.
     */
    public static void drawSunkenFrame(final Graphics graphics, final int n, final int n2, final int n3, final int n4) {
        ensureInitialized();
        graphics.setColor(16777215);
        graphics.fillRect(n, n3 + 1, n2 - n, n4 - n3 - 2);
        graphics.setColor(148, 149, 162);
        graphics.drawLine(n, n4 - 1, n, n3 + 1);
        graphics.drawLine(n + 1, n3, n2 - 1, n3);
        graphics.setColor(90, 91, 100);
        graphics.drawLine(n2, n3 + 1, n2, n4 - 1);
        graphics.drawLine(n2 - 1, n4, n + 1, n4);
    }

    public static void drawGradientFrame(final Graphics graphics, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8, final int n9, final int n10) {
        ensureInitialized();
        drawSunkenFrame(graphics, n, n2, n3, n4);
        // Each inner row gets one colour, interpolated by its position between the first and last
        // inner rows.
        for (int i = n3 + 1; i <= n4 - 1; ++i) {
            final int[] interpolate;
            graphics.setColor((interpolate = GradientUtil.interpolate(n5, n6, n7, n8, n9, n10, i, n3 + 1, n4 - 1))[0], interpolate[1], interpolate[2]);
            graphics.drawLine(n + 1, i, n2 - 1, i);
        }
    }

    public static void drawOutline(final Graphics graphics, final int n, final int n2, final int n3, final int n4) {
        ensureInitialized();
        graphics.setColor(251, 202, 106);
        graphics.drawRect(n, n3 + 1, n2 - n, n4 - n3 - 2);
    }

    public static void drawOrangeButton(final Graphics graphics, final int n, final int n2, final int n3, final int n4) {
        ensureInitialized();
        graphics.setColor(255, 240, 207);
        graphics.drawLine(n + 1, n3 + 1, n2 - 1, n3 + 1);
        graphics.setColor(253, 216, 137);
        graphics.drawLine(n + 1, n3 + 2, n2 - 1, n3 + 2);
        graphics.setColor(251, 202, 106);
        graphics.drawRect(n + 1, n3 + 2, 1, n4 - n3 - 3);
        graphics.drawRect(n2 - 2, n3 + 2, 1, n4 - n3 - 3);
        graphics.setColor(248, 179, 48);
        graphics.drawLine(n + 1, n4 - 2, n2 - 1, n4 - 2);
        graphics.setColor(229, 151, 0);
        graphics.drawLine(n + 1, n4 - 1, n2 - 1, n4 - 1);
    }

    public static Image scaleImage(final Image image, int i, final int n) {
        ensureInitialized();
        final int width;
        final int n2 = width = image.getWidth();
        final int[] array = new int[n2 * image.getHeight()];
        image.getRGB(array, 0, width, 0, 0, n2, image.getHeight());
        final int[] array2 = new int[i * n];
        final int n3 = width;
        final int height = image.getHeight();
        // Nearest-neighbour sampling: each target pixel copies the source pixel at the
        // proportional row and column. Scaling width 100 to 50 takes target column 10 from source
        // column 20.
        for (int j = 0; j < n; ++j) {
            final int n4 = j * i;
            final int n5 = j * height / n * n3;
            for (int k = 0; k < i; ++k) {
                array2[n4 + k] = array[n5 + k * n2 / i];
            }
        }
        // true keeps the alpha channel, so transparent pixels stay transparent.
        return Image.createRGBImage(array2, i, n, true);
    }

    public static boolean hasFileConnection() {
        ensureInitialized();
        try {
            boolean b = true;
            // Only the presence of the FileConnection version property is tested.
            if (System.getProperty("microedition.io.file.FileConnection.version") == null) {
                b = false;
            }
            return b;
        }
        catch (Exception ex) {
            return false;
        }
    }

    public static boolean supportsVideoCapture() {
        ensureInitialized();
        try {
            boolean b = true;
            // Both the media API property and a capture property exactly "true" are needed. Any
            // exception counts as unsupported.
            if (System.getProperty("microedition.media.version") == null) {
                return false;
            }
            String property;
            if ((property = System.getProperty("supports.video.capture")) == null) {
                property = "";
            }
            if (!"true".equals(property)) {
                b = false;
            }
            return b;
        }
        catch (Exception ex) {
            return false;
        }
    }

    // Returns the token split on c with the given 1-based number; for numbers above 1
    // the search continues from the position stored by the previous call.
    public static String getToken(final String s, final int tokenNumber, final char c, final boolean b) {
        ensureInitialized();
        int start = -1;
        int current = 1;
        if (tokenNumber > 1) {
            start = splitPos;
            current = tokenNumber - 1;
        }
        while (true) {
            splitPos = start;
            final int index = s.indexOf(c, start + 1);
            if (tokenNumber == current) {
                if (index != -1) {
                    return s.substring(start + 1, index);
                }
                return s.substring(start + 1, s.length());
            }
            if (index == -1) {
                return null;
            }
            ++current;
            start = index;
        }
    }

    /**
     * Replacements are not rescanned, because the search continues after each match. A null
     * argument returns s unchanged. target must be non-empty: an empty target matches at 0 each
     * time and the loop never ends.
     */
    public static String replaceAll(final String s, final String target, final String replacement) {
        ensureInitialized();
        String rest = s;
        String result = "";
        if (rest != null && target != null && replacement != null) {
            int index;
            while ((index = rest.indexOf(target)) != -1) {
                final String before = rest.substring(0, index);
                rest = rest.substring(index + target.length());
                result = result + before + replacement;
            }
            return result + rest;
        }
        return rest;
    }

    public static int countQuotes(final String s) {
        ensureInitialized();
        int n = 0;
        int n2 = 0;
        int n3;
        // The search starts past each quote found and stops once a quote is the last character.
        while ((n3 = s.indexOf("\"", n)) != -1) {
            ++n2;
            if (++n3 == s.length()) {
                break;
            }
            n = n3;
        }
        return n2;
    }

    public static int parseColor(final String s) {
        ensureInitialized();
        // A null colour gives the same value as "white".
        if (s == null) {
            return 16777215;
        }
        final String lowerCase = s.toLowerCase();
        if (lowerCase.equals("black")) {
            return 0;
        }
        if (lowerCase.equals("blue")) {
            return 255;
        }
        if (lowerCase.equals("cyan")) {
            return 65535;
        }
        if (!lowerCase.equals("gray") && !lowerCase.equals("grey")) {
            if (lowerCase.equals("green")) {
                return 65280;
            }
            if (lowerCase.equals("magenta")) {
                return 16711935;
            }
            if (lowerCase.equals("red")) {
                return 16711680;
            }
            if (lowerCase.equals("white")) {
                return 16777215;
            }
            if (lowerCase.equals("yellow")) {
                return 16776960;
            }
            // Strips a leading "#", then a leading "0x", so "#ff", "0xff" and "#0xff" parse alike.
            // A lone "#" or non-hex text makes parseInt throw NumberFormatException.
            String substring = lowerCase;
            if (lowerCase.startsWith("#")) {
                substring = lowerCase;
                if (lowerCase.length() > 1) {
                    substring = lowerCase.substring(1);
                }
            }
            String substring2;
            if ((substring2 = substring).startsWith("0x") && substring.length() > 2) {
                substring2 = substring.substring(2);
            }
            return Integer.parseInt(substring2, 16);
        }
        return 8421504;
    }

    public static String resolveUrl(final String s, final String s2) {
        ensureInitialized();
        String s3;
        if (s.startsWith("http://")) {
            s3 = s;
        }
        else {
            String string = null;
            if (s.startsWith("/")) {
                // A root-relative link keeps only the scheme and host of the base, up to its first
                // '/' after "http://".
                final int root = s2.indexOf('/', 7);
                string = ((root != -1) ? s2.substring(0, root) : s2) + s;
            }
            else {
                string = s2 + s;
            }
            s3 = string;
        }
        return s3;
    }

    public static String getBaseUrl(String concat) {
        ensureInitialized();
        if (concat == null) {
            return "";
        }
        if (concat.startsWith("http://")) {
            concat = concat.substring(7);
        }
        final int length;
        if ((length = concat.length()) == 0) {
            return "";
        }
        final int lastIndex;
        if ((lastIndex = concat.lastIndexOf('/')) != -1) {
            concat = concat.substring(0, lastIndex + 1);
        }
        else {
            concat += "/";
        }
        return "http://" + concat;
    }

    public static String encodeSpaces(final String s) {
        ensureInitialized();
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); ++i) {
            switch (s.charAt(i)) {
                default: {
                    sb.append(s.charAt(i));
                    break;
                }
                case ' ': {
                    sb.append("%20");
                    break;
                }
            }
        }
        return sb.toString();
    }

    public static final int getSplitPos() {
        ensureInitialized();
        return b.splitPos;
    }

    public static final void setSplitPos(final int splitPos) {
        ensureInitialized();
        b.splitPos = splitPos;
    }

    public b() {
        ensureInitialized();
    }

    public static void initStatics() {
        // -1 makes a resumed getToken begin at the first character.
        b.splitPos = -1;
    }

    // Lazy, thread-aware static initialisation: 0 = not started, 1 = running, 2 = done, 3 = failed.
    public static void ensureInitialized() {
        try {
            if (b.initState == 2) {
                return;
            }
            if (b.initThread == Thread.currentThread()) {
                return;
            }
            final Class clazz = ClassInit.lookupClass("bkij.e.com.quavovia.Roshan.b", -23, 4);
            synchronized (clazz) {
                while (b.initState == 1) {
                    try {
                        clazz.wait();
                    }
                    catch (InterruptedException ex) {}
                }
                if (b.initState == 2) {
                    return;
                }
                if (b.initState == 3) {
                    throw new Exception();
                }
                // Claimed inside the monitor, so no other thread runs initStatics too.
                b.initState = 1;
                b.initThread = Thread.currentThread();
            }
            try {
                initStatics();
            }
            catch (Exception ex3) {
                b.initState = 3;
                ex3.printStackTrace();
            }
            if (b.initState == 3) {
                synchronized (clazz) {
                    b.initThread = null;
                    clazz.notifyAll();
                }
                throw new RuntimeException();
            }
            synchronized (clazz) {
                b.initState = 2;
                clazz.notifyAll();
            }
            ClassInit.notifyInitialized(4, -23, 4);
            b.initThread = null;
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void cleanup() {
        // Resets initState to 0, so the next call runs initStatics again and sets splitPos back to
        // -1.
        b.splitPos = 0;
        b.initState = 0;
        b.initThread = null;
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
