package bkij.c.com.quavovia.Roshan;

import bkij.c.ColorGradient;

import app.cleanup.ClassInit;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class b {

   public b() {
      ensureInit();
   }
   
   /**
    * Indexes 0 to 6 map to fixed colours; any other value gives red, as 2 does.
    */
   public static int colorOf(int c){
	  ensureInit();
      int result = 0x00FF0000;
      
      switch(c){
         case 0 : result = 0x00086834; break;
         case 1 : result = 0x00406AC0; break;
         case 2 : result = 0x00FF0000; break;
         case 3 : result = 0x00FF7300; break;
         case 4 : result = 0x00FCC504; break;
         case 5 : result = 0x00993300; break;
		 case 6 : result = 0x00000000; break;
      }

      return result; 
   }

                                             
   /**                                                     
    * Truncates a string and appends an ellipsis if it is
    * wider than the maximum width specified.
    */
    public static final String truncateToWidth(String str, int maxWidth, Graphics g)
    {
    	ensureInit();
        if (str == null)
            return null;
        
        int stringWidth = g.getFont().stringWidth(str);
        if (stringWidth <= maxWidth)
            return str;
            
        // Only plain bold matches here; bold italic uses the plain ellipsis width.
        int ellipsisWidth = (g.getFont().getStyle() == Font.STYLE_BOLD) ? 
            ThemeMetrics.getBoldEllipsisWidth() : ThemeMetrics.getEllipsisWidth();
        
        // guess how many characters to take off  
        int newLen = str.length() * Math.max(maxWidth - ellipsisWidth, 0) / stringWidth;
        int strLen = str.length();
        if (g.getFont().stringWidth(str.substring(0, newLen)) + ellipsisWidth > maxWidth)
        {
            // string is too long, reduce more chars 
            while(true)
            {
                newLen--;
                
                if (newLen <= 0)
                    break;
                
                String substr = str.substring(0, newLen);
                stringWidth = g.getFont().stringWidth(substr);
                
                if (stringWidth + ellipsisWidth <= maxWidth)
                    break;
            }
            // Stops at the first length that fits, or at none when not even the ellipsis fits.
            newLen = Math.max(newLen, 0);
        }
        else
        {
            // string is too short, add more characters
            while(true)
            {
                newLen++;
                
                // Every character fits together with the ellipsis, so the whole string is returned
                // with the ellipsis.
                if (newLen > strLen)
                    return str.substring(0, strLen).concat(ThemeMetrics.getEllipsis());
                
                String substr = str.substring(0, newLen);
                stringWidth = g.getFont().stringWidth(substr);
                
                if (stringWidth + ellipsisWidth > maxWidth)
                {
                    newLen--;
                    break;
                }
            }
        }
        
         return str.substring(0, newLen).concat(ThemeMetrics.getEllipsis());      
    }

    public static void fillBackground(Graphics g, int width, int height)
    {
    	ensureInit();
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
        // Leaves the colour black for the drawing that follows.
        g.setColor(0, 0, 0);
    }
    
     /**
      * Performs integer division and rounds up the result.
      * @param x
      * @param y
      * @return ceil(x/y)
      */
    public static final int ceilDiv(int x, int y)
    {
    	ensureInit();
        // y must not be zero. ceilDiv(7, 2) = 4 and ceilDiv(6, 2) = 3.
        return (x % y > 0) ? (x / y + 1) : (x / y);
    }

     /**
      * Draws a button
      * @param g
      * @param text
      * @param isDown
      */
    public static void drawButton(Graphics g, String text, int buttonHeight, boolean isDown)
    {
    	ensureInit();
        g.setFont(Font.getFont(
                Font.FACE_PROPORTIONAL,
                Font.STYLE_PLAIN,
                Font.SIZE_SMALL));

        // draw base color
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ThemeMetrics.getWidth(), buttonHeight); 
        
        // draw button
        g.setColor(170, 204, 238);
        g.fillRect(2, 2, ThemeMetrics.getWidth() - 3, buttonHeight - 1); // button background color
        // The pressed fill covers a bar at the bottom of the screen, sized from the screen height
        // and not from the button.
        if (isDown)
            g.fillRect(0, ThemeMetrics.getHeight() - buttonHeight, ThemeMetrics.getWidth(), buttonHeight); // pressed down
            
        // for text
        g.setColor(0, 0, 0);
        // Subtracting half the font height from the middle of the button centres the text
        // vertically.
        g.drawString(text, ThemeMetrics.getWidth() / 2, buttonHeight / 2 - ThemeMetrics.getFontHeight(g) / 2,
             Graphics.TOP | Graphics.HCENTER);
        
        // around the top item
        g.drawRect(0, 0, ThemeMetrics.getWidth() - 1, buttonHeight); // button border
        g.drawRect(0, 0, ThemeMetrics.getWidth() - 1, ThemeMetrics.getHeight() - 1); // main border
    }
    
         /**
      * Draws a box with a white middle and a bevelled border: light grey on the
      * top and left, dark grey on the bottom and right.
      * @param g Graphics context
      * @param x1 Left edge
      * @param x2 Right edge
      * @param y1 Top edge
      * @param y2 Bottom edge
      */
    public static void drawBeveledBox(Graphics g, int x1, int x2, int y1, int y2)
    {
    	ensureInit();
        g.setColor(0xFFFFFF);
        // The corner pixels are left unpainted, so the bevel lines start one pixel in from each
        // corner.
        g.fillRect(x1, y1 + 1, x2 - x1, y2 - y1 - 2);
         
        // Top and left lines.
        g.setColor(148, 149, 162);
        g.drawLine(x1, y2 - 1, x1, y1 + 1);
        g.drawLine(x1 + 1, y1, x2 - 1, y1);
         
        // Bottom and right lines.
        // reduce the darkness of shadow  
        g.setColor(90, 91, 100);
        g.drawLine(x2, y1 + 1, x2, y2 - 1);
        g.drawLine(x2 - 1, y2, x1 + 1, y2);
    }

     /**
      * Draws a bevelled box filled with a vertical gradient from the top colour
      * to the bottom colour.
      *
      * @param g
      * @param x1
      * @param x2
      * @param y1
      * @param y2
      * @param topRed
      * @param topGreen
      * @param topBlue
      * @param bottomRed
      * @param bottomGreen
      * @param bottomBlue
      */
    public static void drawGradientBox(Graphics g, int x1, int x2, int y1, int y2, int topRed, int topGreen, int topBlue,
          int bottomRed, int bottomGreen, int bottomBlue)
    {
    	ensureInit();
        drawBeveledBox(g, x1, x2, y1, y2);
         
        int[] rgb;
         
        // Only the rows inside the border are shaded, from the top colour on row y1 + 1 to the
        // bottom colour on row y2 - 1.
        for( int i = y1 + 1; i <= y2 - 1; i++)
        {
            rgb = ColorGradient.interpolate(topRed, topGreen, topBlue, bottomRed, bottomGreen, bottomBlue,
                  i, y1 + 1, y2 - 1);
            g.setColor(rgb[0], rgb[1], rgb[2]);
            g.drawLine(x1 + 1, i, x2 - 1, i);
        }
    }
    
    public static void drawHighlight(Graphics g, int x1, int x2, int y1, int y2)
    {
    	ensureInit();
        // background color should under this method
        g.setColor(251,202,106);
         
        // Only the outline is drawn; the inside keeps what is already there.
        g.drawRect(x1, y1 + 1, x2 - x1, y2 - y1  - 2);
    }

    public static void drawTabHighlight(Graphics g, int x1, int x2, int y1, int y2)
    {
    	ensureInit();
        // background color should under this method
        g.setColor(255,240,207);
        
        g.drawLine(x1 + 1, y1 + 1, x2 - 1, y1 + 1);
        
        g.setColor(253,216,137);
        g.drawLine(x1 + 1, y1 + 2, x2 - 1, y1 + 2);
        
        g.setColor(251,202,106);
        g.drawRect(x1 + 1, y1 + 2, 1, y2 - y1 - 3);
        g.drawRect(x2 - 2, y1 + 2, 1, y2 - y1 - 3);
        
        g.setColor(248,179,48);
        g.drawLine(x1 + 1, y2 - 2, x2 - 1, y2 - 2);
    
        g.setColor(229,151,0);
        g.drawLine(x1 + 1, y2 - 1, x2 - 1, y2 - 1);
    }
    
 /**
  * Scales an image to the given size by nearest-neighbour sampling.
  */
 public static Image scaleImage(Image src, int dstWidth, int dstHeight){
	 ensureInit();
     int srcWidth = src.getWidth();
     int srcHeight = src.getHeight();
     
     int sb[] = new int[srcWidth * srcHeight];
     src.getRGB(sb, 0, srcWidth, 0, 0, srcWidth, srcHeight);

     int db[] = new int[dstWidth * dstHeight];
     
     int dPtr, sPtr, sRow;
     // Each destination pixel takes the source pixel at the same proportion. Scaling width 4 to 2
     // takes source columns 0 and 2.
     for(int dy = 0 ; dy < dstHeight; ++dy){
         dPtr = dy * dstWidth;
         sRow = dy * srcHeight / dstHeight;
         sPtr = sRow * srcWidth;
         for(int dx = 0; dx < dstWidth; ++dx)
             db[dPtr + dx] = sb[sPtr + dx * srcWidth / dstWidth];
     }

     // true keeps the alpha channel of the source pixels.
     return Image.createRGBImage(db, dstWidth, dstHeight, true);
 }
 
 /**
  * Checks whether the FileConnection API is available.
  */
