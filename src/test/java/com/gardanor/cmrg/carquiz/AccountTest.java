/*
 * Robolectric tests of MainActivity's account flows: creating an account, signing in, the reset
 * mail, guest play, deleting, and loading a stored profile. Each test drives the screens with
 * MainDriver's static helpers (start, click, account, idle). It then checks view visibility, view
 * texts, the latest toast, and values that read() returns from paths under users/. Data other
 * accounts need is stored at its path before start(), so the activity finds it when it loads.
 */
package com.gardanor.cmrg.carquiz;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * reset() runs before every test, so each test starts from the same state.
     */
    @Before
    public void emptyCloud() {
        reset();
    }

    /**
     * The steps go in this order: pick create, confirm the choice, fill the form, then submit.
     * secret1 is the password that the accounts from account() are also signed in with later in
     * these tests.
     */
    private MainActivity createAccount(String username, String email) {
        MainActivity main = start();
        click(main, R.id.createChoice);
        click(main, R.id.confirmButton);
        main.usernameInput.setText(username);
        main.emailInput.setText(email);
        main.passwordInput.setText("secret1");
        click(main, R.id.createButton);
        return main;
    }

    @Test
    public void newAccountStoresItsUsernameAndPushToken() {
        MainActivity main = createAccount("Max_99", "max@example.com");
        String uid = FirebaseAuth.getInstance().f.k2();
        // uid names the node that both stored values are read back from.
        assertEquals("Max_99", read("users/" + uid + "/username", String.class));
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), read("users/" + uid + "/fcmToken", String.class));
        assertEquals(View.VISIBLE, main.accountLayout.getVisibility());
        assertEquals("Max_99", main.displayNameText.getText().toString());
    }

    @Test
    public void takenUsernameIsRefused() {
        // The username Max_99 is stored under a different uid, u1, before the form is submitted
        // with the same name.
        ba.j_2.a().b("users/u1/username").j("Max_99");
        MainActivity main = createAccount("Max_99", "other@example.com");
        assertEquals(main.getText(R.string.register_error1_1), main.usernameInput.getError());
        assertNull(FirebaseAuth.getInstance().f);
    }

    @Test
    public void signInNeedsTheRightPassword() {
        String uid = account("ann@example.com");
        // The sign-out makes start() show the sign-in choice instead of an open session.
        FirebaseAuth.getInstance().signOut();
        ba.j_2.a().b("users/" + uid + "/username").j("Ann");
        MainActivity main = start();
        click(main, R.id.signInChoice);
        click(main, R.id.confirmButton);
        main.emailInput.setText("ann@example.com");
        main.passwordInput.setText("wrong");
        // The wrong password is tried first on the same form; a retry with secret1 must then
        // succeed without restarting the activity.
        click(main, R.id.signInButton);
        assertEquals(main.getString(R.string.pw_email_nomatch), ShadowToast.getTextOfLatestToast());
        main.passwordInput.setText("secret1");
        click(main, R.id.signInButton);
        assertEquals(View.VISIBLE, main.accountLayout.getVisibility());
        assertEquals("Ann", main.nameText.getText().toString());
        main.onBackPressed();
        main.onBackPressed();
        assertEquals("back leaves the account shown", View.VISIBLE, main.accountLayout.getVisibility());
    }

    @Test
    public void resetMailGoesToAKnownEmail() {
        account("bob@example.com");
        FirebaseAuth.getInstance().signOut();
        MainActivity main = start();
        click(main, R.id.signInChoice);
        click(main, R.id.confirmButton);
        main.resetEmailField.setText("bob@example.com");
        // Only the reset field is filled; the toast is expected for an email that has an account.
        click(main, R.id.resetButton);
        assertEquals(main.getString(R.string.sent_reset_pw_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestPlaysWithoutAnAccount() {
        MainActivity main = start();
        // Tapping loginLayout itself, then confirming, is the guest path.
        click(main, R.id.loginLayout);
        click(main, R.id.confirmButton);
        assertEquals(View.GONE, main.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, main.overlayLayer.getVisibility());
        assertEquals(View.VISIBLE, main.signupLayout.getVisibility());
        click(main, R.id.tapToStartLayout);
        assertEquals(View.VISIBLE, main.revealLayout.getVisibility());
        // The second start() builds a new activity, so the choice must have been stored outside
        // the first activity.
        assertEquals("after a restart the choice is not asked again", View.GONE, start().loginLayout.getVisibility());
    }

    @Test
    public void deleteRemovesTheAccountAndItsNodes() {
        String uid = account("carl@example.com");
        // Both email-list nodes are stored for the uid so that the delete can be seen removing
        // them as well as users/.
        for (String node : new String[] {"emaillist/", "emaillist_promo/"}) {
            ba.j_2.a().b(node + uid).j("x");
        }
        // Here this account is the only one with xp and a gtc highscore, so both ranks show 1
        // before the delete and are empty after it.
        ba.j_2.a().b("users/" + uid + "/xp").j(10);
        ba.j_2.a().b("users/" + uid + "/scores/highscoregtc").j(3);
        MainActivity main = start();
        click(main, R.id.tapToStartLayout);
        assertEquals("1", main.rankText.getText().toString());
        assertEquals("1", main.gtcRankText.getText().toString());
        click(main, R.id.deleteButton);
        click(main, R.id.confirmButton);
        for (String node : new String[] {"users/", "emaillist/", "emaillist_promo/"}) {
            assertNull(read(node + uid, String.class));
        }
        // A new sign-in with the old credentials must fail, which shows the auth user went too,
        // not only its nodes.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("carl@example.com", "secret1").isSuccessful());
        assertEquals(View.VISIBLE, main.loginLayout.getVisibility());
        assertEquals(View.GONE, main.accountLayout.getVisibility());
        assertEquals("", main.rankText.getText().toString());
        assertEquals("", main.gtcRankText.getText().toString());
    }

    @Test
    public void aDeleteThatFailsSaysSo() {
        account("erin@example.com");
        MainActivity main = start();
        click(main, R.id.tapToStartLayout);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.e.zza(auth.f, new com.google.firebase.auth.c_2(auth, auth.f));
        // The delete runs after the auth change above. The account layout must stay shown
        // afterwards.
        click(main, R.id.deleteButton);
        click(main, R.id.confirmButton);
        // idle() runs before the toast is checked, so the failure's toast has been posted.
        idle();
        assertEquals(main.getString(R.string.check_connection_tryagain), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.accountLayout.getVisibility());
    }

    @Test
    public void tapToStartLoadsTheStoredProfile() {
        String uid = account("dora@example.com");
        Map<String, Object> user = new HashMap<>();
        user.put("coins", 120);
        user.put("username", "Dora");
        // The whole user map is stored in one write: coins 120 must reach coinsText, and Dora must
        // reach displayNameText.
        ba.j_2.a().b("users/" + uid).j(user);
        MainActivity main = start();
        click(main, R.id.tapToStartLayout);
        assertEquals("120", main.coinsText.getText().toString());
        assertEquals("Dora", main.displayNameText.getText().toString());
        assertEquals(View.GONE, main.tapToStartLayout.getVisibility());
        // The share row shows later than the profile values, so it is checked only after
        // idle(1500).
        idle(1500);
        assertEquals("the share row shows", View.VISIBLE, main.animatedLayout.getVisibility());
    }
}
