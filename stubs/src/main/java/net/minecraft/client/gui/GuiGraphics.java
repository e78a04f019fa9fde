// Stand-in for Minecraft: paints fills and text into an image at GUI scale 2, and keeps the text drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> lines = new ArrayList<>();
    private final Graphics2D g;
    private int dx, dy;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width * 2, height * 2, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.scale(2, 2);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void translate(int x, int y) { dx += x; dy += y; }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(dx + Math.min(x1, x2), dy + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); }

    /**
     * Unlike the real GuiGraphics, this also records every string drawn in lines, and it returns x
     * plus the AWT string width rather than the game font's width.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        lines.add(text);
        g.setFont(font.awt);
        if (shadow) {
            g.setColor(new Color((color & 0xFCFCFC) >> 2));
            g.drawString(text, dx + x + 1, dy + y + 8);
        }
        g.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        g.drawString(text, dx + x, dy + y + 7);
        return x + font.width(text);
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int color) { m_280056_(font, text.getString(), centreX - font.width(text.getString()) / 2, y, color, true); }
    public void save(Path file) throws IOException { ImageIO.write(image, "png", file.toFile()); }
}
