// Stand-in for Fabric Loader's server main: the mod's main entry points, then the server console.
package net.fabricmc.loader.impl.launch.knot;

import net.fabricmc.api.EnvType;

public final class KnotServer {

    public static void main(String[] args) {
        Knot.launch(EnvType.SERVER, args);
    }
}
