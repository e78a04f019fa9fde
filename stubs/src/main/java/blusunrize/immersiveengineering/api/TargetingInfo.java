// Stand-in for Immersive Engineering.
package blusunrize.immersiveengineering.api;

import net.minecraft.core.Direction;

public record TargetingInfo(Direction side, float hitX, float hitY, float hitZ) {
}
