/*
 * Runs the friends screen: it loads the player's friend entries, sorts them into accepted friends,
 * incoming requests and the two blocked lists, and shows them in a RecyclerView or an empty-state
 * hint. Loading is asynchronous: loadFriends resets all lists and hands this fragment to a Friend
 * fetcher, and onFriendsLoaded later fills the lists and the views. Tapping to play goes through
 * startOrAcceptGame, which either writes a new game with status "p" or reports an accepted game to
 * the host activity. New challenges also trigger sendFcmNotification, which looks up the target's
 * token and posts a message on a background FcmSendTask. The search panel is toggled by openSearch
 * and closeSearch, which share searchVisible and the friends list size.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import display.DisplayUtils;

import app.quiz.AchievementStore;
import app.quiz.BackPressListener;
import app.quiz.DismissKeyboardOnTouchListener;
import app.quiz.FoundPlayerPlayClickListener;
import app.quiz.FriendRequestClickListener;
import app.quiz.GameMenuClickListener;
import app.quiz.OpenPlayerCardClickListener;
import app.quiz.PlayerInfo;
import app.quiz.ShareLinkClickListener;
import app.quiz.ToggleTabClickListener;
import app.quiz.LogoQuizSaveData;
import app.quiz.UsernameSubmitListener;
import app.quiz.UsernameTextWatcher;

/**
 * Friends list screen. Handles player search, inviting friends
 * and displays the accepted friends list via {@link FriendsAdapter2}.
 */
