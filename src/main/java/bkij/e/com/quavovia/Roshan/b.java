/*
 * Static drawing and text helpers for a MIDP screen: filled and sunken frames, gradients, tabs and
 * buttons on a Graphics, text cut to fit a width with an ellipsis, nearest-neighbour image
 * scaling, platform property checks, and small string tools for tokens, replacement, colour names
 * and http URLs. Every public method except initStatics and cleanup, the constructor included,
 * first calls ensureInitialized, which runs initStatics once across threads. splitPos is the one
 * value that getToken carries between calls, so a caller walking tokens must ask for them in
 * increasing order on the same string with no other getToken call in between.
 */
package bkij.e.com.quavovia.Roshan;

import app.cleanup.ClassInit;
import bkij.e.GradientUtil;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class b {
    /**
     * Index of the delimiter before the most recently returned token; getToken reads it back for
     * token numbers above 1, and initStatics sets it to -1.
     */
    private static int splitPos;
    public static int initState;
    /**
     * Thread that is running initStatics, or null when none is.
     */
    public static Thread initThread;

    /**
     * Indices 0 to 6 map to fixed RGB values; any other index, negative ones included, gets the
     * same red as index 2.
     */
    public static int getPaletteColor(final int index) {
        ensureInitialized();
        switch (index) {
            default: {
                return 0xff0000;
            }
            case 6: {
                return 0x000000;
            }
            case 0: {
                return 0x086834;
            }
            case 1: {
                return 0x406ac0;
            }
            case 2: {
                return 0xff0000;
            }
            case 3: {
                return 0xff7300;
            }
            case 4: {
                return 0xfcc504;
            }
            case 5: {
                return 0x993300;
            }
        }
    }

    /**
     * Guesses a prefix length in proportion to the widths, then steps one character at a time to
     * the longest prefix whose width plus the ellipsis fits. For example, a 20-character string
     * 200 px wide with maxWidth 100 and an ellipsis 10 px wide gives a first guess of 90 * 20 /
     * 200 = 9 characters.
     */
    public static final String ellipsize(final String s, final int maxWidth, final Graphics graphics) {
        ensureInitialized();
        if (s == null) {
            return null;
        }
        final int stringWidth;
        if ((stringWidth = graphics.getFont().stringWidth(s)) <= maxWidth) {
            return s;
        }
        int ellipsisWidth;
        // A bold font uses a different ellipsis width.
        if (graphics.getFont().getStyle() == Font.STYLE_BOLD) {
            ellipsisWidth = LayoutConstants.getEllipsisWidthBold();
        }
        else {
            ellipsisWidth = LayoutConstants.getEllipsisWidth();
        }
        // Math.max keeps the guess at zero when the ellipsis alone is wider than maxWidth, and the
        // integer division truncates.
        int prefixLength = Math.max(maxWidth - ellipsisWidth, 0) * s.length() / stringWidth;
        final int length = s.length();
        // When the guess fits, grow it until it no longer fits and keep one character less.
        if (graphics.getFont().stringWidth(s.substring(0, prefixLength)) + ellipsisWidth <= maxWidth) {
            do {
                ++prefixLength;
                // Once the prefix would run past the end, the whole string is kept in front of the
                // ellipsis.
                if (prefixLength > length) {
                    return s.substring(0, length).concat(LayoutConstants.getEllipsisString());
                }
            } while (graphics.getFont().stringWidth(s.substring(0, prefixLength)) + ellipsisWidth <= maxWidth);
            return s.substring(0, prefixLength - 1).concat(LayoutConstants.getEllipsisString());
        }
        // Otherwise shrink. The loop body runs at least once, so the guess itself is not measured
        // again.
        do {
            --prefixLength;
        } while (prefixLength > 0 && graphics.getFont().stringWidth(s.substring(0, prefixLength)) + ellipsisWidth > maxWidth);
        // Stops at the first length that fits, or at none when not even the ellipsis fits.
        return s.substring(0, Math.max(prefixLength, 0)).concat(LayoutConstants.getEllipsisString());
    }

    public static void clearBackground(final Graphics graphics, final int width, final int height) {
        ensureInitialized();
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, width, height);
        // Leaves black set on graphics for the caller's next drawing.
        graphics.setColor(0, 0, 0);
    }

    public static final int divideRoundUp(final int dividend, final int divisor) {
        ensureInitialized();
        // Only a positive remainder adds one. A negative dividend already rounds up by truncating
        // toward zero. For example, 7/2 gives 4, 6/2 gives 3 and -7/2 gives -3. A divisor of 0
        // throws ArithmeticException.
        if (dividend % divisor > 0) {
            return dividend / divisor + 1;
        }
        else {
            return dividend / divisor;
        }
    }

    /**
     * Paints a white strip tabHeight high across the screen, a light-blue fill inset two pixels,
     * and, when selected, a light-blue band of the same height at the bottom of the screen, then
     * the label and borders around both the strip and the whole screen.
     */
    public static void drawTab(final Graphics graphics, final String label, final int tabHeight, final boolean selected) {
        ensureInitialized();
        // The font and black colour stay set on graphics for the caller.
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, LayoutConstants.getScreenWidth(), tabHeight);
        graphics.setColor(170, 204, 238);
        graphics.fillRect(2, 2, LayoutConstants.getScreenWidth() - 3, tabHeight - 1);
        if (selected) {
            graphics.fillRect(0, LayoutConstants.getScreenHeight() - tabHeight, LayoutConstants.getScreenWidth(), tabHeight);
        }
        graphics.setColor(0, 0, 0);
        // The text is centred on the screen's midline.
        graphics.drawString(label, LayoutConstants.getScreenWidth() / 2, tabHeight / 2 - LayoutConstants.getFontHeight(graphics) / 2, Graphics.HCENTER | Graphics.TOP);
        graphics.drawRect(0, 0, LayoutConstants.getScreenWidth() - 1, tabHeight);
        graphics.drawRect(0, 0, LayoutConstants.getScreenWidth() - 1, LayoutConstants.getScreenHeight() - 1);
    }

    /**
     * x1 and x2 are the left and right x, and y1 and y2 are the top and bottom y. The top and left
     * edges use the lighter colour, while the bottom and right use the darker one. The corners are
     * left undrawn.
     */
    public static void drawSunkenFrame(final Graphics graphics, final int x1, final int x2, final int y1, final int y2) {
        ensureInitialized();
        graphics.setColor(0xffffff);
        // The white fill covers columns x1 to x2-1 and rows y1+1 to y2-2. The edge lines drawn
        // next sit on the outer rows and columns.
        graphics.fillRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
        graphics.setColor(148, 149, 162);
        graphics.drawLine(x1, y2 - 1, x1, y1 + 1);
        graphics.drawLine(x1 + 1, y1, x2 - 1, y1);
        graphics.setColor(90, 91, 100);
        graphics.drawLine(x2, y1 + 1, x2, y2 - 1);
        graphics.drawLine(x2 - 1, y2, x1 + 1, y2);
    }

    public static void drawGradientFrame(final Graphics graphics, final int x1, final int x2, final int y1, final int y2, final int r1, final int g1, final int b1, final int r2, final int g2, final int b2) {
        ensureInitialized();
        drawSunkenFrame(graphics, x1, x2, y1, y2);
        // Draws one horizontal line per interior row from y1+1 to y2-1. Each line takes its red,
        // green and blue from the first three elements that GradientUtil.interpolate returns for
        // that row between the two bounds.
        for (int y = y1 + 1; y <= y2 - 1; ++y) {
            final int[] rgb = GradientUtil.interpolate(r1, g1, b1, r2, g2, b2, y, y1 + 1, y2 - 1);
            graphics.setColor(rgb[0], rgb[1], rgb[2]);
            graphics.drawLine(x1 + 1, y, x2 - 1, y);
        }
    }

    public static void drawOutline(final Graphics graphics, final int x1, final int x2, final int y1, final int y2) {
        ensureInitialized();
        graphics.setColor(251, 202, 106);
        // The rectangle spans x1 to x2 and rows y1+1 to y2-1, in the same orange as
        // drawOrangeButton's sides.
        graphics.drawRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
    }

    /**
     * Draws only the edges: two light rows at the top, a two-pixel-wide orange column on each side
     * (drawRect with width 1 covers two columns), and two darker rows at the bottom. The interior
     * is left as it was.
     */
    public static void drawOrangeButton(final Graphics graphics, final int x1, final int x2, final int y1, final int y2) {
        ensureInitialized();
        graphics.setColor(255, 240, 207);
        graphics.drawLine(x1 + 1, y1 + 1, x2 - 1, y1 + 1);
        graphics.setColor(253, 216, 137);
        graphics.drawLine(x1 + 1, y1 + 2, x2 - 1, y1 + 2);
        graphics.setColor(251, 202, 106);
        graphics.drawRect(x1 + 1, y1 + 2, 1, y2 - y1 - 3);
        graphics.drawRect(x2 - 2, y1 + 2, 1, y2 - y1 - 3);
        graphics.setColor(248, 179, 48);
        graphics.drawLine(x1 + 1, y2 - 2, x2 - 1, y2 - 2);
        graphics.setColor(229, 151, 0);
        graphics.drawLine(x1 + 1, y2 - 1, x2 - 1, y2 - 1);
    }

    /**
     * Nearest-neighbour scaling: each target pixel copies the source pixel at row
     * y*height/targetHeight and column x*width/targetWidth, both truncated. Shrinking 100 px to 50
     * px wide, target x 3 reads source x 6. Alpha is kept because createRGBImage is told to
     * process it.
     */
    public static Image scaleImage(final Image image, final int targetWidth, final int targetHeight) {
        ensureInitialized();
        final int width = image.getWidth();
        final int height = image.getHeight();
        final int[] sourcePixels = new int[width * height];
        image.getRGB(sourcePixels, 0, width, 0, 0, width, height);
        final int[] targetPixels = new int[targetWidth * targetHeight];
        for (int y = 0; y < targetHeight; ++y) {
            final int rowStart = y * targetWidth;
            final int sourceRowStart = y * height / targetHeight * width;
            for (int x = 0; x < targetWidth; ++x) {
                targetPixels[rowStart + x] = sourcePixels[sourceRowStart + x * width / targetWidth];
            }
        }
        return Image.createRGBImage(targetPixels, targetWidth, targetHeight, true);
    }

    public static boolean hasFileConnection() {
        ensureInitialized();
        // The property is present only when the JSR-75 FileConnection API is available; any
        // exception from the lookup counts as absent.
        try {
            return System.getProperty("microedition.io.file.FileConnection.version") != null;
        }
        catch (Exception ex) {
            return false;
        }
    }

    public static boolean supportsVideoCapture() {
        ensureInitialized();
        try {
            // Needs both the media API version property and a capture property that is exactly
            // "true", case included.
            if (System.getProperty("microedition.media.version") == null) {
                return false;
            }
            String property = System.getProperty("supports.video.capture");
            if (property == null) {
                property = "";
            }
            return "true".equals(property);
        }
        catch (Exception ex) {
            return false;
        }
    }

    // Returns the token split on delimiter with the given 1-based number; for numbers above 1
    // the search continues from the position stored by the previous call.
    public static String getToken(final String s, final int tokenNumber, final char delimiter, final boolean trim) {
        ensureInitialized();
        // Starting at -1 makes the first token begin at index 0.
        int start = -1;
        int current = 1;
        // Resumes from the stored delimiter, treating it as the one before token tokenNumber-1.
        // For "a,b,c", calls for tokens 1, 2 and 3 in turn return "a", "b" and "c" and leave
        // splitPos at -1, 1 and 3.
        if (tokenNumber > 1) {
            start = splitPos;
            current = tokenNumber - 1;
        }
        while (true) {
            // Stored every round, so the next call can resume from the delimiter before the token
            // just returned.
            splitPos = start;
            final int index = s.indexOf(delimiter, start + 1);
            if (tokenNumber == current) {
                if (index != -1) {
                    return s.substring(start + 1, index);
                }
                return s.substring(start + 1, s.length());
            }
            if (index == -1) {
                // Fewer tokens than requested gives null.
                return null;
            }
            ++current;
            start = index;
        }
    }

    /**
     * Replaces non-overlapping matches from left to right, so replacing "aa" with "b" in "aaa"
     * gives "ba". A null argument of any kind returns s unchanged.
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

    /**
     * Counts double-quote characters; the loop stops early when a quote is the last character. A
     * null s throws NullPointerException.
     */
    public static int countQuotes(final String s) {
        ensureInitialized();
        int fromIndex = 0;
        int count = 0;
        int index;
        while ((index = s.indexOf("\"", fromIndex)) != -1) {
            ++count;
            if (++index == s.length()) {
                break;
            }
            fromIndex = index;
        }
        return count;
    }

    /**
     * Null gives white, and colour names match regardless of case. Anything else is read as hex
     * after removing one leading "#" and then one "0x", so "#FF8000" becomes 0xff8000. Text that
     * is not hex throws NumberFormatException from Integer.parseInt.
     */
    public static int parseColor(final String s) {
        ensureInitialized();
        if (s == null) {
            return 0xffffff;
        }
        final String lowerCase = s.toLowerCase();
        if (lowerCase.equals("black")) {
            return 0;
        }
        if (lowerCase.equals("blue")) {
            return 0x0000ff;
        }
        if (lowerCase.equals("cyan")) {
            return 0x00ffff;
        }
        if (!lowerCase.equals("gray") && !lowerCase.equals("grey")) {
            if (lowerCase.equals("green")) {
                return 0x00ff00;
            }
            if (lowerCase.equals("magenta")) {
                return 0xff00ff;
            }
            if (lowerCase.equals("red")) {
                return 0xff0000;
            }
            if (lowerCase.equals("white")) {
                return 0xffffff;
            }
            if (lowerCase.equals("yellow")) {
                return 0xffff00;
            }
            String hex = lowerCase;
            // The length check leaves a lone "#" unstripped, so parseInt receives it and throws.
            if (hex.startsWith("#") && hex.length() > 1) {
                hex = hex.substring(1);
            }
            if (hex.startsWith("0x") && hex.length() > 2) {
                hex = hex.substring(2);
            }
            return Integer.parseInt(hex, 16);
        }
        return 0x808080;
    }

    public static String resolveUrl(final String url, final String base) {
        ensureInitialized();
        if (url.startsWith("http://")) {
            return url;
        }
        else {
            if (url.startsWith("/")) {
                // A root-relative link keeps only the scheme and host of the base, up to its first
                // '/' after "http://".
                final int root = base.indexOf('/', 7);
                return ((root != -1) ? base.substring(0, root) : base) + url;
            }
            else {
                return base + url;
            }
        }
    }

    public static String getBaseUrl(String url) {
        ensureInitialized();
        if (url == null) {
            return "";
        }
        if (url.startsWith("http://")) {
            url = url.substring(7);
        }
        if (url.length() == 0) {
            return "";
        }
        final int lastIndex = url.lastIndexOf('/');
        if (lastIndex != -1) {
            url = url.substring(0, lastIndex + 1);
        }
        else {
            url += "/";
        }
        return "http://" + url;
    }

    /**
     * Only spaces become %20; every other character is copied unchanged.
     */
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

    /**
     * Instances hold no state; constructing one only triggers the shared initialisation.
     */
    public b() {
        ensureInitialized();
    }

    public static void initStatics() {
        // -1 matches the start that getToken uses for the first token.
        b.splitPos = -1;
    }

    // Lazy, thread-aware static initialisation: 0 = not started, 1 = running, 2 = done, 3 = failed.
    public static void ensureInitialized() {
        try {
            if (b.initState == 2) {
                return;
            }
            // The initialising thread returns at once, so initStatics can call back into this
            // class without waiting on itself.
            if (b.initThread == Thread.currentThread()) {
                return;
            }
            final Class clazz = ClassInit.lookupClass("bkij.e.com.quavovia.Roshan.b", -23, 4);
            synchronized (clazz) {
                // Waiters sleep until the running initialisation leaves state 1; interrupts are
                // ignored and the wait resumes.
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
                    // The outer catch passes this exception on unchanged, so a failed
                    // initialisation fails every later call.
                    throw new Exception();
                }
                // Claimed inside the monitor, so no other thread runs initStatics too.
                b.initState = 1;
                b.initThread = Thread.currentThread();
            }
            try {
                // Runs outside the monitor, so other threads wait in the loop above rather than on
                // the lock.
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
                // Waiters were woken first, so they see state 3 and fail as well instead of
                // waiting forever.
                throw new RuntimeException();
            }
            synchronized (clazz) {
                b.initState = 2;
                clazz.notifyAll();
            }
            ClassInit.notifyInitialized(4, -23, 4);
            // Cleared after state 2 is published; later calls return on the first check without
            // reading this field.
            b.initThread = null;
        }
        catch (Throwable thrown) {
            // The original throwable propagates as is; the throw keyword only satisfies the
            // compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the class back in the not-started state, so the next call to any method runs
     * initStatics again, which sets splitPos back to -1.
     */
    public static void cleanup() {
        b.splitPos = 0;
        b.initState = 0;
        b.initThread = null;
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to the type parameter is unchecked at run time, so checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
