// Stand-in for the code's resource codec: recognises no encoding (the shipped assets are plain) and decodes nothing.
package f.codec;

public class ByteCodec {
    /** Plain PNG, JPEG, JSON and text files never start with this marker. */
    private static final byte[] MARKER = {0, 'E', 'N', 'C'};

    public static boolean isEncoded(byte[] data) {
        if (data == null || data.length < MARKER.length) return false;
        for (int n = 0; n < MARKER.length; n++) if (data[n] != MARKER[n]) return false;
        return true;
    }

    public static byte[] decode(byte[] data) {
        throw new UnsupportedOperationException("Encoded resources are not supported; ship plain files");
    }
}
