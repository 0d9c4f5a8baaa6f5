/*
 * Runs every helper job once for each bundle in Bundle.ALL, calling the job by name through the
 * bundle. The tests check returned values, pixels drawn on MIDP images, and results that depend on
 * system properties. The emulator starts once before any test in the class. Most drawing tests
 * paint on a black image, so any pixel still black shows the job left it alone. Tests that set
 * properties clear them in finally, so later tests run without them.
 */
package helpers;

import static helpers.Bundle.blackImage;
import static helpers.Bundle.pixel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/** The helper jobs, run once for each bundle's helper class through its own methods. */
@RunWith(Parameterized.class)
public class HelperJobsTest {
    private static final int WHITE = 0xffffff;
    private static final int BLACK = 0x000000;
    private static final int LIGHT_BLUE = 0xaaccee;
    private static final int ORANGE = 0xfbca6a;

    @Parameters(name = "{0}")
    public static List<Object[]> bundles() {
        // Each row holds one bundle, which Parameterized passes to the constructor; ClassInitTest
        // takes a slice of this same list.
        Object[][] rows = new Object[Bundle.ALL.length][];
        for (int i = 0; i < rows.length; i++)
            rows[i] = new Object[] {Bundle.ALL[i]};
        return Arrays.asList(rows);
    }

    private final Bundle bundle;

    public HelperJobsTest(Bundle bundle) {
        this.bundle = bundle;
    }

    @BeforeClass
    public static void startEmulator() {
        Bundle.startEmulator();
    }

    private Object call(String job, Object... args) {
        return bundle.call(job, args);
    }

    /**
     * A 10x10 mutable image gives a Graphics object to carry the small proportional font that
     * truncate measures with.
     */
    private static Graphics smallFontGraphics() {
        Graphics g = Image.createImage(10, 10).getGraphics();
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        return g;
    }

    /** The longest prefix of s that fits in max pixels beside the ellipsis. */
    private static int longestFit(Graphics g, String s, int max) {
        // Adds one character at a time while that prefix plus "..." stays within max. The caller
        // must pass text wider than max, because n is never checked against s.length().
        int n = 0;
        while (g.getFont().stringWidth(s.substring(0, n + 1)) + g.getFont().stringWidth("...") <= max)
            n++;
        return n;
    }

    @Test
    public void paletteColourByIndex() {
        assertEquals(0x406ac0, call("palette", 1));
        assertEquals(0xff0000, call("palette", 9));
    }

    @Test
    public void truncateKeepsTextThatFits() {
        Graphics g = smallFontGraphics();
        assertEquals("Inbox", call("truncate", "Inbox", 100, g));
        // A null string comes back as null instead of throwing.
        assertNull(call("truncate", null, 100, g));
    }

    @Test
    public void truncateGrowsFromANarrowGuess() {
        Graphics g = smallFontGraphics();
        // Narrow letters first: the proportional guess fits, so the cut grows to the longest fit.
        String text = "iiiiiiiiiiiiiiiiiiiiWWWWWWWWWWWWWWWWWWWW";
        String cut = (String) call("truncate", text, 80, g);
        // The expected cut is measured with the same font, so the test holds whatever pixel widths
        // the small font has.
        assertEquals(text.substring(0, longestFit(g, text, 80)) + "...", cut);
        assertTrue(g.getFont().stringWidth(cut) <= 80);
    }

    @Test
    public void truncateShrinksFromAWideGuess() {
        Graphics g = smallFontGraphics();
        // Wide letters first: the guess overflows and shrinks to the longest fit.
        String text = "WWWWWWWWWWWWWWWWWWWWiiiiiiiiiiiiiiiiiiii";
        String cut = (String) call("truncate", text, 80, g);
        assertEquals(text.substring(0, longestFit(g, text, 80)) + "...", cut);
        assertTrue(g.getFont().stringWidth(cut) <= 80);
    }

    @Test
    public void clearBackgroundPaintsWhiteAndLeavesBlack() {
        Image image = blackImage(20, 20);
        Graphics g = image.getGraphics();
        // Clearing a 10x10 area turns pixels 0 to 9 white and leaves (10,10) black. The job must
        // also set the colour back to black when it finishes.
        call("clear", g, 10, 10);
        assertEquals(WHITE, pixel(image, 9, 9));
        assertEquals(BLACK, pixel(image, 10, 10));
        assertEquals(BLACK, g.getColor());
    }

    @Test
    public void ceilDivRoundsUp() {
        // 7/2 is 3.5 and rounds up to 4; 6/2 divides exactly and stays 3.
        assertEquals(4, call("ceilDiv", 7, 2));
        assertEquals(3, call("ceilDiv", 6, 2));
    }

