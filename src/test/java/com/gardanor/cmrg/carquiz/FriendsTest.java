/*
 * Robolectric tests of the play-with-friend and manage-friends screens. They cover search,
 * requests, declining while a game runs, the five-friend reward, unblocking, starting a game, and
 * the invite link. A friendship is two mirrored status entries, friends/a/b and friends/b/a;
 * both() writes them and the tests read them back. Screens are reached as fragment views inside
 * MainActivity containers. tap() idles after each click, and row() lays out a RecyclerView so that
 * its rows exist.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.gardanor.cmrg.carquiz.MainDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    /**
     * main is the activity from MainDriver.start(); me is the uid of the account made in start().
     */
    MainActivity main;
    String me;

    @Before
    public void signInAndStart() {
        // Only bob's username is stored before each test. The account me is made later, in
        // start(), so a test can first set up data for other accounts.
        reset();
        ba.j_2.a().b("users/bob/username").j("bob");
    }

    void start() {
        // nanoTime in the email keeps each new account's address different from those made earlier
        // in the run.
        me = account("fr" + System.nanoTime() + "@x.org");
        ba.j_2.a().b("users/" + me + "/username").j("me");
        main = MainDriver.start();
    }

    /**
     * Each side is written on its own, so the two can differ: for example, rr on a's side and rs
     * on b's side.
     */
    static void both(String a, String b, String statusA, String statusB) {
        ba.j_2.a().b("friends/" + a + "/" + b + "/status").j(statusA);
        ba.j_2.a().b("friends/" + b + "/" + a + "/status").j(statusB);
    }

    /** The view of the friends screen in a container of MainActivity. */
    View screen(int containerId) {
        return ((androidx.fragment.app.f_2) main.t().L(containerId)).J;
    }

    void tap(View root, int id) {
        root.findViewById(id).performClick();
        // idle() follows each click, so the next check sees what the click caused.
        idle();
    }

    void search(View root, String name) {
        ((EditText) root.findViewById(R.id.search_editText)).setText(name);
        tap(root, R.id.search_button_p);
    }

    View row(View root, int listId, int index) {
        // A RecyclerView makes no child rows until it is measured and laid out. measure(0, 0) is
        // unspecified with size 0, and the 1000 by 1000 layout gives rows room for getChildAt to
        // find them.
        RecyclerView rv = root.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.getChildAt(index);
    }

    @Test
    public void searchFindsAPlayerByNameAndNoneForAnUnknownName() {
        start();
        click(main, R.id.btn_playwfriend_main);
        View pwf = screen(R.id.fragmentplaywfriend);
        tap(pwf, R.id.engage_search_btn);
        search(pwf, "bob");
        assertEquals(View.VISIBLE, pwf.findViewById(R.id.ly_foundplayer).getVisibility());
        assertEquals("bob", ((TextView) pwf.findViewById(R.id.username_foundplayer)).getText().toString());
        // The second search, for an unknown name, must hide the earlier result and set tv_search1
        // to notfound1.
        search(pwf, "nobody");
        assertEquals(View.GONE, pwf.findViewById(R.id.ly_foundplayer).getVisibility());
        assertEquals("notfound1", ((TextView) pwf.findViewById(R.id.tv_search1)).getText().toString());
    }

    @Test
    public void aRequestSentFromManageFriendsCanBeAcceptedByTheOtherPlayer() {
        String bobEmail = "bob" + System.nanoTime() + "@x.org";
        String bob = account(bobEmail);
        ba.j_2.a().b("users/" + bob + "/username").j("bobby");
        // bob already has two entries, with zz1 and zz2. After me's request his count reads 3, and
        // it reads 2 once one request is accepted.
        both(bob, "zz1", "rr", "rs");
        both(bob, "zz2", "rr", "rs");
        // bob is signed out so that start() can make and sign in me.
        FirebaseAuth.getInstance().signOut();
        start();
        click(main, R.id.btn_playwfriend_main);
        tap(screen(R.id.fragmentplaywfriend), R.id.manage_friends_button);
        View mf = screen(R.id.fragmentmanagefriends);
        // The add path is: open add friends, engage search, find bobby, then add him.
        tap(mf, R.id.add_friends);
        tap(mf, R.id.engage_search_btn);
        search(mf, "bobby");
        tap(mf, R.id.add_friend);
        assertEquals("rs", read("friends/" + me + "/" + bob + "/status", String.class));
        assertEquals("rr", read("friends/" + bob + "/" + me + "/status", String.class));

        // The two back presses leave both screens. bob then signs in on the same activity, so the
        // screen opened next loads his data.
        main.onBackPressed();
        main.onBackPressed();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(bobEmail, "secret1");
        click(main, R.id.btn_managefriends_main);
        mf = screen(R.id.fragmentmanagefriends);
        assertEquals("3", ((TextView) mf.findViewById(R.id.numberrequests)).getText().toString());
        tap(mf, R.id.btn_requests);
        // The test expects me's request to be row 0, since the accept must change the me and bob
        // entries.
        tap(row(mf, R.id.requests_recycler_view, 0), R.id.accept);
        assertEquals("a", read("friends/" + me + "/" + bob + "/status", String.class));
        assertEquals("a", read("friends/" + bob + "/" + me + "/status", String.class));
        // Only the accepted request becomes a friend, so the friends list holds one item.
        assertEquals(1, ((RecyclerView) mf.findViewById(R.id.friends_recycler_view)).getAdapter().getItemCount());
        assertEquals("2", ((TextView) mf.findViewById(R.id.numberrequests)).getText().toString());
        assertTrue("the other requests stay shown", mf.findViewById(R.id.requests_recycler_view).isShown());
    }

    @Test
    public void decliningARequestFromAPlayerInAGameEndsTheGame() {
        start();
        // me has bob's request, and the two share active game g1 with status p.
        both(me, "bob", "rr", "rs");
        ba.j_2.a().b("users/bob/activeGames/g1").j(me);
        ba.j_2.a().b("users/" + me + "/activeGames/g1").j("bob");
        ba.j_2.a().b("games/g1/status").j("p");
        click(main, R.id.btn_managefriends_main);
        View mf = screen(R.id.fragmentmanagefriends);
        tap(mf, R.id.btn_requests);
        tap(row(mf, R.id.requests_recycler_view, 0), R.id.decline);
        // Declining shows ly_endGame first; the decline is carried out only by the end button.
        assertEquals(View.VISIBLE, mf.findViewById(R.id.ly_endGame).getVisibility());
        tap(mf, R.id.end);
        // The sides end with different statuses, r for me and d for bob; the game node and bob's
        // entry for it are checked as well.
        assertEquals("r", read("friends/" + me + "/bob/status", String.class));
        assertEquals("d", read("friends/bob/" + me + "/status", String.class));
        assertFalse(ba.j_2.a().b("games/g1").get().getResult().b());
        assertFalse(ba.j_2.a().b("users/bob/activeGames/g1").get().getResult().b());
        // With its only request declined, the request badge is hidden.
        assertEquals(View.GONE, mf.findViewById(R.id.number_requests).getVisibility());
    }

    @Test
    public void theRewardForFiveFriendsShowsOverManageFriends() {
        start();
        // Five mirrored entries of a: opening manage friends must store 2 at ach_mp6 and show the
        // reward panel.
        for (int i = 1; i <= 5; i++) both(me, "f" + i, "a", "a");
        click(main, R.id.btn_managefriends_main);
        assertEquals(Integer.valueOf(2), read("users/" + me + "/achievements/ach_mp6", Integer.class));
        assertTrue(main.rewardPanel.isShown());
        android.view.ViewGroup window = (android.view.ViewGroup) main.snackbarHost.getParent();
        // A later child of the same parent is drawn over earlier ones, so snackbarHost must come
        // after manageFriendsLayout.
        assertTrue("drawn after the screen", window.indexOfChild(main.snackbarHost) > window.indexOfChild(main.manageFriendsLayout));
    }

    @Test
    public void unblockingRemovesTheEntryOnBothSides() {
        start();
        // The block is stored as differing entries, b1 and b2; unblocking must remove the nodes on
        // both sides, not only me's.
        both(me, "bob", "b1", "b2");
        click(main, R.id.btn_managefriends_main);
        View mf = screen(R.id.fragmentmanagefriends);
        tap(mf, R.id.blocked_people);
        assertEquals(View.VISIBLE, mf.findViewById(R.id.ly_blocked).getVisibility());
        // In a blocked row, the unblock action is the view with id R.id.play.
        tap(row(mf, R.id.blocked_recycler_view, 0), R.id.play);
        assertFalse(ba.j_2.a().b("friends/" + me + "/bob").get().getResult().b());
        assertFalse(ba.j_2.a().b("friends/bob/" + me).get().getResult().b());
    }

    @Test
    public void startingAGameWithAFriendCreatesItUnderBothPlayers() {
        start();
        both(me, "bob", "a", "a");
        click(main, R.id.btn_playwfriend_main);
        View pwf = screen(R.id.fragmentplaywfriend);
        tap(row(pwf, R.id.friends_recycler_view, 0), R.id.play);
        // The game id is generated, so it is read from the fragment's first friend entry.
        String id = ((PlayWithFriendFragment) main.t().L(R.id.fragmentplaywfriend)).allFriends.get(0).activeGameId;
        // The game must appear in three places: games/<id> with status p and challenger me, and
        // each player's activeGames pointing to the other.
        assertEquals("p", read("games/" + id + "/status", String.class));
        assertEquals(me, read("games/" + id + "/challenger", String.class));
        assertEquals("bob", read("users/" + me + "/activeGames/" + id, String.class));
        assertEquals(me, read("users/bob/activeGames/" + id, String.class));
        // bob has no picture: the search finds him in the friends lists of both screens
        tap(pwf, R.id.engage_search_btn);
        search(pwf, "bob");
        assertEquals(View.VISIBLE, pwf.findViewById(R.id.ly_foundplayer).getVisibility());
        // The manage-friends button on the play-with-friend screen opens the second screen for the
        // same search.
        tap(pwf, R.id.manage_friends_button);
        View mf = screen(R.id.fragmentmanagefriends);
        tap(mf, R.id.add_friends);
        tap(mf, R.id.engage_search_btn);
        search(mf, "bob");
        assertEquals(View.VISIBLE, mf.findViewById(R.id.ly_foundplayer).getVisibility());
    }

    @Test
    public void theInviteLinkCarriesThePlayersId() {
        start();
        click(main, R.id.btn_playwfriend_main);
        tap(screen(R.id.fragmentplaywfriend), R.id.invite_friends_button);
        // The share goes out as a chooser. The real share intent sits in EXTRA_INTENT, and its
        // text must end with the userId parameter that InviteFriendsListener adds.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith("?userId=" + me));
    }
}
