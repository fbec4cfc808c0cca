// Stand-in for libGDX's Array: a growable array whose size field follows its length.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Array<T> implements Iterable<T> {
    public int size;
    private final List<T> items = new ArrayList<>();

    public void add(T value) {
        items.add(value);
        size = items.size();
    }

    @SafeVarargs
    public final void addAll(T... values) {
        for (T value : values) add(value);
    }

    public void insert(int index, T value) {
        items.add(index, value);
        size = items.size();
    }

    public T get(int index) {
        return items.get(index);
    }

    public int indexOf(T value, boolean identity) {
        for (int n = 0; n < items.size(); n++) {
            T item = items.get(n);
            if (identity ? item == value : (item == null ? value == null : item.equals(value))) return n;
        }
        return -1;
    }

    public boolean contains(T value, boolean identity) {
        return indexOf(value, identity) >= 0;
    }

    public T removeIndex(int index) {
        T value = items.remove(index);
        size = items.size();
        return value;
    }

    public boolean removeValue(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index < 0) return false;
        removeIndex(index);
        return true;
    }

    public void clear() {
        items.clear();
        size = 0;
    }

    /** A copy, so callers may change the array while walking it. */
    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    @Override
    public Iterator<T> iterator() {
        return snapshot().iterator();
    }
}