    @Test
    public void headerBarSpansTheScreenWithTheLabelCentred() {
        int[] screen = Bundle.screenSize();
        int w = screen[0], h = screen[1];
        // The image is 10 pixels wider than the screen, so a mutable image's white fill shows
        // where the bar stops: light blue at w-2, a black border at w-1 and untouched white at w.
        Image image = Image.createImage(w + 10, h);
        call("header", image.getGraphics(), "Contacts", 30, true);
        assertEquals(LIGHT_BLUE, pixel(image, w - 2, 3));
        assertEquals(BLACK, pixel(image, w - 1, 3));
        assertEquals(WHITE, pixel(image, w, 3));
        assertEquals(LIGHT_BLUE, pixel(image, w / 2, h - 3));
        int left = w, right = 0;
        // Scans the bar's inside, rows 2 to 29, for pixels that are not light blue. The leftmost
        // and rightmost of these bound the label, and their midpoint must lie within 2 pixels of
        // w/2.
        for (int y = 2; y < 30; y++) {
            for (int x = 2; x < w - 2; x++) {
                if (pixel(image, x, y) != LIGHT_BLUE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue("label drawn", left < right);
        assertTrue("label centred", Math.abs((left + right) / 2 - w / 2) <= 2);

        // With the flag false, the pixel near the bottom that was light blue in the selected case
        // stays white.
        Image unselected = Image.createImage(w, h);
        call("header", unselected.getGraphics(), "Contacts", 30, false);
        assertEquals(WHITE, pixel(unselected, w / 2, h - 3));
    }

    @Test
    public void sunkenBoxHasLightTopLeftAndDarkBottomRight() {
        Image image = blackImage(20, 20);
        // The box runs from 2 to 12 on both axes: white inside, grey on the top row and left
        // column, darker on the right column and bottom row. The corner (2,2) stays black.
        call("sunken", image.getGraphics(), 2, 12, 2, 12);
        assertEquals(WHITE, pixel(image, 5, 5));
        assertEquals(0x9495a2, pixel(image, 5, 2));
        assertEquals(0x9495a2, pixel(image, 2, 5));
        assertEquals(0x5a5b64, pixel(image, 12, 5));
        assertEquals(0x5a5b64, pixel(image, 5, 12));
        assertEquals(BLACK, pixel(image, 2, 2));
    }

    @Test
    public void gradientBoxRunsFromTheStartToTheEndColour() {
        Image image = blackImage(20, 20);
        // The inside fades from white at row 3 to 0xbcd4f6 (188,212,246) at row 11. Row 7 is about
        // halfway: 255 to 188 gives 222 (0xde) in red. The left border uses the same grey as the
        // sunken box.
        call("gradient", image.getGraphics(), 2, 12, 2, 12, 255, 255, 255, 188, 212, 246);
        assertEquals(WHITE, pixel(image, 5, 3));
        assertEquals(0xdeeafb, pixel(image, 5, 7));
        assertEquals(0xbcd4f6, pixel(image, 5, 11));
        assertEquals(0x9495a2, pixel(image, 2, 7));
        call("gradient", image.getGraphics(), 2, 12, 2, 12, 0, 0, 0, 255, 0, 0);
        assertEquals(BLACK, pixel(image, 5, 3));
        assertEquals(0xff0000, pixel(image, 5, 11));
    }

    @Test
    public void gradientBoxWithOneInnerRowIsWhite() {
        Image image = blackImage(20, 20);
        // With y from 2 to 4 there is just one inner row, row 3, and it takes the start colour
        // white rather than the end colour black.
        call("gradient", image.getGraphics(), 2, 12, 2, 4, 255, 255, 255, 0, 0, 0);
        assertEquals(WHITE, pixel(image, 5, 3));
    }

    @Test
    public void highlightOutlineLeavesTheInside() {
        Image image = blackImage(20, 20);
        call("outline", image.getGraphics(), 2, 12, 2, 12);
        // Orange appears on the left edge at (2,3) and the right edge at (12,11). The inside and
        // the top row at (5,2) stay black.
        assertEquals(ORANGE, pixel(image, 2, 3));
        assertEquals(ORANGE, pixel(image, 12, 11));
        assertEquals(BLACK, pixel(image, 5, 5));
        assertEquals(BLACK, pixel(image, 5, 2));
    }

    @Test
    public void orangeBevelledEdges() {
        Image image = blackImage(20, 20);
        call("bevel", image.getGraphics(), 2, 12, 2, 12);
        // The two top rows are lighter oranges, the sides at x 4 and 11 are plain orange, and the
        // two bottom rows are darker. The centre (6,6) stays black.
        assertEquals(0xfff0cf, pixel(image, 5, 3));
        assertEquals(0xfdd889, pixel(image, 5, 4));
        assertEquals(ORANGE, pixel(image, 4, 6));
        assertEquals(ORANGE, pixel(image, 11, 6));
        assertEquals(0xf8b330, pixel(image, 5, 10));
        assertEquals(0xe59700, pixel(image, 5, 11));
        assertEquals(BLACK, pixel(image, 6, 6));
    }

    @Test
    public void scaleImageTakesNearestPixels() {
        int[] argb = {0xff000001, 0xff000002, 0xff000003, 0xff000004,
                      0xff000005, 0xff000006, 0xff000007, 0xff000008};
        // Scaling the 4x2 image to 2x1 keeps source row 0 at x 0 and 2, so the expected low bytes
        // are 1 and 3.
        Image scaled = (Image) call("scale", Image.createRGBImage(argb, 4, 2, true), 2, 1);
        assertEquals(2, scaled.getWidth());
        assertEquals(1, scaled.getHeight());
        assertEquals(1, pixel(scaled, 0, 0));
        assertEquals(3, pixel(scaled, 1, 0));
    }

    @Test
    public void fileConnectionFollowsItsProperty() {
        try {
            // The job reports true only while the FileConnection version property is set; once it
            // is cleared it reports false.
            System.setProperty("microedition.io.file.FileConnection.version", "1.0");
            assertEquals(true, call("file"));
        } finally {
            System.clearProperty("microedition.io.file.FileConnection.version");
        }
        assertEquals(false, call("file"));
    }

    @Test
    public void videoCaptureNeedsMediaAndTrue() {
        try {
            // Video capture needs both the capture property set to "true" and a media version;
            // with either one missing the job returns false.
            System.setProperty("supports.video.capture", "true");
            assertEquals(false, call("video"));
            System.setProperty("microedition.media.version", "1.1");
            assertEquals(true, call("video"));
            System.clearProperty("supports.video.capture");
            assertEquals(false, call("video"));
        } finally {
            System.clearProperty("supports.video.capture");
            System.clearProperty("microedition.media.version");
        }
    }

    @Test
    public void tokensInTurnThenNullPastTheLast() {
        // Token indexes start at 1, and the boolean is false in every call here.
        assertEquals("a", call("token", "a bb c", 1, ' ', false));
        assertEquals("bb", call("token", "a bb c", 2, ' ', false));
        // Bundles with getPos keep a position: after reading token 2 it is 1. Setting it to -1
        // must still return "bb" for token 2.
        if (bundle.has("getPos")) {
            assertEquals(1, call("getPos"));
            call("setPos", -1);
            assertEquals("bb", call("token", "a bb c", 2, ' ', false));
        }
        assertEquals("c", call("token", "a bb c", 3, ' ', false));
        // Asking for the fourth of three tokens gives null. With a comma as separator, the space
        // stays inside "b c".
        assertNull(call("token", "a bb c", 4, ' ', false));
        assertEquals("a", call("token", "a,b c", 1, ',', false));
        assertEquals("b c", call("token", "a,b c", 2, ',', false));
    }

    @Test
    public void replaceAllDoesNotRescan() {
        // Each X becomes YY without the inserted text being searched again. A null target returns
        // the input unchanged.
        assertEquals("aYYbYY", call("replaceAll", "aXbX", "X", "YY"));
        assertEquals("aXb", call("replaceAll", "aXb", null, "Y"));
    }

    @Test
    public void countQuotesUpToTheLastCharacter() {
        // The string x"a"b" has three quotes, and the last one, at the final index, is counted.
        assertEquals(3, call("countQuotes", "x\"a\"b\""));
    }

    @Test
    public void parseColourNamesAndHex() {
        // Null gives white. Names ignore case and accept "Grey". Both "#" and "0x" prefixes parse
        // as hex. An unknown name such as "purple" throws NumberFormatException.
        assertEquals(0xffffff, call("parseColor", (Object) null));
        assertEquals(0xff0000, call("parseColor", "Red"));
        assertEquals(0x808080, call("parseColor", "Grey"));
        assertEquals(0x0000ff, call("parseColor", "blue"));
        assertEquals(0xff8800, call("parseColor", "#FF8800"));
        assertEquals(0xff8800, call("parseColor", "0xff8800"));
        try {
            call("parseColor", "purple");
            fail("not hex");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void resolveAndBaseUrls() {
        assertEquals("http://x/y", call("resolveUrl", "http://x/y", "http://h/d/"));
        assertEquals("http://h/p", call("resolveUrl", "/p", "http://h/d/"));
        assertEquals("http://h/d/p", call("resolveUrl", "p", "http://h/d/"));
        assertEquals("http://h/d/", call("baseUrl", "http://h/d/f.html"));
        assertEquals("http://h/", call("baseUrl", "h"));
        assertEquals("", call("baseUrl", "http://"));
        assertEquals("", call("baseUrl", (Object) null));
    }

    @Test
    public void encodeSpaces() {
        // Each space becomes %20.
        assertEquals("a%20b%20c", call("encodeSpaces", "a b c"));
    }
}
