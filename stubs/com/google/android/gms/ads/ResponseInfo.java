// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads SDK).
package com.google.android.gms.ads;

public class ResponseInfo {
    private final AdapterResponseInfo loaded;

    public ResponseInfo(AdapterResponseInfo loaded) {
        this.loaded = loaded;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}
