// Stand-in for FirebaseAuth's internal create-user call (createUserWithEmailAndPassword inlined).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class b_2 {
    private final String email;
    private final String password;

    public b_2(FirebaseAuth auth, String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** Runs the call; the result is the new, signed-in user. */
    public Task<Object> a(FirebaseAuth auth, String tenantId, String recaptchaSettings) {
        return auth.e.create(email, password);
    }
}
