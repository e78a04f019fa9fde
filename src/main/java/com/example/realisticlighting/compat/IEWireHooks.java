/*
 * Calls disconnectWires on the given fixture only when it is an IELVFixtureBlockEntity; any other
 * LampBaseBlockEntity is left alone.
 */
package com.example.realisticlighting.compat;

import com.example.realisticlighting.blockentity.IELVFixtureBlockEntity;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;

public final class IEWireHooks {
    public static void disconnect(LampBaseBlockEntity fixture) {
        if (fixture instanceof IELVFixtureBlockEntity ie) ie.disconnectWires();
    }
}
