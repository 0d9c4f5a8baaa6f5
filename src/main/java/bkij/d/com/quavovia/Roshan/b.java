package bkij.d.com.quavovia.Roshan;

import bkij.d.ColorInterpolator;
import app.cleanup.ClassInit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Utility functions.
 */
public final class b {
    
    public static final String truncateText(String s, int width, Graphics graphics) {
        // Every public entry point runs class initialisation first, so tokenPos is -1 before its
        // first use.
        ensureClassInit();
        
        if (s == null)
            return null;
        
        // check round the width of the text        
        if (graphics.getFont().stringWidth(s) <= width)
            return s;
        
        // the width of the ellipsis artefact plus a small buffer
        int ellipsisWidth = (graphics.getFont().getStyle() == Font.STYLE_BOLD ? 
            ThemeMetrics.getBoldPad() : ThemeMetrics.getPad());
        
        // The first guess assumes every character has the same width, and it multiplies before
        // dividing to keep integer precision. For width 100, pad 10, 30 characters and 150 pixels
        // it gives 90 * 30 / 150 = 18.
        int length = Math.max(width - ellipsisWidth, 0) * s.length() / graphics.getFont().stringWidth(s);

        // attempt the quick way first
        if ((graphics.getFont().stringWidth(s.substring(0, length)) + ellipsisWidth) <= width) {
            
            // The guess fits, so grow one character at a time until the next one would overflow.
            while (true) {
                
                length++;
                
                // check to see if we've reached the end of the string
                if (length > s.length())
                    return s.substring(0, s.length()).concat(ThemeMetrics.getEllipsis());
                
                // exit if the string is getting too long
                if ((graphics.getFont().stringWidth(s.substring(0, length)) + ellipsisWidth) > width) {
                    length--;
                    break;
                }
            }
        } else {
            
            // The guess overflows, so shrink until a prefix fits or none is left.
            while (true) {
                length--;
                
                // check to see if we've reached the start of the string
                if (length <= 0)
                    break;
                
                if ((graphics.getFont().stringWidth(s.substring(0, length)) + ellipsisWidth) <= width)
                    break;
            }
            
            // stops at the first length that fits, or at none when not even the ellipsis fits
            length = Math.max(length, 0);
        }
        
        return s.substring(0, length).concat(ThemeMetrics.getEllipsis());
    }
    
