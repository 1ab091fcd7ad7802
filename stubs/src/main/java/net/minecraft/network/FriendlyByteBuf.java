// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer with var-ints.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] data = new byte[0];
    private int readerIndex;

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
        data = out.toByteArray();
    }

    public int readVarInt() {
        int value = 0;
        // No length limit here; vanilla throws for a var-int longer than five bytes.
        for (int shift = 0; ; shift += 7) {
            byte b = data[readerIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
}
