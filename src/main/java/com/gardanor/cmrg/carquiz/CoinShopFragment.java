/*
 * Runs the coin shop screen. It inflates the shop and promo layouts, sizes the inset spacers,
 * wires each tile and button to a listener object holding this fragment, and creates the billing
 * client with a setup listener. Purchase updates reach j, which sends unacknowledged coin packs to
 * grantCoinPurchase and the premium and remove-ads items to acknowledgePurchase. Both grant paths
 * raise coins, save it through persistState and, for a signed-in user, through promoDb. The static
 * overlay layers are shared with dismissPromos and PulseListener, so they always point at the most
 * recently inflated view.
 */
package com.gardanor.cmrg.carquiz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import app.quiz.BackClickListener2;
import app.quiz.BackClickListener3;
import app.quiz.BillingClickListener;
import app.quiz.BillingSetupListener;
import app.quiz.BuyClickListener;
import app.quiz.BuyCoins3000Listener;
import app.quiz.BuyCoins600Listener;
import app.quiz.DatabaseWriter;
import app.quiz.PrefsHelper;
import app.quiz.PremiumClickListener;
import app.quiz.ShowResultViewTask;
import app.quiz.RemoveAdsClickListener;
import app.quiz.RewardedCallback;
import app.quiz.ShowPremiumRunnable;
import app.quiz.TapClickListener;
import app.quiz.LogoQuizSaveData;
import app.quiz.ModeToggleClickListener;

/**
 * Holds the balance in coins and mirrors it in totalCoinsText after each grant; coins starts at 0
 * until loadSavedState replaces it from preferences.
 */
