/*
 * Static helpers for a small-screen MIDP interface. Drawing routines paint title bars, raised
 * panels, gradient fills and button edges onto a caller's Graphics. Text helpers fit strings to a
 * pixel width, pick tokens, replace substrings and parse colour names or hex values, and URL
 * helpers build absolute links from a page's base. The only shared state is lastSpace: nthToken
 * reads and updates it, and cleanup resets it.
 */
package bkij.b.com.quavovia.Roshan;

import bkij.b.Gradient;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class b
{
    /**
     * Index of the separator before the token nthToken last returned; -1 means the scan starts at
     * the beginning of the string.
     */
    private static int lastSpace = -1;

    /**
     * Indices 0 to 6 map to fixed RGB values. Any other index, negative ones included, falls to
     * red, the same as index 2.
     */
    public static int colorByIndex(int i)
    {
        int j;
        switch(i)
        {
        default:
            j = 0xff0000;
            break;

        case 0:
            j = 0x086834;
            break;

        case 1:
            j = 0x406ac0;
            break;

        case 2:
            j = 0xff0000;
            break;

        case 3:
            j = 0xff7300;
            break;

        case 4:
            j = 0xfcc504;
            break;

        case 5:
            j = 0x993300;
            break;

        case 6:
            j = 0;
            break;
        }
        return j;
    }
	
    /**
     * Fits s into i pixels in g's current font by appending ThemeMetrics.truncationSuffix() to the
     * longest prefix that fits alongside it; s comes back unchanged when it already fits.
     */
    public static final String truncateText(String s, int i, Graphics g)
    {
        if(s == null)
            return null;
        int j = g.getFont().stringWidth(s);
        if(j <= i)
            return s;
        // The suffix is measured in the same style as the text.
        int k = g.getFont().getStyle() == Font.STYLE_BOLD ? ThemeMetrics.boldSuffixWidth() : ThemeMetrics.plainSuffixWidth();
        // Guesses the prefix length from the width ratio, e.g. i=60, suffix k=10, 20 chars
        // measuring 100 gives (50*20)/100 = 10 chars; the loops below then correct the guess one
        // character at a time.
        int i1 = (Math.max(i - k, 0) * s.length()) / j;
        int j1 = s.length();
        // When the guess fits, grow until the next character would overflow and step back one;
        // otherwise shrink until it fits.
        if(g.getFont().stringWidth(s.substring(0, i1)) + k <= i)
        {
            do
            {
                if(++i1 > j1)
                    return s.substring(0, j1).concat(ThemeMetrics.truncationSuffix());
            } while(g.getFont().stringWidth(s.substring(0, i1)) + k <= i);
            i1--;
            return s.substring(0, i1).concat(ThemeMetrics.truncationSuffix());
        }
        do
            if(--i1 <= 0)
                break;
        while(g.getFont().stringWidth(s.substring(0, i1)) + k > i);
        // Stops at the first length that fits, or at none when not even the suffix fits.
        i1 = Math.max(i1, 0);
        return s.substring(0, i1).concat(ThemeMetrics.truncationSuffix());
    }

    /**
     * Leaves the colour set to black so later drawing is not white on white.
     */
    public static void clearArea(Graphics g, int width, int height)
    {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
        g.setColor(0, 0, 0);
    }

    /**
     * Rounds up only for a positive remainder, e.g. (7,2) gives 4 and (6,2) gives 3; a negative i
     * therefore rounds toward zero, and j of zero throws ArithmeticException.
     */
    public static final int ceilDiv(int i, int j)
    {
        if(i % j > 0)
            return i / j + 1;
        else
            return i / j;
    }

    /**
     * i is the bar height; when flag is set, a strip of the same height and light-blue colour is
     * also filled along the bottom of the screen.
     */
    public static void drawTitleBar(Graphics g, String s, int i, boolean flag)
    {
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ThemeMetrics.screenWidth(), i);

        g.setColor(170, 204, 238);
        g.fillRect(2, 2, ThemeMetrics.screenWidth() - 3, i - 1);

        if(flag)
            g.fillRect(0, ThemeMetrics.screenHeight() - i, ThemeMetrics.screenWidth(), i);

        g.setColor(0, 0, 0);
        // Vertically centres the text in the bar: top = i/2 minus half the font height.
        g.drawString(s, ThemeMetrics.screenWidth() / 2, i / 2 - ThemeMetrics.fontHeight(g) / 2, Graphics.HCENTER | Graphics.TOP);

        g.drawRect(0, 0, ThemeMetrics.screenWidth() - 1, i);
        g.drawRect(0, 0, ThemeMetrics.screenWidth() - 1, ThemeMetrics.screenHeight() - 1);
    }

    /**
     * x1 and x2 are the left and right x, y1 and y2 the top and bottom y; light top and left edges
     * with dark bottom and right edges give a raised look.
     */
    public static void drawPanel(Graphics g, int x1, int x2, int y1, int y2)
    {
        g.setColor(0xffffff);
        // The fill skips the top and bottom rows, and the edge lines below stop one pixel short of
        // each end, so the four corner pixels are never painted.
        g.fillRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
        g.setColor(148, 149, 162);
        g.drawLine(x1, y2 - 1, x1, y1 + 1);
        g.drawLine(x1 + 1, y1, x2 - 1, y1);
        g.setColor(90, 91, 100);
        g.drawLine(x2, y1 + 1, x2, y2 - 1);
        g.drawLine(x2 - 1, y2, x1 + 1, y2);
    }

    /**
     * Each inner row passes its y and the row range y1+1..y2-1 to Gradient.interpolate and draws
     * in the first three entries of the returned array; the rows span x1+1..x2-1, so the panel's
     * edges stay visible.
     */
    public static void drawGradientPanel(Graphics g, int x1, int x2, int y1, int y2, int r1, int g1, int b1, int r2, 
            int g2, int b2)
    {
        drawPanel(g, x1, x2, y1, y2);
        // Redraws each inner row with its own colour, so the result depends on the row's place
        // between y1 + 1 and y2 - 1.
        for(int y = y1 + 1; y <= y2 - 1; y++)
        {
            int rgb[] = Gradient.interpolate(r1, g1, b1, r2, g2, b2, y, y1 + 1, y2 - 1);

            g.setColor(rgb[0], rgb[1], rgb[2]);
            g.drawLine(x1 + 1, y, x2 - 1, y);
        }

    }

    /**
     * Uses the same rectangle as drawPanel's fill, so it outlines a panel drawn with the same
     * coordinates.
     */
    public static void drawHighlightBorder(Graphics g, int x1, int x2, int y1, int y2)
    {
        g.setColor(251, 202, 106);
        g.drawRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
    }

    public static void drawButtonEdges(Graphics g, int x1, int x2, int y1, int y2)
    {
        g.setColor(255, 240, 207);
        g.drawLine(x1 + 1, y1 + 1, x2 - 1, y1 + 1);
        g.setColor(253, 216, 137);
        g.drawLine(x1 + 1, y1 + 2, x2 - 1, y1 + 2);
        g.setColor(251, 202, 106);
        // A drawRect one pixel wide covers two columns, so each side gets a two-pixel strip.
        g.drawRect(x1 + 1, y1 + 2, 1, y2 - y1 - 3);
        g.drawRect(x2 - 2, y1 + 2, 1, y2 - y1 - 3);
        g.setColor(248, 179, 48);
        g.drawLine(x1 + 1, y2 - 2, x2 - 1, y2 - 2);
        g.setColor(229, 151, 0);
        g.drawLine(x1 + 1, y2 - 1, x2 - 1, y2 - 1);
    }

    /**
     * Nearest-neighbour scaling to i by j: target row k copies source row (k*height)/j, and column
     * j2 copies source column (j2*width)/i, e.g. 100 wide to 50 wide samples column 20 for column
     * 10.
     */
    public static Image scaleImage(Image image, int i, int j)
    {
        int j1 = image.getWidth();
        int k1 = image.getWidth();
        int l1 = image.getHeight();
        int ai[] = new int[k1 * l1];
        image.getRGB(ai, 0, j1, 0, 0, k1, l1);
        int ai1[] = new int[i * j];
        for(int k = 0; k < j; k++)
        {
            int l = k * i;
            int i1 = ((k * l1) / j) * j1;
            for(int j2 = 0; j2 < i; j2++)
                ai1[l + j2] = ai[i1 + (j2 * k1) / i];

        }

        // The true flag keeps the alpha channel of the sampled pixels.
        Image image1 = Image.createRGBImage(ai1, i, j, true);
        return image1;
    }

    public static boolean supportsFileConnection()
    {
        try
        {
            // The property is present only where the file-connection API exists; a thrown
            // exception, such as a security refusal, also counts as unsupported.
            if(System.getProperty("microedition.io.file.FileConnection.version") != null)
                return true;
        }
        catch(Exception e)
        {
            return false;
        }
        return false;
    }

    public static boolean supportsVideoCapture()
    {
        try
        {
            // Both the media API property and a supports.video.capture value of exactly "true" are
            // required.
            if(System.getProperty("microedition.media.version") == null)
                return false;
            String s = System.getProperty("supports.video.capture");
            if("true".equals(s == null ? "" : System.getProperty("supports.video.capture")))
                return true;
        }
        catch(Exception e)
        {
            return false;
        }
        return false;
    }

    // Splits s on c; continues from the position of the previous call when i > 1
    public static String nthToken(String s, int i, char c, boolean flag)
    {
        // j counts which token the scan is on. A call with i > 1 resumes from lastSpace, so it
        // expects the previous call on the same s and c to have asked for token i-1; "a b c" with
        // i=1 gives "a", then i=2 gives "b".
        int j = 1;
        int k = -1;
        if(i > 1)
        {
            k = lastSpace;
            j = i - 1;
        }

        do
        {
            lastSpace = k;
            k = s.indexOf(c, lastSpace + 1);
            if(i == j)
            {
                if(k != -1)
                    return s.substring(lastSpace + 1, k);
                else
                    return s.substring(lastSpace + 1, s.length());
            }
            // Fewer than i tokens gives null; adjacent separators yield an empty token.
            if(k != -1)
                j++;
            else
                return null;
        } while(true);
    }

    /**
     * Replaces occurrences left to right without overlap, e.g. ("aaa", "aa", "b") gives "ba"; a
     * null argument returns s unchanged.
     */
    public static String replaceAll(String s, String s1, String s2)
    {
        String s3 = "";
        if(s == null || s1 == null || s2 == null)
            return s;
        int i;
        while((i = s.indexOf(s1)) != -1) 
        {
            String s4 = s.substring(0, i);
            s = s.substring(i + s1.length());
            s3 = new StringBuffer(String.valueOf(s3)).append(s4).append(s2).toString();
        }
        s3 = new StringBuffer(String.valueOf(s3)).append(s).toString();
        return s3;
    }

    public static int countQuotes(String s)
    {
        int i = 0;
        int j = 0;
        do
        {
            if((i = s.indexOf("\"", i)) == -1)
                break;
            j++;
            // Stops when the quote just counted was the last character, so indexOf is never
            // started past the end.
            if(++i == s.length())
                break;
        } while(true);
        return j;
    }

    /**
     * Null gives white. Names are matched case-insensitively; anything else is read as hex after
     * an optional "#" or "0x" prefix, and non-hex text throws NumberFormatException.
     */
    public static int parseColor(String s)
    {
        int i = 0xffffff;
        if(s == null)
            return i;
        s = s.toLowerCase();
        if(s.equals("black"))
            i = 0;
        else
        if(s.equals("blue"))
            i = 255;
        else
        if(s.equals("cyan"))
            i = 65535;
        else
        if(s.equals("gray") || s.equals("grey"))
            i = 0x808080;
        else
        if(s.equals("green"))
            i = 65280;
        else
        if(s.equals("magenta"))
            i = 0xff00ff;
        else
        if(s.equals("red"))
            i = 0xff0000;
        else
        if(s.equals("white"))
            i = 0xffffff;
        else
        if(s.equals("yellow"))
            i = 0xffff00;
        else
        {
            if(s.startsWith("#") && s.length() > 1)
                s = s.substring(1);
            if(s.startsWith("0x") && s.length() > 2)
                s = s.substring(2);
            i = Integer.parseInt(s, 16);
        }
        return i;
    }

    public static String resolveUrl(String s, String s1)
    {
        if(s.startsWith("http://"))
            return s;
        if(s.startsWith("/"))
        {
            // A root-relative link keeps only the scheme and host of the base, up to its first '/'
            // after "http://".
            int i = s1.indexOf('/', 7);
            return new StringBuffer(i != -1 ? s1.substring(0, i) : s1).append(s).toString();
        }
        else
            return new StringBuffer(String.valueOf(s1)).append(s).toString();
    }

    public static String baseUrl(String s)
    {
        String s1 = "";
        if(s == null)
            return s1;
        if(s.startsWith("http://"))
            s = s.substring(7);
        if(s.length() == 0)
            return s1;
        int i = s.lastIndexOf('/');
        if(i != -1)
            s1 = s.substring(0, i + 1);
        else
            s1 = new StringBuffer(String.valueOf(s)).append("/").toString();
        s1 = new StringBuffer("http://").append(s1).toString();
        return s1;
    }

    /**
     * Only spaces become "%20"; every other character passes through unchanged.
     */
    public static String encodeSpaces(String s)
    {
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch(c)
            {
            default:
                stringbuffer.append(c);
                break;

            case ' ':
                stringbuffer.append("%20");
                break;
            }
        }

        return stringbuffer.toString();
    }

    public static void cleanup()
    {
        // No lazy initialiser runs again, so the token position is put back to its start here.
        lastSpace = -1;
    }
}