public final class PlayWithFriendFragment
        extends androidx.fragment.app.f_2
        implements Friend.OnFriendsLoadedListener,
        FriendsAdapter2.RowActionListener,
        FriendsAdapter2.ChallengeListener {

    // === Listeners & helpers ===
    public FriendActionListener friendActionListener;
    /**
     * Taken from the host context in w; stays null if the host does not implement
     * GameStatusListener.
     */
    public GameStatusListener gameStatusListener;

    // === Firebase & auth ===
    public j9.p_2 firebaseUser;
    /**
     * Base reference under "users"; every per-player key in startOrAcceptGame hangs off it, so it
     * must be set in y before any game is started.
     */
    public ba.g_2 usersReference;

    // === User info ===
    public String  myUid;
    public String  myUsername;
    /**
     * Not assigned in this class; it is left for the attached search listeners.
     */
    public String  lastSearchName;
    /**
     * Not assigned in this class; it is left for the attached search and play listeners.
     */
    public PlayerInfo foundPlayer;

    // === State ===
    public boolean searchPending  = false;
    /**
     * True while the search field is shown; openSearch sets it and closeSearch clears it.
     */
    public boolean searchVisible  = false;
    public static boolean sentinelFlagOne = false;

    // === Sound ===
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public float streamVolume;
    public float volumeFraction;

    // === Data ===
    public ArrayList<Friend> friendsList = new ArrayList<>();
    public final ArrayList<Friend> allFriends = new ArrayList<>();
    public final ArrayList<Friend> requestsList = new ArrayList<>();
    /**
     * Shared by the accepted and both blocked categories, so a uid is placed in at most one of
     * allFriends, blockedByMe and blockedMe; the first entry seen wins.
     */
    public final HashSet<String> seenFriendIds = new HashSet<>();
    /**
     * Kept apart from seenFriendIds, so a uid can be both a pending request and an accepted or
     * blocked entry.
     */
    public final HashSet<String> seenRequestIds = new HashSet<>();
    public final ArrayList<Friend> blockedByMe = new ArrayList<>();
    public final ArrayList<Friend> blockedMe = new ArrayList<>();

    /**
     * Static, so it outlives this fragment; it is set to true when a game with status "a" is found
     * and is never reset here.
     */
    public static boolean gameAccepted = false;

    // === Views ===
    public ImageButton backButton;
    public ImageButton foundPlayButton;
    public ImageButton closeOrSearchButton;
    public Button openPlayerCardButton;
    public EditText searchEditText;
    public ImageView foundProfilePic;
    public TextView foundUsernameText;
    public TextView searchHintText1;
    public TextView searchHintText2;
    public TextView requestCountText;
    public RelativeLayout foundPlayerLayout;
    public RelativeLayout infoTextsLayout;
    public RelativeLayout progressLayout;
    public RelativeLayout friendsContainer;
    public RelativeLayout requestsContainer;
    public Button searchButton;
    public Button addFriendButton;
    public Button manageFriendsButton;
    public Button inviteFriendsButton;
    public Button engageSearchButton;

    /**
     * Linear scan of accepted friends only; blocked users and requests are never matched. It
     * returns the first exact, case-sensitive match, or null when none match or the list is still
     * empty because loading has not finished.
     */
    public Friend findFriendByUsername(final String username) {
        for (final Friend f : allFriends) {
            if (f.username.equals(username)) return f;
        }
        return null;
    }


    /**
     * All seven collections are cleared before the fetch so that a reload does not stack
     * duplicates; the dedup sets must also be emptied, or every returning uid would be skipped as
     * already seen.
     */
    public void loadFriends() {
        // reset pending request count
        MainActivity.requestBadgeCount = 0;

        friendsList.clear();
        requestsList.clear();
        blockedByMe.clear();
        blockedMe.clear();

        allFriends.clear();
        seenRequestIds.clear();
        seenFriendIds.clear();

        final Friend fetcher = new Friend();
        fetcher.callback = this;
        // Results come back later through onFriendsLoaded, so the lists stay empty until then.
        fetcher.fetchFriends(myUid);
    }

    /**
     * The outcome depends on the friend's current game status. With no active game, a new game is
     * created. Statuses "e", "e2", "r"+myUid or "r"+friend.userId replace the old game with a new
     * one. Status "a" reports an accepted game to the host. Any other status, such as "p", leaves
     * everything unchanged.
     */
    public void startOrAcceptGame(final Friend friend) {

        if (!friend.hasActiveGame) {

            //"" Start new game ""//
            System.out.println("Friend " + friend.username + " No Active Game");
            final ba.g_2 gamesRef = ba.j_2.a().b("games");
            // A fresh id is produced for each call, so each challenge gets its own games entry.
            final String id = gamesRef.h().g();
            // Both players receive an activeGames entry under the same id, each holding the other
            // player's uid, so either side can find the game from its own user record.
            usersReference.f(myUid).f("activeGames").f(id).j(friend.userId);
            usersReference.f(friend.userId).f("activeGames").f(id).j(myUid);
            final ba.g_2 gameRef = gamesRef.f(id);
            gameRef.f("challenger").j(myUid);
            gameRef.f("challenged").j(friend.userId);
            gameRef.f("status").j("p");
            gameRef.f("lastUpdated").j(ba.r_2.a);
            // The local Friend is updated to match what was written, so the list shows a pending
            // game without waiting for a reload.
            friend.hasActiveGame = true;
            friend.activeGameId = id;
            friend.gameStatus = "p";
            sendFcmNotification(friend.userId, s(R.string.game_request_title), myUsername + " " + s(R.string.game_request_body));

            // The friend with the same userId in allFriends is swapped for the updated object; the
            // loop stops at the first match, and nothing is added when none is found.
            for (int i = 0; i < allFriends.size(); i++) {
                if (allFriends.get(i).userId.equals(friend.userId)) {
                    allFriends.set(i, friend);
                    break;
                }
            }

        } else {

            //""Has active game""//
            System.out.println("Friend " + friend.username + " Active Game");

            // The non-short-circuit | evaluates every equals call, so gameStatus must not be null
            // here. Example: with myUid "u1", a status of "ru1" takes this branch.
            if (friend.gameStatus.equals("e") | friend.gameStatus.equals("e2") | friend.gameStatus.equals("r" + myUid) | friend.gameStatus.equals("r" + friend.userId)) {
                final ba.g_2 gamesRef = ba.j_2.a().b("games");
                final String id = gamesRef.h().g();
                usersReference.f(myUid).f("activeGames").f(id).j(friend.userId);
                usersReference.f(friend.userId).f("activeGames").f(id).j(myUid);
                final ba.g_2 gameRef = gamesRef.f(id);
                gameRef.f("challenger").j(myUid);
                gameRef.f("challenged").j(friend.userId);
                gameRef.f("status").j("p");
                gameRef.f("lastUpdated").j(ba.r_2.a);

                // The current player's link to the old game is dropped whatever the old status
                // was, because the new game replaces it.
                usersReference.f(myUid).f("activeGames").f(friend.activeGameId).j(null);

                final ba.g_2 ref = ba.j_2.a().b("games");

                // When the old status is "r" followed by the friend's uid, the old game entry
                // itself is removed, and the friend's activeGames and pastGames are left as they
                // are.
                if (friend.gameStatus.equals("r" + friend.userId)) {

                    ref.f(friend.activeGameId).j(null);

                } else {

                    // move the old game to the friend's past games
                    usersReference.f(friend.userId).f("activeGames").f(friend.activeGameId).j(null);
                    // Otherwise the old id moves from the friend's activeGames to their pastGames,
                    // keyed by the old id with this player's uid as the value.
                    usersReference.f(friend.userId).f("pastGames").f(friend.activeGameId).j(myUid);
                }

                sendFcmNotification(friend.userId, s(R.string.game_request_title), myUsername + " " + s(R.string.game_request_body));

                // hasActiveGame is already true on this path, so only the id and status need
                // updating.
                friend.activeGameId = id;
                friend.gameStatus = "p";


            } else {

                if (friend.gameStatus.equals("a")) {
                    gameAccepted = true;
                    // Code 3 is what the listener receives for an accepted game; the early return
                    // skips the adapter refresh because no list data changed.
                    gameStatusListener.onGameStatus(3);
                }
                return;
            }
        }

        refreshFriendsAdapter();
    }

    /**
     * The adapter exists only after onFriendsLoaded has found at least one friend; before that, or
     * with an empty list, the null check makes this a no-op.
     */
    public void refreshFriendsAdapter() {

        final RecyclerView rv = J.findViewById(R.id.friends_recycler_view);
        final RecyclerView.Adapter adapter = (FriendsAdapter2) rv.getAdapter();

        // notify the adapter's observers that the data set changed
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * The lookup is asynchronous, so the notification goes out some time after this method
     * returns. A missing token, or the error path, sends nothing and only prints to the console.
     */
    public void sendFcmNotification(final String targetUid, final String title, final String body) {

        System.out.println("FCM Friend Request Sent 1");
        // fetch target user's FCM token from RTDB, then send to FCM HTTP v1 API
        ba.j_2.a().b("users").f(targetUid).a(new ba.v_2() {
            @Override
            public void a(final ba.b_2 snapshot) {

                // The fcmToken value is read as a String and is null when the user record has
                // none.
                final String token = snapshot.a("fcmToken").e(String.class);

                if (token != null) {

                    System.out.println("FCM Token " + token);
                    // The argument order must stay token, title, body, because FcmSendTask reads
                    // params by position 0, 1 and 2.
                    new FcmSendTask().execute(token, title, body);
                }
            }

            @Override
            public void b(final ba.c_2 error) {
                System.out.println("FCM Friend Request Sent 2");
            }
        });
    }

    /**
     * Runs on an AsyncTask worker because the credential refresh blocks. The HTTP call itself is
     * enqueued, so doInBackground returns before the response arrives, and the result is handled
     * by NotificationCallback2.
     */
    public final class FcmSendTask extends AsyncTask<String, Void, Void> {

        @Override
        public Void doInBackground(final String... params) {

            try {
                final String token = params[0];
                final String title = params[1];
                final String body = params[2];

                // Credentials are loaded from a raw resource and scoped to the Firebase Cloud
                // Messaging scope, whose access token becomes the Bearer header below.
                final u8.o_2 credentials = u8.j_2
                        .m(r().openRawResource(R.raw.service_account_file))
                        .l(w8.u_2.j(new String[]{
                                "https://www.googleapis.com/auth/firebase.messaging"}));
                u8.o_2.j(credentials.d());
                final String accessToken = credentials.e().a;

                // The payload nests as {message:{token, notification:{title, body},
                // android:{data:{title, body}, notification:{channel_id}}, data:{title, body}}}.
                // The android block routes the message to the "friend_request_channel"
                // notification channel, and the top-level data keys repeat the title and body.
                final JSONObject message = new JSONObject();
                message.put("token", token);

                final JSONObject notification = new JSONObject();
                notification.put("title", title);
                notification.put("body", body);

                final JSONObject data = new JSONObject();
                data.put("title", title);
                data.put("body", body);

                final JSONObject android = new JSONObject();
                android.put("channel_id", "friend_request_channel");

                // android-specific config attached to the message
                final JSONObject androidMessage = new JSONObject();

                message.put("notification", notification);
                androidMessage.put("data", data);
                androidMessage.put("notification", android);
                message.put("android", androidMessage);
                message.put("data", data);

                final JSONObject payload = new JSONObject();
                payload.put("message", message);

                final OkHttpClient client = new OkHttpClient();
                final MediaType mediaType = MediaType.get("application/json; charset=utf-8");
                final RequestBody requestBody = RequestBody.create(payload.toString(), mediaType);

                final Request.Builder rb = new Request.Builder();
                rb.url("https://fcm.googleapis.com/v1/projects/your-project-id/messages:send");
                rb.method("POST", requestBody);
                rb.addHeader("Authorization", "Bearer " + accessToken);
                rb.addHeader("Content-Type", "application/json; UTF-8");
                final Request request = rb.build();

                // enqueue sends the request without blocking; this worker thread is free as soon
                // as it is queued.
                final RealCall call = new RealCall(client, request, false);
                call.enqueue(new NotificationCallback2());

            } catch (final Exception e) {
                // Any failure while loading credentials, building JSON or queuing the request is
                // logged with tag "FCM" and swallowed, so the caller is never told that sending
                // failed.
                Log.e("FCM", "Failed to create notification payload", e);
            }
            return null;
        }
    }

    /**
     * Implemented by the host activity; this class passes only the value 3, for an accepted game.
     */
    public interface GameStatusListener {
        void onGameStatus(int status);
    }

    @Override
    public void onFriendsLoaded(final List<Friend> friends) {

        System.out.println("Friends fetched");

        // Both guards stop the method before any view is touched, because the result can arrive
        // after the screen's views are gone.
        if (!t()) return;
        if (J == null) return;

        for (final Friend friend : friends) {

                // Each entry is routed by friendKey: "rr" makes it an incoming request, "a" or
                // "rs" an accepted friend, "b1" blocked by me and "b2" blocked me; any other key
                // is ignored. Example: the same uid first with "a" and then with "b1" ends up only
                // in allFriends.
                if ("rr".equals(friend.friendKey)) {

                    System.out.println("RR fetched");
                    if (!seenRequestIds.contains(friend.userId)) {
                        requestsList.add(friend);
                        seenRequestIds.add(friend.userId);
                    }
                    continue;

                } else if ((friend.friendKey).equals("a") | (friend.friendKey).equals("rs")) {

                    if (seenFriendIds.contains(friend.userId)) continue;
                    allFriends.add(friend);

                } else if ((friend.friendKey).equals("b1")) {

                    if (seenFriendIds.contains(friend.userId)) continue;
                    blockedByMe.add(friend);

                } else if ((friend.friendKey).equals("b2")) {

                    if (seenFriendIds.contains(friend.userId)) continue;
                    blockedMe.add(friend);

                } else {
                    continue;
                }
                seenFriendIds.add(friend.userId);
        }

        // Aliasing keeps closeSearch's size check in step with allFriends.
        friendsList = allFriends;

            if (friendsList.size() == 0) {
                searchHintText1.setText(s(R.string.nofriends1));
                searchHintText2.setText(s(R.string.nofriends2));
                infoTextsLayout.setVisibility(View.VISIBLE);
                friendsContainer.setVisibility(View.GONE);
            } else {
                final RecyclerView rv = J.findViewById(R.id.friends_recycler_view);
                rv.setLayoutManager(new LinearLayoutManager(q()));
                // A new adapter is built over allFriends on every load, and this fragment acts as
                // both the row-action and challenge listener.
                rv.setAdapter(new FriendsAdapter2(allFriends, this, this));
                infoTextsLayout.setVisibility(View.GONE);
                friendsContainer.setVisibility(View.VISIBLE);

                // achievement: add 5 friends
                if (allFriends.size() >= 5
                        && AchievementStore.achievementState15 != 2) {
                    final MainActivity a = (MainActivity) l();
                    if (a != null)
                        a.showReward(15, 50, R.drawable.achvmnt_mp6_c, "ach_mp6", s(R.string.achievemnt_mp6));
                }
            }

            if (requestsList.size() > 0) {
                // The badge count shown by MainActivity is set from the deduplicated request
                // count, and loadFriends resets it to 0 before each fetch.
                MainActivity.requestBadgeCount = requestsList.size();
                requestsContainer.setVisibility(View.VISIBLE);
                requestCountText.setText(String.valueOf(requestsList.size()));
            } else {
                requestsContainer.setVisibility(View.GONE);
            }

        // The spinner is hidden only on the success path; when either guard at the top returns
        // early, it stays as it is.
        progressLayout.setVisibility(View.GONE);

    }

    @Override
    public void w(final Context context) {
        super.w(context);
        if (context instanceof GameStatusListener) {
            gameStatusListener = (GameStatusListener) context;
        }
        if (context instanceof FriendActionListener) {
            friendActionListener = (FriendActionListener) context;
        }
    }

    @Override
    public void x(final Bundle savedInstanceState) {
        super.x(savedInstanceState);
    }


    @Override
    public View y(final LayoutInflater inflater, final ViewGroup container) {

        // Inflates the friends layout, reads the current user's uid from FirebaseAuth, wires every
        // view and listener, and starts loading the friends list. The uid comes from the current
        // FirebaseAuth user, so a signed-in user is required before this runs.
        final View rootView = inflater.inflate(R.layout.fragment_playwfriend, container, false);

        // store user info — used throughout fragment (from auth + local prefs)
        firebaseUser = FirebaseAuth.getInstance().f;
        usersReference = ba.j_2.a().b("users");
        myUid = firebaseUser.k2();

        backButton = rootView.findViewById(R.id.backbutton_lb);
        foundPlayerLayout = rootView.findViewById(R.id.ly_foundplayer);
        infoTextsLayout = rootView.findViewById(R.id.ly_infotexts);
        searchHintText1 = rootView.findViewById(R.id.tv_search1);
        searchHintText2 = rootView.findViewById(R.id.tv_search2);
        progressLayout = rootView.findViewById(R.id.progressBarLayout);
        foundProfilePic = rootView.findViewById(R.id.profile_pic_foundplayer);
        foundUsernameText = rootView.findViewById(R.id.username_foundplayer);
        addFriendButton = rootView.findViewById(R.id.add_friend);
        searchButton = rootView.findViewById(R.id.search_button_p);
        friendsContainer = rootView.findViewById(R.id.container_friends);
        manageFriendsButton = rootView.findViewById(R.id.manage_friends_button);
        inviteFriendsButton = rootView.findViewById(R.id.invite_friends_button);
        requestCountText = rootView.findViewById(R.id.numberrequests);
        requestsContainer = rootView.findViewById(R.id.number_requests);
        foundPlayButton = rootView.findViewById(R.id.foundPlayer_play);
        searchEditText = rootView.findViewById(R.id.search_editText);
        closeOrSearchButton = rootView.findViewById(R.id.closeOrSearch);
        engageSearchButton = rootView.findViewById(R.id.engage_search_btn);
        openPlayerCardButton = rootView.findViewById(R.id.open_playerCardFP);


        // fetch username from local prefs
        final SharedPreferences sharedPreferences = l()
                .getSharedPreferences("MyUsername", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // "Guest" is used when no username has been stored; myUsername is the name shown in
            // game-request notifications.
            myUsername = sharedPreferences.getString("usernameS", "Guest");
        }

        // margins
        final View bottomMargin = rootView.findViewById(R.id.margin_bottom_pwf);
        final View topMargin = rootView.findViewById(R.id.margin_top_pwf);
        final ViewGroup.LayoutParams bottomParams = bottomMargin.getLayoutParams();
        final ViewGroup.LayoutParams topParams = topMargin.getLayoutParams();
        // The spacer views are sized to the screen's top and bottom insets, so the content sits
        // clear of system bars.
        bottomParams.height = DisplayUtils.bottomInset(q());
        topParams.height = DisplayUtils.topInset(q());
        bottomMargin.setLayoutParams(bottomParams);
        topMargin.setLayoutParams(topParams);

        // Loading starts before the click listeners are attached; the listeners only touch the
        // lists once onFriendsLoaded has filled them.
        loadFriends();

        backButton.setOnClickListener(new BackPressListener(this));

        manageFriendsButton.setOnClickListener(new FriendsToggleClickListener(this));
        inviteFriendsButton.setOnClickListener(new ShareLinkClickListener(this));
        openPlayerCardButton.setOnClickListener(new OpenPlayerCardClickListener(this));
        foundPlayButton.setOnClickListener(new FoundPlayerPlayClickListener(this));
        engageSearchButton.setOnClickListener(new GameMenuClickListener(this));
        closeOrSearchButton.setOnClickListener(new ToggleTabClickListener(this));
        searchEditText.addTextChangedListener(new UsernameTextWatcher(this));
        searchButton.setOnClickListener(new UsernameSubmitListener(this));
		// Every listener receives this fragment, so they can call back into closeSearch,
		// openSearch, playTapSound and the other public members.
		rootView.setOnTouchListener(new DismissKeyboardOnTouchListener(this));
		addFriendButton.setOnClickListener(new FriendRequestClickListener(this));

        return rootView;
    }

    public interface FriendActionListener {
        /**
         * pastGameId lets the host tie the chosen game to an earlier one.
         */
        void onGameChosen(Friend friend, PlayerInfo targetPlayer, String pastGameId);
    }

    /**
     * The tap volume is the current music-stream level as a fraction of its maximum, times the
     * saved volume setting. Example: level 6 of 15 gives 0.4, and with soundVolume 0.5 the player
     * runs at 0.2. Sound plays only when soundEnabled equals 0.
     */
    public void playTapSound(final int k) {

        audioManager = (AudioManager) q().getSystemService(Context.AUDIO_SERVICE);

        streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeFraction = streamVolume / maxVolume;

        if (LogoQuizSaveData.soundEnabled == 0) {

            // The previous player is stopped and released before a new one is created, so at most
            // one MediaPlayer is held at a time.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = MediaPlayer.create(q(), R.raw.tap);
            final float effectiveVolume = volumeFraction * LogoQuizSaveData.soundVolume;
            mediaPlayer.setVolume(effectiveVolume, effectiveVolume);
            mediaPlayer.start();
        }

    }

    /**
     * Reverses openSearch: it empties and hides the field, swaps the icon back to the search
     * image, hides the keyboard and restores either the friends list or the empty-list hint. It
     * also clears searchPending, so a closed panel does not count as a pending search.
     */
    public void closeSearch() {
        searchEditText.clearFocus();
        searchEditText.setText("");
        searchEditText.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.GONE);
        closeOrSearchButton.setImageResource(R.drawable.search);
        searchVisible = false;

        final InputMethodManager imm = (InputMethodManager) q().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is dismissed using the root view's window token rather than the field's, so
        // it still works after the field has lost focus.
        if (imm != null) imm.hideSoftInputFromWindow(J.getWindowToken(), 0);

        // show friends list again
        if (friendsList.size() > 0) {
            friendsContainer.setVisibility(View.VISIBLE);
            infoTextsLayout.setVisibility(View.GONE);
        } else {
            searchHintText1.setText(s(R.string.nofriends1));
            searchHintText2.setText(s(R.string.nofriends2));
            infoTextsLayout.setVisibility(View.VISIBLE);
        }
        foundPlayerLayout.setVisibility(View.GONE);
        engageSearchButton.setVisibility(View.VISIBLE);
        searchPending = false;
    }

    /**
     * Shows the search field and button, switches the icon to close, and replaces the friends list
     * with the search hint. Focus is requested before showSoftInput, because the keyboard is only
     * shown for the focused field.
     */
    public void openSearch() {
        searchEditText.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        closeOrSearchButton.setImageResource(R.drawable.close_new);
        searchVisible = true;
        searchEditText.requestFocus();
        searchHintText2.setText(s(R.string.search1));
        searchHintText1.setText(null);
        infoTextsLayout.setVisibility(View.VISIBLE);
        friendsContainer.setVisibility(View.GONE);
        final InputMethodManager imm = (InputMethodManager) q().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        engageSearchButton.setVisibility(View.GONE);
    }

    
    @Override
    public void D() {
        H = true;
    }

    @Override
    public void B() {
        H = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
