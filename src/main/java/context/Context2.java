/*
 * Maps Key instances to values, built through Builder, which layers pending changes over a base
 * context and merges them on build. Keys match by identity, so two keys with the same name are
 * distinct and a value can only be read with the exact Key object used to store it. equals and
 * hashCode compare contents rather than context instances.
 */
package context;

import java.util.IdentityHashMap;
import java.util.Map;

public final class Context2 {

    public final IdentityHashMap<Key<?>, Object> values;


    /**
     * Every builder started from builder() shares this map through EMPTY.
     */
    public static final IdentityHashMap<Key<?>, Object> emptyMap = new IdentityHashMap<>();
    public static final  Context2                        EMPTY    = new Context2(emptyMap);

    public static Builder builder() {
        return new Builder(EMPTY);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Key<T> key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return (T) values.get(key);
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Equal when both contexts hold the same Key instances and each pair of values matches
        // under Objects.equals.
        if (!(o instanceof Context2 other) ||
                values.size() != other.values.size())
            return false;

        for (Map.Entry<Key<?>, Object> e : values.entrySet()) {
            if (!other.values.containsKey(e.getKey()) ||
                    !java.util.Objects.equals(e.getValue(), other.values.get(e.getKey())))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Summing per-entry hashes makes the result independent of iteration order, matching
        // equals; keys hash by identity since Key does not override hashCode.
        int hash = 0;
        for (Map.Entry<Key<?>, Object> e : values.entrySet()) {
            hash += java.util.Objects.hash(e.getKey(), e.getValue());
        }
        return hash;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }

        public static <T> Key<T> named(String name) {
            return new Key<>(name);
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class Builder {
        public Context2 base;
        public IdentityHashMap<Key<?>, Object> pending;


        public final IdentityHashMap<Key<?>, Object> ensureMap(int toAdd) {
            // The size hint only applies when the pending map is first created.
            if (pending == null) {
                pending = new IdentityHashMap<>(toAdd);
            }
            return pending;
        }

        public Builder(Context2 parent) {
            this.base = parent;
        }


        public <T> Builder with(Key<T> key, T value) {
            ensureMap(1).put(key, value);
            return this;
        }

        public <T> Builder remove(Key<T> key) {
            // The base map is copied before removal, so the context this builder started from is
            // left unchanged.
            if (valuesOf(base).containsKey(key)) {
                IdentityHashMap<Key<?>, Object> newValues = new IdentityHashMap<>(valuesOf(base));
                newValues.remove(key);
                base = new Context2(newValues);
            }
            if (pending != null) {
                pending.remove(key);
            }
            return this;
        }

        public Context2 build() {
            if (pending != null) {
                // Pending values win: base {A=1, B=2} after with(B, 3) builds {A=1, B=3}.
                for (Map.Entry<Key<?>, Object> entry : valuesOf(base).entrySet()) {
                    if (!pending.containsKey(entry.getKey())) {
                        pending.put(entry.getKey(), entry.getValue());
                    }
                }
                base = new Context2(pending);
                pending = null;
            }
            // With no pending changes the base instance itself is returned.
            return base;
        }
    }


    public Context2(IdentityHashMap<Key<?>, Object> values) {
        this.values = values;
    }


    public static IdentityHashMap<Key<?>, Object> valuesOf(Context2 context) {
        return context.values;
    }
}
