// Stand-in for Firebase Realtime Database's Query (never named by the app): the location, orderByChild and equalTo.
package ba;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.TreeMap;

public class Query {
    final j_2 db;
    final ga.m_2 path;
    final String orderBy;
    final String equalTo;

    Query(j_2 db, ga.m_2 path, String orderBy, String equalTo) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    /** equalTo(value): only the children whose ordering child holds this text. */
    public Query b(String value) {
        return new Query(db, path, orderBy, value);
    }

    /** addListenerForSingleValueEvent: called once, on the main looper, with the data then. */
    public void a(v_2 listener) {
        db.listen(this, listener, true);
    }

    /** Called on the main looper now and after each write that changes what this query sees. */
    public v_2 addValueEventListener(v_2 listener) {
        db.listen(this, listener, false);
        return listener;
    }

    /** The data now, as a completed task. */
    public Task<b_2> get() {
        synchronized (db) {
            return Tasks.forResult(snapshot(node()));
        }
    }

    oa.n node() {
        oa.n node = db.root.a.m0(path);
        if (equalTo == null) return node;
        ga.m_2 key = new ga.m_2(orderBy == null ? "" : orderBy);
        TreeMap<String, oa.n> kept = new TreeMap<>(oa.n.KEY_ORDER);
        node.children().forEach((k, child) -> {
            if (equalTo.equals(child.m0(key).getValue())) kept.put(k, child);
        });
        return oa.n.from(kept);
    }

    b_2 snapshot(oa.n node) {
        return new b_2(new g_2(db, path), new oa.i_2(node, orderBy));
    }
}