    /**
     * Clears the ui canvas
     */
    public static void clearBackground(Graphics graphics, int width, int height) {
        ensureClassInit();
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, width, height);        
        // Leaves black as the current colour for the caller's later drawing.
        graphics.setColor(0, 0, 0);
    }
    
    /**
     * Divides, rounding up when there is a positive remainder.
     */
    public static final int ceilDiv(int num, int den) {
        ensureClassInit();
        // 7 / 2 gives 4 and 6 / 2 gives 3. A zero den throws ArithmeticException.
        return (num % den > 0 ? num / den + 1 : num / den);
    }
    
    /**
     * Draw a tab rectangle with a centred header
     */
    public static void drawTab(Graphics graphics, String header, int headerHeight, boolean selected) {
        ensureClassInit();
        
        // The font stays set on graphics after this call returns.
        graphics.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        
        // draw a white rectangle and a highlight rectangle        
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, ThemeMetrics.getWidth(), headerHeight);
        
        graphics.setColor(170, 204, 238);
        graphics.fillRect(2, 2, ThemeMetrics.getWidth() - 3, headerHeight - 1);
        
        if (selected)
            graphics.fillRect(0, ThemeMetrics.getHeight() - headerHeight, ThemeMetrics.getWidth(), headerHeight);
        
        // draw the heading
        graphics.setColor(0, 0, 0);
        // With a TOP anchor, subtracting half the font height centres the text vertically.
        graphics.drawString(header, ThemeMetrics.getWidth() / 2, headerHeight / 2 -
                ThemeMetrics.getFontHeight(graphics) / 2, Graphics.TOP | Graphics.HCENTER);
        
        // draw the lines around the box
        graphics.drawRect(0, 0, ThemeMetrics.getWidth() - 1, headerHeight);
        
        // drawRect covers width + 1 pixels, hence the - 1 to stay on screen.
        graphics.drawRect(0, 0, ThemeMetrics.getWidth() - 1, ThemeMetrics.getHeight() - 1);
    }
    
    /**
     * Draw a bevel border around an item
     */
    public static void drawBevelFrame(Graphics g, int x1, int x2, int y1, int y2) {
        ensureClassInit();
        
        g.setColor(0xffffff);
        // The fill and the edge lines skip the four corner pixels, which rounds the frame. The
        // lighter edges are top and left, the darker edges right and bottom.
        g.fillRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
        
        g.setColor(148, 149, 162);
        g.drawLine(x1, y2 - 1, x1, y1 + 1);
        g.drawLine(x1 + 1, y1, x2 - 1, y1);

        g.setColor(90, 91, 100);
        g.drawLine(x2, y1 + 1, x2, y2 - 1);
        g.drawLine(x2 - 1, y2, x1 + 1, y2);        
    }
    
    /**
     * Draws a bevel frame filled with a vertical gradient
     */
    public static void drawGradientBox(Graphics g, int x1, int x2, int y1, int y2, int sr, int sg, int sb, int er, int eg, int eb) {
        ensureClassInit();
        
        drawBevelFrame(g, x1, x2, y1, y2);
        
        // show the gradient
        for (int y = (y1 + 1); y <= (y2 - 1); y++) {
            int c[] = ColorInterpolator.interpolate(sr, sg, sb, er, eg, eb, y, y1 + 1, y2 - 1);
            g.setColor(c[0], c[1], c[2]);
            g.drawLine(x1 + 1, y, x2 - 1, y);
        }
        
    }
    
    /**
     * Draws a highlighted frame
     */
    public static void drawHighlightFrame(Graphics g, int x1, int x2, int y1, int y2) {
        ensureClassInit();
        g.setColor(251, 202, 106);
        g.drawRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
    }
    
    /**
     * Draws a tab header
     */
    public static void drawTabHeader(Graphics g, int x1, int x2, int y1, int y2) {
        ensureClassInit();
        g.setColor(255, 240, 207);
        g.drawLine(x1 + 1, y1 + 1, x2 - 1, y1 + 1);
        g.setColor(253, 216, 137);
        g.drawLine(x1 + 1, y1 + 2, x2 - 1, y1 + 2);
        g.setColor(251, 202, 106);
        // A drawRect of width 1 paints a column 2 pixels wide.
        g.drawRect(x1 + 1, y1 + 2, 1, y2 - y1 - 3);
        g.drawRect(x2 - 2, y1 + 2, 1, y2 - y1 - 3);
        g.setColor(248, 179, 48);
        g.drawLine(x1 + 1, y2 - 2, x2 - 1, y2 - 2);
        g.setColor(229, 151, 0);
        g.drawLine(x1 + 1, y2 - 1, x2 - 1, y2 - 1);        
    }

    /**
     * Resizes an image.
     */
    public static Image scaleImage(Image src, int width, int height) {
        ensureClassInit();
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        
        int[] srcRgb = new int[srcWidth*srcHeight];
        src.getRGB(srcRgb, 0, srcWidth, 0, 0, srcWidth, srcHeight);
        
        int[] rgb = new int[width * height];
        
        int x, y, y_width, srcY_width;
        
        for (y = 0; y < height; y++) {
            y_width = y * width;
            // Nearest-neighbour sampling in integer steps. Halving a width of 4 takes source
            // columns 0 and 2.
            srcY_width = (y * srcHeight / height) * srcWidth;
            
            for (x = 0; x < width; x++) {
                rgb[y_width + x] = srcRgb[srcY_width + (x * srcWidth / width)];
            }
        }
        
        // With alpha processing on, transparency in the source is kept.
        return Image.createRGBImage(rgb, width, height, true);
    }
    
    /**
     * Returns true if we are able to detect the JSR-75 FileConnection API
     */
    public static boolean supportsFileApi() {
        ensureClassInit();
        try {
            return (System.getProperty("microedition.io.file.FileConnection.version") != null);
        } catch (Exception ex) {
            // Any exception while reading the property counts as unsupported.
            return false;
        }
    }
    
    /**
     * Returns true if the media API is present and reports video capture support
     */
    public static boolean supportsVideoCapture() {
        ensureClassInit();
        try {
            if (System.getProperty("microedition.media.version") == null)
                return false;
            
           // Only the exact lowercase "true" counts as support.
           return "true".equals(System.getProperty("supports.video.capture") == null ? "" : System.getProperty("supports.video.capture"));
        } catch (Exception ex) {
            return false;
        }
    }
    
    
    
    
    // position of the delimiter before the most recently read token
    private static int tokenPos;
    
    /*
     * Gets a token, specified by the index, from a string split on ch - we start at 1.
     */
    public static String getToken(String s, int index, char ch, boolean forward) {
        ensureClassInit();
        
        int start = -1;
        int i = 1;
        
        // if after the first token, resume from the stored position
        if (index > 1) {
            // This resumes only if tokenPos still holds the delimiter before token index - 1, that
            // is, if the last call read index - 1 of the same string. Calls on different strings
            // must not interleave.
            start = tokenPos;
            
            i = index - 1;
        }
        
        while(true) {
            // Recorded on every pass, so after a return tokenPos is the delimiter before the token
            // returned. For "a bc d" split on ' ', indexes 1, 2, 3 give "a", "bc", "d" and leave
            // -1, 1, 4.
            tokenPos = start;
            
            // find a delimiter
            int pos = s.indexOf(ch, start + 1);
            
            // Adjacent delimiters yield empty tokens. A request past the last token returns null.
            if (index == i) {
                if (pos != -1) {
                    // we have fount the token
                    return s.substring(start + 1, pos);                     
                } else {
                    // incase we are at the last token
                    return s.substring(start + 1, s.length()); 
                }
            }
            
            if (pos == -1)
                return null;
            
            start = pos;
            i++;
        } 
    }
    
    /*
     * Replace all occurences of keyword in s by newKeyword string - returns new
     */
    public static String replaceAll(String s, String keyword,
            String newKeyword) {
        ensureClassInit();
        String str = "", newStr = s;
        
        if (newStr != null && keyword != null && newKeyword != null) {
            int pos = 0;
            
            // Scanning continues in the remainder after each match, so text that was inserted is
            // never matched again. For example, "aXbX" with X replaced by YY gives "aYYbYY".
            while ((pos = newStr.indexOf(keyword)) != -1) {
                String front = newStr.substring(0, pos);
                String back = newStr.substring(pos + keyword.length());
                str += front + newKeyword;
                newStr = back;
            }
            
            str += newStr;
            
            return str;
        }
        
        // If any argument is null, s is returned as it was.
        return newStr;
    }
    
    /*
     * Count the number of quotations marks in str.
     */
    public static int countQuotes(String str) {
        ensureClassInit();
        
        int count = 0, index = 0;
        
        while ((index = str.indexOf("\"", index)) != -1) {
            count++;
            index++;
            
            // indexOf past the end would return -1 anyway, so this only exits early.
            if (index == str.length())
                break;
        }
        
        return count;
    }
    
    // Parse the color from a color keyword
    // to an integer RGB
    public static int parseColor(String color) {
        ensureClassInit();
        int ret;
        
        if (color == null)
            ret = 0xFFFFFF;    // default color is white
        else {
            color = color.toLowerCase();
            
            if (color.equals("black")) {
                ret = 0x000000;
            } else if (color.equals("blue")) {
                ret = 0x0000FF;
            } else if (color.equals("cyan")) {
                ret = 0x00FFFF;
            } else if (color.equals("gray") || color.equals("grey")) {
                ret = 0x808080;
            } else if (color.equals("green")) {
                ret = 0x00FF00;
            } else if (color.equals("magenta")) {
                ret = 0xFF00FF;
            } else if (color.equals("red")) {
                ret = 0xFF0000;
            } else if (color.equals("white")) {
                ret = 0xFFFFFF;
            } else if (color.equals("yellow")) {
                ret = 0xFFFF00;
            } else {
                if (color.startsWith("#") && color.length() > 1)
                    color = color.substring(1);    // #FF0000
                
                // The input was lowercased earlier, so "0X" is stripped here too, and both
                // prefixes may be stripped in turn, as in "#0xff".
                if (color.startsWith("0x") && color.length() > 2)
                    color = color.substring(2);    // 0xFF0000
                
                // Only hexadecimal is accepted. Anything else, including a bare "#" or a value
                // above 0x7FFFFFFF, throws NumberFormatException.
                ret = Integer.parseInt(color, 16);
            }
        }
        
        return ret;
    }
    
    /**
     * Resolves the given url against the specified base.  If the url
     * is absolute this is returned directly, if it starts with '/' the
     * scheme and host of the base are prefixed, otherwise the base
     * parameter is prefixed to this value.
     */
    public static String resolveUrl(String url, String base) {
        ensureClassInit();
        if (url.startsWith("http://"))
            return url;

        else if (url.startsWith("/")) {
            // the host ends at the first '/' after "http://"
            int root = base.indexOf('/', 7);
            return (root != -1 ? base.substring(0, root) : base) + url;
        }
        else
            return base + url;
    }
    
     /**
     * Derives the base url from the specified url, this function
     * assumes that the first '/' found is at the end of the host and
     * all other '/' are the end of a folder.
     */
    public static String getBaseUrl(String url) {
        ensureClassInit();
        String baseUrl;
        int start;

        if (url == null)
            return "";
        
        if (url.startsWith("http://"))
            start = 7;

        else
            start = 0;

        if (url.length() == start)
            return "";
        else if (url.lastIndexOf('/') >= start)
            baseUrl = url.substring(start, url.lastIndexOf('/') + 1);
        else
            baseUrl = url.substring(start) + "/";

        return "http://" + baseUrl;
    }
    
    /**
     * Replaces any spaces in the url with their equivalent encoded
     * characters.
     */
    public static String encodeSpaces(String value) {
        ensureClassInit();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < value.length(); i++) {
            switch (value.charAt(i)) {
                case ' ':
                    buffer.append("%20");
                    break;

                default:
                    buffer.append(value.charAt(i));
            }
        }

        return buffer.toString();
    }

    /**
     * Gets the color in the set color map palette
     */
    public static int paletteColor(int color) {
        ensureClassInit();
        switch (color) {
            case 0:
                return 0x086834;
            
            case 1:
                return 0x406ac0;
                
            case 2:
                return 0xff0000;    // red
                
            case 3:
                return 0xff7300;
                
            case 4:
                return 0xfcc504;
                
            case 5:
                return 0x993300;
                
            case 6:
                return 0x000000;
                
            default:
                // Indexes outside 0 to 6 get the same colour as index 2.
                return 0xff0000;
        }
    }
    
    /*
     * Lazy class initialisation state, coordinated across threads.
     */
    public static int initState;
    public static Thread initThread;
    
    public static void ensureClassInit() {
        try {
        
            if (initState == 2)
                return;

            // A call made by the initialising thread itself, from inside staticInit, returns here
            // at once; otherwise it would wait on its own state 1 forever.
            if (initThread == Thread.currentThread())
                return;

            Class cls 
                    = ClassInit.lookupClass("bkij.d.com.quavovia.Roshan.b", -23, 3);
            
            // States are 0 not started, 1 running, 2 done and 3 failed; other threads block here
            // until the running initialiser stores 2 or 3.
            synchronized (cls) {
                
                while (initState == 1) {
                    
                    try {
                        cls.wait();
                    } catch (InterruptedException e) {
                    }
                }
            
                if (initState == 2)
                    return;

                // A failure is remembered, so every later call fails too instead of running
                // staticInit again.
                if (initState == 3)
                    throw new Exception();

                // claimed inside the monitor, so no other thread runs staticInit too
                initState = 1;
                initThread = Thread.currentThread();
            }

            try {
                staticInit();
            } catch (Exception e) {
                initState = 3;
                e.printStackTrace();
            }

            if (initState == 3) {
                
                synchronized (cls) {
                    
                    initThread = null;
                    cls.notifyAll();
                }
                
                throw new RuntimeException();
            }

            synchronized (cls) {
                
                initState = 2;
                cls.notifyAll();
            }

            ClassInit.notifyInitialized(4, -23, 3);

            initThread = null;
        } catch (Throwable t) {
            // sneakyThrow passes checked and unchecked throwables on unchanged, so this method
            // needs no throws clause.
            throw sneakyThrow(t);
        }
    }
    
    public static final int getTokenPos() {
        ensureClassInit();
        return tokenPos;
    }
    
    public static final void setTokenPos(int tokenPos) {
        ensureClassInit();
        b.tokenPos = tokenPos;
    }
    
    public static void staticReset() {
        tokenPos = 0;
        initState = 0;
        initThread = null;
    }
    
    public static void staticInit() {
        // -1 means the blank before the first token, so the scan from start + 1 begins at index 0.
        tokenPos = -1;
    }
    
    public b() { ensureClassInit(); }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, and T is inferred as an unchecked type at the
        // call site; the method never returns, and the return type only lets callers write throw.
        throw (T) thrown;
    }
}