public final class CoinShopFragment extends androidx.fragment.app.f_2 implements
        o2.h_2 {

    /**
     * These layers are static so the static dismissPromos and PulseListener can reach them without
     * a fragment instance; each call to y overwrites them with the new view's layers.
     */
    public static RelativeLayout followingLayer;
    /**
     * Holds 0 or 1; loadSavedState reads it from the "followinsta" key and persistState(2) writes
     * it back.
     */
    public static int followInstaState;
    /**
     * Read by dismissPromos, which lets the premium promo count as dismissed only while this is
     * true and then resets it to false.
     */
    public static Boolean premiumPromoDismissed = false;

    /**
     * Returns true when any of the three layers is null or none of them is visible. Otherwise it
     * hides the follow and congrats layers, but never the premium promo layer. It then returns
     * true only when the promo is visible and premiumPromoDismissed is set, resetting that flag.
     * For example, with only congrats visible, congrats is hidden and the method returns false.
     */
    public static boolean dismissPromos(){
        if (followingLayer!=null) {
            if (congratsLayer!=null){
                if (premiumPromoLayer!=null){
                    // The non-short-circuit | reads all three visibilities; the boolean result is
                    // the same as with ||.
                    boolean wasVisible = followingLayer.getVisibility() == View.VISIBLE | congratsLayer.getVisibility() == View.VISIBLE | premiumPromoLayer.getVisibility() == View.VISIBLE;
                    if (wasVisible) {
                        followingLayer.setVisibility(View.GONE);
                        congratsLayer.setVisibility(View.GONE);

                        if (premiumPromoLayer.getVisibility() == View.VISIBLE && premiumPromoDismissed) {
                            premiumPromoDismissed = false;
                        }
                        else{
                            wasVisible = false; //DO NOT DISMISS UNLESS IS CONFIRMED BY USER
                        }
                        return wasVisible;
                    }
                }
            }
        }
        return true;
    }

    public static RelativeLayout congratsLayer;
    public static RelativeLayout premiumPromoLayer;
    public RelativeLayout congratsPremiumLayer;
    public RelativeLayout followOnInstaLayer;
    public ImageView instaLogoView;
    public TextView congratsHeaderText;
    public TextView purchaseText;
    public TextView followTextView;
    public TextView rewardFollowCoinsText;
    public Button followButton;
    public ImageButton closeInstaButton;

    public LottieAnimationView confettiCongratsAnim, confettiSmallAnim;
    public ImageButton closeCongratsButton;
    public TextView totalCoinsText;
    public RelativeLayout closeCoinShopLayer;
    public RelativeLayout coins200Layer;
    public RelativeLayout coins600Layer;
    public RelativeLayout coins1200Layer;
    public RelativeLayout coins4000Layer;
    public RelativeLayout getPremiumLayer;
    public RelativeLayout removeAdsLayer;
    public RelativeLayout watchAdLayer;
    public TextView price200Text, price600Text, price1200Text, price4000Text;
    public TextView pricePremiumText;
    public TextView priceRemoveAdsText;
    public TextView premiumDescText;
    public TextView removeAdsDescText;
    public Button getPremium2Button;
    public Button getPremium3Button;
    public ImageButton closePremiumPromoButton;
    public Button closeButton;

    public String sourceScreen;
    public j9.p_2 currentUser;
    public Context context;

    /**
     * Preference file names. Inside them, loadSavedState reads the keys "followinsta" and "coins"
     * with getString and parses them as integers.
     */
    public final String followPrefsName = "Mypreffollowinsta";
    public final String coinsPrefsName = "MyCoins";
    public int coins = 0;
    /**
     * Set to 1 while a confetti animation is showing, so playCelebration ignores further calls
     * until its 5-second task sets it back to 0; the grant paths reset it first so a purchase
     * always celebrates.
     */
    public int celebrationRunning = 0;
    public String coinsText;
    public float currentVolume, volumeRatio;
    public AudioManager audioManager;
    public MediaPlayer tapPlayer;
    public CoinShopListener listener;
    public boolean actionPending = false, actionDone = false;
    public com.android.billingclient.api.a_2 billingClient;
    public z5.c_2 rewardedAd;

    //Layers
    public RelativeLayout promoQuizLayer;
    public RelativeLayout promoCoinsLayer;
    public RelativeLayout promoAdsLayer;
    public RelativeLayout promoKeepGoingLayer;
    public LottieAnimationView promoCoinsAnim, promoAdsAnim, promoKeepGoingAnim;
    public TextView promoTitleText;
    public ImageView screenshotView;
    public TextView save80Text, pricePremiumNewText;
    public CheckBox promoCheckBox;
    public ProgressBar progressBar;
    public com.android.billingclient.api.d_2 removeAdsDetails, premiumDetails;
    public com.android.billingclient.api.d_2 coins200Details, coins600Details, coins3000Details, coins6800Details;
    /**
     * Bound to the main looper so the runnables posted from the acknowledge callback run on the
     * main thread whichever thread delivers the billing response.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int pendingCoins = 0;
    public Boolean flagH1 = false, flagI1 = false;
    /**
     * Receives the coin total and the unlock markers for the signed-in user, always keyed by
     * currentUser.k2().
     */
    public final DatabaseWriter promoDb = new DatabaseWriter();

    @Override
    public final void w(Context context) {
        super.w(context);
        if (context instanceof CoinShopFragment.CoinShopListener) {
            listener = (CoinShopFragment.CoinShopListener) context;
        }
        this.context = context;
    }

    @Override
    public final void x(Bundle savedInstanceState) {
        super.x(savedInstanceState);
        loadRewardedAd();
    }

    /**
     * Callback into the hosting context. setMode receives the mode codes 0 and 2 from this
     * fragment, and the granted coin amount from persistState(1) when no context is set.
     */
    public interface CoinShopListener {
        void setMode(int coins);
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_coinshop, container, false);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        currentUser = auth.f;
        sourceScreen = C;

        if (context != null) {
            // Passes this fragment, whose j method takes a billing result and a purchase list, to
            // the client constructor; BillingSetupListener also holds this fragment.
            billingClient = new com.android.billingclient.api.a_2(context, this);
            billingClient.f(new BillingSetupListener(this));
        }

        //Set layer height
        View marginBottom = view.findViewById(R.id.margin_bottom_coinshop);
        View marginTop = view.findViewById(R.id.margin_top_coinshop);
        //Promo
        View navimargin_promo = view.findViewById(R.id.navimargin_promo);
        View statusmargin_promo = view.findViewById(R.id.statusmargin_promo);

        ViewGroup.LayoutParams lp1 = marginBottom.getLayoutParams();
        ViewGroup.LayoutParams lp2 = marginTop.getLayoutParams();
        ViewGroup.LayoutParams lp3 = navimargin_promo.getLayoutParams();
        ViewGroup.LayoutParams lp4 = statusmargin_promo.getLayoutParams();
        // With no context, the four LayoutParams are reapplied with their inflated heights.
        if (context != null) {
            lp1.height = display.DisplayUtils.bottomInset(context);
            lp2.height = display.DisplayUtils.topInset(this.context);

            lp3.height = display.DisplayUtils.bottomInset(this.context);
            lp4.height = display.DisplayUtils.topInset(this.context);
        }
        marginBottom.setLayoutParams(lp1);
        marginTop.setLayoutParams(lp2);

        navimargin_promo.setLayoutParams(lp3);
        statusmargin_promo.setLayoutParams(lp4);

        //    Find Views
        totalCoinsText = view.findViewById(R.id.totalcoins);
        closeButton = view.findViewById(R.id.closebtn);
        closeCoinShopLayer = view.findViewById(R.id.close_button_coinshop);
        // The close layer shows for every sourceScreen except "COINSHOPMAIN". The same value
        // decides whether the grant, promo and D paths call listener.setMode.
        if(!sourceScreen.equals("COINSHOPMAIN")) {
            closeCoinShopLayer.setVisibility(View.VISIBLE);
        }else{
            closeCoinShopLayer.setVisibility(View.GONE);
        }

        //Purchase Screen
        coins200Layer = view.findViewById(R.id.coins200);
        coins600Layer = view.findViewById(R.id.coins600);
        coins1200Layer = view.findViewById(R.id.coins1200);
        coins4000Layer = view.findViewById(R.id.coins4000main);

        price200Text = view.findViewById(R.id.price200coins);
        price600Text = view.findViewById(R.id.price600coins);
        price1200Text = view.findViewById(R.id.price1200coins);
        price4000Text = view.findViewById(R.id.price4000coinsmain);

        getPremiumLayer = view.findViewById(R.id.getpremium);
        removeAdsLayer = view.findViewById(R.id.removeads);
        pricePremiumText = view.findViewById(R.id.pricepremium);
        priceRemoveAdsText = view.findViewById(R.id.priceremoveads);
        premiumDescText = view.findViewById(R.id.textView50premium);
        removeAdsDescText = view.findViewById(R.id.textView50removeads);

        watchAdLayer = view.findViewById(R.id.watchad);

        //Premium Promo Layer
        premiumPromoLayer = view.findViewById(R.id.premiumpromo);
        closePremiumPromoButton = view.findViewById(R.id.closepremiumpromo); // Close Button
        getPremium2Button = view.findViewById(R.id.getpremium2);
        getPremium3Button = view.findViewById(R.id.getpremium3);

        //Confetti Premium
        congratsPremiumLayer = view.findViewById(R.id.congratspremium);
        LottieAnimationView confettiPremiumAnim = view.findViewById(R.id.confettipremium);

        //Follow in Insta
        followOnInstaLayer = view.findViewById(R.id.followoninsta);
        followingLayer = view.findViewById(R.id.ly_followig);
        followButton = view.findViewById(R.id.follow);
        closeInstaButton = view.findViewById(R.id.closeig); // Close Button
        followTextView = view.findViewById(R.id.textView50follow);
        rewardFollowCoinsText = view.findViewById(R.id.rewardfollowcoins);
        instaLogoView = view.findViewById(R.id.iglogo);
        congratsHeaderText = view.findViewById(R.id.congratsheader);
        purchaseText = view.findViewById(R.id.purchasetext);

        //Congrats on Purchase Layer (Confetti)
        congratsLayer = view.findViewById(R.id.ly_congrats);
        closeCongratsButton = view.findViewById(R.id.closecongrats); // Close Button
        confettiCongratsAnim = view.findViewById(R.id.confetticongrats);
        confettiSmallAnim = view.findViewById(R.id.confettismall);

        //Promo Screen
        promoQuizLayer = view.findViewById(R.id.promo_quizz);
        promoCoinsLayer = view.findViewById(R.id.promo_coins);
        promoAdsLayer = view.findViewById(R.id.promo_ads);
        promoKeepGoingLayer = view.findViewById(R.id.promo_keepgoing);
        promoCoinsAnim = view.findViewById(R.id.promo_coins_anim);
        promoAdsAnim = view.findViewById(R.id.promo_ads_anim);
        promoKeepGoingAnim = view.findViewById(R.id.promo_keppgoing_anim);
        promoTitleText = view.findViewById(R.id.textView14);
        screenshotView = view.findViewById(R.id.screenshot_gtc);
        save80Text = view.findViewById(R.id.save80text);
        progressBar = view.findViewById(R.id.wait_progress_promo);
        if (context != null) {
            // Tints the indeterminate spinner white with SRC_IN, so only the drawable's shape
            // keeps its alpha.
            progressBar.getIndeterminateDrawable().setColorFilter(t.a_2.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        }
        promoCheckBox = view.findViewById(R.id.checkBoxPR);
        String stringToDisplay = "   " + s(R.string.promo_price_save) + "   ";
        save80Text.setText(stringToDisplay);

        pricePremiumNewText = view.findViewById(R.id.price_premium_new);
        //    Click Listeners    //

        closeButton.setOnClickListener(new BackClickListener3(this));

        // Each tile gets its own listener holding this fragment. The layout ids do not match the
        // product names: coins1200Layer uses BuyCoins3000Listener and coins4000Layer uses
        // BillingClickListener. Check the listener class, not the view id, when changing a pack.
        coins200Layer.setOnClickListener(new BuyClickListener(this));
        coins600Layer.setOnClickListener(new BuyCoins600Listener(this));
        coins1200Layer.setOnClickListener(new BuyCoins3000Listener(this));
        coins4000Layer.setOnClickListener(new BillingClickListener(this));
        getPremiumLayer.setOnClickListener(new TapClickListener(this));
        removeAdsLayer.setOnClickListener(new RemoveAdsClickListener(this));
        watchAdLayer.setOnClickListener(new RewardAdClickListener(this));
        closePremiumPromoButton.setOnClickListener(new BackClickListener2(this));

        getPremium2Button.setOnClickListener(new PremiumClickListener(this));
        getPremium3Button.setOnClickListener(new ShopCloseClickListener(this));
        followOnInstaLayer.setOnClickListener(new InstaLinkClickListener(this));
        followButton.setOnClickListener(new InstaRewardClickListener(this));
        closeInstaButton.setOnClickListener(new DismissClickListener(this));
        closeCongratsButton.setOnClickListener(new ShopCloseClickListener2(this));
        promoCheckBox.setOnClickListener(new ModeToggleClickListener(this));
        // Reads the music volume now so volumeRatio is set before the first tap or firework sound.
        updateVolume();
        return view;
    }

    /**
     * Only the four coin product ids pass the outer check; any other id returns without consuming
     * or granting. A null token throws IllegalArgumentException before any billing call. Once both
     * client checks pass, the matching block adds its amount, shows the congrats layer with
     * confetti and saves. For example, 500 coins plus "coins600cq" gives 1700. The new total then
     * goes to promoDb for a signed-in user.
     */
    public final void grantCoinPurchase(String productID, String purchaseToken) {
        if (productID.equals("coins200cq") | productID.equals("coins600cq")| productID.equals("coins3000cq") | productID.equals("coins6800cq")) {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }

            o2.d_2 consumeParams = new o2.d_2();
            consumeParams.a = purchaseToken;
            com.android.billingclient.api.a_2 client = this.billingClient;
            // Consume the purchase; no consume listener is given, so a failed start throws
            if (!client.b()) {
                // Logs a result built with the codes 2 and 4 through client.f, then throw null
                // raises a NullPointerException, so no coins are granted.
                client.f.a(o2.p_2.c(2, 4, com.android.billingclient.api.f_2.j));
                throw null;
            }
            // client.k gets two tasks built from the client and consumeParams, the value 30000L
            // and client.g(). A null return logs client.i() with code 25 and throws before any
            // coins are added.
            if (client.k(new o2.z_2(client, consumeParams), 30000L, new o2.a0_2(client, consumeParams), client.g()) == null) {
                com.android.billingclient.api.c_2 billingResult = client.i();
                client.f.a(o2.p_2.c(25, 4, billingResult));
                throw null;
            }

            // Grant the purchased coins
            if (productID.equals("coins200cq")) {
                // coins200cq credits 400 and coins600cq credits 1200; the two larger packs credit
                // 3000 and 6800. persistState(1) maps purchaseText back to these same amounts when
                // no context is set, so keep both places in step.
                coins = coins + 400; // 400
                totalCoinsText.setText(String.valueOf(coins));
                // Resetting the flag forces playCelebration(3) to run even while an earlier
                // confetti is still on screen.
                celebrationRunning = 0;
                playCelebration(3);
                congratsHeaderText.setText(s(R.string.congrats_header_thx));
                purchaseText.setText(s(R.string.added_to_i200));
                congratsLayer.setVisibility(View.VISIBLE);
                // Writes the new total to the "MyCoins" preferences, or without a context hands
                // the matched amount to listener.setMode.
                persistState(1);
            }
            if (productID.equals("coins600cq")) {
                coins = coins + 1200; //1200
                totalCoinsText.setText(String.valueOf(coins));
                celebrationRunning = 0;
                playCelebration(3);
                congratsHeaderText.setText(s(R.string.congrats_header_thx));
                purchaseText.setText(s(R.string.added_to_i600));
                congratsLayer.setVisibility(View.VISIBLE);
                //Update
                persistState(1);
            }
            if (productID.equals("coins3000cq")) {
                coins = coins + 3000;
                totalCoinsText.setText(String.valueOf(coins));
                celebrationRunning = 0;
                playCelebration(3);
                congratsHeaderText.setText(s(R.string.congrats_header_thx));
                purchaseText.setText(s(R.string.added_to_i1200));
                congratsLayer.setVisibility(View.VISIBLE);
                //Update
                persistState(1);
            }
            if (productID.equals("coins6800cq")) {
                coins = coins + 6800;
                totalCoinsText.setText(String.valueOf(coins));
                celebrationRunning = 0;
                playCelebration(3);
                congratsHeaderText.setText(s(R.string.congrats_header_thx));
                purchaseText.setText(s(R.string.added_to_i4000));
                congratsLayer.setVisibility(View.VISIBLE);
                //Update
                persistState(1);
            }
            // Runs once after whichever pack matched, so the remote total always equals the local
            // coins value.
            if (currentUser != null) {
                int saveCoins = coins;
                String uid = currentUser.k2();
                promoDb.saveCoins(saveCoins, uid);
            }
            // Only the main coin-shop entry notifies the host, with mode 2.
            if (sourceScreen.equals("COINSHOPMAIN")) {
                listener.setMode(2);
            }
        }
    }

    // Load Saved State
    public final void loadSavedState() {
        //Follow
        if (context != null) {
            // Both preference files are read only while context is set. A stored value that is not
            // a whole number makes Integer.parseInt throw NumberFormatException. A follow state of
            // 1 swaps the reward text for the logo; 0 leaves the layout as inflated.
            SharedPreferences followPrefs = context.getSharedPreferences(followPrefsName, Context.MODE_PRIVATE);
            if (followPrefs != null) {
                // A missing key defaults to "0", leaving the follow reward visible.
                followInstaState = Integer.parseInt(followPrefs.getString("followinsta", "0"));
                if (followInstaState == 1) {
                    followTextView.setText(s(R.string.insta));
                    rewardFollowCoinsText.setVisibility(View.GONE);
                    instaLogoView.setVisibility(View.VISIBLE);
                    followInstaState = 1;
                }
                // Log the follow state
                StringBuilder builder = new StringBuilder("FOLLOWINSTA ");
                // DebugLogger receives the state, a builder that starts with "FOLLOWINSTA " and
                // the tag "SETTINGS".
                logging.DebugLogger.log(followInstaState, builder, "SETTINGS");
            }
            //Coins
            SharedPreferences coinPrefs = this.context.getSharedPreferences(coinsPrefsName, Context.MODE_PRIVATE);
            if (coinPrefs != null) {
                // The raw string is shown as stored, while coins holds its parsed value.
                coinsText = coinPrefs.getString("coins", "0");
                coins = Integer.parseInt(coinsText);
                totalCoinsText.setText(coinsText);
            }
        }
    }

    //Save States
    public final void persistState(int saveState) {
        // saveState 1 saves the coin total, 2 saves the follow state, and any other value does
        // nothing. With no context, case 1 recovers the amount just granted by comparing
        // purchaseText with the four added_to strings. For example, the added_to_i600 text yields
        // 1200, which is passed to listener.setMode; unmatched text passes 99.
        if (saveState == 1) {
            if (context == null) {
                int increaseCoins = 99;
                if (purchaseText.getText().toString().equals(s(R.string.added_to_i200))) {
                    increaseCoins = 400;
                }
                if (purchaseText.getText().toString().equals(s(R.string.added_to_i600))) {
                    increaseCoins = 1200;
                }
                if (purchaseText.getText().toString().equals(s(R.string.added_to_i1200))) {
                    increaseCoins = 3000;
                }
                if (purchaseText.getText().toString().equals(s(R.string.added_to_i4000))) {
                    increaseCoins = 6800;
                }
                listener.setMode(increaseCoins);
            } else {
                SharedPreferences settings = context.getSharedPreferences(coinsPrefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // clear() drops every existing key in this edit, leaving the written key as the
                // only entry from this save.
                editor.clear();
                PrefsHelper.writeInt(coins, editor, "coins");
            }
        }
        if (saveState == 2) {
            if (context != null) {
                SharedPreferences settings = context.getSharedPreferences(followPrefsName, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.clear();
                // After the local write, a signed-in user also gets a true follow value stored
                // under "users", their uid and "follow".
                PrefsHelper.writeInt(followInstaState, editor, "followinsta");
                if (currentUser != null) {
                    //TO DATABASE
                    String uid = currentUser.k2();
                    ((ba.j_2) promoDb.target).b("users").f(uid).f("follow").j(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Hides congrats and shows the premium promo with only its quiz page of the four promo pages.
     * It starts a float of the screenshot, 10 pixels up over 1000 ms and back over 1000 ms, which
     * PulseListener restarts while the promo stays visible. After 2000 ms, ShowResultViewTask runs
     * with this fragment. The no-argument Handler binds to the calling thread's looper, so the
     * caller needs one.
     */
    public final void showPremiumPromo() {
        if (sourceScreen.equals("COINSHOPMAIN")) {
            listener.setMode(0);
        }
        congratsLayer.setVisibility(View.GONE);
        premiumPromoLayer.setVisibility(View.VISIBLE);
        promoTitleText.setText(s(R.string.pr1));
        promoQuizLayer.setVisibility(View.VISIBLE);
        promoAdsLayer.setVisibility(View.GONE);
        promoCoinsLayer.setVisibility(View.GONE);
        promoKeepGoingLayer.setVisibility(View.GONE);

        ObjectAnimator animator = ObjectAnimator.ofFloat(screenshotView, "translationY", 0f, -10f);
        animator.setDuration(1000);

        ObjectAnimator animatorFromTop = ObjectAnimator.ofFloat(screenshotView, "translationY", -10f, 0f);
        animatorFromTop.setDuration(1000);

        AnimatorSet seq = new AnimatorSet();
        seq.playSequentially(animator, animatorFromTop);
        seq.addListener(new PulseListener(seq));
        seq.start();

        new Handler().postDelayed(new ShowResultViewTask(this), 2000);
    }

    /**
     * Sets the static unlock flags for quizzes 2 to 6 to 1, then saves each with saveQuizFlags,
     * passing MainActivity.coinShopStep and the quiz number; quiz 1 is not touched.
     */
    public final void unlockAllLevels(){
        //Unlock all Premium Levels
        //Save State Premium
        LogoQuizSaveData.quiz2Unlocked = 1;
        LogoQuizSaveData.quiz3Unlocked = 1;
        LogoQuizSaveData.quiz4Unlocked = 1;
        LogoQuizSaveData.quiz5Unlocked = 1;
        LogoQuizSaveData.quiz6Unlocked = 1;

        LogoQuizSaveData db = new LogoQuizSaveData();
        db.saveQuizFlags(MainActivity.coinShopStep, 2);
        db.saveQuizFlags(MainActivity.coinShopStep, 3);
        db.saveQuizFlags(MainActivity.coinShopStep, 4);
        db.saveQuizFlags(MainActivity.coinShopStep, 5);
        db.saveQuizFlags(MainActivity.coinShopStep, 6);
    }

    /**
     * Builds acknowledge params from the purchase token, throwing IllegalArgumentException when it
     * is null, and passes them to billingClient.a with the listener above. On response code 0 the
     * listener applies premium or ad removal, depending on what purchase1.b() contains. On any
     * other code it logs the code and calls acknowledgePurchase again with the same purchase, each
     * time with a new listener and no retry count.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        Log.e("Billing", "Acknowledge Called");
        o2.b_2 acknowledgePurchaseResponseListener = new o2.b_2() {
            @Override
            public final void a(com.android.billingclient.api.c_2 billingResult) {
                Purchase purchase1 = purchase;
                if (billingResult.a == 0) {
                    // Handle Acknowledge
                    Log.e("Billing", "Acknowledge Done");
                    Log.e("Billing", purchase1.b().toString());
                    // Premium adds 2000 coins (500 becomes 2500) and saves them locally and
                    // remotely. It turns interstitials off through the static flag and
                    // loadPremium, and unlocks quizzes 2 to 6. For a signed-in user it writes five
                    // unlock markers, then posts ShowPremiumRunnable to the main thread.
                    if (purchase1.b().contains("premiumcq")) {
                        coins = coins + 2000;
                        persistState(1);
                        if (currentUser != null) {
                            DatabaseWriter dbWriter = promoDb;
                            int saveCoins = coins;
                            String uid = currentUser.k2();
                            dbWriter.saveCoins(saveCoins, uid);
                        }

                        LogoQuizSaveData.interstitialAdDisabled = 1;
                        LogoQuizSaveData dbadwriter = new LogoQuizSaveData();
                        dbadwriter.loadPremium(MainActivity.coinShopStep, 1);
                        unlockAllLevels();
                        // Upload TO Firebase-Remote Database
                        if (currentUser != null) {
                            DatabaseWriter dbWriter = promoDb;
                            String uid = currentUser.k2();
                            dbWriter.saveQuizCount("tfunlocked", uid);
                        }
                        if (currentUser != null) {
                            DatabaseWriter dbWriter = promoDb;
                            String uid = currentUser.k2();
                            dbWriter.saveQuizCount("lqunlocked", uid);
                        }
                        if (currentUser != null) {
                            DatabaseWriter dbWriter = promoDb;
                            String uid = currentUser.k2();
                            dbWriter.saveQuizCount("gtcunlocked", uid);
                        }
                        if (currentUser != null) {
                            DatabaseWriter dbWriter = promoDb;
                            String uid = currentUser.k2();
                            dbWriter.saveQuizCount("pwhlunlocked", uid);
                        }
                        if (currentUser != null) {
                            DatabaseWriter dbWriter = promoDb;
                            String uid = currentUser.k2();
                            dbWriter.saveQuizCount("shlunlocked", uid);
                        }
                        //Update Premium Status in Interface
                        handler.post(new ShowPremiumRunnable(CoinShopFragment.this));
                    }
                    // Checked independently of premium, so a purchase matching both gets both
                    // branches; AdsRemovedRunnable is posted before loadRemoveAds saves the flag.
                    if (purchase1.b().contains("removeads")) {
                        handler.post(new AdsRemovedRunnable(CoinShopFragment.this));
                        LogoQuizSaveData dbadwriter = new LogoQuizSaveData();
                        dbadwriter.loadRemoveAds(MainActivity.coinShopStep, 1);
                    }
                } else {
                    // Handle Failure
                    Log.e("Billing", "Acknowledge Failed " + String.valueOf(billingResult.a));
                    acknowledgePurchase(purchase1);
                }
            }
        };

        String purchaseToken = purchase.a();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        o2.a_2 acknowledgeParams = new o2.a_2();
        acknowledgeParams.a = purchaseToken;
        billingClient.a(acknowledgeParams, acknowledgePurchaseResponseListener);

    }

    /**
     * Mode 2 shows the small confetti. Mode 3 shows the large confetti and plays a firework sound.
     * Each resets celebrationRunning after 5000 ms. Any other mode sets the flag to 1 with no task
     * to clear it, so later calls are ignored until a grant path resets it to 0.
     */
    public final void playCelebration(int modes) {
        if (celebrationRunning == 0) {
            celebrationRunning = 1;
            if (modes == 2) {
                confettiSmallAnim.setVisibility(View.VISIBLE);
                confettiSmallAnim.playAnimation();
                Handler handler = new Handler();
                Runnable delayedTask = new Runnable() {
                    @Override
                    public void run() {
                        confettiSmallAnim.setVisibility(View.GONE);
                        celebrationRunning = 0;
                    }
                };
                handler.postDelayed(delayedTask, 5000);
            }
            if (modes == 3) {
                confettiCongratsAnim.setVisibility(View.VISIBLE);
                confettiCongratsAnim.playAnimation();

                // Sound plays only when soundEnabled is 0, as in playTapSound. Its volume is
                // volumeRatio times soundVolume: for example, 0.5 × 0.8 gives 0.4.
                if (LogoQuizSaveData.soundEnabled == 0) {
                    if (context != null) {
                        MediaPlayer coinsEndPlayer = MediaPlayer.create(context, R.raw.firework);
                        coinsEndPlayer.setVolume(volumeRatio * LogoQuizSaveData.soundVolume, volumeRatio * LogoQuizSaveData.soundVolume);
                        // Each firework player releases itself on completion, so overlapping
                        // celebrations need no shared player field.
                        coinsEndPlayer.setOnCompletionListener(MediaPlayer::release);
                        coinsEndPlayer.start();
                    }
                }

                Handler handler = new Handler();
                Runnable delayedTask = new Runnable() {
                    @Override
                    public void run() {
                        confettiCongratsAnim.setVisibility(View.GONE);
                        celebrationRunning = 0;
                    }
                };
                handler.postDelayed(delayedTask, 5000);
            }
        }
    }

    /**
     * Loads a rewarded ad with the unit id from R.string.rewarded_ad, only when context is set. On
     * success the ad is kept in rewardedAd with a RewardedCallback; on failure rewardedAd becomes
     * null, so any use must check it first.
     */
    public final void loadRewardedAd() {
        if (context != null) {
            h5.f_2.a_2 adShowX = new h5.f_2.a_2();
            h5.f_2 adRequestX = new h5.f_2(adShowX);
            z5.c_2.load(context,  s(R.string.rewarded_ad),
                    adRequestX,new z5.d_2() {
                        @Override
                        public final void onAdFailedToLoad(h5.k_2 loadAdError) {
                            // Handle the error.
                            Log.d("RewardedX", loadAdError.b);
                            rewardedAd = null;
                        }

                        @Override
                        public final void onAdLoaded(Object loadedAd) {
                            rewardedAd = (z5.c_2) loadedAd;
                            Log.d("RewardedX", "Ad was loaded.");
                            rewardedAd.setFullScreenContentCallback(new RewardedCallback(CoinShopFragment.this));
                        }
                    });
        }
    }

    /**
     * volumeRatio is the current music volume divided by its maximum, from 0 to 1; for example, 7
     * of 15 gives about 0.47. It stays unchanged while context is null.
     */
    public final void updateVolume() {
        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            volumeRatio = currentVolume / maxVolume;
        }
    }

    /**
     * Acts only on result code 0 with a non-null list. A purchase counts as purchased unless
     * purchaseState is 4; a missing state defaults to 1. It is handled only when "acknowledged" is
     * present and false, since a missing key defaults to true and skips it. Coin ids go to
     * grantCoinPurchase, and premiumcq or removeads go to acknowledgePurchase.
     */
    @Override
    public final void j(com.android.billingclient.api.c_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                int state = purchaseState != 4 ? 1 : 2; //1: PURCHASED ; 2: PENDING
                if (state == 1) {
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        //Handle For Payments that have been successful
                        if (purchase.b().contains("coins200cq")) {
                            // Consume the purchase so it can be bought again
                            grantCoinPurchase("coins200cq", purchase.a());
                        }
                        if (purchase.b().contains("coins600cq")) {
                            // Consume the purchase so it can be bought again
                            grantCoinPurchase("coins600cq", purchase.a());
                        }
                        if (purchase.b().contains("coins3000cq")) {
                            // Consume the purchase so it can be bought again
                            grantCoinPurchase("coins3000cq", purchase.a());
                        }
                        if (purchase.b().contains("coins6800cq")) {
                            // Consume the purchase so it can be bought again
                            grantCoinPurchase("coins6800cq", purchase.a());
                        }
                        // A purchase whose b() value matches several ids is handled once for each
                        // match.
                        if (purchase.b().contains("premiumcq")) {
                            Log.e("Billing", "Acknowledge Called P");
                            acknowledgePurchase(purchase);
                        }
                        if (purchase.b().contains("removeads")) {
                            Log.e("Billing", "Acknowledge Called R");
                            acknowledgePurchase(purchase);
                        }
                    }
                }
            }
        }
    }

    public final void playTapSound(int sound) {
        // Refreshes volumeRatio on every tap so a change of device volume applies immediately.
        updateVolume();
        if (LogoQuizSaveData.soundEnabled == 0) { // CHECK GLOBAL SOUND
            if (context != null) {
                // Stops and releases any previous tap player before creating a new one, so only
                // one tap sound plays at a time.
                if (tapPlayer != null) {
                    tapPlayer.stop();
                    tapPlayer.release();
                    tapPlayer = null;
                }
                tapPlayer = MediaPlayer.create(context, R.raw.tap);
                tapPlayer.setVolume(volumeRatio * LogoQuizSaveData.soundVolume, volumeRatio * LogoQuizSaveData.soundVolume);
                tapPlayer.start();
            }
        }
    }

    /**
     * Clears listener and context, so the context-guarded paths such as loadSavedState,
     * updateVolume, loadRewardedAd and playTapSound skip their work afterwards.
     */
    @Override
    public final void B() {
        H = true;
        listener = null;
        context = null;
        System.out.println("Coinshop onDetach");
    }

    /**
     * When MainActivity.levelCount is 1, shows the congrats layer with the added_to_i200 text and
     * refreshes the total display without adding coins. It plays the large confetti and sets
     * levelCount back to 0 so this runs once.
     */
    @Override
    public final void D() {
        // Check here Levelup
        if (MainActivity.levelCount == 1) { //Its 1 for Coinshop
            if (context != null) {
                congratsHeaderText.setText(s(R.string.congrats));
                purchaseText.setText(s(R.string.added_to_i200));
            }
            // Trigger an Congrat Animation
            congratsLayer.setVisibility(View.VISIBLE);
            if (sourceScreen.equals("COINSHOPMAIN")) {
                listener.setMode(2);
            }
            totalCoinsText.setText(String.valueOf(coins));
            playCelebration(3);
            MainActivity.levelCount = 0;
        }
        H = true;
    }

}
