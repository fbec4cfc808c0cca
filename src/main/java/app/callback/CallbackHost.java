package app.callback;

public interface CallbackHost {
    interface BoolCallback { void onResult(boolean result); }
    interface ValueCallback<T> { void onValue(T value); }

    void showLeaderboard();
    String getConfigString(String key, String defaultValue);
    void submitScore(String key, long value);
    /**
     * The flag arrives as a boxed Boolean and may be null, unlike showAppOpenIfDue; unboxing null
     * throws.
     */
    void showRewardedVideo(ValueCallback<Boolean> callback);
    double getConfigDouble(String key, double defaultValue);
    void showAppOpenIfDue(BoolCallback callback);
    void logEvent(String key);
    void showInterstitialAd();
    void start();
    boolean isVideoReady();
    void rateApp();
    int getConfigInt(String key, int defaultValue);
}
