// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory tree.
package ba;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;

public final class g_2 extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    g_2(j_2 db, ga.m_2 path) {
        super(db, path, null, null);
    }

    public g_2 f(String path) {
        return new g_2(db, this.path.child(path));
    }

    /**
     * Writes at once and returns a task that is already complete, unlike Firebase, where the task
     * completes only when the server confirms the write.
     */
    public Task<Void> j(Object value) {
        return db.write(path, value);
    }

    public String g() {
        return path.keys.isEmpty() ? null : path.keys.get(path.keys.size() - 1);
    }

    /** push(): a child with a new key, 8 characters of time then 12 random ones, in time order. */
    public g_2 h() {
        return f(pushKey());
    }

    public void i(t_2 handler) {
        db.transact(path, handler);
    }

    /** orderByChild(key). */
    public Query c(String key) {
        return new Query(db, path, key, null);
    }

    private static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 8; i++, now /= 64) {
            key.insert(0, PUSH_CHARS.charAt((int) (now % 64)));
        }
        if (sameTime) {
            int i = 11;
            for (; lastRandom[i] == 63; i--) {
                lastRandom[i] = 0;
            }
            lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        }
        for (int r : lastRandom) {
            key.append(PUSH_CHARS.charAt(r));
        }
        return key.toString();
    }
}
