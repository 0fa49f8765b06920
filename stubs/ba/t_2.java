// Stand-in for Firebase Realtime Database's Transaction.Handler: b(data) = doTransaction, a(error) = onComplete.
package ba;

public interface t_2 {
    u_2 b(m_2 currentData);

    void a(c_2 error);
}
