// Stand-in for Fabric Loader's client main: main and client entry points, then datagen or the client with its integrated server.
package net.fabricmc.loader.impl.launch.knot;

import net.fabricmc.api.EnvType;

public final class KnotClient {

    public static void main(String[] args) {
        Knot.launch(EnvType.CLIENT, args);
    }
}
