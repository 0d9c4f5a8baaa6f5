/*
 * Describes each of the five helper bundles for the tests and runs their methods by reflection.
 * Each bundle records which class holds its helpers and which method name does each named job.
 * JOBS fixes the order of jobs, and each bundle's name list is split into that same order, so one
 * index picks the method for a job. Helpers that touch Font, Image or Canvas need startEmulator to
 * have run first in this JVM. screenSize, blackImage and pixel are small emulator aids for
 * checking results.
 */
package helpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** One bundle's slot-4 helper class, with its method for each job. */
final class Bundle {
    /**
     * Order matters: a job's position here is the position of its method name in every bundle's
     * list.
     */
    static final List<String> JOBS = Arrays.asList("palette", "truncate", "clear", "ceilDiv", "header",
            "sunken", "gradient", "outline", "bevel", "scale", "file", "video", "token", "getPos", "setPos",
            "replaceAll", "countQuotes", "parseColor", "resolveUrl", "baseUrl", "encodeSpaces");

    /**
     * ALL is indexed by bundle number, app0 to app4. A '-' name marks a job the bundle lacks, as
     * app1 lacks getPos and setPos.
     */
    static final Bundle[] ALL = {
        new Bundle(0, "com.quavovia.Roshan.ui.DrawUtils", "paletteColor truncateText clearBackground ceilDiv"
                + " drawTabLabel drawSunkenBox drawGradientFrame drawOutlineBox drawBevelFrame scaleImage"
                + " hasFileConnectionSupport supportsVideoCapture getWord getLastTokenIndex setLastTokenIndex"),
        new Bundle(1, "bkij.b.com.quavovia.Roshan.b", "colorByIndex truncateText clearArea ceilDiv"
                + " drawTitleBar drawPanel drawGradientPanel drawHighlightBorder drawButtonEdges scaleImage"
                + " supportsFileConnection supportsVideoCapture nthToken - -"),
        new Bundle(2, "bkij.c.com.quavovia.Roshan.b", "colorOf truncateToWidth fillBackground ceilDiv"
                + " drawButton drawBeveledBox drawGradientBox drawHighlight drawTabHighlight scaleImage"
                + " hasFileConnection supportsVideoCapture getToken getTokenPos setTokenPos"),
        new Bundle(3, "bkij.d.com.quavovia.Roshan.b", "paletteColor truncateText clearBackground ceilDiv"
                + " drawTab drawBevelFrame drawGradientBox drawHighlightFrame drawTabHeader scaleImage"
                + " supportsFileApi supportsVideoCapture getToken getTokenPos setTokenPos"),
        new Bundle(4, "bkij.e.com.quavovia.Roshan.b", "getPaletteColor ellipsize clearBackground divideRoundUp"
                + " drawTab drawSunkenFrame drawGradientFrame drawOutline drawOrangeButton scaleImage"
                + " hasFileConnection supportsVideoCapture getToken getSplitPos setSplitPos"),
    };

    private static boolean started;

    final int index;
    final Class<?> helper;
    private final String[] methods;

    /**
     * The list is split on single spaces, so the 15 given names plus the six appended ones make
     * 21, one per job. For example, app1's list ends 'nthToken - -' and then gets baseUrl where
     * the other bundles get getBaseUrl.
     */
    private Bundle(int index, String helper, String methods) {
        this.index = index;
        try {
            this.helper = Class.forName(helper);
        } catch (ClassNotFoundException e) {
            // A helper class that can't be found fails the static initialisation of ALL, and with
            // it every test that uses Bundle.
            throw new IllegalStateException(e);
        }
        // The URL jobs differ only in app1's base URL name.
        this.methods = (methods + " replaceAll countQuotes parseColor resolveUrl "
                + (index == 1 ? "baseUrl" : "getBaseUrl") + " encodeSpaces").split(" ");
    }

    /**
     * An unknown job makes indexOf return -1, which throws ArrayIndexOutOfBoundsException both
     * here and in call.
     */
    boolean has(String job) {
        return !methods[JOBS.indexOf(job)].equals("-");
    }

    /** Runs this bundle's method for the job; what the method throws comes out unchanged. */
    Object call(String job, Object... args) {
        String name = methods[JOBS.indexOf(job)];
        // Methods are matched by name only, so args must fit the first method of that name that
        // getMethods yields. Helpers are invoked as static methods, with a null target.
        for (Method m : helper.getMethods()) {
            if (m.getName().equals(name)) {
                try {
                    return m.invoke(null, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping keeps the helper's own exception type, so a test can expect that
                    // exception directly.
                    if (e.getCause() instanceof Error)
                        throw (Error) e.getCause();
                    throw (RuntimeException) e.getCause();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // This is also reached for a '-' job, since no method is named '-'.
        throw new IllegalStateException(name + " not in " + helper);
    }

    @Override
    public String toString() {
        return "app" + index + " " + helper.getName();
    }

    /** Sets up MicroEmulator's device in this JVM, once; Font, Image and Canvas need it. */
    static synchronized void startEmulator() {
        // The flag is read and set under the class lock, so later calls from other test classes do
        // nothing.
        if (!started) {
            // This must be set before Headless.main runs, so that AWT starts without a display.
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[] {"--rms", "memory"});
            started = true;
        }
    }

    /** The screen size a Canvas has on the emulated device. */
    static int[] screenSize() {
        // A fresh Canvas is made on each call; its size matches the size the helpers' own kept
        // Canvas reports.
        Canvas canvas = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        return new int[] {canvas.getWidth(), canvas.getHeight()};
    }

    static Image blackImage(int w, int h) {
        // createImage(w, h) gives a mutable image, which getGraphics needs; filling it with colour
        // 0 makes every pixel 0x000000.
        Image image = Image.createImage(w, h);
        Graphics g = image.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, w, h);
        return image;
    }

    /** The pixel at (x, y) as 0xRRGGBB. */
    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // getRGB gives ARGB; the mask drops alpha, so opaque black reads as 0.
        return rgb[0] & 0xffffff;
    }
}
