// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (obfuscated f.f.e.e0.s_2); b_2 = its Builder.
package f.f.e.e0;

public class s_2 {

    public static class b_2 {
        /** setMinimumFetchIntervalInSeconds */
        public b_2 d(long seconds) {
            return this;
        }

        /** build */
        public s_2 c() {
            return new s_2();
        }
    }
}
