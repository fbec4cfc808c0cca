package app.callback;

public interface CallbackHost {
    interface BoolCallback { void onResult(boolean result); }
    interface ValueCallback<T> { void onValue(T value); }

    void reset();
    String transform(String input, String mode);
    void saveTimestamp(String key, long value);
    /**
     * The flag arrives as a boxed Boolean and may be null, unlike checkStatus; unboxing null
     * throws.
     */
    void requestFlag(ValueCallback<Boolean> callback);
    double computeRatio(String expression, double base);
    void checkStatus(BoolCallback callback);
    void remove(String key);
    void flush();
    void start();
    boolean isReady();
    void close();
    int lookupIndex(String table, int key);
}
