package example;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import com.quavovia.Roshan.ui.DrawUtils;

/**
 * A screen painted with the app0 helpers: a header bar, a gradient box with orange bevelled
 * edges, and a line of text cut to fit inside it.
 */
public class ScreensMIDlet extends MIDlet
{
    protected void startApp()
    {
        Display.getDisplay(this).setCurrent(new Canvas()
        {
            protected void paint(Graphics g)
            {
                DrawUtils.clearBackground(g, getWidth(), getHeight());
                DrawUtils.drawTabLabel(g, "Messages", 24, false);
                DrawUtils.drawGradientFrame(g, 10, getWidth() - 10, 40, 70, 255, 255, 255, 188, 212, 246);
                DrawUtils.drawBevelFrame(g, 10, getWidth() - 10, 40, 70);
                g.setColor(0x0);
                g.drawString(DrawUtils.truncateText("A message too long to show on one line of this box", getWidth() - 30, g),
                             15, 48, Graphics.TOP | Graphics.LEFT);
            }
        });
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
    }
}