public static boolean hasFileConnection() {
	
	ensureInit();
	boolean result = false;
	
	// An exception here, such as a refused property read, counts as no API.
	try {
		String ver = System.getProperty("microedition.io.file.FileConnection.version");
		
		if(ver != null)  {
			result = true;
		}
	} catch(Exception e) {}

	return result;
}
 
    /**
     * Checks if the client can show a live video stream and perform
     * a video capture.
     */
    public static boolean supportsVideoCapture()  {
    	ensureInit();
        try {
            String mediaVer = System.getProperty("microedition.media.version");
            if (mediaVer == null) 
                return false;
            String videoCapture = System.getProperty("supports.video.capture");
            if (videoCapture == null) 
                videoCapture = "";

            // Both properties must be set, and only the exact string "true" counts.
            if ("true".equals(videoCapture))
                return true;
        } catch(Exception e)   {
        }
            
        return false;
    }

    /**
     * Tokens count from 1. For a token above 1 the scan resumes from tokenPos, so it is only right
     * right after a call for token-1. With "a bc d": token 1 gives "a" and tokenPos -1, token 2
     * gives "bc" and tokenPos 1, and token 3 gives "d".
     */
    public static String getToken(String str, int token, char delim, boolean consecutiveDelims) {
       ensureInit();
        int last = -1;
        int cur = 1;
    
        if (token > 1) {
            last = tokenPos;
            cur = token-1;
        }
    
        while (true) {
            // tokenPos ends up at the delimiter before the token returned, so the next call
            // restarts at that token.
            tokenPos = last;
            int findPos = str.indexOf(delim, last+1);
            if (token == cur) {
                if (findPos != -1)
                    return str.substring(last+1, findPos);
                else
                    return str.substring(last+1, str.length());
            }

            // No token with that number exists.
            if (findPos == -1)
                return null;

            cur ++;            
            last = findPos;
        }
    }

    public static String replaceAll(String originalLabel, String search, String replacement){
       ensureInit();
        
        // With any null argument the input is returned unchanged.
        if ((originalLabel == null) || (search == null) || (replacement == null)){
            return originalLabel;
        }
        
        String mult, beg, end, label;
		int pos;
		
		label = originalLabel;
        mult = "";
        
        while ((pos = label.indexOf(search)) != -1){
            beg = label.substring(0, pos);
            end = label.substring(pos + search.length());
            // Replaced text goes into mult, so it is never searched again.
            mult += (beg + replacement);
            label = end;
        }
        
        return mult += label;
    }
    
    /**
     * Returns the number of quotes in the label text.
     * @param label Label
     * @return Number of quotes
     */
    public static int countQuotes(String label)
    {
    	ensureInit();
        int nQuotes = 0, pos = 0;
        
        // label must not be null.
        while ((pos = label.indexOf("\"", pos)) != -1)
        {
            nQuotes++;
            pos++;
            
            if (pos == label.length())
                break;
        }
        
        return nQuotes;
    }
    
    /**
     * Parses a colour name or a hex string (optionally prefixed with "#" or "0x")
     * and returns a color. A null string gives white.
     * @param colorString
     * @return An RGB color in the format 0x00rrggbb.
     */
    public static int parseColor(String colorString)
    {
    	ensureInit();
        if (colorString == null)
            return 0xFFFFFF;
        
        // Names match in any case; hex digits are lower-cased before parsing.
        String c = colorString.toLowerCase();
        
        if (c.equals("black")) return 0x000000;
        if (c.equals("blue")) return 0x0000FF;
        if (c.equals("cyan")) return 0x00FFFF;
        if (c.equals("gray") || c.equals("grey")) return 0x808080;
        if (c.equals("green")) return 0x00FF00;
        if (c.equals("magenta")) return 0xFF00FF;
        if (c.equals("red")) return 0xFF0000;
        if (c.equals("white")) return 0xFFFFFF;
        if (c.equals("yellow")) return 0xFFFF00;
        
        // A prefix is removed only when something follows it. "#0xff" loses both prefixes and
        // gives 0xFF. A string that is not hex, "#" alone among them, makes parseInt throw
        // NumberFormatException.
        if (c.startsWith("#") && c.length() > 1)
            c = c.substring(1);
        if (c.startsWith("0x") && c.length() > 2)
            c = c.substring(2);
            
        return Integer.parseInt(c, 16);     
    }
    
    public static String resolveUrl(String url, String baseUrl)
    {
    	ensureInit();
        if (url.startsWith("http://"))
            return url;
        else if (url.startsWith("/"))
        {
            // A root-relative link keeps only the scheme and host of the base, up to its first
            // '/' after "http://".
            int root = baseUrl.indexOf('/', 7);
            return (root != -1 ? baseUrl.substring(0, root) : baseUrl) + url;
        }
        else
            return baseUrl + url;
    }
    
    public static String getBaseUrl(String inputUrl)
    {
    	ensureInit();
        if (inputUrl == null)
            return "";
        
        String url = inputUrl;
        if (url.startsWith("http://"))
            url = url.substring(7);
        
        int urlLength = url.length();
        if (urlLength == 0)
            return "";          // invalid url
        
        int index = url.lastIndexOf('/');
        String baseUrl;
        if (index != -1)
            baseUrl = url.substring(0, index + 1);
        else
            baseUrl = url + "/";
        
        return "http://" + baseUrl;
    }
    
    /**
     * Only spaces are encoded; every other character is copied as it is.
     */
    public static String encodeSpaces(String str){
    	ensureInit();
        StringBuffer b = new StringBuffer();
        
        for(int i = 0; i < str.length(); i++){
            char c = str.charAt(i);

            switch(c){
            case ' ':
                b.append("%20");
                break;

            default :
                b.append(c);
            }
        }
        
        return b.toString();
    }
    
    /**
     * Position of the last delimiter found by getToken, so that a later call
     * can continue from it.
     */
     private static int tokenPos;
    
    public static final int getTokenPos()
    {
    	ensureInit();
         return tokenPos;
    }

    public static final void setTokenPos(int tokenPos)
    {
    	ensureInit();
        b.tokenPos = tokenPos;
    }
    
    public static void staticInit(){
        tokenPos = -1;
    }

    public static int initState;
    public static Thread initThread;

    // Runs the static initialiser once, waiting while another thread runs it.
    public static void ensureInit() {
        try {
            // Fast path: initialisation is finished, or this thread is already running staticInit
            // and calls back in, which must not wait on itself.
            if (b.initState == 2 || b.initThread == Thread.currentThread()) {
                return;
            }
            Class cls = ClassInit.lookupClass("bkij.c.com.quavovia.Roshan.b", -23, 2);
            synchronized(cls) {
                // State 1 means another thread is running staticInit; wait until it ends as 2
                // (done) or 3 (failed).
                while (b.initState == 1) {
                    try {
                        cls.wait();
                    }
                    catch (InterruptedException e) {
                    }
                }
                if (b.initState == 2) {
                    return;
                }
                if (b.initState == 3) {
                    // A failed initialisation is never retried, so every later call fails too;
                    // the outer catch rethrows this.
                    throw new Exception();
                }
                // Mark as running before staticInit so this thread's own nested calls take the
                // fast path; inside the monitor, so no other thread runs staticInit too.
                b.initState = 1;
                b.initThread = Thread.currentThread();
            }
            try {
                b.staticInit();
            }
            catch (Exception ex) {
                b.initState = 3;
                ex.printStackTrace();
            }
            if (b.initState == 3) {
                synchronized(cls) {
                    b.initThread = null;
                    cls.notifyAll();
                }
                // Waiters are woken first so they see state 3 and fail too.
                throw new RuntimeException();
            }
            synchronized(cls) {
                b.initState = 2;
                cls.notifyAll();
            }
            // ClassInit is told only when initialisation succeeds.
            ClassInit.notifyInitialized(4, -23, 2);
            b.initThread = null;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static void cleanup() {
        b.tokenPos = 0;
        // State 0 makes the next ensureInit run staticInit again, which sets tokenPos back to -1.
        b.initState = 0;
        b.initThread = null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave ensureInit without a throws clause.
        throw (T) thrown;
    }
}
