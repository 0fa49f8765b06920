// Stand-in for Firebase Realtime Database's ValueEventListener: a(snapshot) = onDataChange, b(error) = onCancelled.
package ba;

public interface v_2 {
    void a(b_2 snapshot);

    void b(c_2 error);
}
