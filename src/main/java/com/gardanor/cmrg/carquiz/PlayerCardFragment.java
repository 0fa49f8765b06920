/*
 * Shows another player's card: name, picture, level and best categories, plus buttons to add,
 * remove or block the friend and to end a running game. newInstance packs the player's data into
 * arguments, and y reads them back to fill the views. y either computes the level from the passed
 * XP or requests it, and either draws the friend button from the passed status or requests the
 * status first. Click handling goes to separate listener classes, each built with this fragment,
 * while the fragment exposes its state and actions as public fields and methods.
 * FriendNotificationTask sends a push notification over HTTP off the main thread.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

import org.json.JSONObject;

import app.quiz.FriendButtonListener;
import app.quiz.LogoQuizSaveData;
import app.quiz.ModeClickListener2;
import app.quiz.GameButtonClickListener;
import app.quiz.HideViewClickListener;
import app.quiz.FriendStatusListener;
import app.quiz.LevelListener;

    public class PlayerCardFragment extends androidx.fragment.app.f_2 {

    /**
     * Set by w only when the host context implements it, so it stays null otherwise, and B clears
     * it again.
     */
    public interface PlayerCardListener {
        void onPlayerAction(String action, boolean goAhead);
    }

    /**
     * Holds the last argument of showEndGameNotice, including values other than 0, 1 and 2 that
     * change no text.
     */
    public int endGameType;
    public RelativeLayout buttonsLayout,endGameLayout,progressLayout;
    public ImageButton endButton,closeButton,blockButton,keepFriendButton;
    public Button addRemoveFriendButton;
    public ImageView profilePicView,bestCategory1Icon,bestCategory2Icon,bestCategory3Icon;
    public PlayerCardFragment.PlayerCardListener listener;
    /**
     * friendStatus holds the codes updateFriendButton switches on, or the literal text "null" when
     * unknown; picture holds a drawable name or "null".
     */
    public String picture,friendStatus,username,friendName,origin,currentUserId,friendId,gameId;
    public Boolean activeGame = false;
    public MediaPlayer tapPlayer;
    public float systemVolume, volumeRatio;
    public TextView usernameText,levelText,endGameBodyText,endGameHeaderText;
    public int xp;
    /**
     * Static, so every instance shares it; y sets it to true each time a card view is built.
     */
    public static boolean playerCardOpen=false;
    public AudioManager audioManager;
    public ba.g_2 usersRef;
    /**
     * False until rejectFriend or removeFriend runs; both set it to true.
     */
    public boolean requestPending = false;
    private static final String TAG = "FCM";

    /**
     * Stores every value under a fixed key that y reads back; xp is unboxed by putInt, so a null
     * xp throws NullPointerException here.
     */
    public static PlayerCardFragment newInstance(String id, String username, String picture, String origin, String friendStatus, String gameId, boolean activeGame, Integer xp) {
        PlayerCardFragment fragment = new PlayerCardFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("name", username);
        args.putString("picture", picture);
        args.putString("origin", origin);
        args.putString("status", friendStatus);
        args.putString("gameID", gameId);
        args.putBoolean("activeGame", activeGame);
        args.putInt("xp", xp); // ✅ Pass XP to fragment

        fragment.P(args);
        return fragment;
    }

    /**
     * Releases the tap player and nulls it, so playTapSound builds a new one instead of touching a
     * released player, and drops the listener reference.
     */
    @Override
    public void B() {
        super.B();
        listener = null;
        if (tapPlayer != null) {
            tapPlayer.release();
            tapPlayer = null;
        }
    }

    @Override
    public void D() {
        super.D();
    }

    public void playTapSound(int soundResId) {
        audioManager = (AudioManager) q().getSystemService(Context.AUDIO_SERVICE);
        systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the app volume by the music stream level: with the stream at 6 of 15 the ratio is
        // 0.4, and a soundVolume of 0.5 gives 0.2 for both channels.
        volumeRatio = systemVolume/maxVolume;
        // Sound plays only when soundEnabled equals 0; any other value leaves the player
        // untouched.
        if(LogoQuizSaveData.soundEnabled ==0){
            // The previous player is stopped and released first, so repeated taps never leave more
            // than one player holding resources.
            if (tapPlayer != null) {
                tapPlayer.stop();
                tapPlayer.release();
                tapPlayer = null;
            }

            // Initialize a new MediaPlayer for the sound
            tapPlayer = MediaPlayer.create(q(), com.gardanor.cmrg.carquiz.R.raw.tap);
            // Set the volume for the MediaPlayer (e.g., 0.5 for half volume)
            float volume = volumeRatio*LogoQuizSaveData.soundVolume;
            tapPlayer.setVolume(volume, volume); // Volume is a float
            tapPlayer.start();
        }
    }
    /**
     * Passes f3.n.a mirrored pairs: thisfriendRef with key friendId and value "r", and
     * otherfriendRef with key currentUserId and value "d", so the two sides hold different codes.
     * Both ids must be set, which y does before attaching the listeners, provided the arguments
     * are present.
     */
    public void rejectFriend() {

        ba.g_2 dbRef = ba.j_2.a().b("friends");
        ba.g_2 thisfriendRef = dbRef.f(currentUserId);
        ba.g_2 otherfriendRef = dbRef.f(friendId);
        String userAFriendKey = friendId;
        String userAFriendValue = "r";
        f3.n.a(thisfriendRef, userAFriendKey, "status", userAFriendValue);
        String userBFriendKey = currentUserId;
        String userBFriendValue = "d";
        f3.n.a(otherfriendRef, userBFriendKey, "status", userBFriendValue);

        // The button then takes the add-friend look, the same text, background and color that
        // updateFriendButton uses for "r", "rr", "" and "d".
        addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.addFriend));
        addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
        addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.darkgrey_newui));
        requestPending = true;
    }
    /**
     * Resets the button to the add-friend look first, then passes null to j on both mirrored
     * children: friendId under currentUserId and currentUserId under friendId.
     */
    public void removeFriend() {
        addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.addFriend));
        addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
        addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.darkgrey_newui));

        ba.g_2 dbRef = ba.j_2.a().b("friends");
        ba.g_2 thisfriendRef = dbRef.f(currentUserId);
        ba.g_2 nullRef = thisfriendRef.f(friendId);
        nullRef.j(null);
        ba.g_2 otherfriendRef = dbRef.f(friendId);
        ba.g_2 nullRef2 = otherfriendRef.f(currentUserId);
        nullRef2.j(null);
        requestPending = true;
    }
    /**
     * Only a context implementing PlayerCardListener becomes the listener; any other context
     * leaves the field as it was.
     */
    @Override
    public void w(@NonNull Context context) {
        super.w(context);
        if (context instanceof PlayerCardFragment.PlayerCardListener) {
            listener = (PlayerCardFragment.PlayerCardListener) context;
        }
    }

    @Override
    public void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);

    }

    /**
     * Builds the card view. Arguments are read only when present, but the five click listeners are
     * attached in every case.
     */
    @Nullable
    @Override
    public View y(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container) {

        View view = inflater.inflate(com.gardanor.cmrg.carquiz.R.layout.fragment_playercard, container, false);

        // currentUserId must be known before friendId is compared to it and before the status
        // lookup that nests friendId under it.
        currentUserId = FirebaseAuth.getInstance().f.k2();
        usersRef = ba.j_2.a().b("users");

        usernameText = view.findViewById(com.gardanor.cmrg.carquiz.R.id.username_friend);
        bestCategory1Icon = view.findViewById(com.gardanor.cmrg.carquiz.R.id.bestCategory1);
        bestCategory2Icon = view.findViewById(com.gardanor.cmrg.carquiz.R.id.bestCategory2);
        bestCategory3Icon = view.findViewById(com.gardanor.cmrg.carquiz.R.id.bestCategory3);
        levelText = view.findViewById(com.gardanor.cmrg.carquiz.R.id.level_player);
        addRemoveFriendButton = view.findViewById(com.gardanor.cmrg.carquiz.R.id.addRemoveFriend);
        blockButton = view.findViewById(com.gardanor.cmrg.carquiz.R.id.blockPlayer);
        progressLayout = view.findViewById(com.gardanor.cmrg.carquiz.R.id.ly_progress);
        profilePicView = view.findViewById(com.gardanor.cmrg.carquiz.R.id.profile_pic_friend);
        closeButton = view.findViewById(com.gardanor.cmrg.carquiz.R.id.closeCard);
        endGameLayout = view.findViewById(com.gardanor.cmrg.carquiz.R.id.ly_endGame);
        buttonsLayout = view.findViewById(com.gardanor.cmrg.carquiz.R.id.ly_playercard_buttons);
        endButton = view.findViewById(com.gardanor.cmrg.carquiz.R.id.end);
        keepFriendButton = view.findViewById(com.gardanor.cmrg.carquiz.R.id.keepfriend);
        endGameBodyText = view.findViewById(com.gardanor.cmrg.carquiz.R.id.body_endGame);
        endGameHeaderText = view.findViewById(com.gardanor.cmrg.carquiz.R.id.header_endGame);


        SharedPreferences prfs = l().getSharedPreferences("MyUsername",Context.MODE_PRIVATE);
        if (prfs != null) {
            // Falls back to "Guest" when no username was saved.
            username = prfs.getString("usernameS", "Guest");
        }
        PlayerCardFragment.playerCardOpen = true;

        if(this.e_4!=null){

            friendId = this.e_4.getString("id");
            // Viewing your own card hides the whole button row, so no friend, block or end-game
            // action is offered.
            if (friendId.equals(currentUserId)){
                buttonsLayout.setVisibility(View.INVISIBLE);
            }
            friendName = this.e_4.getString("name");
            picture = this.e_4.getString("picture");
            origin = this.e_4.getString("origin");
            friendStatus = this.e_4.getString("status");
            gameId = this.e_4.getString("gameID");
            activeGame = this.e_4.getBoolean("activeGame");
            usernameText.setText(friendName);

            xp = e_4.getInt("xp");

            // Same rule as the friend list: a named drawable, or the default background and
            // profile icon when picture is null or "null".
            if (picture != null && !picture.equals("null")) {
                String imageName = picture;
                int resourceId = profilePicView.getResources().getIdentifier(imageName, "drawable", profilePicView.getContext().getPackageName());
                profilePicView.setBackground(profilePicView.getResources().getDrawable(resourceId));
                profilePicView.setForeground(null);

            } else {
                profilePicView.setBackground(profilePicView.getResources().getDrawable(com.gardanor.cmrg.carquiz.R.drawable.white_round_achievement));
                profilePicView.setForeground(profilePicView.getResources().getDrawable(com.gardanor.cmrg.carquiz.R.drawable.menu_profil));
            }
            // The literal text "null" marks an unknown status; in that case the status is
            // requested with a FriendStatusListener instead of drawing the button now.
            if (friendStatus.equals("null")) {
                // Fetch the status from Firebase asynchronously
                ba.j_2.a()
                        .b("friends")
                        .f(currentUserId)
                        .f(friendId)
                        .a(new FriendStatusListener(this));
            } else {
                // Update the button based on the friendStatus passed in the arguments
                updateFriendButton();
            }

            ba.g_2 currentUserRef = usersRef.f(friendId);
            // An xp of 0 is treated as not passed and is requested through a LevelListener, so a
            // player with zero XP also triggers a request.
            if(xp != 0){
                // Calculate level
                int remainingXp = xp;
                int levelPlayer = 0;
                int xpNeeded = 100;

                // Each level costs 100 more XP than the one before: 100, 200, 300 and so on. For
                // 350 XP, 350-100=250 gives level 1, 250-200=50 gives level 2, and 50 is below
                // 300, so the card shows level 2.
                while (remainingXp >= xpNeeded) {
                    remainingXp -= xpNeeded;
                    levelPlayer++;
                    xpNeeded = 100 + (levelPlayer * 100);
                }

                // 🔹 Update UI with levels
                levelText.setText(s(com.gardanor.cmrg.carquiz.R.string.levelt1) + " "+ levelPlayer );
            }else{
                ba.g_2 levelRef = currentUserRef.f("xp");

                levelRef.a(new LevelListener(this));
            }

            // Best categories come from the friend's mpStats child through a
            // CategoriesLoadListener, independent of the XP path.
            ba.g_2 statsRef = currentUserRef.f("mpStats");
            statsRef.a(new CategoriesLoadListener(this));

        }
        // These listeners are attached even when no arguments were given, in which case friendId
        // and friendStatus stay null.
        closeButton.setOnClickListener(new ContinueClickListener(this));
        addRemoveFriendButton.setOnClickListener(new FriendButtonListener(this));
        blockButton.setOnClickListener(new ModeClickListener2(this));
        endButton.setOnClickListener(new GameButtonClickListener(this));
        keepFriendButton.setOnClickListener(new HideViewClickListener(this));

        return view;
    }

    public void updateFriendButton() {

        // Maps friendStatus to the button: "a" shows remove-friend on an orange circle with white
        // text, "rs" shows request-sent on the bright circle, and "r", "rr", "" and "d" share the
        // filled add-friend look. A null status throws, because switching on a null String does.
        switch (friendStatus) {

            case "a":
                // Already a friend
                addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.removeFriend));
                addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button));
                addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.white));
                break;

            case "r":
                addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.addFriend));
                addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
                addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.darkgrey_newui));

                break;

            case "rr":
                addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.addFriend));
                addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
                addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.darkgrey_newui));
                break;
            case "rs":
                addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.request_sent));
                addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.bright_circle_button));
                addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.white));

                break;
            // Blocked codes hide the whole button row instead of restyling the button.
            case "b1", "b2":
                // Blocked user
                buttonsLayout.setVisibility(View.INVISIBLE);

                break;

            case "", "d":
                // Show add friend button
                addRemoveFriendButton.setText(s(com.gardanor.cmrg.carquiz.R.string.addFriend));
                addRemoveFriendButton.setBackground(t.a_2.getDrawable(addRemoveFriendButton.getContext(), com.gardanor.cmrg.carquiz.R.drawable.orange_circle_button_filled));
                addRemoveFriendButton.setTextColor(t.a_2.getColor(addRemoveFriendButton.getContext(),com.gardanor.cmrg.carquiz.R.color.darkgrey_newui));

                break;

        }
        // The progress layout is hidden for every status, including codes that match no case and
        // leave the button unchanged.
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Codes c0 to c13 each map to one category drawable; any other code leaves the id at 0.
     */
    public void setCategoryIcon(ImageView imageView, String category) {

        int imageResource = 0;

        switch (category) {
            case "c0":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_mc2;
                break;
            case "c1":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_tr2;
                break;
            case "c2":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_sv2;
                break;
            case "c3":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_jd2;
                break;
            case "c4":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_co2;
                break;
            case "c5":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_lx2;
                break;
            case "c6":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_cc2;
                break;
            case "c7":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_tv2;
                break;
            case "c8":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_cg2;
                break;
            case "c9":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_ch2;
                break;
            case "c10":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_rs2;
                break;
            case "c11":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_ex2;
                break;
            case "c12":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_tt2;
                break;
            case "c13":
                imageResource = com.gardanor.cmrg.carquiz.R.drawable.cat_ev2;
                break;
        }
        imageView.setImageResource(imageResource);
    }

    /**
     * 0 and 1 share a header and differ only in body text, and 2 uses the block texts; any other
     * value shows the layout with whatever text it held before.
     */
    public void showEndGameNotice(int buttonPress) {
        endGameType=buttonPress;
        if(buttonPress==0){
            endGameHeaderText.setText(s(com.gardanor.cmrg.carquiz.R.string.endGameNoticeH1));
            endGameBodyText.setText(s(com.gardanor.cmrg.carquiz.R.string.endGameNoticeB4));
        }
        if(buttonPress==1){
            endGameHeaderText.setText(s(com.gardanor.cmrg.carquiz.R.string.endGameNoticeH1));
            endGameBodyText.setText(s(com.gardanor.cmrg.carquiz.R.string.endGameNoticeB2));
        }
        if(buttonPress==2){
            endGameHeaderText.setText(s(com.gardanor.cmrg.carquiz.R.string.blockH1));
            endGameBodyText.setText(s(com.gardanor.cmrg.carquiz.R.string.blockB1));
        }
        endGameLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Immutable pair of a label and a numeric value.
     */
    public static final class NamedValue {
        public final String label;
        public final double value;

        public NamedValue(String name, double value) {
            this.label = name;
            this.value = value;
        }
    }

    /**
     * Sends one push notification per execute call. doInBackground runs off the main thread, and
     * params must hold the target token, title and body in that order.
     */
    public class FriendNotificationTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            try {
                // Fewer than three params throws ArrayIndexOutOfBoundsException, which the catch
                // below logs like any other failure.
                String tokenB = params[0];
                String title = params[1];
                String body = params[2];

                // Credentials are built from the service_account_file raw resource with the
                // Firebase messaging scope; the token read from them goes into the Authorization
                // header.
                u8.o_2 credentials = u8.j_2.m(r().openRawResource(com.gardanor.cmrg.carquiz.R.raw.service_account_file))
                        .l(w8.u_2.j(new String[]{"https://www.googleapis.com/auth/firebase.messaging"}));

                u8.o_2.j(credentials.d());
                String accessToken = credentials.e().a;

                // The body follows the FCM HTTP v1 shape. The message holds the token, a
                // notification with title and body, an android block naming the channel, and a
                // data copy of title and body.
                JSONObject message = new JSONObject();
                message.put("token", tokenB);

                JSONObject notification = new JSONObject();
                notification.put("title", title);
                notification.put("body", body);

                JSONObject payload = new JSONObject();

                payload.put("title", title);
                payload.put("body", body);


                JSONObject androidConfig = new JSONObject();

                // Names the Android notification channel the receiving device shows the message
                // in.
                androidConfig.put("notification", new JSONObject().put("channel_id", "friend_request_channel"));
                message.put("notification", notification);


                JSONObject data = new JSONObject();
                data.put("data", payload);
                message.put("android", androidConfig);
                message.put("data", payload);


                JSONObject requestBody = new JSONObject();
                requestBody.put("message", message);

                OkHttpClient client = new OkHttpClient();
                RequestBody body1 = RequestBody.create(
                        requestBody.toString(),
                        MediaType.get("application/json; charset=utf-8")
                );


                Request request = new Request.Builder()
                        .url("https://fcm.googleapis.com/v1/projects/YOUR_PROJECT_ID/messages:send")
                        .method("POST", body1)
                        .addHeader("Authorization", "Bearer " + accessToken)
                        .addHeader("Content-Type", "application/json; UTF-8")
                        .build();

                // The call is enqueued, not executed, so this method returns before any response
                // arrives; the outcome only reaches NotificationCallback.
                RealCall call = new RealCall(client, request, false);

                call.enqueue(new NotificationCallback());

            } catch (Exception e) {
                // Any failure while reading credentials or building the JSON is logged and
                // swallowed; the task returns null in every case.
                Log.e(TAG, "Failed to create notification payload", e);
            }

            return null;
        }
    }
}
