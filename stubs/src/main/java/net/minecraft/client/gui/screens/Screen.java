// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected final Component f_96539_;
    public int width, height;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) { this.f_96539_ = title; }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; f_96547_ = minecraft.font; this.width = width; this.height = height;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() { }
    protected <T extends Button> T m_142416_(T button) { buttons.add(button); return button; }
    /**
     * This is a flat fill of one colour, where the real background in a world is a gradient from
     * this colour to a slightly more opaque one.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, width, height, 0xC0101010); }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { buttons.forEach(b -> b.render(graphics, f_96547_)); }

    public boolean mouseClicked(double mouseX, double mouseY) {
        for (Button button : buttons) if (button.isMouseOver(mouseX, mouseY)) { button.onPress(); return true; }
        return false;
    }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(width, height);
        m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }
}
