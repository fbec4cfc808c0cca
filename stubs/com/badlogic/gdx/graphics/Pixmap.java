// Stand-in for libGDX's Pixmap: reads the image size from the encoded file; keeps no pixels.
package com.badlogic.gdx.graphics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Keeps the size and format but no pixels, so drawing does nothing; unlike libGDX, a decoded image
 * is always given RGBA8888, whatever format the file holds.
 */
public class Pixmap {
    public enum Format { Alpha, RGB888, RGBA8888 }

    public final int width, height;
    public final Format format;
    public final Color color = new Color(0, 0, 0, 0);
    private boolean disposed;

    /** Decodes the image header of a PNG or JPEG (or anything javax.imageio reads). */
    public Pixmap(byte[] encoded, int offset, int length) {
        format = Format.RGBA8888;
        if (length >= 24 && (encoded[offset] & 0xff) == 0x89 && encoded[offset + 1] == 'P'
                && encoded[offset + 2] == 'N' && encoded[offset + 3] == 'G') {
            width = int32(encoded, offset + 16);
            height = int32(encoded, offset + 20);
            return;
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(encoded, offset, length))) {
            Iterator<ImageReader> readers = in == null ? null : ImageIO.getImageReaders(in);
            if (readers == null || !readers.hasNext()) throw new IllegalArgumentException("Couldn't load image: unknown format");
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                width = reader.getWidth(0);
                height = reader.getHeight(0);
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Couldn't load image", e);
        }
    }

    public Pixmap(int width, int height, Format format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    private static int int32(byte[] b, int at) {
        return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
    }

    public void setColor(Color c) {
        color.set(c);
    }

    /** Nothing is rendered. */
    public void fillRectangle(int x, int y, int w, int h) {
        if (disposed) throw new IllegalStateException("Pixmap already disposed");
    }

    public void dispose() {
        if (disposed) throw new IllegalStateException("Pixmap already disposed");
        disposed = true;
    }
}
