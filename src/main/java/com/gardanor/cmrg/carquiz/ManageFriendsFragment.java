/*
 * Shows the player's friends, incoming friend requests and blocked players, and handles searching,
 * rejecting and request notifications. y inflates the layout, binds the views and click listeners
 * and calls loadFriends. loadFriends resets every list and uid set, then starts a fetch through a
 * Friend loader. The results come back to onFriendsLoaded, which sorts them by status into the
 * friend, request and blocked lists and fills a RecyclerView for each non-empty one. Row clicks
 * reach the host through friendSelectListener, which w captures, and SendNotificationTask sends a
 * push message in the background while FcmResponseCallback logs the reply.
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

import androidx.fragment.app.f_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import app.quiz.AchievementStore;
import app.quiz.DeleteGameClickListener;
import app.quiz.DismissGameClickListener;
import app.quiz.DismissOverlayClickListener;
import app.quiz.DismissPanelListener;
import app.quiz.ExitClickListener;
import app.quiz.FriendRequestClickListener2;
import app.quiz.GuessButtonClickListener;
import app.quiz.HideKeyboardTouchListener;
import quiz.InviteFriendsListener;
import app.quiz.LogoQuizSaveData;
import quiz.OpenBlockedListener;
import app.quiz.PlayerInfo;
import app.quiz.RequestsTabClickListener;
import app.quiz.SearchTextWatcher;
import app.quiz.ShowFriendsListener;
import app.quiz.ShowOverlayClickListener;
import app.quiz.TapClickListener2;
import app.quiz.TapToggleListener;
import app.quiz.UsernameSearchListener;

/**
 * The fragment passes itself to FriendsAdapter3, FriendsAdapter and FriendRequestAdapter, and to
 * FriendRequestAdapter once for each host role, which is why it implements their listener
 * interfaces.
 */
public final class ManageFriendsFragment extends f_2 implements FriendsAdapter3.ItemListener, FriendsAdapter.OnFriendActionListener, Friend.OnFriendsLoadedListener, FriendRequestAdapter.FriendRequestHost, FriendRequestAdapter.FriendRequestAdapterHost, FriendRequestAdapter.FriendRequest {
    public AudioManager audioManager;
    public RelativeLayout blockedContainer;
    public TextView blockedText;
    public j9.p_2 currentUser;
    public RelativeLayout endGameLayout;
    public Friend friendDialog;
    public float currentVolume;
    public ArrayList<Friend> friendList;
    public Button inviteFriendsButton;
    public String myEmail;
    public RelativeLayout progressBarLayout;
    public Button requestsTabButton;
    public float volumeRatio;
    /**
     * At most one player is held: playTapSound releases the previous one before creating another,
     * and B releases it.
     */
    public MediaPlayer tapPlayer;
    /**
     * The final lists and sets are created once here; loadFriends later clears them but, being
     * final, they are never replaced.
     */
    public ManageFriendsFragment() {
        new ArrayList();
        this.friendsCache = new ArrayList<>();
        this.requestList = new ArrayList<>();
        this.blockedByMe = new ArrayList<>();
        this.blockedMe = new ArrayList<>();
        this.handledUids = new HashSet<>();
        this.requestedUids = new HashSet<>();
        this.suppressEmptyMessage = false;
        this.searchOpen = false;
        this.foundPlayerShown = false;
        this.friendList = new ArrayList<>();
    }

