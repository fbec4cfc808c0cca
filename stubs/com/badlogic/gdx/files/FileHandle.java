// Stand-in for libGDX's FileHandle: internal = Android assets (read-only), local = app files dir.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Knows only internal files (read-only Android assets) and local files under a root directory;
 * there is no classpath, external or absolute kind.
 */
public class FileHandle {
    private final String path;
    private final AssetManager assets; // internal when set
    private final File root, file;     // local otherwise

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = trim(path);
        this.root = this.file = null;
    }

    public FileHandle(File root, String path) {
        this.assets = null;
        this.path = trim(path);
        this.root = root;
        this.file = new File(root, this.path);
    }

    private static String trim(String p) {
        p = p.replace('\\', '/');
        while (p.endsWith("/") && p.length() > 1) p = p.substring(0, p.length() - 1);
        return p;
    }

    public String path() {
        return path;
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String nameWithoutExtension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** A file in the same directory as this one (or a path relative to it). */
    public FileHandle sibling(String name) {
        int slash = path.lastIndexOf('/');
        return at(slash < 0 ? name : path.substring(0, slash + 1) + name);
    }

    public FileHandle child(String name) {
        return at(path.isEmpty() ? name : path + "/" + name);
    }

    private FileHandle at(String p) {
        return assets != null ? new FileHandle(assets, p) : new FileHandle(root, p);
    }

    public InputStream read() {
        try {
            return assets != null ? assets.open(path) : new FileInputStream(file);
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path + " (" + (assets != null ? "Internal" : "Local") + ")", e);
        }
    }

    public byte[] readBytes() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + path, e);
        }
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public boolean isDirectory() {
        if (assets == null) return file.isDirectory();
        try {
            String[] names = assets.list(path);
            return names != null && names.length > 0;
        } catch (IOException e) {
            return false;
        }
    }

    public FileHandle[] list() {
        String[] names;
        if (assets == null) {
            names = file.list();
        } else {
            try {
                names = assets.list(path);
            } catch (IOException e) {
                names = null;
            }
        }
        if (names == null) return new FileHandle[0];
        FileHandle[] children = new FileHandle[names.length];
        for (int n = 0; n < names.length; n++) children[n] = child(names[n]);
        return children;
    }

    public boolean delete() {
        if (assets != null) throw new RuntimeException("Cannot delete an internal file: " + path);
        return file.delete();
    }

    public void writeString(String string, boolean append) {
        if (assets != null) throw new RuntimeException("Cannot write to an internal file: " + path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(string.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Error writing file: " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
