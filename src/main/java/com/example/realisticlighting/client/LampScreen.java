/*
 * Client screen for a LampMenu. It paints the panel with flat fills, prints the menu's energy,
 * cost, lit state, remaining life, mode and redstone flag, and adds one button per mode. Every
 * readout is taken from the menu (f_97732_) on each draw, so the screen keeps no state of its own.
 * A press hands the button's MODES index to m_105208_ along with the menu's f_38840_, and the
 * highlight then follows mode().
 */
package com.example.realisticlighting.client;

import com.example.realisticlighting.menu.LampMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Lamp control screen drawn with flat colour fills. */
public class LampScreen extends AbstractContainerScreen<LampMenu> {
    /**
     * The index in this array is the mode number that the buttons send and that mode() is read
     * back as.
     */
    private static final String[] MODES = {"gui.realistic_lighting.on", "gui.realistic_lighting.off", "gui.realistic_lighting.redstone"};

    public LampScreen(LampMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // f_97726_ and f_97727_ give the panel's extent in m_7286_, and f_97731_ is the y of the
        // inventory label.
        this.f_97726_ = 176;
        this.f_97727_ = 198;
        this.f_97731_ = 104;
        this.f_97728_ = 8;
        this.f_97729_ = 6;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        for (int i = 0; i < MODES.length; i++) {
            // The counter is copied because the lambda can capture only an effectively final
            // local. The buttons sit at x 8, 62 and 116.
            int mode = i;
            // The chosen mode is sent to the server as a menu button click
            m_142416_(Button.m_253074_(Component.m_237115_(MODES[i]), b -> {
                if (f_96541_ != null && f_96541_.f_91072_ != null) f_96541_.f_91072_.m_105208_(f_97732_.f_38840_, mode);
            }).m_252987_(f_97735_ + 8 + i * 54, f_97736_ + 79, 52, 20).m_253136_());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int border = 0xFF252A34, panel = 0xFF3D4656, grid = 0xFF555A63, black = 0xFF202733, energyFrame = 0xFF1B2029, energy = 0xFF4BC6A5;
        graphics.m_280509_(f_97735_, f_97736_, f_97735_ + f_97726_, f_97736_ + f_97727_, border);
        graphics.m_280509_(f_97735_ + 3, f_97736_ + 3, f_97735_ + f_97726_ - 3, f_97736_ + f_97727_ - 3, panel);
        graphics.m_280509_(f_97735_ + 148, f_97736_ + 30, f_97735_ + 166, f_97736_ + 48, 0xFF151A23);
        // This draws three rows of nine 18-pixel cells from y 115, then one more row at 173 after
        // a 4-pixel gap.
        for (int row = 0; row < 3; row++) for (int col = 0; col < 9; col++) {
            int x = f_97735_ + 7 + col * 18, y = f_97736_ + 115 + row * 18;
            graphics.m_280509_(x, y, x + 18, y + 18, grid); graphics.m_280509_(x + 1, y + 1, x + 17, y + 17, black);
        }
        for (int col = 0; col < 9; col++) {
            int x = f_97735_ + 7 + col * 18, y = f_97736_ + 173;
            graphics.m_280509_(x, y, x + 18, y + 18, grid); graphics.m_280509_(x + 1, y + 1, x + 17, y + 17, black);
        }
        graphics.m_280509_(f_97735_ + 8, f_97736_ + 58, f_97735_ + 168, f_97736_ + 67, energyFrame);
        // Multiplying by 160L widens to long so the product can't overflow, the divisor is at
        // least 1, and the width is clamped to 0..160. For example, 50 of 100 gives 80, and 250 of
        // 100 gives 160.
        int width = (int) Math.min(160, Math.max(0, f_97732_.energy() * 160L / Math.max(1, f_97732_.capacity())));
        graphics.m_280509_(f_97735_ + 8, f_97736_ + 58, f_97735_ + 8 + width, f_97736_ + 67, energy);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(f_96547_, Component.m_237115_("itemGroup.realistic_lighting"), f_97728_, 5, 0xFFFFFF, false);
        graphics.m_280614_(f_96547_, f_96539_, f_97728_, 15, 0xFFFFFF, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("gui.realistic_lighting.bulb"), 145, 49, 0xFFFFFF, false);
        graphics.m_280056_(f_96547_, "FE: " + f_97732_.energy() + "/" + f_97732_.capacity(), 8, 27, 0xFFFFFF, false);
        graphics.m_280614_(f_96547_, Component.m_237110_("gui.realistic_lighting.usage", f_97732_.cost(), Component.m_237115_(f_97732_.lit() ? "gui.realistic_lighting.lit" : "gui.realistic_lighting.dark")), 8, 37, 0xFFFFFF, false);
        // Life left stops at zero, and Locale.ROOT forces a dot as the decimal mark. For example,
        // lifespan 60000 at age 12000 prints 2.0.
        graphics.m_280614_(f_96547_, Component.m_237110_("gui.realistic_lighting.life", String.format(Locale.ROOT, "%.1f", Math.max(0, f_97732_.lifespan() - f_97732_.age()) / 24000.0D)), 8, 47, 0xFFFFFF, false);
        // The mode is clamped to 0..2 so any value names an entry; a mode of 5 shows as index 2.
        graphics.m_280614_(f_96547_, Component.m_237110_("gui.realistic_lighting.mode_signal", Component.m_237115_(MODES[Math.max(0, Math.min(2, f_97732_.mode()))]), Component.m_237115_(f_97732_.redstone() ? "gui.realistic_lighting.yes" : "gui.realistic_lighting.no")), 8, 69, 0xFFFFFF, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("container.inventory"), 8, f_97731_, 0xFFFFFF, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        int selected = f_97732_.mode();
        // Out-of-range modes get no highlight. Drawing after the superclass pass puts the overlay
        // and its centred label (x + 26 of a 52-wide button) on top.
        if (selected >= 0 && selected <= 2) {
            int x = f_97735_ + 8 + selected * 54, y = f_97736_ + 79;
            graphics.m_280509_(x + 1, y + 1, x + 51, y + 19, 0xCC10141C);
            graphics.m_280653_(f_96547_, Component.m_237115_(MODES[selected]), x + 26, y + 6, 0xFFFFFF);
        }
        m_280072_(graphics, mouseX, mouseY);
    }
}
