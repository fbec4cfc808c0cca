// Stand-in for the engine's AssetManager (libGDX AssetManager): queue, update() a few per call, get; reads internal files.
package f.b.a.q;

import f.b.a.i_2;
import f.b.a.u.k_2;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private static final int PER_UPDATE = 4;

    private static class Queued {
        final String path;
        final Class<?> type;
        final Object param;

        Queued(String path, Class<?> type, Object param) {
            this.path = path;
            this.type = type;
            this.param = param;
        }
    }

    private final ArrayDeque<Queued> queue = new ArrayDeque<>();
    private final Map<String, Object> loaded = new HashMap<>();

    /** load(path, type) */
    public <T> void X(String path, Class<T> type) {
        Y(path, type, null);
    }

    /** load(path, type, parameter) */
    public <T> void Y(String path, Class<T> type, Object param) {
        if (!loaded.containsKey(key(path, type))) queue.add(new Queued(path, type, param));
    }

    /** update(): loads a few queued assets; true once everything queued is loaded. */
    public boolean f0() {
        for (int n = 0; n < PER_UPDATE && !queue.isEmpty(); n++) {
            Queued q = queue.poll();
            if (!loaded.containsKey(key(q.path, q.type))) loaded.put(key(q.path, q.type), load(q));
        }
        return queue.isEmpty();
    }

    /** finishLoading */
    public void n() {
        while (!f0()) {
        }
    }

    /** get(path, type): throws when not loaded. */
    public <T> T s(String path, Class<T> type) {
        Object asset = loaded.get(key(path, type));
        if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
        return type.cast(asset);
    }

    private static String key(String path, Class<?> type) {
        return type.getName() + ":" + path;
    }

    private Object load(Queued q) {
        f.b.a.t.a file = i_2.e.a(q.path);
        try {
            if (q.type == f.b.a.u.m_2.class) return texture(file);
            if (q.type == f.b.a.u.s.m_2.class) return new f.b.a.u.s.m_2(file);
            if (q.type == f.b.a.u.s.g_2.class) return new f.b.a.u.s.g_2(file);
            if (q.type == f.b.a.u.s.c_2.class) {
                f.b.a.u.s.c_2.a data = new f.b.a.u.s.c_2.a(file);
                f.b.a.u.m_2 page = texture(i_2.e.a(data.imagePaths[0]));
                if (q.param instanceof f.b.a.q.f.c_2.a p) page.x(p.d, p.e);
                return new f.b.a.u.s.c_2(data, new f.b.a.u.s.n_2(page));
            }
            if (q.type == f.b.a.r.a.class || q.type == f.b.a.r.b_2.class) {
                file.read().close(); // the audio file must exist
                return q.type == f.b.a.r.a.class ? new f.b.a.r.a(q.path) : new f.b.a.r.b_2(q.path);
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException("Couldn't load asset: " + q.path, e);
        }
        throw new RuntimeException("No loader for type: " + q.type.getSimpleName());
    }

    private static f.b.a.u.m_2 texture(f.b.a.t.a file) {
        byte[] bytes = file.r();
        return new f.b.a.u.m_2(new k_2(bytes, 0, bytes.length));
    }
}
