// Stand-in for FirebaseAuth: email and password accounts in memory; f is the signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    public final FirebaseApp a = FirebaseApp.getInstance();
    public final Api e = new Api();
    public j9.p_2 f;
    /** Tenant id and the internal recaptcha settings of the inlined calls: none here. */
    public String i;
    public String m;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return getInstance();
    }

    /** Signs in when the password matches the account's; the result is the user. */
    public Task<Object> signInWithEmailAndPassword(String email, String password) {
        synchronized (e) {
            String[] account = e.accounts.get(email);
            if (account == null || !account[1].equals(password)) {
                return Tasks.forException(new IllegalStateException(
                        "The password is invalid or the user does not have a password."));
            }
            f = new j9.p_2(account[0], email);
            return Tasks.forResult(f);
        }
    }

    public void signOut() {
        f = null;
    }

    /** Succeeds for the email of an account (the mail itself is not kept). */
    public Task<Void> sendPasswordResetEmail(String email) {
        synchronized (e) {
            return e.accounts.containsKey(email) ? Tasks.forResult(null)
                    : Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier."));
        }
    }

    /** The internal API client: accounts by email, each {uid, password}. */
    public final class Api {
        final Map<String, String[]> accounts = new HashMap<>();

        /** fetchSignInMethodsForEmail: ["password"] for an account's email, else none. */
        public synchronized Task<j9.d0_2> zzc(FirebaseApp app, String email, String tenantId) {
            return Tasks.forResult(new j9.d0_2(accounts.containsKey(email)
                    ? Collections.singletonList("password") : Collections.emptyList()));
        }

        /** Deletes the user's account; the callback then signs it out. */
        public synchronized Task<Void> zza(j9.p_2 user, c_2 callback) {
            if (accounts.remove(user.g2()) == null) {
                return Tasks.forException(new IllegalStateException("There is no user record corresponding to this identifier."));
            }
            callback.a();
            return Tasks.forResult(null);
        }

        /** Creates and signs in an account; an email in use fails. */
        synchronized Task<Object> create(String email, String password) {
            if (accounts.containsKey(email)) {
                return Tasks.forException(new IllegalStateException(
                        "The email address is already in use by another account."));
            }
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            accounts.put(email, new String[] {uid, password});
            f = new j9.p_2(uid, email);
            return Tasks.forResult(f);
        }
    }
}
