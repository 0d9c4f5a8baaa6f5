/*
 * Static helpers for a MIDP interface that draw tabs, framed and gradient boxes, and
 * nearest-neighbour scaled images on a Graphics, fit text to a width with an ellipsis, probe
 * system properties for optional APIs, and handle small string, colour and URL jobs. The drawing
 * methods change the colour (and drawTabLabel the font) of the Graphics passed in and do not
 * restore them. The one piece of shared state is lastTokenIndex, which links successive getWord
 * calls on one text. It can be read or set through its accessors and is reset by cleanup.
 */
package com.quavovia.Roshan.ui;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class DrawUtils
{
	/**
	 * Indices 0 to 6 each map to a fixed RGB value, and any other index falls back to the same
	 * value as index 2.
	 */
	public static int paletteColor(int idx)
    {
        switch (idx)
        {
            case 0 :
                return 0x86834;

            case 1 :
                return 0x406ac0;

            case 2 :
                return 0xff0000;

            case 3 :
                return 0xff7300;

            case 4 :
                return 0xfcc504;

            case 5 :
                return 0x993300;

            case 6 :
                return 0x0;
        }

        return 0xff0000;
    }

    public static final String truncateText(String text, int maxWidth, Graphics g)
    {
        if(text == null)
            return null;

        int stringWidth;
        // Text that already fits is returned unchanged, so an ellipsis is only added when
        // something is cut.
        if((stringWidth = g.getFont().stringWidth(text)) <= maxWidth)
            return text;

        // A bold font has a wider ellipsis.
        int ellipsisWidth = g.getFont().getStyle() != Font.STYLE_BOLD ? UiConstants.getEllipsisWidth() : UiConstants.getEllipsisWidthBold();
        int length;
        // The first guess scales the available width by the text's average character width. For
        // example, 20 characters measuring 100 px, with maxWidth 60 and an ellipsis of 10, give 50
        // * 20 / 100 = 10 characters. The code then grows the cut if that prefix fits, or shrinks
        // it if it does not.
        if(g.getFont().stringWidth(text.substring(0, length = Math.max(maxWidth - ellipsisWidth, 0) * text.length() / stringWidth)) + ellipsisWidth <= maxWidth)
        {
            int length2 = text.length();
            do
            {
                length++;
                // This bounds check stops substring from running past the end of the text while
                // growing.
                if(length > length2)
                {
                    return text.substring(0, length2).concat(UiConstants.getEllipsis());
                }
            } while(g.getFont().stringWidth(text.substring(0, length)) + ellipsisWidth <= maxWidth);
            // The loop exits one character past the last length that fit, so one is taken back.
            length--;
            return text.substring(0, length).concat(UiConstants.getEllipsis());
        }

        do
        {
            length--;
            if(length <= 0)
                break;
        } while(g.getFont().stringWidth(text.substring(0, length)) + ellipsisWidth > maxWidth);
        // Stops at the first length that fits, or at none when not even the ellipsis fits.
        length = Math.max(length, 0);
        return text.substring(0, length).concat(UiConstants.getEllipsis());
    }

    public static void clearBackground(Graphics g, int maxWidth, int maxHeight)
    {
        g.setColor(0xffffff);
        g.fillRect(0, 0, maxWidth, maxHeight);
        g.setColor(0x0);
    }

    /**
     * Rounds up when there is a positive remainder. For example, 7,2 gives 3 + 1 = 4 and 6,2 gives
     * 3. A negative x keeps the truncated quotient, which is already the ceiling, as in -7,2
     * giving -3. A y of 0 throws ArithmeticException.
     */
    public static final int ceilDiv(int x, int y)
    {
        return (x % y <= 0) ? x / y : x / y + 1;
    }

    public static void drawTabLabel(Graphics g, String text, int bottomBarHeight, boolean selected)
    {
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xffffff);
        // The tab is first filled in full, then an inset area from (2,2) is painted over it,
        // leaving a two-pixel border on the top and left.
        g.fillRect(0, 0, UiConstants.getTabWidth(), bottomBarHeight);
        g.setColor(0xaaccee);
        g.fillRect(2, 2, UiConstants.getTabWidth() - 3, bottomBarHeight - 1);

        // A selected tab also fills a band of bottomBarHeight at the bottom of the tab in the
        // inset colour.
        if(selected)
            g.fillRect(0, UiConstants.getTabHeight() - bottomBarHeight, UiConstants.getTabWidth(), bottomBarHeight);

        g.setColor(0x0);
        // x is the tab centre.
        g.drawString(text, UiConstants.getTabWidth() / 2, bottomBarHeight / 2 - UiConstants.fontHeight(g) / 2, Graphics.HCENTER | Graphics.TOP);
        g.drawRect(0, 0, UiConstants.getTabWidth() - 1, bottomBarHeight);
        g.drawRect(0, 0, UiConstants.getTabWidth() - 1, UiConstants.getTabHeight() - 1);
    }

    public static void drawSunkenBox(Graphics g, int x1, int x2, int y1, int y2)
    {
        g.setColor(0xffffff);
        // The fill spans the rows between y1 and y2, which the two edge colours then outline.
        g.fillRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);

        g.setColor(0x9495a2);
        // The left and top edges get the lighter shade and the right and bottom edges the darker
        // one. Each line stops one pixel short, so the four corners stay unpainted.
        g.drawLine(x1, y2 - 1, x1, y1 + 1);
        g.drawLine(x1 + 1, y1, x2 - 1, y1);

        g.setColor(0x5a5b64);
        g.drawLine(x2, y1 + 1, x2, y2 - 1);
        g.drawLine(x2 - 1, y2, x1 + 1, y2);
    }

    public static void drawGradientFrame(Graphics g,
    									 int x1,
                                         int x2,
                                         int y1,
                                         int y2,
                                         int r1,
                                         int g1,
                                         int b1,
                                         int r2,
                                         int g2,
                                         int b2)
    {
        // The sunken box is drawn first so that its edges remain while the loop repaints every
        // interior row.
        drawSunkenBox(g, x1, x2, y1, y2);
        for(int i = y1 + 1; i <= y2 - 1; i++)
        {
            // Each row gets a colour interpolated between the two RGB triples by the row's place
            // between y1 + 1 and y2 - 1. Elements 0 to 2 of the result are the red, green and blue
            // passed to setColor.
            int rgb[] = midp.app.ColorUtils.gradientColor(r1, g1, b1, r2, g2, b2, i, y1 + 1, y2 - 1);
            g.setColor(rgb[0], rgb[1], rgb[2]);
            g.drawLine(x1 + 1, i, x2 - 1, i);
        }
    }

    public static void drawOutlineBox(Graphics g, int x1, int x2, int y1, int y2)
    {
        g.setColor(251, 202, 106);
        g.drawRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
    }

    public static void drawBevelFrame(Graphics g, int x1, int x2, int y1, int y2)
    {
        g.setColor(255, 240, 207);
        g.drawLine(x1 + 1, y1 + 1, x2 - 1, y1 + 1);
        g.setColor(253, 216, 137);
        g.drawLine(x1 + 1, y1 + 2, x2 - 1, y1 + 2);
        g.setColor(251, 202, 106);
        // These one-pixel-wide rectangles draw two-pixel vertical side strips just inside x1 and
        // x2.
        g.drawRect(x1 + 1, y1 + 2, 1, y2 - y1 - 3);
        g.drawRect(x2 - 2, y1 + 2, 1, y2 - y1 - 3);
        g.setColor(248, 179, 48);
        g.drawLine(x1 + 1, y2 - 2, x2 - 1, y2 - 2);
        g.setColor(229, 151, 0);
        g.drawLine(x1 + 1, y2 - 1, x2 - 1, y2 - 1);
    }

    public static Image scaleImage(Image source, int targetWidth, int targetHeight)
    {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int sourcePixels[] = new int[sourceWidth * sourceHeight];

        source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int targetPixels[] = new int[targetWidth * targetHeight];
        int pos = 0;

        for(int y = 0; y < targetHeight; y++)
        {
            int rowOffset = (y * targetWidth);
            // Rows are sampled by nearest neighbour. Target row y reads source row y *
            // sourceHeight / targetHeight, so a source 10 high scaled to 5 uses rows 0, 2, 4, 6
            // and 8.
            int sourceRowStart = (y * sourceHeight / targetHeight) * sourceWidth;

            for(int x = 0; x < targetWidth; x++)

            {
                // Columns are sampled the same way, so a width of 4 scaled to 2 takes columns 0
                // and 2.
                pos = x * sourceWidth / targetWidth;
                targetPixels[rowOffset + x] = sourcePixels[sourceRowStart + pos];
            }
        }

        // The true flag keeps the alpha channel read by getRGB.
        return Image.createRGBImage(targetPixels, targetWidth, targetHeight, true);
    }

    public static boolean hasFileConnectionSupport()
    {
        try
        {
            // Any non-null version string counts as support. An exception from the property
            // lookup, such as a SecurityException, yields false.
            if(System.getProperty("microedition.io.file.FileConnection.version") != null)
                return true;
        }
        catch(Exception e) { }

        return false;
    }

    public static boolean supportsVideoCapture()
    {
        try
        {
            if(System.getProperty("microedition.media.version") == null)
                return false;
            // Both the media property and a "supports.video.capture" value of exactly "true" are
            // needed. A missing value is mapped to "", which never matches.
            if("true".equals(System.getProperty("supports.video.capture") != null ? System.getProperty("supports.video.capture") : ""))
                return true;
        }
        catch(Exception e) { }

        return false;
    }

    // Position of the delimiter before the last returned word; reused when asking for a later word
    private static int lastTokenIndex = -1;

    /**
     * Returns the 1-based index-th word, split on single token characters, or null past the last
     * word. For an index above 1 it resumes from lastTokenIndex, so the previous call must have
     * asked for word index-1 of the same text. Example: "a bb c" asked for 1, 2, 3 with token ' '
     * gives "a", "bb", "c".
     */
    public static String getWord(String text, int index, char token, boolean trim)
    {
        int last = -1;
        int first = 1;

        // When resuming, last starts at the delimiter saved before the previous word and first is
        // index-1. The first pass therefore re-finds the end of word index-1, and the next pass
        // reads word index.
        if(index > 1)
        {
            last = lastTokenIndex;
            first = index - 1;
        }

        while(true)
        {
            // Updated before each search, so after the loop it holds the delimiter before the returned
            // word, or -1 for the first word.
            lastTokenIndex = last;
            last = text.indexOf(token, lastTokenIndex + 1);

            if(index == first)
                break;

            // Running out of delimiters before reaching index gives null, and lastTokenIndex is
            // left at the final delimiter.
            if(last == -1)
                return null;

            first++;
        }

        // With no delimiter after it, the word runs to the end of the text.
        if(last != -1)
            return text.substring(lastTokenIndex + 1, last);
        else
            return text.substring(lastTokenIndex + 1, text.length());
    }

    public static String replaceAll(String text, String find, String replace)
    {
        if(text == null || find == null || replace == null)
            return text;

        StringBuffer buf = new StringBuffer("");
        int pos;
        // Each pass appends the text before the first match and then the replacement, and
        // continues on the remainder. Inserted text is never searched again, so "aa" with "a"
        // replaced by "ab" gives "abab".
        while((pos = text.indexOf(find)) != -1)
        {
            String before = text.substring(0, pos);
            String after = text.substring(pos + find.length());
            buf.append(before).append(replace);
            text = after;
        }

        buf.append(text);
        return buf.toString();
    }

    public static int countQuotes(String text)
    {
        int idx = 0;

        int count;

        for(count = 0; (idx = text.indexOf("\"", idx)) != -1;)
        {
            count++;
            // The search moves one past each quote found, so adjacent quotes are each counted
            // once.
            idx++;

            if(idx == text.length())
                break;
        }

        return count;
    }

    public static int parseColor(String text)
    {
        // A null colour returns the same value as "white".
        if(text == null)
            return 0xffffff;

        text = text.toLowerCase();

        if(text.equals("black"))
            return 0x0;

        if(text.equals("blue"))
            return 0x0000ff;

        if(text.equals("cyan"))
            return 65535;

        if(text.equals("gray") || text.equals("grey"))
            return 0x808080;

        if(text.equals("green"))
            return 65280;

        if(text.equals("magenta"))
            return 0xff00ff;

        if(text.equals("red"))
            return 0xff0000;

        if(text.equals("white"))
            return 0xffffff;

        if(text.equals("yellow"))
            return 0xffff00;

        // Only one "#" is stripped, then one "0x", so "#0xff00ff" still parses. A lone "#" is left
        // in place and makes parseInt throw NumberFormatException, as does any other text that is
        // not hexadecimal.
        if(text.startsWith("#") && text.length() > 1)
            text = text.substring(1);

        if(text.startsWith("0x") && text.length() > 2)
            text = text.substring(2);

        return Integer.parseInt(text, 16);
    }

    public static String resolveUrl(String url, String base)
    {
        if(url.startsWith("http://"))
            return url;

        // A root-relative link keeps only the scheme and host of the base, up to its first '/'
        // after "http://".
        if(url.startsWith("/"))
        {
            int root = base.indexOf('/', 7);
            return (root != -1 ? base.substring(0, root) : base).concat(url);
        }
        else
        {
            // A plain relative link is appended directly, so base must end in '/', as the values
            // returned by getBaseUrl do.
            return base + url;
        }
    }

    public static String getBaseUrl(String url)
    {
        if(url == null)
            return "";

        int pos;

        if(url.startsWith("http://"))
            url = url.substring(7);

        if(url.length() == 0)
            return "";

        if((pos = url.lastIndexOf('/')) != -1)
            url = url.substring(0, pos + 1);
        else
            url = url + '/';
        // The scheme is always put back, including for input that lacked it.
        url = "http://".concat(url);
        return url;
    }

    public static String encodeSpaces(String str)
    {
        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < str.length(); i++)
        {
            switch(str.charAt(i))
            {
                default :
                    sb.append(str.charAt(i));
                    break;

                // Only spaces are encoded, and every other character is copied as is.
                case ' ' :
                    sb.append("%20");
                    break;
            }
        }

        return sb.toString();
    }

    public static final int getLastTokenIndex()
    {
        return lastTokenIndex;
    }

    /**
     * Lets a caller set where the next getWord call with an index above 1 resumes, for example to
     * return to a text after reading words of another one.
     */
    public static final void setLastTokenIndex(int lastTokenIndex)
    {
        DrawUtils.lastTokenIndex = lastTokenIndex;
    }

    public static void cleanup()
    {
        // No lazy initialiser runs again, so the token position is put back to its start here.
        lastTokenIndex = -1;
    }
    
    public DrawUtils()
    {
        super();
    }

}
