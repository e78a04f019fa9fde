// Stand-in for Immersive Engineering.
package blusunrize.immersiveengineering.api.wires;

/**
 * An enum here, whereas Immersive Engineering's wire types are registered objects.
 */
public enum WireType { COPPER, COPPER_INSULATED, ELECTRUM, STEEL }
