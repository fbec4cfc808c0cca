// Stand-in for androidx.core.app.NotificationCompat (obfuscated d.e.d.e_2); e_3 = NotificationCompat.Builder.
package d.e.d;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class e_2 {
    public static class e_3 {
        private final Notification.Builder builder;

        public e_3(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** setSmallIcon */
        public e_3 u(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle */
        public e_3 k(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setAutoCancel */
        public e_3 f(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setContentText */
        public e_3 j(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setContentIntent */
        public e_3 i(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** build */
        public Notification b() {
            return builder.build();
        }
    }
}
