/*
 * Checks the lamp menu that opens when a fixture is used with an empty hand. Tests click the
 * server menu's slots, read the client's menu copy and LampScreen text, and check that the menu
 * closes when the player moves away or the fixture goes.
 */
package com.example.realisticlighting;

import static org.junit.jupiter.api.Assertions.*;

import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.client.LampScreen;
import com.example.realisticlighting.menu.LampMenu;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class LampMenuTest extends LightingTest {
    private LampMenu open(LampBaseBlockEntity lamp) {
        // A zero-count stack is an empty hand, so the use opens the menu instead of installing a
        // bulb.
        hold(led, 0);
        player.useOn(lamp.m_58899_(), Direction.DOWN);
        return (LampMenu) player.containerMenu;
    }

    @Test
    void usingAFixtureWithAnEmptyHandOpensTheLampScreen() {
        LampBaseBlockEntity lamp = lamp(incandescent);
        tick(2, lamp);
        assertNotNull(open(lamp));
        assertInstanceOf(LampMenu.class, client.player.containerMenu);
        List<String> text = assertInstanceOf(LampScreen.class, client.screen).render(0, 0).lines;
        // Two fed ticks at 20 FE/t leave 100 - 20 = 80. The incandescent lifespan of 720,000 ticks
        // from LampTest is 720,000 / 24,000 = 30.0 days.
        assertTrue(text.containsAll(List.of("Industrial Cage Fixture", "FE: 80/100", "Usage: 20 FE/t (lit)", "Bulb life: 30.0 days", "Mode: Always On  Signal: no")), text::toString);
    }

    @Test
    void theBulbSlotTakesOneBulbAndInstallsOrRemovesIt() {
        LampBaseBlockEntity lamp = lamp(null);
        LampMenu menu = open(lamp);
        menu.carried = new ItemStack(sconce);
        // Slot 0 is the bulb slot, and a carried sconce is not taken.
        menu.clicked(0, false, player);
        assertFalse(menu.f_38839_.get(0).m_6657_());
        menu.carried = new ItemStack(led, 2);
        // Of two carried LEDs, only one goes in.
        menu.clicked(0, false, player);
        assertEquals(1, lamp.getBulb().count());
        assertEquals(1, menu.carried.count());
        tick(5, lamp);
        // Clicking again with the other LED carried keeps the installed bulb, as its age of 5
        // shows.
        menu.clicked(0, false, player);
        assertEquals(5, lamp.getAgeTicks());
        menu.carried = ItemStack.f_41583_;
        menu.clicked(0, false, player);
        assertTrue(lamp.getBulb().m_41619_());
        assertTrue(menu.carried.m_150930_(led));
        // With a bulb already installed, clicking while carrying a different bulb leaves the
        // installed one in place.
        lamp.setBulb(new ItemStack(grow));
        menu.clicked(0, false, player);
        assertTrue(lamp.getBulb().m_150930_(grow));
    }

    @Test
    void shiftClickMovesBulbsToAndFromTheSlotAndOtherItemsBetweenInventoryAndHotbar() {
        LampBaseBlockEntity lamp = lamp(null);
        LampMenu menu = open(lamp);
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(9, new ItemStack(led));
        // Menu slot 1 shows inventory slot 9, slot 2 shows slot 10, and slot 28 shows hotbar slot
        // 0. Shift-clicking puts a bulb into slot 0, takes the bulb out to hotbar slot 8, and
        // swaps other items between the main inventory and the hotbar.
        menu.clicked(1, true, player);
        assertTrue(lamp.getBulb().m_150930_(led));
        menu.clicked(0, true, player);
        assertTrue(lamp.getBulb().m_41619_());
        assertTrue(inventory.m_8020_(8).m_150930_(led));
        inventory.m_6836_(10, new ItemStack(sconce));
        menu.clicked(2, true, player);
        assertTrue(inventory.m_8020_(0).m_150930_(sconce));
        menu.clicked(28, true, player);
        assertTrue(inventory.m_8020_(9).m_150930_(sconce));
    }

    @Test
    void aModeButtonSetsTheModeOnTheServer() {
        LampBaseBlockEntity lamp = lamp(null);
        LampMenu menu = open(lamp);
        client.screen.mouseClicked(125 + 8 + 54 + 10, 21 + 79 + 10);
        assertEquals(1, lamp.getOperatingMode());
        // Button id 3 is refused and leaves mode 1.
        assertFalse(menu.m_6366_(player, 3));
        assertEquals(1, lamp.getOperatingMode());
    }

    @Test
    void theMenuClosesWhenThePlayerIsFarOrTheFixtureIsGone() {
        LampBaseBlockEntity lamp = lamp(null);
        open(lamp);
        // The fixture centre is at 0.5, 5.5, 0.5. At z 8.4 the player is 7.9 blocks away and the
        // menu stays; at z 8.6 the player is 8.1 away, and the next tick closes the menu and the
        // client screen.
        player.setPos(0.5, 5.5, 8.4);
        level.tick();
        assertNotNull(player.containerMenu);
        player.setPos(0.5, 5.5, 8.6);
        level.tick();
        assertNull(player.containerMenu);
        assertNull(client.screen);
        open(lamp);
        level.m_7731_(lamp.m_58899_(), Blocks.f_50016_.m_49966_(), 3);
        level.tick();
        assertNull(player.containerMenu);
    }

    @Test
    void dataSlotsCarryValuesAbove65535ToTheClientWhole() {
        LampBaseBlockEntity lamp = lamp(led);
        CompoundTag tag = lamp.saveWithoutMetadata();
        // AgeTicks is written as a long and loaded back, giving an age above 65535.
        tag.m_128356_("AgeTicks", 100_000);
        lamp.m_142466_(tag);
        open(lamp);
        LampMenu copy = (LampMenu) client.player.containerMenu;
        assertEquals(100_000, copy.age());
        // 7,200,000 is the LED lifespan, ten times the incandescent's 720,000.
        assertEquals(7_200_000, copy.lifespan());
    }
}
