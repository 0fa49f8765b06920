/*
 * Draws the Logo Quiz level-selection screen and starts the quiz activity for a level the player
 * picks. onCreate reads static progress fields from LogoQuizSaveData. From the total count of
 * solved logos it decides which of the ten level tiles are open, showing either a "solve N more
 * logos" hint or a per-level "x/15" score. Each tile's click handler uses its hint view's
 * visibility as the lock state, so the labels must be set before any click. onStart reloads the
 * saved data and rebuilds the background music player, and onStop releases it. playTapSound and
 * logLevelSelected are shared helpers used by the click handlers.
 */
package com.gardanor.cmrg.carquiz;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import e3.s1_2;

import app.quiz.LogoQuizSaveData;

public class levelslogoquiz extends f.b_2 {
    /**
     * Ten tappable tiles: level1Layout always opens level 1, and levelNLayout for N from 2 to 10
     * opens level N only when it is unlocked.
     */
    public RelativeLayout level1Layout, level2Layout, level3Layout,
            level4Layout, level5Layout, level6Layout, level7Layout,level8Layout,level9Layout,level10Layout;
    public ImageButton backButton;
    public MediaPlayer mediaPlayer;
    public e3.t0_2 musicPlayer;
    /**
     * hintLevelN holds the lock message for level N+1, not level N (hintLevel1 gates level2Layout,
     * and so on up to hintLevel9 for level10Layout); its visibility being GONE is the only unlock
     * test the click handlers use.
     */
    public TextView hintLevel1, hintLevel2, hintLevel3, hintLevel4,hintLevel5,hintLevel6,hintLevel7,hintLevel8,hintLevel9;
    /**
     * totalProgress shows level 1's score, and progressLevelN shows the score of level N+1, each
     * drawn as solved count over a fixed 15.
     */
    public TextView totalProgress, progressLevel1, progressLevel2,
            progressLevel3, progressLevel4,progressLevel5,progressLevel6,progressLevel7,progressLevel8,progressLevel9;
    /**
     * Logos still needed to unlock level N+1, computed once in onCreate as a fixed threshold minus
     * solvedLogos; they can be zero or negative, but then the matching hint is hidden.
     */
    public int level1Remaining, level2Remaining, level3Remaining,
            level4Remaining,level5Remaining,level6Remaining,level7Remaining,level8Remaining,level9Remaining;
    public AudioManager audioManager;
    /**
     * volumeFraction is the music stream's current volume divided by its maximum, a value from 0
     * to 1 that scales both music and tap-sound volume.
     */
    public float currentVolume, volumeFraction;
    /**
     * Set from onCreate, so getAppContext returns null until an instance of this screen has been
     * created.
     */
    public static Context appContext;
    public FirebaseAnalytics analytics;
    public AdView adView;
    public static Context getAppContext() {
        return appContext;
    }
    /**
     * Re-read on each call because the user can change the system volume between taps; for example
     * a current volume of 6 out of 15 gives volumeFraction 0.4.
     */
    public final void setInitialVolumeLevels() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVol = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeFraction = currentVolume / maxVol;
    }

    @Override
    public final void onBackPressed() {
        // The back key opens MainActivity with no transition animation and then finishes this
        // screen, so it is removed from the back stack.
        Intent in = new Intent(levelslogoquiz.this, MainActivity.class);
        startActivity(in);
        overridePendingTransition(0, 0);
        playTapSound(R.raw.tap);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(512, 512);
        setContentView(R.layout.levelslogoquiz);
        setInitialVolumeLevels();
        // Makes the hardware volume keys adjust the music stream, the same stream that
        // setInitialVolumeLevels reads.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Initialize Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this);


        final View screenBottomMargin = findViewById(R.id.margin_bottom_lvlslogoquiz);
        final View screenTopMargin = findViewById(R.id.margin_top_lvlslogoquiz);
        // get layout parameters of the views

        ViewGroup.LayoutParams bottomMarginParams = screenBottomMargin
                .getLayoutParams();
        ViewGroup.LayoutParams topMarginParams = screenTopMargin.getLayoutParams();

        // The spacer views are sized to the device's bottom and top insets so the content stays
        // clear of system bars; the params must be set back on each view for the new heights to
        // take effect.
        bottomMarginParams.height = display.DisplayUtils.bottomInset(this);
        topMarginParams.height = display.DisplayUtils.topInset(this);

        screenBottomMargin.setLayoutParams(bottomMarginParams);
        screenTopMargin.setLayoutParams(topMarginParams);

        backButton = (ImageButton) findViewById(R.id.backbutton2);
        level1Layout = (RelativeLayout) findViewById(R.id.lvl1);
        level2Layout = (RelativeLayout) findViewById(R.id.lvl2);
        level3Layout = (RelativeLayout) findViewById(R.id.lvl3);
        level4Layout = (RelativeLayout) findViewById(R.id.lvl4);
        level5Layout = (RelativeLayout) findViewById(R.id.lvl5);
        level6Layout = (RelativeLayout) findViewById(R.id.lvl6);
        level7Layout = (RelativeLayout) findViewById(R.id.lvl7);
        level8Layout = (RelativeLayout) findViewById(R.id.lvl8);
        level9Layout = (RelativeLayout) findViewById(R.id.lvl9);
        level10Layout = (RelativeLayout) findViewById(R.id.lvl10);
        hintLevel1 = (TextView) findViewById(R.id.textView242);
        hintLevel2 = (TextView) findViewById(R.id.textView243);
        hintLevel3 = (TextView) findViewById(R.id.textView244);
        hintLevel4 = (TextView) findViewById(R.id.textView245);
        hintLevel5 = (TextView) findViewById(R.id.hintlevel6);
        hintLevel6 = (TextView) findViewById(R.id.hintlevel7);
        hintLevel7 = (TextView) findViewById(R.id.hintlevel8);
        hintLevel8 = (TextView) findViewById(R.id.hintlevel9);
        hintLevel9 = (TextView) findViewById(R.id.hintlevel10);
        totalProgress = (TextView) findViewById(R.id.textView26);
        progressLevel1 = (TextView) findViewById(R.id.textView27);
        progressLevel2 = (TextView) findViewById(R.id.textView28);
        progressLevel3 = (TextView) findViewById(R.id.textView29);
        progressLevel4 = (TextView) findViewById(R.id.textView30);
        progressLevel5 = (TextView) findViewById(R.id.porgress6);
        progressLevel6 = (TextView) findViewById(R.id.porgress7);
        progressLevel7 = (TextView) findViewById(R.id.porgress8);
        progressLevel8 = (TextView) findViewById(R.id.porgress9);
        progressLevel9 = (TextView) findViewById(R.id.porgress10);
        // Thresholds are cumulative totals of solved logos: 5, 12, 19, 27, 35, 43, 52, 61 and 70
        // unlock levels 2 through 10. For example, with solvedLogos at 3, level1Remaining is 2 and
        // level 2's hint reads "solve 2 more logos".
        level1Remaining = 5 - LogoQuizSaveData.solvedLogos;
        level2Remaining = 12 - LogoQuizSaveData.solvedLogos;
        level3Remaining = 19 - LogoQuizSaveData.solvedLogos;
        level4Remaining = 27 - LogoQuizSaveData.solvedLogos;
        level5Remaining = 35 - LogoQuizSaveData.solvedLogos;
        level6Remaining = 43 - LogoQuizSaveData.solvedLogos;
        level7Remaining = 52 - LogoQuizSaveData.solvedLogos;
        level8Remaining = 61 - LogoQuizSaveData.solvedLogos;
        level9Remaining = 70 - LogoQuizSaveData.solvedLogos;
        // Each hint is built from two string resources around the count, so translations control
        // the wording while the number is inserted here.
        hintLevel1.setText(getString(R.string.solve) + " "
                + String.valueOf(level1Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel2.setText(getString(R.string.solve) + " "
                + String.valueOf(level2Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel3.setText(getString(R.string.solve) + " "
                + String.valueOf(level3Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel4.setText(getString(R.string.solve) + " "
                + String.valueOf(level4Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel5.setText(getString(R.string.solve) + " "
                + String.valueOf(level5Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel6.setText(getString(R.string.solve) + " "
                + String.valueOf(level6Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel7.setText(getString(R.string.solve) + " "
                + String.valueOf(level7Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel8.setText(getString(R.string.solve) + " "
                + String.valueOf(level8Remaining) + " "
                + getString(R.string.morelogos));
        hintLevel9.setText(getString(R.string.solve) + " "
                + String.valueOf(level9Remaining) + " "
                + getString(R.string.morelogos));
        // These labels use the values already held in LogoQuizSaveData's static fields when
        // onCreate runs; the reload in onStart happens afterwards and does not rebuild them.
        totalProgress.setText(String.valueOf(LogoQuizSaveData.level1Solved) + "/" + 15);
        // Reaching a threshold swaps the hint for the next level's score. For example, at
        // solvedLogos 12 the first two blocks run, so levels 2 and 3 show scores and level 4 still
        // shows "solve 7 more logos".
        if (LogoQuizSaveData.solvedLogos >= 5) {
            hintLevel1.setVisibility(View.GONE);
            progressLevel1.setText(String.valueOf(LogoQuizSaveData.level2Solved)
                    + "/" + 15);
            progressLevel1.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 12) {
            hintLevel2.setVisibility(View.GONE);
            progressLevel2.setText(String.valueOf(LogoQuizSaveData.level3Solved)
                    + "/" + 15);
            progressLevel2.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 19) {
            hintLevel3.setVisibility(View.GONE);
            progressLevel3.setText(String.valueOf(LogoQuizSaveData.level4Solved)
                    + "/" + 15);
            progressLevel3.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 27) {
            hintLevel4.setVisibility(View.GONE);
            progressLevel4.setText(String.valueOf(LogoQuizSaveData.level5Solved)
                    + "/" + 15);
            progressLevel4.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 35) {
            hintLevel5.setVisibility(View.GONE);
            progressLevel5.setText(String.valueOf(LogoQuizSaveData.level6Solved)
                    + "/" + 15);
            progressLevel5.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 43) {
            hintLevel6.setVisibility(View.GONE);
            progressLevel6.setText(String.valueOf(LogoQuizSaveData.level7Solved)
                    + "/" + 15);
            progressLevel6.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 52) {
            hintLevel7.setVisibility(View.GONE);
            progressLevel7.setText(String.valueOf(LogoQuizSaveData.level8Solved)
                    + "/" + 15);
            progressLevel7.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 61) {
            hintLevel8.setVisibility(View.GONE);
            progressLevel8.setText(String.valueOf(LogoQuizSaveData.level9Solved)
                    + "/" + 15);
            progressLevel8.setVisibility(View.VISIBLE);
        }
        if (LogoQuizSaveData.solvedLogos >= 70) {
            hintLevel9.setVisibility(View.GONE);
            progressLevel9.setText(String.valueOf(LogoQuizSaveData.level10Solved)
                    + "/" + 15);
            progressLevel9.setVisibility(View.VISIBLE);
        }
        // The back button opens MainActivity without calling finish, unlike onBackPressed, so this
        // screen stays on the back stack beneath it.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playTapSound(R.raw.tap);
                Intent i = new Intent(levelslogoquiz.this, MainActivity.class);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        });
        // Level 1 has no lock check, so it opens on every tap; the "level" extra (1 to 10) tells
        // logoquiz which level to load.
        level1Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                logLevelSelected("LQ1", "LogoQuiz1");
                playTapSound(R.raw.tap);
                Intent in = new Intent(levelslogoquiz.this, logoquiz.class);
                Bundle extras = new Bundle();
                extras.putInt("level", 1);
                in.putExtras(extras);
                startActivity(in);
                overridePendingTransition(0, 0);
            }
        });
        // Every gated tile plays the tap sound first, whether it is locked or not. When locked, it
        // shows the previous hint's own text as a short toast instead of opening the level, so the
        // toast always matches the label on screen.
        level2Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                // A GONE hint means onCreate found solvedLogos at or above this level's threshold.
                if (hintLevel1.getVisibility() == View.GONE) {
                    logLevelSelected("LQ2", "LogoQuiz2");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 2);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel1.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level3Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel2.getVisibility() == View.GONE) {
                    logLevelSelected("LQ3", "LogoQuiz3");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 3);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel2.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
        level4Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel3.getVisibility() == View.GONE) {
                    logLevelSelected("LQ4", "LogoQuiz4");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 4);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel3.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level5Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel4.getVisibility() == View.GONE) {
                    logLevelSelected("LQ5", "LogoQuiz5");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 5);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel4.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level6Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel5.getVisibility() == View.GONE) {
                    logLevelSelected("LQ6", "LogoQuiz6");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 6);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel5.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level7Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel6.getVisibility() == View.GONE) {
                    logLevelSelected("LQ7", "LogoQuiz7");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 7);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel6.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level8Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel7.getVisibility() == View.GONE) {
                    logLevelSelected("LQ8", "LogoQuiz8");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 8);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel7.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level9Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel8.getVisibility() == View.GONE) {
                    logLevelSelected("LQ9", "LogoQuiz9");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 9);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel8.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        level10Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                playTapSound(R.raw.tap);
                if (hintLevel9.getVisibility() == View.GONE) {
                    logLevelSelected("LQ10", "LogoQuiz10");
                    Intent in = new Intent(levelslogoquiz.this,
                            logoquiz.class);
                    Bundle extras = new Bundle();
                    extras.putInt("level", 10);
                    in.putExtras(extras);
                    startActivity(in);
                    overridePendingTransition(0, 0);
                } else {
                    Toast.makeText(levelslogoquiz.this,
                            hintLevel9.getText().toString(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        final RelativeLayout linearLayout = (RelativeLayout) findViewById(R.id.ly_adview);
        // The banner is shown only when both flags are 0; the single & still evaluates both
        // comparisons, and otherwise the whole ad container is hidden.
        if (LogoQuizSaveData.interstitialAdDisabled == 0 & LogoQuizSaveData.rewardedAdDisabled == 0) {
            adView = (AdView) findViewById(R.id.adView);
            h5.f_2.a_2 builder = new h5.f_2.a_2();
            h5.f_2 request = new h5.f_2(builder);
            adView.a(request);
        }
        else linearLayout.setVisibility(View.GONE);
        // Stored last, after all views and listeners are set up.
        appContext = this.getApplicationContext();
    }

    @Override
    public final void onPause() {
        // isPlaying is computed here but not used by the rest of this method.
        boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        // Music handling on pause and resume is skipped when musicOff is nonzero or when no player
        // was built in onStart, which also covers the player being cleared by onStop.
        if (LogoQuizSaveData.musicOff == 0) {
            if (musicPlayer != null) {
                // H(false) is called only when t() reports true, and onResume below calls H(true)
                // only when t() reports false, so the pair only acts when the state differs.
                if (musicPlayer.t()) {
                    musicPlayer.H(false);
                }
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (LogoQuizSaveData.musicOff == 0) {
            if (musicPlayer != null) {
                if (!musicPlayer.t()) {
                    musicPlayer.H(true);
                }
            }
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        // The loaded values land in LogoQuizSaveData's static fields, which the rest of this class
        // reads. That is why the load runs before the music settings are checked below.
        LogoQuizSaveData data = new LogoQuizSaveData();
        data.loadAllData(198);
        data.loadSettings(8);
        setInitialVolumeLevels();
        // Any player left over is passed through L and F and dropped before a new one is built, so
        // this activity holds at most one music player at a time.
        if (musicPlayer != null) {
            musicPlayer.L();
            musicPlayer.F();
            musicPlayer = null;
        }
        if (LogoQuizSaveData.musicOff == 0) {
            musicPlayer = new e3.w_2(this).a();
            // The music track is addressed through an android.resource URI made from this
            // package's name and a fixed resource number.
            s1_2 uri = s1_2.a("android.resource://"
                    + getPackageName() + "/" + "2131689473");
            musicPlayer.v(uri);
            if (musicPlayer != null) {
                if (!musicPlayer.t()) {
                    musicPlayer.I();
                    // Music volume is the system fraction times the saved music setting; for
                    // example 0.4 times 0.5 gives 0.2.
                    musicPlayer.K(volumeFraction * LogoQuizSaveData.musicVolume);
                    musicPlayer.E();
                    musicPlayer.u();
                }
            }
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        // Both players are released and their fields nulled, so onPause and onResume find nothing
        // to act on until onStart builds a new music player.
        super.onStop();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (musicPlayer != null) {
            musicPlayer.H(false);
            musicPlayer.F();
            musicPlayer = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }
    /**
     * Runs before each navigation or toast in the click handlers and in onBackPressed. Any tap
     * sound still held is stopped and released before a new MediaPlayer is created, so rapid taps
     * do not pile up players. The sound played is always R.raw.tap, whatever soundResourceId is
     * passed.
     */
    public final void playTapSound(int soundResourceId) {
        setInitialVolumeLevels(); // Update volume levels
        if (LogoQuizSaveData.soundEnabled == 0) { // If sound is not muted
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.tap);
            // Same scaling as the music: for example volumeFraction 0.4 and soundVolume 1 play the
            // tap at 0.4 on both channels.
            float effectsVolume = volumeFraction * LogoQuizSaveData.soundVolume;
            mediaPlayer.setVolume(effectsVolume, effectsVolume);
            mediaPlayer.start();
        }
    }

    /**
     * Builds a bundle with the level's id, its name and the content type "Quiz_selected" and
     * passes it to analytics.a. This relies on analytics having been set in onCreate; only the
     * click handlers, which are attached afterwards, call it. Locked tiles never reach this call.
     */
    public final void logLevelSelected(String levelId, String levelName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, levelId);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, levelName);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Quiz_selected");
        analytics.a(params);
    }
}
