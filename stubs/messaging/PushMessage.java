// Stand-in for Firebase Messaging's RemoteMessage: its data and its notification part.
package messaging;

import java.util.Map;

public final class PushMessage {
    private final collection.CompactMap<String, String> data;
    private final Notification notification;

    public PushMessage(Map<String, String> data, Notification notification) {
        // Keeps every key given, where RemoteMessage.getData() leaves out its reserved keys, such
        // as those starting with google. or gcm.
        this.data = new collection.CompactMap<>(data);
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
