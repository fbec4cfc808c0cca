// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Firebase Remote Config): keeps no
// settings.
package com.google.firebase.remoteconfig;


public class FirebaseRemoteConfigSettings {

    public static class Builder {
        public com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings build() {
            return new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings();
        }
    }
}
