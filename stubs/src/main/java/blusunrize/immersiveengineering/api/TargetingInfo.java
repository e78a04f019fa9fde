// Stand-in for Immersive Engineering.
package blusunrize.immersiveengineering.api;

public class TargetingInfo {
}
