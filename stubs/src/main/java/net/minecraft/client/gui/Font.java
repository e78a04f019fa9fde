// Stand-in for Minecraft: the GUI font, an AWT font here.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
    final java.awt.Font awt = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awt);

    /**
     * Widths come from an AWT font here, not from Minecraft's glyphs.
     */
    public int width(String text) { return metrics.stringWidth(text); }
}
