// Stand-in for FirebaseDatabase: one in-memory tree per process, starting from the server's data (src/main/resources/database.json); listeners run on the main looper.
package ba;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class j_2 {
    private static j_2 instance;

    final x5.m0 root = new x5.m0(serverData());
    private final List<Registration> registrations = new ArrayList<>();

    private j_2() {
    }

    public static synchronized j_2 a() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    /** For tests: the server's start data only, and no listeners. */
    public static void reset() {
        j_2 db = a();
        synchronized (db) {
            db.root.a = serverData();
            db.registrations.clear();
        }
    }

    /** The content the game's server holds before any client writes (the logo quiz codes). */
    private static oa.n serverData() {
        try (InputStream in = j_2.class.getResourceAsStream("/database.json")) {
            return oa.n.from(plain(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())));
        } catch (Exception e) {
            throw new IllegalStateException("database.json", e);
        }
    }

    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(plain(((JSONArray) json).get(i)));
            return list;
        }
        return json;
    }

    public g_2 b(String path) {
        return new g_2(this, new ga.m_2(path));
    }

    synchronized Task<Void> write(ga.m_2 path, Object value) {
        // Server placeholders such as TIMESTAMP are filled in here from the device clock, whereas
        // Firebase fills them in on the server.
        Object resolved = r_2.resolve(value, root.a.m0(path), System.currentTimeMillis());
        root.a = root.a.set(path, oa.n.from(resolved));
        changed();
        return Tasks.forResult(null);
    }

    /** Runs the handler once on the calling thread; its completion is called on the main looper. */
    void transact(ga.m_2 path, t_2 handler) {
        synchronized (this) {
            x5.m0 holder = new x5.m0(root.a.m0(path));
            u_2 result = handler.b(new m_2(holder, new ga.m_2("")));
            if (result.success) {
                root.a = root.a.set(path, result.node);
                changed();
            }
        }
        post(() -> handler.a(null));
    }

    synchronized void listen(Query query, v_2 listener, boolean once) {
        Registration r = new Registration(query, listener, once);
        registrations.add(r);
        if (!once) {
            report(r);
            return;
        }
        post(() -> {
            b_2 snapshot;
            synchronized (this) {
                if (!registrations.remove(r)) return;
                snapshot = query.snapshot(query.node());
            }
            listener.a(snapshot);
        });
    }

    /** A lasting listener hears each change of what its query sees, with the data of that moment. */
    private void report(Registration r) {
        oa.n node = r.query.node();
        if (node.equals(r.last)) return;
        r.last = node;
        b_2 snapshot = r.query.snapshot(node);
        post(() -> {
            synchronized (this) {
                if (!registrations.contains(r)) return;
            }
            r.listener.a(snapshot);
        });
    }

    private void changed() {
        for (Registration r : registrations) {
            if (!r.once) report(r);
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    private static final class Registration {
        final Query query;
        final v_2 listener;
        final boolean once;
        oa.n last;

        Registration(Query query, v_2 listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
