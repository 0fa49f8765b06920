// Stand-in for FirebaseAuth's internal user-delete callback: signs the deleted user out.
package com.google.firebase.auth;

public final class c_2 {
    private final FirebaseAuth auth;
    private final j9.p_2 user;

    public c_2(FirebaseAuth auth, j9.p_2 user) {
        this.auth = auth;
        this.user = user;
    }

    void a() {
        if (auth.f != null && auth.f.k2().equals(user.k2())) {
            auth.signOut();
        }
    }
}
