/*
 * Shows a quiz leaderboard for the signed-in user. The view-building method reads that user's node
 * under "users" and registers loaders on either the "xp" value or the "scores/<quiz>" value.
 * Results are filtered from allEntries by age (showEntriesSince) or by a list of friend uids
 * (filterFriends), then passed to showEntries. showEntries sorts them, fills the three podium
 * slots and the player's rank, and hands every entry after the third to a ListCallback, which can
 * bind them to the RecyclerView. Tab highlighting, the tap sound and picture loading support these
 * screens.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import display.DisplayUtils;
import app.quiz.FriendsDataListener;
import app.quiz.BackClickListener;
import app.quiz.HideInfoClickListener;
import app.quiz.Mode3ClickListener;
import app.quiz.Mode2ClickListener;
import app.quiz.FriendsButtonListener;
import app.quiz.PlayerInfo;
import app.quiz.LogoQuizSaveData;
import app.quiz.SearchClickListener;
import app.quiz.LeaderboardClickListener;
import app.quiz.RankClickListener;

/**
 * Implements LeaderboardAdapter.LeaderboardHost so the adapters built in showEntriesSince can take
 * this fragment as their host.
 */
public final class LeaderboardFragment extends androidx.fragment.app.f_2
        implements LeaderboardAdapter.LeaderboardHost {

    /**
     * Stays null unless the context passed to w implements ItemActionListener.
     */
    public ItemActionListener listener;

    public ImageButton backButton, closeInfoButton;
    public Button weekButton, friendsButton, monthButton, allTimeButton;

    public ImageView playerPicImage, profile1Image, profile2Image, profile3Image, playerNotPlayedPicImage;
    /**
     * Current stream volume and its ratio to the maximum; both are recomputed on each playTapSound
     * call, e.g. volume 6 of a maximum of 15 gives a ratio of 0.4.
     */
    public float streamVolume;
    public float volumeRatio;
    public AudioManager audioManager;

    public TextView rankText, usernameText, scoreText, username1Text, username2Text, username3Text, score1Text, score2Text, score3Text, quizNameText;
    public ba.g_2 usersRef;
    public j9.p_2 currentUser;
    public String quizKey;
    public RelativeLayout noDataLayout, playerContainer, playerNotPlayedContainer, dataInfoLayout;
    public MediaPlayer mpTap;
    public String userId;
    public RelativeLayout progressLayout;
    /**
     * Unfiltered board entries; the filters copy matches into new lists, so sorting in showEntries
     * does not reorder this list.
     */
    public final ArrayList<PlayerInfo> allEntries =  new  ArrayList<>();
    public final ArrayList<String> cachedEntries = new ArrayList<>();
    /**
     * Read from the "SHOWINFO" preference (default true); false hides the data info panel.
     */
    public Boolean  initialFlag = true;
    /**
     * reloadFriends clears friendsPending and queries only when friendsEnabled is true.
     */
    public Boolean friendsPending = false, friendsEnabled = false;

    /**
     * Keeps the entries whose uid appears in userFriends, in allEntries order; an empty friend
     * list yields an empty list, which showEntries reports as no data.
     */
    public static void filterFriends(LeaderboardFragment fragment, ArrayList userFriends) {
        ArrayList<PlayerInfo> filtered = new ArrayList<>();
        for (PlayerInfo p : fragment.allEntries) {
            if (userFriends.contains(p.uid)) filtered.add(p);
        }
        fragment.showEntries(filtered, new LeaderboardListener(fragment));
    }

    // Tab indices: 1 = all time, 2 = month, 3 = week, 4 = friends
    public void highlightTab(int i) {
        // Tab i is at array index i-1, e.g. i=3 highlights weekButton; a value outside 1..4 leaves
        // every tab unhighlighted.
        Context ctx = q();
        Button[] tabs = {allTimeButton, monthButton, weekButton, friendsButton};
        for (int index = 0; index < tabs.length; index++) {
            boolean active = (index + 1 == i);
            tabs[index].setBackground(t.a_2.getDrawable(ctx,
                    active ? R.drawable.background_lb_2_3 : R.drawable.background_lb_1));
            tabs[index].setTextColor(t.a_2.getColor(ctx, active ? R.color.coinyellow : R.color.white));
        }
        // Clears any no-data message left by the previously selected tab.
        noDataLayout.setVisibility(View.GONE);
    }

    public void playTapSound(int i) {
        // Volume values are refreshed only when q() is non-null; otherwise the previous values are
        // used, and before the first refresh they are 0, so the tap is silent.
        if (q() != null) {
            AudioManager am = (AudioManager) q().getSystemService(Context.AUDIO_SERVICE);
            this.audioManager = am;
            this.streamVolume = (float) am.getStreamVolume(3);
            this.volumeRatio = this.streamVolume / ((float) am.getStreamMaxVolume(3));
        }
        // The sound plays only when soundEnabled equals 0.
        if (LogoQuizSaveData.soundEnabled == 0) {
            MediaPlayer mediaPlayer = this.mpTap;
            // The previous player is stopped and released before a new one is created, so repeated
            // taps never hold more than one player.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                this.mpTap.release();
                this.mpTap = null;
            }
            MediaPlayer create = MediaPlayer.create(q(), R.raw.tap);
            this.mpTap = create;
            // Final volume is the system ratio times the in-app setting, e.g. 0.4 × 0.5 = 0.2 on
            // both channels.
            float f = this.volumeRatio * LogoQuizSaveData.soundVolume;
            create.setVolume(f, f);
            this.mpTap.start();
        }
    }

    public void showEntriesSince(final int d) {
        // Cutoff is d days before now in milliseconds, e.g. d=7 keeps entries whose timestamp
        // falls within the last 604,800,000 ms.
        long cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(d);
        ArrayList<PlayerInfo> filtered = new ArrayList<>();
        for (PlayerInfo p : allEntries) {
            if (p.timestamp >= cutoff) filtered.add(p);
        }
        // Each call builds a fresh adapter and layout manager, replacing whatever list the
        // RecyclerView showed before.
        showEntries(filtered, new ListCallback() {
            @Override
            public void onResult(List<PlayerInfo> rest) {
                LeaderboardAdapter adapter = new LeaderboardAdapter(rest, LeaderboardFragment.this);
                RecyclerView rv = (RecyclerView) LeaderboardFragment.this.J.findViewById(R.id.lb_recycler_view);
                rv.setLayoutManager(new LinearLayoutManager(LeaderboardFragment.this.q()));
                rv.setAdapter(adapter);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public PlayerInfo findEntryByUsername(String name) {
        for (PlayerInfo entry : allEntries) {
            // Exact, case-sensitive match; returns the first hit, or null when nobody has that
            // username.
            if (entry.username.equals(name)) return entry;
        }
        return null;
    }

    public void showEntries(ArrayList<PlayerInfo> entries, ListCallback cb) {
        // With fewer than two entries the podium is not touched and cb is never called, so the
        // RecyclerView keeps its earlier contents.
        if (entries.size() < 2) {
            noDataLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        } else {
            // Sorts in place by PlayerInfo's natural ordering; index 0 is shown as first place.
            Collections.sort(entries);
            PlayerInfo first = entries.get(0);
            username1Text.setText(first.username);
            score1Text.setText(String.valueOf(first.score));
            setPicture(profile1Image, first.picture);
            PlayerInfo second = entries.get(1);
            username2Text.setText(second.username);
            score2Text.setText(String.valueOf(second.score));
            setPicture(profile2Image, second.picture);
            if (entries.size() > 2) {
                PlayerInfo third = entries.get(2);
                username3Text.setText(third.username);
                score3Text.setText(String.valueOf(third.score));
                setPicture(profile3Image, third.picture);
            } else {
                // With exactly two entries the third slot is blanked and shows the default avatar.
                username3Text.setText("");
                score3Text.setText("");
                profile3Image.setBackground(r().getDrawable(R.drawable.white_round_achievement));
                profile3Image.setForeground(r().getDrawable(R.drawable.menu_profil));
            }
            // Rank is the 1-based position of the entry whose username equals the player's
            // displayed name, e.g. a match at index 4 gives 5; if no entry matches, rank ends at
            // size+1, and the player's row is hidden while the not-played row is shown.
            int rank = 1;
            boolean found = false;
            for (PlayerInfo p : entries) {
                if (p.username.equals(usernameText.getText().toString())) {
                    found = true;
                    break;
                }
                rank++;
            }
            if (!found) {
                playerContainer.setVisibility(View.INVISIBLE);
                playerNotPlayedContainer.setVisibility(View.VISIBLE);
            } else {
                playerContainer.setVisibility(View.VISIBLE);
                playerNotPlayedContainer.setVisibility(View.INVISIBLE);
            }
            rankText.setText(String.valueOf(rank));
            // Passes entries from the fourth onward, e.g. 10 entries give a 7-item sublist (ranks
            // 4–10); with 2 or 3 entries an empty list is passed. The sublist is a view backed by
            // entries.
            cb.onResult(entries.size() > 3 ? entries.subList(3, entries.size()) : new ArrayList<>());
        }
    }

    public void setPicture(final ImageView view, String picName) {
        // Does nothing when q() returns null.
        if (q() != null) {
            // A null name and the literal text "null" both get the default background and profile
            // overlay.
            if (picName == null || picName.equals("null")) {
                view.setBackground(r().getDrawable(R.drawable.white_round_achievement));
                view.setForeground(r().getDrawable(R.drawable.menu_profil));
                return;
            }

            Drawable pic;
            Context ctx = q();

            // Resolves the name as a drawable resource in the app package; the foreground is
            // cleared so the default overlay no longer covers the picture.
            pic = r().getDrawable(r().getIdentifier(picName, "drawable", ctx.getPackageName()));
            view.setBackground(pic);
            view.setForeground(null);
        }
    }

    /** Shows the player's own row when the player is on the board, else the "not played" row. */
    public void prepareList() {
        // Checks allEntries, not a filtered tab list, so the player's row stays visible even on
        // tabs where the player has no entry.
        boolean played = findEntryByUsername(usernameText.getText().toString()) != null;
        playerContainer.setVisibility(played ? View.VISIBLE : View.INVISIBLE);
        playerNotPlayedContainer.setVisibility(played ? View.INVISIBLE : View.VISIBLE);
    }

    public void reloadFriends() {
        friendsPending = false;
        if (friendsEnabled) {
            // Reads friends/<userId> and lets FriendsDataListener handle the result.
            ba.j_2.a()
                    .b("friends")
                    .f(userId)
                    .a(new FriendsDataListener(this));
        }
    }

    @Override
    public void w(Context context) {
        super.w(context);
        if (context instanceof ItemActionListener) {
            listener = (ItemActionListener) context;
        }
    }

    @Override
    public void x(Bundle bundle) {
        super.x(bundle);
    }

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_leaderboard, container, false);

        currentUser = FirebaseAuth.getInstance().f;
        usersRef = ba.j_2.a().b("users");

        // quizKey selects the title and the score path below; it must be non-null, because
        // switching on a null String throws a NullPointerException.
        quizKey = C;

        View bottomMargin = view.findViewById(R.id.margin_bottom_lb);
        View topMargin = view.findViewById(R.id.margin_top_lb);
        ViewGroup.LayoutParams params = bottomMargin.getLayoutParams();
        ViewGroup.LayoutParams params1 = topMargin.getLayoutParams();
        // Spacer heights come from DisplayUtils so the top and bottom margins match those values.
        params.height = DisplayUtils.bottomInset(q());
        params1.height = DisplayUtils.topInset(q());
        bottomMargin.setLayoutParams(params);
        topMargin.setLayoutParams(params1);
        progressLayout = (RelativeLayout) view.findViewById(R.id.progressBarLayout);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        quizNameText = (TextView) view.findViewById(R.id.name_quiz);
        backButton = (ImageButton) view.findViewById(R.id.backbutton_lb);
        usernameText = (TextView) view.findViewById(R.id.username_player);
        rankText = (TextView) view.findViewById(R.id.rank_player);
        scoreText = (TextView) view.findViewById(R.id.score_player);
        username1Text = (TextView) view.findViewById(R.id.username1);
        username2Text = (TextView) view.findViewById(R.id.username2);
        username3Text = (TextView) view.findViewById(R.id.username3);
        score1Text = (TextView) view.findViewById(R.id.score_1);
        score2Text = (TextView) view.findViewById(R.id.score_2);
        score3Text = (TextView) view.findViewById(R.id.score_3);
        playerPicImage = (ImageView) view.findViewById(R.id.profile_pic_player);
        profile1Image = (ImageView) view.findViewById(R.id.profile_1);
        profile2Image = (ImageView) view.findViewById(R.id.profile_2);
        profile3Image = (ImageView) view.findViewById(R.id.profile_3);
        noDataLayout = (RelativeLayout) view.findViewById(R.id.nodataLayout);
        weekButton = (Button) view.findViewById(R.id.btn_week);
        monthButton = (Button) view.findViewById(R.id.btn_month);
        allTimeButton = (Button) view.findViewById(R.id.btn_alltime);
        friendsButton = (Button) view.findViewById(R.id.btn_friends);
        playerContainer = (RelativeLayout) view.findViewById(R.id.coantianer_player);
        playerNotPlayedContainer = (RelativeLayout) view.findViewById(R.id.coantianer_player_notplayed);
        playerNotPlayedPicImage = (ImageView) view.findViewById(R.id.profile_pic_player_notplayed);
        dataInfoLayout = (RelativeLayout) view.findViewById(R.id.lb_data_info);
        closeInfoButton = (ImageButton) view.findViewById(R.id.close_lb_data_info);
        // The info panel stays visible until the stored "SHOWINFO" flag in "prefshoinfo" becomes
        // false.
        initialFlag = q().getSharedPreferences("prefshoinfo", 0).getBoolean("SHOWINFO", true);
        if (!initialFlag) dataInfoLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(new BackClickListener(this));
        closeInfoButton.setOnClickListener(new HideInfoClickListener(this));
        profile1Image.setOnClickListener(new SearchClickListener(this));
        profile2Image.setOnClickListener(new LeaderboardClickListener(this));
        profile3Image.setOnClickListener(new RankClickListener(this));
        weekButton.setOnClickListener(new Mode3ClickListener(this));
        monthButton.setOnClickListener(new Mode2ClickListener(this));
        friendsButton.setOnClickListener(new FriendsButtonListener(this));
        allTimeButton.setOnClickListener(new QuizStartClickListener(this));

        // An unmatched key keeps the layout's default title; "xp" also hides the week tab and
        // gives all-time and friends a weight of 1.5 each to fill the row.
        switch (quizKey) {
            case "highscoregtc":
                quizNameText.setText(s(R.string.guessthecar));
                break;
            case "highscorepriceml":
                quizNameText.setText(s(R.string.Pricehl));
                break;
            case "highscoretruefalse":
                quizNameText.setText(s(R.string.trueflase));
                break;
            case "highscorepwhl":
                quizNameText.setText(s(R.string.powerhl));
                break;
            case "highscoreshl":
                quizNameText.setText(s(R.string.speedhl));
                break;
            case "xp":
                quizNameText.setText(s(R.string.xpTotal));
                weekButton.setVisibility(View.GONE);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) allTimeButton.getLayoutParams();
                params2.weight = 1.5f;
                allTimeButton.setLayoutParams(params2);
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) friendsButton.getLayoutParams();
                params3.weight = 1.5f;
                friendsButton.setLayoutParams(params3);
                break;
        }

        // Without a signed-in user no query starts, so nothing is loaded.
        if (currentUser != null) {
            userId = currentUser.k2();
            // For "xp" the board value comes from users/<uid>/xp; every other key reads
            // users/<uid>/scores/<quiz>. Both branches also bind the user's own node to a profile
            // listener.
            if (quizKey.equals("xp")) {
                ResultsListCallback resultsCb = new ResultsListCallback(this, view);
                usersRef.f(userId).a(new OpponentProfileBinder(this));
                usersRef.f(userId).f("xp").a(new LeaderboardLoader(this, resultsCb));
            } else {
                String quiz = quizKey;
                LeaderboardListCallback lbCb = new LeaderboardListCallback(this, view);
                usersRef.f(userId).a(new ProfileBinder(this));
                usersRef.f(userId).f("scores").f(quiz).a(new ScoreLoader(this, quiz, lbCb));
            }
        }
        
        return view;
    }

    @Override
    public void D() {
        H = true;
    }

    @Override
    public void B() {
        H = true;
        // Releases the tap player so no media resources stay held after B.
        if (mpTap != null) {
            mpTap.release();
            mpTap = null;
        }
    }

    public interface ItemActionListener {
        void onGameChosen(Friend f, PlayerInfo opponent, String type);
    }

    public interface ListCallback {
        void onResult(List<PlayerInfo> l);
    }
}