    /**
     * Plays the tap sound only when LogoQuizSaveData.soundEnabled is 0, scaled by both the
     * device's music-stream volume and the saved sound volume. For example, a stream volume of 6
     * out of 15 gives a ratio of 0.4, and a soundVolume of 0.5 then sets both channels to 0.2. The
     * volume readings are refreshed on every call, even when sound is off.
     */
    public final void playTapSound(int i) {
        AudioManager audioManager = (AudioManager) q().getSystemService(Context.AUDIO_SERVICE);
        this.audioManager = audioManager;
        this.currentVolume = audioManager.getStreamVolume(3);
        float streamMaxVolume = this.audioManager.getStreamMaxVolume(3);
        this.volumeRatio = this.currentVolume / streamMaxVolume;
        if (LogoQuizSaveData.soundEnabled == 0) {
            // Stopping and releasing the old player first keeps repeated taps from piling up
            // MediaPlayer instances, and each tap starts the sound from the beginning.
            if (this.tapPlayer != null) {
                this.tapPlayer.stop();
                this.tapPlayer.release();
                this.tapPlayer = null;
            }
            this.tapPlayer = MediaPlayer.create(q(), R.raw.tap);
            float f = LogoQuizSaveData.soundVolume;
            this.tapPlayer.setVolume(this.volumeRatio * f, this.volumeRatio * f);
            this.tapPlayer.start();
        }
    }
    public ImageButton endButton;
    /**
     * Static, so the flag outlives this fragment instance; rejectFriend sets it to true.
     */
    public static boolean friendsChanged;
    public TextView addFriendsText;
    public EditText searchEditText;
    public RelativeLayout addFriendsLayout;
    public String myUid;
    public Button addFriendButton;
    public Button searchButton;
    public boolean searchOpen;
    public ImageButton closeAddFriendsButton;
    public ImageButton closeOrSearchButton;
    public RelativeLayout foundPlayerLayout;
    public boolean foundPlayerShown;
    public RelativeLayout infoTextsLayout;
    public TextView searchText1;
    public TextView searchText2;
    /**
     * Decides which section owns the info texts in onFriendsLoaded. When false, an empty friend
     * list shows the no-friends message. When true, the request count chooses between showing the
     * requests list and showing the no-requests message.
     */
    public boolean suppressEmptyMessage;
    public TextView requestCountText;
    public RelativeLayout requestsContainer;
    public RelativeLayout numberRequestsLayout;
    public RelativeLayout friendsContainer;
    public final ArrayList<Friend> friendsCache;
    public final ArrayList<Friend> requestList;
    public final ArrayList<Friend> blockedByMe;
    public final ArrayList<Friend> blockedMe;
    public RelativeLayout blockedLayout;
    /**
     * Uids already placed in friendsCache, blockedByMe or blockedMe; the first entry for a uid
     * wins, so a uid lands in at most one of those three lists.
     */
    public final HashSet<String> handledUids;
    /**
     * Uids already in requestList, kept apart from handledUids, so the same uid can appear both as
     * a request and in one of the other lists.
     */
    public final HashSet<String> requestedUids;
    public TextView friendLevelText;
    public PlayerInfo selectedPlayer;
    public RelativeLayout addFriendProgressLayout;
    public Button engageSearchButton;
    public String myUsername;
    public ba.g_2 usersRef;
    public ImageButton backButton;
    public ImageButton addFriendsButton;
    public ImageButton endButton2;
    public ImageView foundProfilePic;
    public TextView foundUsername;
    /**
     * Implemented by the host context; FriendRowClickListener2 calls onGameChosen with a null
     * PlayerInfo and the screen name "MF".
     */
    public interface FriendSelectListener {
        void onGameChosen(Friend friend, PlayerInfo playerInfo, String screenName);
    }
    public ImageButton blockedPeopleButton;
    @Override
    public final void D() {
        H = true;
    }

    @Override
    public final void B() {
        // Dropping the reference after release means a later playTapSound creates a fresh player
        // instead of touching a released one.
        if (this.tapPlayer != null) {
            this.tapPlayer.release();
            this.tapPlayer = null;
        }
        H = true;
    }

    /**
     * Linear search of friendsCache by exact username; returns the first match, or null when none
     * matches, including before any load has filled the list.
     */
    public final Friend findFriend(String username) {
        Iterator<Friend> it = this.friendsCache.iterator();
        while (it.hasNext()) {
            Friend next = it.next();
            if (next.username.equals(username)) {
                return next;
            }
        }
        return null;
    }

