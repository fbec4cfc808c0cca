// Stand-in for com.google.android.play.core.review.ReviewManagerFactory (obfuscated f.f.b.c.a.d.c_2).
package f.f.b.c.a.d;

import android.content.Context;

public class c_2 {
    /** create */
    public static b_2 a(Context context) {
        return new b_2();
    }
}
