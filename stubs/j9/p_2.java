// Stand-in for FirebaseUser: k2() = getUid(), g2() = getEmail().
package j9;

import com.google.firebase.FirebaseApp;

public final class p_2 {
    private final String uid;
    private final String email;

    public p_2(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String k2() {
        return uid;
    }

    public String g2() {
        return email;
    }

    /**
     * Always the default app, whichever app the user belongs to.
     */
    public FirebaseApp getApp() {
        return FirebaseApp.getInstance();
    }
}