    public final void loadFriends() {
        // The badge count is zeroed first and only set again in onFriendsLoaded when there are
        // pending requests.
        MainActivity.requestBadgeCount = 0;
        this.progressBarLayout.setVisibility(View.VISIBLE);
        // Every list and uid set must be cleared before the fetch, because onFriendsLoaded appends
        // to them and skips uids already recorded; uids left over from an earlier load would hide
        // their entries.
        this.friendList.clear();
        this.requestList.clear();
        this.friendsCache.clear();
        this.requestedUids.clear();
        this.handledUids.clear();
        this.blockedByMe.clear();
        this.blockedMe.clear();
        // The fragment is set as the loader's callback, the role onFriendsLoaded fills;
        // progressBarLayout stays visible until that method finishes.
        Friend loader = new Friend();
        loader.callback = this;
        loader.fetchFriends(this.myUid);
    }

    @Override
    public final void onFriendsLoaded(List<Friend> newList) {
        // Nothing is updated unless t() is true and J is non-null, since the recycler views are
        // looked up in J; if the check fails, the progress bar shown by loadFriends stays visible.
        if (t() && J != null) {
            // Sort the entries by status; a uid already placed in a list is skipped
            for (Friend friend : newList) {
                String uid = friend.userId;
                String status = friend.friendKey;
                // For example, the entries [u1 "a", u1 "b1", u2 "rr"] put u1 in friendsCache only
                // and u2 in requestList. Statuses other than "rr", "a", "rs", "b1" and "b2" match
                // no branch and are dropped.
                if ("rr".equals(status)) {
                    if (!this.requestedUids.contains(uid)) {
                        this.requestList.add(friend);
                        this.requestedUids.add(uid);
                    }
                } else if (status.equals("a") | status.equals("rs")) {
                    if (!this.handledUids.contains(uid)) {
                        this.friendsCache.add(friend);
                        this.handledUids.add(uid);
                    }
                } else if (status.equals("b1")) {
                    if (!this.handledUids.contains(uid)) {
                        this.blockedByMe.add(friend);
                        this.handledUids.add(uid);
                    }
                } else if (status.equals("b2") && !this.handledUids.contains(uid)) {
                    this.blockedMe.add(friend);
                    this.handledUids.add(uid);
                }
            }
            // friendList becomes the same object as friendsCache, so the adapter below and
            // findFriend both work on the deduplicated friends.
            this.friendList = this.friendsCache;

            // With no friends the friends container is always hidden, but the no-friends texts
            // appear only when suppressEmptyMessage is false.
            if (this.friendList.size() == 0) {
                if (!this.suppressEmptyMessage) {
                    this.searchText1.setText(s(R.string.nofriends1));
                    this.searchText2.setText(s(R.string.nofriends2));
                    this.infoTextsLayout.setVisibility(View.VISIBLE);
                }
                this.friendsContainer.setVisibility(View.GONE);
            } else {
                // A new layout manager and adapter are set on every load, so the list shows
                // exactly this load's friends.
                RecyclerView recyclerView = J.findViewById(R.id.friends_recycler_view);
                q();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new FriendsAdapter3(this.friendList, this));
                if (!this.suppressEmptyMessage) {
                    this.infoTextsLayout.setVisibility(View.GONE);
                    this.friendsContainer.setVisibility(View.VISIBLE);
                }
                // Five or more friends offers achievement 15 through showReward unless
                // achievementState15 is already 2; four friends offer nothing. The activity is
                // null-checked before the call.
                if (this.friendList.size() >= 5 && AchievementStore.achievementState15 != 2) {
                    MainActivity activity = (MainActivity) l();
                    if (activity != null) {
                        activity.showReward(15, 50, R.drawable.achvmnt_mp6_c, "ach_mp6", s(R.string.achievemnt_mp6));
                    }
                }
            }

            // Pending requests fill the requests list, show the count badge and set
            // MainActivity.requestBadgeCount to the same number; for example, 3 requests show "3".
            if (this.requestList.size() > 0) {
                RecyclerView recyclerView2 = J.findViewById(R.id.requests_recycler_view);
                q();
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext()));
                recyclerView2.setAdapter(new FriendRequestAdapter(this.requestList, this, this, this));
                this.numberRequestsLayout.setVisibility(View.VISIBLE);
                this.requestCountText.setText(String.valueOf(this.requestList.size()));
                MainActivity.requestBadgeCount = this.requestList.size();
                if (this.suppressEmptyMessage) {
                    this.infoTextsLayout.setVisibility(View.GONE);
                    this.requestsContainer.setVisibility(View.VISIBLE);
                }
            } else {
                this.numberRequestsLayout.setVisibility(View.GONE);
                // With no requests and suppressEmptyMessage true, the no-requests texts replace
                // both containers.
                if (this.suppressEmptyMessage) {
                    this.searchText1.setText(s(R.string.norequests1));
                    this.searchText2.setText(s(R.string.norequests2));
                    this.infoTextsLayout.setVisibility(View.VISIBLE);
                    this.friendsContainer.setVisibility(View.GONE);
                    this.requestsContainer.setVisibility(View.GONE);
                }
            }

            // Only blockedByMe is listed; blockedMe entries are collected but not shown. The label
            // switches between blockedT2 and blockedT1 depending on whether the list has entries.
            if (this.blockedByMe.size() > 0) {
                RecyclerView recyclerView3 = J.findViewById(R.id.blocked_recycler_view);
                q();
                recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext()));
                recyclerView3.setAdapter(new FriendsAdapter(this.blockedByMe, this));
                this.blockedContainer.setVisibility(View.VISIBLE);
                this.blockedText.setText(s(R.string.blockedT2));
            } else {
                this.blockedContainer.setVisibility(View.GONE);
                this.blockedText.setText(s(R.string.blockedT1));
            }

            this.progressBarLayout.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Undoes showSearch and also hides any found player, leaving only the engage-search button and
     * the search1 prompt. The keyboard is hidden through J's window token; the null check covers a
     * missing input service.
     */
    public final void resetSearch() {
        this.searchEditText.clearFocus();
        this.searchEditText.setText("");
        this.searchEditText.setVisibility(View.INVISIBLE);
        this.searchButton.setVisibility(View.GONE);
        this.closeOrSearchButton.setImageResource(R.drawable.search);
        this.searchOpen = false;
        InputMethodManager inputMethodManager = (InputMethodManager) q().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.J.getWindowToken(), 0);
        }
        this.addFriendsText.setText(s(R.string.search1));
        this.addFriendsText.setVisibility(View.VISIBLE);
        this.foundPlayerLayout.setVisibility(View.INVISIBLE);
        this.engageSearchButton.setVisibility(View.VISIBLE);
        this.foundPlayerShown = false;
    }

    public final void rejectFriend(Friend friend) {
        ba.g_2 friendsRef = ba.j_2.a().b("friends");
        // Mark the rejection on both sides: "r" for this player, "d" for the other
        f3.n.a(friendsRef.f(this.myUid), friend.userId, "status", "r");
        f3.n.a(friendsRef.f(friend.userId), this.myUid, "status", "d");
        // After the reload, the "r" and "d" statuses match no branch in onFriendsLoaded, so the
        // other player drops out of every list.
        this.progressBarLayout.setVisibility(View.VISIBLE);
        friendsChanged = true;
        loadFriends();
    }

    /**
     * Opens the search field with the close icon and requests the soft keyboard; focus is
     * requested first so showSoftInput targets the field, and the flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    public final void showSearch() {
        this.searchEditText.setVisibility(View.VISIBLE);
        this.searchButton.setVisibility(View.VISIBLE);
        this.closeOrSearchButton.setImageResource(R.drawable.close_new);
        this.searchOpen = true;
        this.searchEditText.requestFocus();
        this.addFriendsText.setText(s(R.string.search1));
        this.addFriendsText.setVisibility(View.VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) q().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(this.searchEditText, 1);
        }
        this.engageSearchButton.setVisibility(View.GONE);
    }

    @Override
    public final void w(Context context) {
        super.w(context);
        if (context instanceof FriendSelectListener) {
            this.friendSelectListener = (FriendSelectListener) context;
        }
    }

    @Override
    public final void x(Bundle bundle) {
        super.x(bundle);
    }

    /**
     * Builds an FCM HTTP v1 message for one device token and enqueues it with OkHttp; it is run
     * with the recipient's token as the first argument.
     */
    public final class SendNotificationTask extends AsyncTask<String, Void, Void> {
        @Override
        public final Void doInBackground(String... params) {
            try {
                // Calling with no arguments throws ArrayIndexOutOfBoundsException, which the catch
                // below logs.
                String fcmToken = params[0];
                u8.o_2 credentials = u8.j_2.m(r().openRawResource(R.raw.service_account_file))
                        .l(w8.u_2.j(new String[]{"https://www.googleapis.com/auth/firebase.messaging"}));
                u8.o_2.j(credentials.d());
                // accessToken is sent below as the Bearer value of the Authorization header.
                String accessToken = credentials.e().a;

                // The request body becomes {"message": {"token", "notification": {title, body},
                // "android": {"notification": {"channel_id"}}, "data": {title, body}}}, where the
                // body text is friend_request_body, a space, then myUsername.
                JSONObject payload = new JSONObject();
                payload.put("token", fcmToken);
                JSONObject notification = new JSONObject();
                notification.put("title", s(R.string.friend_request_title));
                notification.put("body", s(R.string.friend_request_body) + " " + ManageFriendsFragment.this.myUsername);

                // Data payload
                JSONObject data = new JSONObject();
                data.put("title", s(R.string.friend_request_title));
                data.put("body", s(R.string.friend_request_body) + " " + ManageFriendsFragment.this.myUsername);

                // Android notification channel
                JSONObject fcmOptions = new JSONObject();
                fcmOptions.put("channel_id", "friend_request_channel");

                JSONObject message = new JSONObject();
                payload.put("notification", notification);
                message.put("data", data);
                payload.put("android", new JSONObject().put("notification", fcmOptions));
                payload.put("data", data);

                JSONObject body = new JSONObject();
                body.put("message", payload);

                OkHttpClient client = new OkHttpClient();
                RequestBody requestBody = RequestBody.create(body.toString(),
                        MediaType.get("application/json; charset=utf-8"));

                Request.Builder builder = new Request.Builder();
                builder.url("https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send");
                builder.method("POST", requestBody);
                builder.addHeader("Authorization", "Bearer " + accessToken);
                builder.addHeader("Content-Type", "application/json; UTF-8");
                Request request = builder.build();

                // enqueue returns at once and FcmResponseCallback handles the reply on an OkHttp
                // thread, so doInBackground returns null without waiting for the send.
                new RealCall(client, request, false).enqueue(new FcmResponseCallback());
            } catch (Exception e) {
                Log.e("FCM", "Failed to create notification payload", e);
            }
            return null;
        }

    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_managefriends, viewGroup, false);
        this.currentUser = FirebaseAuth.getInstance().f;
        this.usersRef = ba.j_2.a().b("users");
        this.myUid = this.currentUser.k2();
        this.backButton = view.findViewById(R.id.backbutton_lb);
        this.addFriendsButton = view.findViewById(R.id.add_friends);
        this.blockedPeopleButton = view.findViewById(R.id.blocked_people);
        this.requestsTabButton = view.findViewById(R.id.btn_requests);
        this.friendsTabButton = view.findViewById(R.id.btn_friends);
        this.requestCountText = view.findViewById(R.id.numberrequests);
        this.numberRequestsLayout = view.findViewById(R.id.number_requests);
        this.friendsContainer = view.findViewById(R.id.container_friends);
        this.requestsContainer = view.findViewById(R.id.container_requests);

        this.addFriendsLayout = view.findViewById(R.id.ly_addfriends);
        this.closeAddFriendsButton = view.findViewById(R.id.close_addfriends);
        this.foundPlayerLayout = view.findViewById(R.id.ly_foundplayer);
        this.infoTextsLayout = view.findViewById(R.id.ly_infotexts);
        this.searchText1 = view.findViewById(R.id.tv_search1);
        this.searchText2 = view.findViewById(R.id.tv_search2);
        this.progressBarLayout = view.findViewById(R.id.progressBarLayout);
        this.addFriendProgressLayout = view.findViewById(R.id.progressBar_addfriend);
        this.foundProfilePic = view.findViewById(R.id.profile_pic_foundplayer);
        this.foundUsername = view.findViewById(R.id.username_foundplayer);
        this.addFriendButton = view.findViewById(R.id.add_friend);
        this.searchButton = view.findViewById(R.id.search_button_p);
        this.inviteFriendsButton = view.findViewById(R.id.invite_friends_button);
        this.addFriendsText = view.findViewById(R.id.text_addfriends);
        this.closeOrSearchButton = view.findViewById(R.id.closeOrSearch);
        this.engageSearchButton = view.findViewById(R.id.engage_search_btn);
        this.friendLevelText = view.findViewById(R.id.friendlevel);
        this.searchEditText = view.findViewById(R.id.search_editText);
        this.endGameLayout = view.findViewById(R.id.ly_endGame);
        TextView bodyText = view.findViewById(R.id.body_endGame);
        this.endButton = view.findViewById(R.id.end);
        this.endButton2 = view.findViewById(R.id.keepfriend);
        this.blockedLayout = view.findViewById(R.id.ly_blocked);
        this.blockedText = view.findViewById(R.id.tv_blocked);
        this.blockedContainer = view.findViewById(R.id.container_blocked);
        this.closeBlockedButton = view.findViewById(R.id.close_blocked_ly);
        this.openPlayerCardButton = view.findViewById(R.id.open_playerCardFP);

        // myUsername, used in the notification text, falls back to "Guest" when the "usernameS"
        // preference is missing.
        SharedPreferences prefs = l().getSharedPreferences("MyUsername", 0);
        if (prefs != null) {
            this.myUsername = prefs.getString("usernameS", "Guest");
        }
        // The two spacer views are sized to the bottom and top insets reported by DisplayUtils.
        View bottomMargin = view.findViewById(R.id.margin_bottom_af);
        View topMargin = view.findViewById(R.id.margin_top_af);
        ViewGroup.LayoutParams bottomParams = bottomMargin.getLayoutParams();
        ViewGroup.LayoutParams topParams = topMargin.getLayoutParams();
        int screenHeight = display.DisplayUtils.bottomInset(q());
        bottomParams.height = screenHeight;
        int screenHeight2 = display.DisplayUtils.topInset(q());
        topParams.height = screenHeight2;
        bottomMargin.setLayoutParams(bottomParams);
        topMargin.setLayoutParams(topParams);
        loadFriends();
        this.backButton.setOnClickListener(new ExitClickListener(this));
        this.blockedPeopleButton.setOnClickListener(new OpenBlockedListener(this));
        this.inviteFriendsButton.setOnClickListener(new InviteFriendsListener(this));
        this.closeBlockedButton.setOnClickListener(new DismissOverlayClickListener(this));
        this.endButton.setOnClickListener(new DeleteGameClickListener(this));
        this.endButton2.setOnClickListener(new DismissGameClickListener(this));
        this.addFriendsButton.setOnClickListener(new ShowOverlayClickListener(this));
        this.closeAddFriendsButton.setOnClickListener(new DismissPanelListener(this));
        this.friendsTabButton.setOnClickListener(new ShowFriendsListener(this));
        this.requestsTabButton.setOnClickListener(new RequestsTabClickListener(this));
        this.openPlayerCardButton.setOnClickListener(new GuessButtonClickListener(this));
        this.engageSearchButton.setOnClickListener(new TapClickListener2(this));
        this.closeOrSearchButton.setOnClickListener(new TapToggleListener(this));
        this.searchButton.setOnClickListener(new UsernameSearchListener(this));
        this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        this.addFriendsLayout.setOnTouchListener(new HideKeyboardTouchListener(this));
        this.addFriendButton.setOnClickListener(new FriendRequestClickListener2(this));
        return view;
    }
    public FriendSelectListener friendSelectListener;
    public Button friendsTabButton;
    public Button openPlayerCardButton;
    public Button closeBlockedButton;
}
