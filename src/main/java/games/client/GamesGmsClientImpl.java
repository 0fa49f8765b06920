/*
 * Connects an Android app to the games service binder through the GMS client base class, caching
 * the signed-in player and game, keeping the view that popups are anchored to, and forwarding
 * achievement, player, leaderboard, snapshot and event requests to the service. Request methods
 * wrap the caller's pending result or TaskCompletionSource in a callback stub. The service later
 * calls one stub method with a DataHolder or status code, and the stub either completes the caller
 * or fails it through failTask, which remaps common status codes. Lifecycle hooks manage the
 * shared cached fields: connect clears them, onPostInitHandler fills them from the init bundle,
 * the current-player and current-game getters load them lazily, and disconnect and sign-out call
 * flush on eventIncrementManager before their service calls.
 */
package games.client;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.DataHolderResult;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.internal.games.zzfd;
import com.google.android.gms.internal.games.zzfi;
import com.google.android.gms.internal.games.zzgh;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

public final class GamesGmsClientImpl extends GmsClient {

    /**
     * Cached signed-in player. connect clears it, onPostInitHandler sets it from the init bundle,
     * and getCurrentPlayer loads it on demand; getCurrentPlayer checks and fills it while holding
     * this object's lock.
     */
    public PlayerEntity currentPlayer;

    /**
     * Cached current game, managed the same way as currentPlayer: cleared by connect, set by
     * onPostInitHandler, and filled lazily under this object's lock by getCurrentGame.
     */
    public GameEntity currentGame;

    /**
     * Most recent non-null hint returned by getConnectionHint. A null hint or a failed service
     * call leaves the previous value in place.
     */
    public Bundle connectionHint;

    /**
     * Built with this client. Its flush is called in disconnect while the service is still
     * connected, and in onUserSignOut before the sign-out request.
     */
    public final o7.i_2 eventIncrementManager = new o7.i_2(this);

    /**
     * Set from the init bundle's show_welcome_popup flag. onConnectedLocked consumes it once
     * through popupManager.b(), and disconnect and onConnectionFailed clear it so a stale flag
     * does not carry into a later connection.
     */
    public boolean showWelcomePopup = false;

    /**
     * Taken from the client settings at construction and sent to the service under the
     * gamePackageName key of the request extras.
     */
    public final String gamePackageName;

    /**
     * Holds the popup anchor state that setPopupView rewires. Its b.zzjn token and a() value go
     * with every achievement call, and the token is also sent in the service request extras.
     */
    public final o7.d_2 popupManager;

    /**
     * Value of hashCode() captured at construction. onConnectedLocked registers with the service
     * under this id, and disconnect passes the same id to zza, so both calls refer to one
     * registration.
     */
    public final long clientId;

    /**
     * Options sent to the service as request extras. They also decide whether a popup view is
     * attached, whether onConnectedLocked registers its callback, and whether sign-in is required.
     */
    public final l7.g_2.a_2 gamesOptions;

    public GamesGmsClientImpl(Context context, Looper looper, ClientSettings clientSettings, l7.g_2.a_2 options,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 1, clientSettings, connectionCallbacks, connectionFailedListener);
        this.gamePackageName = clientSettings.g;
        this.popupManager = new o7.d_2(this, clientSettings.e);
        this.clientId = hashCode();
        this.gamesOptions = options;
        // When options.n is set, no popup view is attached at construction. Otherwise a view is
        // attached only if the settings supply one or the context is an Activity, because
        // setPopupView falls back to the Activity's own content view when given null.
        if (!options.n) {
            View popupView = clientSettings.f;
            if (popupView != null || (context instanceof Activity)) {
                setPopupView(popupView);
            }
        }
    }

    /**
     * Shared handler for RemoteException from service calls. It writes a warning with the
     * exception when the shared logger's a(5) check passes; the error-level messages in this class
     * are gated on a(6) instead.
     */
    public static void logServiceDied(RemoteException e) {
        String tag = o7.b0_2.a("GamesGmsClientImpl");
        GmsLogger logger = o7.b0_2.a;
        if (logger.a(5)) {
            Log.w(tag, logger.b("service died"), e);
        }
    }

    /**
     * Fails a pending result with status code 4 and the message l7.h_2 gives for that code. A null
     * holder is ignored, so callers can pass on whatever they were handed.
     */
    public static void failWithSignInRequired(com.google.android.gms.common.api.internal.e_2 resultHolder) {
        if (resultHolder != null) {
            resultHolder.setFailedResult(new Status(4, l7.h_2.a(4), null, null));
        }
    }

    /**
     * Task counterpart of failWithSignInRequired: the same code-4 status is wrapped in a
     * common.api.b_2 exception. A null task is skipped.
     */
    public static void failTaskWithSignInRequired(TaskCompletionSource task) {
        if (task != null) {
            task.setException(new com.google.android.gms.common.api.b_2(new Status(4, l7.h_2.a(4), null, null)));
        }
    }

    /**
     * Asks the connected service for a PendingIntent through zzbk and fails the task with status
     * 26703 carrying that intent inside an l7.c_2. If that service call throws RemoteException,
     * the exception itself fails the task. Stubs call this for incoming code 10003, which the
     * failTask table would map to 26703 without any resolution intent.
     */
    public static void failWithResolutionRequired(GamesGmsClientImpl client, TaskCompletionSource result) {
        try {
            PendingIntent pendingIntent = ((o7.c_2) client.getService()).zzbk();
            Status status = new Status(26703, l7.h_2.a(26703), pendingIntent, null);
            result.setException(new l7.c_2(status));
        } catch (RemoteException e) {
            result.setException(e);
        }
    }

    /** Maps a common status code to its games-specific code and fails the task with it. */
    public static void failTask(int statusCode, TaskCompletionSource taskCompletionSource) {
        // l7.i_2.b turns the raw code into a Status, and everything below works from that Status's
        // own code a, message b and resolution c rather than from the argument.
        Status status = l7.i_2.b(statusCode);
        int originalCode = status.a;
        int mappedCode;
        // Codes listed in the table move into the 26500 range, for example 1001 becomes 26531,
        // 4004 becomes 26574 and 9006 becomes 26625; code 1 maps to 8. An unlisted code keeps its
        // value, and then the status reaches the task exactly as l7.i_2.b built it.
        switch (originalCode) {
            case 1:
                mappedCode = 8;
                break;
            case 2:
                mappedCode = 26502;
                break;
            case 3:
                mappedCode = 26503;
                break;
            case 4:
                mappedCode = 26504;
                break;
            case 5:
                mappedCode = 26505;
                break;
            case 6:
                mappedCode = 26506;
                break;
            case 7:
                mappedCode = 26507;
                break;
            case 8:
                mappedCode = 26508;
                break;
            case 9:
                mappedCode = 26509;
                break;
            case 500:
                mappedCode = 26520;
                break;
            case 1000:
                mappedCode = 26530;
                break;
            case 1001:
                mappedCode = 26531;
                break;
            case 1002:
                mappedCode = 26532;
                break;
            case 1003:
                mappedCode = 26533;
                break;
            case 1004:
                mappedCode = 26534;
                break;
            case 1005:
                mappedCode = 26535;
                break;
            case 1006:
                mappedCode = 26536;
                break;
            case 1500:
                mappedCode = 26540;
                break;
            case 1501:
                mappedCode = 26541;
                break;
            case 2000:
                mappedCode = 26550;
                break;
            case 2001:
                mappedCode = 26551;
                break;
            case 2002:
                mappedCode = 26552;
                break;
            case 3000:
                mappedCode = 26560;
                break;
            case 3001:
                mappedCode = 26561;
                break;
            case 3002:
                mappedCode = 26562;
                break;
            case 3003:
                mappedCode = 26563;
                break;
            case 4000:
                mappedCode = 26570;
                break;
            case 4001:
                mappedCode = 26571;
                break;
            case 4002:
                mappedCode = 26572;
                break;
            case 4003:
                mappedCode = 26573;
                break;
            case 4004:
                mappedCode = 26574;
                break;
            case 4005:
                mappedCode = 26575;
                break;
            case 4006:
                mappedCode = 26576;
                break;
            case 6000:
                mappedCode = 26580;
                break;
            case 6001:
                mappedCode = 26581;
                break;
            case 6002:
                mappedCode = 26582;
                break;
            case 6003:
                mappedCode = 26583;
                break;
            case 6004:
                mappedCode = 26584;
                break;
            case 6500:
                mappedCode = 26590;
                break;
            case 6501:
                mappedCode = 26591;
                break;
            case 6502:
                mappedCode = 26592;
                break;
            case 6503:
                mappedCode = 26593;
                break;
            case 6504:
                mappedCode = 26594;
                break;
            case 6505:
                mappedCode = 26595;
                break;
            case 6506:
                mappedCode = 26596;
                break;
            case 6507:
                mappedCode = 26597;
                break;
            case 7000:
                mappedCode = 26600;
                break;
            case 7001:
                mappedCode = 26601;
                break;
            case 7002:
                mappedCode = 26602;
                break;
            case 7003:
                mappedCode = 26603;
                break;
            case 7004:
                mappedCode = 26604;
                break;
            case 7005:
                mappedCode = 26605;
                break;
            case 7006:
                mappedCode = 26606;
                break;
            case 7007:
                mappedCode = 26607;
                break;
            case 8000:
                mappedCode = 26610;
                break;
            case 8001:
                mappedCode = 26611;
                break;
            case 8002:
                mappedCode = 26612;
                break;
            case 8003:
                mappedCode = 26613;
                break;
            case 9000:
                mappedCode = 26620;
                break;
            case 9001:
                mappedCode = 26621;
                break;
            case 9002:
                mappedCode = 26622;
                break;
            case 9003:
                mappedCode = 26623;
                break;
            case 9004:
                mappedCode = 26624;
                break;
            case 9006:
                mappedCode = 26625;
                break;
            case 9009:
                mappedCode = 26626;
                break;
            case 9010:
                mappedCode = 26627;
                break;
            case 9011:
                mappedCode = 26628;
                break;
            case 9012:
                mappedCode = 26629;
                break;
            case 9016:
                mappedCode = 26630;
                break;
            case 9017:
                mappedCode = 26631;
                break;
            case 9018:
                mappedCode = 26632;
                break;
            case 9200:
                mappedCode = 26650;
                break;
            case 9202:
                mappedCode = 26652;
                break;
            case 10000:
                mappedCode = 26700;
                break;
            case 10001:
                mappedCode = 26701;
                break;
            case 10002:
                mappedCode = 26702;
                break;
            case 10003:
                mappedCode = 26703;
                break;
            case 10004:
                mappedCode = 26704;
                break;
            default:
                mappedCode = originalCode;
                break;
        }
        if (mappedCode != originalCode) {
            String defaultMessage = l7.i_2.a(originalCode);
            String message = status.b;
            // Compares the status message with the default text l7.i_2.a gives for the incoming
            // code. If they match, the status is rebuilt with the new code and l7.h_2's default
            // text for it, keeping the resolution intent; for example, a stock 7001 status becomes
            // 26601 with the new default message.
            boolean hasDefaultMessage = defaultMessage.equals(message);
            PendingIntent resolution = status.c;
            if (hasDefaultMessage) {
                status = new Status(mappedCode, l7.h_2.a(mappedCode), resolution, null);
            } else {
                // A custom message is kept and paired with the mapped code. For incoming codes 2
                // through 8, however, a custom-message status is left completely unchanged, old
                // code included.
                switch (originalCode) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                        break;
                    default:
                        status = new Status(mappedCode, message, resolution, null);
                        break;
                }
            }
        }
        // k0.a_2.c builds the exception from the final status. TaskCompletionSource.setException
        // throws if the task was already completed, so each task must reach failTask at most once.
        taskCompletionSource.setException(k0.a_2.c(status));
    }

    @Override
    public final void connect(BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks) {
        // Cleared before the base class starts connecting, so getCurrentPlayer and getCurrentGame
        // cannot return values from an earlier connection until onPostInitHandler or the lazy
        // loaders fill them again.
        this.currentPlayer = null;
        this.currentGame = null;
        super.connect(connectionProgressReportCallbacks);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields a null interface.
        if (binder == null) {
            return null;
        }
        // The descriptor matches getServiceDescriptor. A binder in the same process that already
        // implements o7.c_2 is used directly; a remote binder is wrapped in an o7.e_2.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.games.internal.IGamesService");
        if (queryLocalInterface instanceof o7.c_2) {
            return (o7.c_2) queryLocalInterface;
        }
        return new o7.e_2(binder);
    }

    /**
     * Order matters here: a connected service is told through zzbd first, then the manager's
     * listeners come off the previously stored view, and only then is the new view chosen and the
     * manager registered on it. This keeps the manager from staying registered on two views at
     * once.
     */
    public final void setPopupView(View v) {
        o7.d_2 manager = this.popupManager;
        BaseGmsClient client = manager.a;
        // A RemoteException is logged rather than thrown, so the view swap still happens when the
        // service has died.
        if (client.isConnected()) {
            try {
                ((o7.c_2) client.getService()).zzbd();
            } catch (RemoteException e) {
                logServiceDied(e);
            }
        }
        // manager.c holds the previous view only weakly. If that view has been collected, the
        // Activity's decor view is tried instead, so the listeners can still be removed there.
        Reference previousReference = manager.c;
        if (previousReference != null) {
            View previousView = (View) previousReference.get();
            Context context = client.getContext();
            if (previousView == null && (context instanceof Activity)) {
                previousView = ((Activity) context).getWindow().getDecorView();
            }
            if (previousView != null) {
                previousView.removeOnAttachStateChangeListener(manager);
                previousView.getViewTreeObserver().removeOnGlobalLayoutListener(manager);
            }
        }
        // Cleared before the new view is chosen, so a failed lookup leaves no reference to the old
        // view behind.
        manager.c = null;
        Context context = client.getContext();
        // The fallback applies only to Activity contexts. The android.R.id.content view is tried
        // first; if that lookup throws IllegalStateException or returns null, the window's decor
        // view is used. A warning notes that the anchor was guessed.
        if (v == null && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            try {
                v = activity.findViewById(android.R.id.content);
            } catch (IllegalStateException ignored) {
            }
            if (v == null) {
                v = activity.getWindow().getDecorView();
            }
            String tag = o7.b0_2.a("PopupManager");
            GmsLogger logger = o7.b0_2.a;
            if (logger.a(5)) {
                Log.w(tag, logger.b("You have not specified a View to use as content view for popups. Falling back to the Activity content view. Note that this may not work as expected in multi-screen environments"));
            }
        }
        // manager.c(v) runs before the reference is stored. The view is held weakly and the
        // manager listens for attach-state and global-layout changes on it, which setPopupView
        // removes again on its next call.
        if (v != null) {
            manager.c(v);
            manager.c = new WeakReference<>(v);
            v.addOnAttachStateChangeListener(manager);
            v.getViewTreeObserver().addOnGlobalLayoutListener(manager);
        } else {
            String tag = o7.b0_2.a("PopupManager");
            GmsLogger logger = o7.b0_2.a;
            if (logger.a(6)) {
                Log.e(tag, logger.b("No content view usable to display popups. Popups will not be displayed in response to this client's calls. Use setViewForPopups() to set your content view."));
            }
        }
    }

    @Override
    public final void disconnect() {
        // Cleared first, so a welcome popup that is still pending cannot show on a later
        // connection.
        this.showWelcomePopup = false;
        // Flushing and the zza(clientId) notice both need a live service, so they run only while
        // connected. A RemoteException is logged and disconnect still reaches super.disconnect.
        if (isConnected()) {
            try {
                this.eventIncrementManager.flush();
                ((o7.c_2) getService()).zza(this.clientId);
            } catch (RemoteException e) {
                String tag = o7.b0_2.a("GamesGmsClientImpl");
                GmsLogger logger = o7.b0_2.a;
                if (logger.a(5)) {
                    Log.w(tag, logger.b("Failed to notify client disconnect."));
                }
            }
        }
        super.disconnect();
    }

    /**
     * The service call u0 gets the achievement id, the popup token manager.b.zzjn and manager.a(),
     * and the reply comes back through ListResultHolder.i0 as an AchievementUpdateResult. A null
     * pendingResult sends a null callback. A SecurityException fails the holder with code 4, while
     * RemoteException propagates to the caller.
     */
    public final void revealAchievement(com.google.android.gms.common.api.internal.e_2<Object> pendingResult, String achievementId)
            throws RemoteException {
        ListResultHolder listResultHolder = pendingResult == null ? null : new ListResultHolder(pendingResult);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.u0(listResultHolder, achievementId, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failWithSignInRequired(pendingResult);
        }
    }

    /**
     * Same flow as revealAchievement through r0, with numSteps passed between the id and the popup
     * token. The AchievementUpdateResult carries whatever code the service reports, including
     * failures.
     */
    public final void incrementAchievement(com.google.android.gms.common.api.internal.e_2<Object> pendingResult, String achievementId,
            int numSteps) throws RemoteException {
        ListResultHolder listResultHolder = pendingResult == null ? null : new ListResultHolder(pendingResult);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.r0(listResultHolder, achievementId, numSteps, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failWithSignInRequired(pendingResult);
        }
    }

    @Override
    public final Bundle getConnectionHint() {
        // Queried from the service through m1 on every call rather than read from connectionHint.
        // A non-null bundle gets this class's loader so that parcelables inside it can be read,
        // and is then remembered. A RemoteException is logged and null is returned.
        try {
            Bundle hint = ((o7.c_2) getService()).m1();
            if (hint != null) {
                hint.setClassLoader(GamesGmsClientImpl.class.getClassLoader());
                this.connectionHint = hint;
            }
            return hint;
        } catch (RemoteException e) {
            logServiceDied(e);
            return null;
        }
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // The desired locale is the current configuration's Locale.toString() form, for example
        // en_US.
        String locale = getContext().getResources().getConfiguration().locale.toString();
        l7.g_2.a_2 options = this.gamesOptions;
        // The base class sends this bundle with the service request. It carries the gamesOptions
        // values plus the package name, the locale, the popup window token and the sign-in
        // options, each under a games key.
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.google.android.gms.games.key.isHeadless", options.a);
        bundle.putBoolean("com.google.android.gms.games.key.showConnectingPopup", options.b);
        bundle.putInt("com.google.android.gms.games.key.connectingPopupGravity", options.c);
        bundle.putBoolean("com.google.android.gms.games.key.retryingSignIn", options.d);
        bundle.putInt("com.google.android.gms.games.key.sdkVariant", options.e);
        bundle.putString("com.google.android.gms.games.key.forceResolveAccountKey", options.f);
        bundle.putStringArrayList("com.google.android.gms.games.key.proxyApis", options.m);
        bundle.putBoolean("com.google.android.gms.games.key.unauthenticated", options.n);
        bundle.putBoolean("com.google.android.gms.games.key.skipWelcomePopup", options.o);
        bundle.putParcelable("com.google.android.gms.games.key.googleSignInAccount", options.p);
        bundle.putString("com.google.android.gms.games.key.realClientPackageName", options.q);
        bundle.putInt("com.google.android.gms.games.key.API_VERSION", options.s);
        bundle.putInt("com.google.android.gms.games.key.authenticationStrategy", options.t);
        bundle.putString("com.google.android.gms.games.key.gamePackageName", this.gamePackageName);
        bundle.putString("com.google.android.gms.games.key.desiredLocale", locale);
        // The popup manager's token is wrapped in BinderWrapper so it can be stored with
        // putParcelable.
        bundle.putParcelable("com.google.android.gms.games.key.popupWindowToken", new BinderWrapper(this.popupManager.b.zzjn));
        if (!bundle.containsKey("com.google.android.gms.games.key.API_VERSION")) {
            bundle.putInt("com.google.android.gms.games.key.API_VERSION", 8);
        }
        // The sign-in options are derived from the client settings by y7.a_2.c and nested as their
        // own bundle.
        bundle.putBundle("com.google.android.gms.games.key.signInOptions", y7.a_2.c(getClientSettings()));
        return bundle;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final Set<Scope> getScopesForConnectionlessNonSignIn() {
        // Connectionless calls that are not sign-in use the same scopes as the client itself.
        return getScopes();
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor that createServiceInterface passes to queryLocalInterface.
        return "com.google.android.gms.games.internal.IGamesService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.games.service.START";
    }

    /**
     * Task variant of revealAchievement. VoidResultStub completes the task with null for code 0 or
     * 3003 and hands any other code to failTask, so the caller sees the remapped games status.
     */
    public final void revealAchievementForTask(TaskCompletionSource<Void> taskCompletionSource, String achievementId)
            throws RemoteException {
        VoidResultStub voidResultStub = taskCompletionSource == null ? null : new VoidResultStub(taskCompletionSource);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.u0(voidResultStub, achievementId, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failTaskWithSignInRequired(taskCompletionSource);
        }
    }

    /**
     * Task variant of incrementAchievement. BooleanResultStub resolves true for code 3003 and
     * false for 0, and sends other codes through failTask.
     */
    public final void incrementAchievementForTask(TaskCompletionSource<Boolean> taskCompletionSource, String achievementId,
            int numSteps) throws RemoteException {
        BooleanResultStub booleanResultStub = taskCompletionSource == null ? null : new BooleanResultStub(taskCompletionSource);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.r0(booleanResultStub, achievementId, numSteps, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failTaskWithSignInRequired(taskCompletionSource);
        }
    }

    public final void loadPlayerCollection(TaskCompletionSource<l7.a_2<l7.l_2>> taskCompletionSource, String collection,
            int pageSize, boolean forceReload, boolean expandCachedData) throws RemoteException {
        // Only played_with and friends_all are accepted. Any other name, such as friends, throws
        // IllegalArgumentException before the service is touched, and a null collection throws
        // NullPointerException from equals.
        if (!collection.equals("played_with") && !collection.equals("friends_all")) {
            throw new IllegalArgumentException("Invalid player collection: " + collection);
        }
        // PlayerCollectionStub handles the reply. Code 10003 becomes a resolution failure there,
        // and codes 0 and 3 yield a buffer that keeps the DataHolder open.
        try {
            ((o7.c_2) getService()).E(new PlayerCollectionStub(taskCompletionSource), collection, pageSize, forceReload,
                    expandCachedData);
        } catch (SecurityException e) {
            failTaskWithSignInRequired(taskCompletionSource);
        }
    }

    public final void discardAndCloseSnapshot(s7.a_2 snapshot) throws RemoteException {
        s7.c_2 snapshotContents = snapshot.W1();
        // q_2.k is given the message and whether the snapshot contents are still open. The
        // contents field is nulled before H0 is called, so the snapshot no longer holds the
        // contents even if the service call throws RemoteException.
        com.google.android.gms.common.internal.q_2.k("Snapshot already closed", !snapshotContents.isClosed());
        z6.a_2 contents = snapshotContents.a;
        snapshotContents.a = null;
        ((o7.c_2) getService()).H0(contents);
    }

    /**
     * Pending-result form of the played_with load. ResultHolderStubB rejects a null holder with
     * NullPointerException, and both of its callbacks deliver a PlayersLoadedResult that keeps the
     * DataHolder open.
     */
    public final void loadPlayedWithPlayers(com.google.android.gms.common.api.internal.e_2 pendingResult, int pageSize,
            boolean forceReload, boolean expandCachedData) throws RemoteException {
        try {
            ((o7.c_2) getService()).E(new ResultHolderStubB(pendingResult), "played_with", pageSize, forceReload,
                    expandCachedData);
        } catch (SecurityException e) {
            failWithSignInRequired(pendingResult);
        }
    }

    /** Returns the cached current player, loading it from the service on first use. */
    public final PlayerEntity getCurrentPlayer() throws RemoteException {
        // checkConnected runs outside the lock and throws when the client is not connected. Inside
        // the lock, R0 is called only while the cache is empty.
        checkConnected();
        synchronized (this) {
            if (this.currentPlayer == null) {
                DataHolder holder = ((o7.c_2) getService()).R0();
                try {
                    // A null or empty DataHolder leaves currentPlayer null, so the next call asks
                    // the service again. Otherwise row 0 becomes the PlayerEntity, and the holder
                    // is closed in finally whether or not that succeeds.
                    int count = holder == null ? 0 : holder.n;
                    if (count > 0) {
                        l7.o_2 playerRow = new l7.o_2(holder, 0);
                        this.currentPlayer = new PlayerEntity(playerRow);
                    }
                } finally {
                    if (holder != null) {
                        holder.close();
                    }
                }
            }
        }
        return this.currentPlayer;
    }

    @Override
    public final void onConnectedLocked(IInterface service) {
        // The base class records the service first, so the calls below can run against it.
        o7.c_2 gamesService = (o7.c_2) service;
        super.onConnectedLocked(gamesService);
        boolean welcomePopupPending = this.showWelcomePopup;
        o7.d_2 manager = this.popupManager;
        // A welcome popup flagged by onPostInitHandler is shown once through manager.b(), and the
        // flag is then cleared so a repeated connection callback does not show it again.
        if (welcomePopupPending) {
            manager.b();
            this.showWelcomePopup = false;
        }
        l7.g_2.a_2 options = this.gamesOptions;
        // Unless options.a or options.n is set, q1 registers an o7.t_2 wrapping a zzfi built from
        // manager.b, keyed by clientId, which disconnect later passes to zza. A RemoteException is
        // logged, and the connection still stands.
        if (!options.a && !options.n) {
            try {
                zzfi popupLocation = new zzfi(manager.b);
                gamesService.q1(new o7.t_2(popupLocation), this.clientId);
            } catch (RemoteException e) {
                logServiceDied(e);
            }
        }
    }

    @Override
    public final void onConnectionFailed(o6.b_2 result) {
        // The welcome flag is dropped after the base class reports the failure, so it does not
        // survive into the next attempt.
        super.onConnectionFailed(result);
        this.showWelcomePopup = false;
    }

    @Override
    public final void onPostInitHandler(int statusCode, IBinder binder, Bundle bundle, int connectionId) {
        // Read only for a successful init (code 0) with a bundle. The loader is set before the
        // parcelables are read, missing keys give false or null, and all of this happens before
        // the base class continues with the connection.
        if (statusCode == 0 && bundle != null) {
            bundle.setClassLoader(GamesGmsClientImpl.class.getClassLoader());
            this.showWelcomePopup = bundle.getBoolean("show_welcome_popup");
            this.currentPlayer = (PlayerEntity) bundle.getParcelable("com.google.android.gms.games.current_player");
            this.currentGame = (GameEntity) bundle.getParcelable("com.google.android.gms.games.current_game");
        }
        super.onPostInitHandler(statusCode, binder, bundle, connectionId);
    }

    @Override
    public final void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        try {
            // The callbacks are wrapped in o7.z_2 and eventIncrementManager is flushed before W0
            // sends the sign-out with an o7.y_2 wrapper. A SecurityException fails the wrapper
            // with code 4.
            o7.z_2 signOutHolder = new o7.z_2(signOutCallbacks);
            this.eventIncrementManager.flush();
            try {
                ((o7.c_2) getService()).W0(new o7.y_2(signOutHolder));
            } catch (SecurityException e) {
                failWithSignInRequired(signOutHolder);
            }
        } catch (RemoteException e) {
            ((com.google.android.gms.common.api.internal.h0_2) signOutCallbacks).a();
        }
    }

    /** Returns the cached current game, loading it from the service on first use. */
    public final GameEntity getCurrentGame() throws RemoteException {
        // Same pattern as getCurrentPlayer, but loads the game through V and builds a GameEntity
        // from row 0. An empty or null holder leaves the cache null for a retry, and the holder is
        // closed in finally.
        checkConnected();
        synchronized (this) {
            if (this.currentGame == null) {
                DataHolder holder = ((o7.c_2) getService()).V();
                try {
                    int count = holder == null ? 0 : holder.n;
                    if (count > 0) {
                        l7.f_2 gameRow = new l7.f_2(holder, 0);
                        this.currentGame = new GameEntity(gameRow);
                    }
                } finally {
                    if (holder != null) {
                        holder.close();
                    }
                }
            }
        }
        return this.currentGame;
    }

    /**
     * Unlock request through b0 with the popup token and manager.a(). The reply arrives as an
     * AchievementUpdateResult, and a SecurityException fails the holder with code 4.
     */
    public final void unlockAchievement(com.google.android.gms.common.api.internal.e_2<Object> pendingResult, String achievementId)
            throws RemoteException {
        ListResultHolder listResultHolder = pendingResult == null ? null : new ListResultHolder(pendingResult);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.b0(listResultHolder, achievementId, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failWithSignInRequired(pendingResult);
        }
    }

    /**
     * Step-setting request through h1. numSteps travels unchanged, and the reply and failure
     * handling match unlockAchievement.
     */
    public final void setAchievementSteps(com.google.android.gms.common.api.internal.e_2<Object> pendingResult, String achievementId,
            int numSteps) throws RemoteException {
        ListResultHolder listResultHolder = pendingResult == null ? null : new ListResultHolder(pendingResult);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.h1(listResultHolder, achievementId, numSteps, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failWithSignInRequired(pendingResult);
        }
    }

    @Override
    public final boolean requiresAccount() {
        return true;
    }

    @Override
    public final boolean requiresSignIn() {
        // Authentication strategy t == 1 skips sign-in outright. Otherwise sign-in is required
        // only when q is null and n is false; for example, t=0, q=null, n=false gives true, while
        // a non-null q gives false.
        l7.g_2.a_2 options = this.gamesOptions;
        if (options.t == 1) {
            return false;
        }
        return options.q == null && !options.n;
    }

    /**
     * Task variant of unlockAchievement. Codes 0 and 3003 both complete the task with null, and
     * other codes go through failTask.
     */
    public final void unlockAchievementForTask(TaskCompletionSource<Void> taskCompletionSource, String achievementId)
            throws RemoteException {
        VoidResultStub voidResultStub = taskCompletionSource == null ? null : new VoidResultStub(taskCompletionSource);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.b0(voidResultStub, achievementId, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failTaskWithSignInRequired(taskCompletionSource);
        }
    }

    /**
     * Task variant of setAchievementSteps. The Boolean result is true for code 3003 and false for
     * 0.
     */
    public final void setAchievementStepsForTask(TaskCompletionSource<Boolean> taskCompletionSource, String achievementId,
            int numSteps) throws RemoteException {
        BooleanResultStub booleanResultStub = taskCompletionSource == null ? null : new BooleanResultStub(taskCompletionSource);
        try {
            o7.c_2 service = (o7.c_2) getService();
            o7.d_2 manager = this.popupManager;
            service.h1(booleanResultStub, achievementId, numSteps, manager.b.zzjn, manager.a());
        } catch (SecurityException e) {
            failTaskWithSignInRequired(taskCompletionSource);
        }
    }

    public interface ResultConsumer<T> {
        void accept(T value);
    }

    /**
     * Base for notifiers whose failed deliveries need no handling. Subclasses supply only
     * notifyListener.
     */
    public abstract static class SimpleNotifier<T> implements ListenerHolder.Notifier<T> {
        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    /**
     * Base callback for pending-result calls. It holds a non-null holder and passes each built
     * Result to setResult through an unchecked cast, so the Result type must match what the
     * holder's caller expects.
     */
    public static class ResultHolderStub<T> extends o7.a_2 {
        public final com.google.android.gms.common.api.internal.e_2<T> resultHolder;

        public ResultHolderStub(com.google.android.gms.common.api.internal.e_2<T> resultHolder) {
            if (resultHolder == null) {
                throw new NullPointerException("Holder must not be null");
            }
            this.resultHolder = resultHolder;
        }

        public final void deliverResult(Result result) {
            this.resultHolder.setResult((T) result);
        }
    }

    /**
     * Holds a ListenerHolder for listener-style callbacks and rejects null at construction.
     */
    public static class ListenerStub<T> extends o7.a_2 {
        public final ListenerHolder<T> listenerHolder;

        public ListenerStub(ListenerHolder<T> listenerHolder) {
            if (listenerHolder == null) {
                throw new NullPointerException("Callback must not be null");
            }
            this.listenerHolder = listenerHolder;
        }
    }

    public static final class SnapshotMetadataStub extends o7.a_2 {
        public final TaskCompletionSource<s7.e_2> source;

        public SnapshotMetadataStub(TaskCompletionSource<s7.e_2> source) {
            this.source = source;
        }

        @Override
        public final void G(DataHolder dataHolder) {
            // A non-zero code fails the task through failTask and closes the holder. Otherwise row
            // 0, if present, becomes the s7.i_2 metadata, and an empty holder yields null.
            int statusCode = dataHolder.e;
            TaskCompletionSource<s7.e_2> task = this.source;
            if (statusCode != 0) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            s7.i_2 metadata;
            try {
                if (dataHolder.n > 0) {
                    s7.j_2 metadataRow = new s7.j_2(dataHolder, 0);
                    metadata = new s7.i_2(metadataRow);
                } else {
                    metadata = null;
                }
            } catch (Throwable e) {
                try {
                    dataHolder.close();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            // The holder is closed before the task completes, so nothing read from it is needed
            // afterwards.
            dataHolder.close();
            task.setResult(metadata);
        }
    }

    public static final class SnapshotsResultStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<s7.f_2>> source;

        public SnapshotsResultStub(TaskCompletionSource<l7.a_2<s7.f_2>> source) {
            this.source = source;
        }

        @Override
        public final void U(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<s7.f_2>> task = this.source;
            // Codes 0 and 3 are both accepted. The holder is left open inside the s7.f_2 given to
            // the task, unlike the failure path, which closes it.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            task.setResult(new l7.a_2<>(new s7.f_2(dataHolder)));
        }
    }

    public static final class ScoreSubmissionStub extends o7.a_2 {
        public final TaskCompletionSource<q7.k_2> source;

        public ScoreSubmissionStub(TaskCompletionSource<q7.k_2> source) {
            this.source = source;
        }

        @Override
        public final void G0(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<q7.k_2> task = this.source;
            // Codes 0 and 5 are accepted. The holder is closed in finally right after q7.k_2 is
            // built, even if building it throws.
            if (statusCode != 0 && statusCode != 5) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            try {
                task.setResult(new q7.k_2(dataHolder));
            } finally {
                dataHolder.close();
            }
        }
    }

    /**
     * Wraps a Status that is already built as a Result.
     */
    public static final class StatusResult implements Result {
        public final Status status;

        public StatusResult(Status status) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    /**
     * Wraps a Status that is already built as a Result.
     */
    public static final class SimpleStatusResult implements Result {
        public final Status status;

        public SimpleStatusResult(Status status) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    /**
     * Wraps a Status that is already built as a Result.
     */
    public static final class PlainStatusResult implements Result {
        public final Status status;

        public PlainStatusResult(Status status) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    public static final class StatusCodeResult implements Result {
        public final Status status;

        /**
         * Builds the status from a raw code through l7.i_2.b, without the failTask remapping.
         */
        public StatusCodeResult(int statusCode) {
            this.status = l7.i_2.b(statusCode);
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    public static final class SnapshotMetadataResult extends GamesDataHolderResult {
        /**
         * The base class takes the status from the holder's code. Row 0 is read into s7.i_2
         * metadata when present, and the holder is closed in finally before the constructor
         * returns.
         */
        public SnapshotMetadataResult(DataHolder dataHolder) {
            super(dataHolder);
            try {
                if (dataHolder.n > 0) {
                    new s7.i_2(new s7.j_2(dataHolder, 0));
                }
            } finally {
                dataHolder.close();
            }
        }
    }

    public static final class OpenSnapshotResult extends GamesDataHolderResult {
        public OpenSnapshotResult(DataHolder dataHolder, z6.a_2 contents, z6.a_2 conflictContents,
                z6.a_2 resolutionContents) {
            super(dataHolder);
            try {
                // The row count decides what is built. Zero rows build nothing. One row builds the
                // snapshot from contents after b_2.a is given whether the code differs from 4004.
                // Two or more rows build the main snapshot from row 0 with contents and the
                // conflicting one from row 1 with conflictContents.
                int count = dataHolder.n;
                if (count != 0) {
                    if (count == 1) {
                        com.google.android.gms.common.internal.b_2.a(dataHolder.e != 4004);
                        s7.i_2 metadata = new s7.i_2(new s7.j_2(dataHolder, 0));
                        new s7.d_2(metadata, new s7.c_2(contents));
                    } else {
                        s7.i_2 metadata = new s7.i_2(new s7.j_2(dataHolder, 0));
                        new s7.d_2(metadata, new s7.c_2(contents));
                        s7.i_2 conflictMetadata = new s7.i_2(new s7.j_2(dataHolder, 1));
                        new s7.d_2(conflictMetadata, new s7.c_2(conflictContents));
                    }
                }
            } finally {
                dataHolder.close();
            }
            // resolutionContents is wrapped after the holder has been closed, since it does not
            // depend on the holder.
            new s7.c_2(resolutionContents);
        }
    }

    public static final class SnapshotsLoadedResult extends GamesDataHolderResult {
        /**
         * The holder stays open, owned by this result.
         */
        public SnapshotsLoadedResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class PlayerStatsResult extends GamesDataHolderResult {
        /**
         * Reads row 0 into t7.b_2 when present and closes the holder in finally.
         */
        public PlayerStatsResult(DataHolder dataHolder) {
            super(dataHolder);
            try {
                if (dataHolder.n > 0) {
                    new t7.b_2(new t7.c_2(dataHolder, 0));
                }
            } finally {
                dataHolder.close();
            }
        }
    }

    public static final class PlayerStatsStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<t7.a_2>> source;

        public PlayerStatsStub(TaskCompletionSource<l7.a_2<t7.a_2>> source) {
            this.source = source;
        }

        @Override
        public final void O(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<t7.a_2>> task = this.source;
            // Codes 0 and 3 are accepted. Row 0 becomes the stats, or null for an empty holder,
            // and the holder is closed before the task gets the l7.a_2 wrapper.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            t7.b_2 stats;
            try {
                if (dataHolder.n > 0) {
                    t7.c_2 statsRow = new t7.c_2(dataHolder, 0);
                    stats = new t7.b_2(statsRow);
                } else {
                    stats = null;
                }
            } catch (Throwable e) {
                try {
                    dataHolder.close();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            dataHolder.close();
            task.setResult(new l7.a_2<>(stats));
        }
    }

    public static final class SubmitScoreResult extends GamesDataHolderResult {
        public SubmitScoreResult(DataHolder dataHolder) {
            super(dataHolder);
            try {
                SparseArray<q7.k_2.a_2> results = new SparseArray<>();
                int count = dataHolder.n;
                int row = 0;
                // q_2.a is given whether the holder has exactly three rows.
                com.google.android.gms.common.internal.q_2.a(count == 3);
                // Each row is read using the index l2 returns for it. leaderboardId and playerId
                // are read from row 0 only. Rows whose hasResult flag is set give a q7.k_2.a_2
                // stored under that row's timeSpan value, so two rows with the same timeSpan keep
                // only the later one, as SparseArray.put replaces the value.
                for (; row < count; row++) {
                    int windowIndex = dataHolder.l2(row);
                    if (row == 0) {
                        dataHolder.k2(row, windowIndex, "leaderboardId");
                        dataHolder.k2(row, windowIndex, "playerId");
                    }
                    if (dataHolder.h2(row, windowIndex, "hasResult")) {
                        long rawScore = dataHolder.j2(row, windowIndex, "rawScore");
                        String formattedScore = dataHolder.k2(row, windowIndex, "formattedScore");
                        String scoreTag = dataHolder.k2(row, windowIndex, "scoreTag");
                        boolean newBest = dataHolder.h2(row, windowIndex, "newBest");
                        q7.k_2.a_2 result = new q7.k_2.a_2(formattedScore, scoreTag, rawScore, newBest);
                        results.put(dataHolder.i2(row, windowIndex, "timeSpan"), result);
                    }
                }
            } finally {
                dataHolder.close();
            }
        }
    }

    public static final class PlayersLoadedResult extends GamesDataHolderResult {
        /**
         * The holder stays open, owned by this result.
         */
        public PlayersLoadedResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class PlayerScoreResult extends GamesDataHolderResult {
        public PlayerScoreResult(DataHolder dataHolder) {
            // The status and the q7.l_2 come from the holder's code and metadata bundle f. Row 0
            // is frozen when present, and the holder is closed in finally.
            super(dataHolder);
            new q7.l_2(dataHolder.f);
            try {
                if (dataHolder.n > 0) {
                    q7.g_2 score = (q7.g_2) new q7.h_2(dataHolder, 0).freeze();
                }
            } finally {
                dataHolder.close();
            }
        }
    }

    public static final class LeaderboardScoresResult extends GamesDataHolderResult {
        public LeaderboardScoresResult(DataHolder leaderboardData, DataHolder scoreData) {
            // The status comes from scoreData. The leaderboard buffer over leaderboardData is
            // released in finally after its first entry is frozen, while scoreData stays open with
            // this result.
            super(scoreData);
            q7.b_2 leaderboards = new q7.b_2(leaderboardData);
            try {
                if (leaderboards.getCount() > 0) {
                    q7.c_2 leaderboard = (q7.c_2) leaderboards.get(0).freeze();
                }
            } finally {
                leaderboards.release();
            }
            new q7.l_2(scoreData.f);
        }
    }

    public static final class LeaderboardsLoadedResult extends GamesDataHolderResult {
        /**
         * The holder stays open, owned by this result.
         */
        public LeaderboardsLoadedResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class DataResult extends GamesDataHolderResult {
        /**
         * The holder stays open, owned by this result.
         */
        public DataResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class EntryBufferResult extends GamesDataHolderResult {
        /**
         * The holder stays open, owned by this result.
         */
        public EntryBufferResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class AchievementUpdateResult implements Result {
        public final Status status;

        public AchievementUpdateResult(int statusCode) {
            // Builds the status from whatever code the service reported, including failures, so
            // pending-result callers check getStatus themselves.
            this.status = l7.i_2.b(statusCode);
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    public static final class PlainDataResult extends GamesDataHolderResult {
        /**
         * The holder stays open, owned by this result.
         */
        public PlainDataResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static class GamesDataHolderResult extends DataHolderResult {
        public GamesDataHolderResult(DataHolder dataHolder) {
            // The status comes from the holder's code through l7.i_2.b, so subclasses report the
            // code the service sent, without the failTask remapping.
            super(dataHolder, l7.i_2.b(dataHolder.e));
        }
    }

    public static final class StringResultStub extends o7.a_2 {
        public final TaskCompletionSource<String> source;

        public StringResultStub(TaskCompletionSource<String> source) {
            this.source = source;
        }

        @Override
        public final void D0(int statusCode, String value) {
            TaskCompletionSource<String> task = this.source;
            // Code 0 completes the task with the value, which may be null. Any other code goes
            // through failTask.
            if (statusCode == 0) {
                task.setResult(value);
                return;
            }
            GamesGmsClientImpl.failTask(statusCode, task);
        }
    }

    public static final class OpenSnapshotStub extends o7.a_2 {
        public final TaskCompletionSource<l7.q_2<s7.a_2>> source;

        public OpenSnapshotStub(TaskCompletionSource<l7.q_2<s7.a_2>> source) {
            this.source = source;
        }

        @Override
        public final void d1(DataHolder dataHolder, z6.a_2 contents) {
            // The snapshot is built from row 0 before the code is examined, so its metadata is
            // available for the 4002 case. The holder is closed before the task completes.
            int statusCode = dataHolder.e;
            s7.d_2 snapshot;
            try {
                if (dataHolder.n > 0) {
                    s7.j_2 metadataRow = new s7.j_2(dataHolder, 0);
                    s7.i_2 metadata = new s7.i_2(metadataRow);
                    s7.c_2 snapshotContents = new s7.c_2(contents);
                    snapshot = new s7.d_2(metadata, snapshotContents);
                } else {
                    snapshot = null;
                }
            } catch (Throwable e) {
                try {
                    dataHolder.close();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            dataHolder.close();
            TaskCompletionSource<l7.q_2<s7.a_2>> task = this.source;
            // Code 0 completes with an l7.q_2 wrapping the snapshot, which is null when there were
            // no rows. Code 4002 with metadata fails with an l7.r_2 that carries the metadata.
            // Every other combination goes through failTask.
            if (statusCode == 0) {
                task.setResult(new l7.q_2<>(snapshot));
                return;
            }
            if (statusCode == 4002 && snapshot != null) {
                s7.i_2 metadata = snapshot.a;
                if (metadata != null) {
                    Status status = l7.i_2.b(statusCode);
                    task.setException(new l7.r_2(status, metadata));
                    return;
                }
            }
            GamesGmsClientImpl.failTask(statusCode, task);
        }

        @Override
        public final void o(DataHolder dataHolder, String conflictId, z6.a_2 contents, z6.a_2 conflictContents,
                z6.a_2 resolutionContents) {
            TaskCompletionSource<l7.q_2<s7.a_2>> task;
            boolean hasConflict;
            try {
                // A conflict needs at least two rows, a conflictId and resolutionContents. If any
                // of the three is missing, the task gets a null result and the holder, when
                // present, is closed.
                int count = dataHolder == null ? 0 : dataHolder.n;
                task = this.source;
                hasConflict = count >= 2 && conflictId != null && resolutionContents != null;
                if (hasConflict) {
                    s7.j_2 metadataRow = new s7.j_2(dataHolder, 0);
                    s7.i_2 metadata = new s7.i_2(metadataRow);
                    s7.c_2 snapshotContents = new s7.c_2(contents);
                    new s7.d_2(metadata, snapshotContents);
                    s7.j_2 conflictRow = new s7.j_2(dataHolder, 1);
                    s7.i_2 conflictMetadata = new s7.i_2(conflictRow);
                    s7.c_2 conflictSnapshotContents = new s7.c_2(conflictContents);
                    new s7.d_2(conflictMetadata, conflictSnapshotContents);
                } else {
                    task.setResult(null);
                }
            } catch (Throwable e) {
                if (dataHolder != null) {
                    try {
                        dataHolder.close();
                    } catch (Throwable suppressed) {
                        zzgh.zza(e, suppressed);
                    }
                }
                throw e;
            }
            // Without a conflict, the task already got its result inside the try, so only the
            // holder is closed here.
            if (!hasConflict) {
                if (dataHolder != null) {
                    dataHolder.close();
                }
                return;
            }
            // With a conflict, the snapshots for rows 0 and 1 were built above. The holder is
            // closed and the task gets an l7.q_2 holding null.
            dataHolder.close();
            new s7.c_2(resolutionContents);
            task.setResult(new l7.q_2<>(null));
        }
    }

    public static final class OpenSnapshotHolderStub extends ResultHolderStub<Object> {
        public OpenSnapshotHolderStub(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        @Override
        public final void d1(DataHolder dataHolder, z6.a_2 contents) {
            // Without a conflict there is no conflict or resolution content, so both are passed as
            // null to OpenSnapshotResult.
            deliverResult(new OpenSnapshotResult(dataHolder, contents, null, null));
        }

        @Override
        public final void o(DataHolder dataHolder, String conflictId, z6.a_2 contents, z6.a_2 conflictContents,
                z6.a_2 resolutionContents) {
            deliverResult(new OpenSnapshotResult(dataHolder, contents, conflictContents, resolutionContents));
        }
    }

    public static final class SnapshotsLoadedHolderStub extends ResultHolderStub<Object> {
        public SnapshotsLoadedHolderStub(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        @Override
        public final void U(DataHolder dataHolder) {
            // Hands the holder to SnapshotsLoadedResult, which keeps it open.
            deliverResult(new SnapshotsLoadedResult(dataHolder));
        }
    }

    public static final class StateBundleStub extends o7.a_2 {
        public final TaskCompletionSource<u7.a_2> source;

        public StateBundleStub(TaskCompletionSource<u7.a_2> source) {
            this.source = source;
        }

        @Override
        public final void i(int statusCode, Bundle bundle) {
            TaskCompletionSource<u7.a_2> task = this.source;
            // Code 0 converts the bundle through u7.a_2.a. Any other code goes through failTask.
            if (statusCode == 0) {
                task.setResult(u7.a_2.a(bundle));
                return;
            }
            GamesGmsClientImpl.failTask(statusCode, task);
        }
    }

    public static final class StateStub extends o7.a_2 {
        public final TaskCompletionSource<u7.b_2> source;

        public StateStub(TaskCompletionSource<u7.b_2> source) {
            this.source = source;
        }

        @Override
        public final void s1(int statusCode, u7.b_2 state) {
            TaskCompletionSource<u7.b_2> task = this.source;
            // Code 0 completes with the state exactly as received. Any other code goes through
            // failTask.
            if (statusCode == 0) {
                task.setResult(state);
                return;
            }
            GamesGmsClientImpl.failTask(statusCode, task);
        }
    }

    public static final class BooleanValueStub extends o7.a_2 {
        public final TaskCompletionSource<Boolean> source;

        public BooleanValueStub(TaskCompletionSource<Boolean> source) {
            this.source = source;
        }

        @Override
        public final void zza(int statusCode, boolean value) {
            TaskCompletionSource<Boolean> task = this.source;
            // Code 0 completes with the boolean. Any other code goes through failTask.
            if (statusCode == 0) {
                task.setResult(value);
                return;
            }
            GamesGmsClientImpl.failTask(statusCode, task);
        }
    }

    public static final class ResultHolderStubB extends ResultHolderStub<Object> {
        public ResultHolderStubB(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        /**
         * Both player callbacks produce the same PlayersLoadedResult, so either one the service
         * uses reaches the holder.
         */
        @Override
        public final void S(DataHolder dataHolder) {
            deliverResult(new PlayersLoadedResult(dataHolder));
        }

        @Override
        public final void U0(DataHolder dataHolder) {
            deliverResult(new PlayersLoadedResult(dataHolder));
        }
    }

    public static final class PlayerResultStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<l7.k_2>> source;

        public PlayerResultStub(TaskCompletionSource<l7.a_2<l7.k_2>> source) {
            this.source = source;
        }

        @Override
        public final void U0(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<l7.k_2>> task = this.source;
            // Codes 0 and 3 are accepted. Row 0 becomes a PlayerEntity, or null when there are no
            // rows, and the holder is closed in finally. If building the entity throws, the task
            // is never completed.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            PlayerEntity playerEntity;
            try {
                if (dataHolder.n > 0) {
                    l7.o_2 playerRow = new l7.o_2(dataHolder, 0);
                    playerEntity = new PlayerEntity(playerRow);
                } else {
                    playerEntity = null;
                }
            } finally {
                dataHolder.close();
            }
            task.setResult(new l7.a_2<>(playerEntity));
        }
    }

    /**
     * Not static, because the 10003 path needs the enclosing client to fetch a resolution intent
     * from its service.
     */
    public final class PlayerCollectionStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<l7.l_2>> source;

        public PlayerCollectionStub(TaskCompletionSource<l7.a_2<l7.l_2>> source) {
            this.source = source;
        }

        @Override
        public final void S(DataHolder dataHolder) {
            // Forwards to U0, so both callbacks share one status check.
            U0(dataHolder);
        }

        @Override
        public final void U0(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<l7.l_2>> task = this.source;
            // Code 10003 is checked before the generic test, so it gets a resolution intent
            // through failWithResolutionRequired instead of a plain failTask mapping.
            if (statusCode == 10003) {
                GamesGmsClientImpl.failWithResolutionRequired(GamesGmsClientImpl.this, task);
                dataHolder.close();
                return;
            }
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            // On success the holder stays open inside the l7.l_2 buffer given to the task.
            task.setResult(new l7.a_2<>(new l7.l_2(dataHolder)));
        }
    }

    public final class LeaderboardScoresStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<l7.j_2>> source;

        public LeaderboardScoresStub(TaskCompletionSource<l7.a_2<l7.j_2>> source) {
            this.source = source;
        }

        @Override
        public final void g1(DataHolder leaderboardData, DataHolder scoreData) {
            // The outcome is decided by the score holder's code. Both holders are closed on every
            // failure path.
            int statusCode = scoreData.e;
            TaskCompletionSource<l7.a_2<l7.j_2>> task = this.source;
            if (statusCode == 10003) {
                GamesGmsClientImpl.failWithResolutionRequired(GamesGmsClientImpl.this, task);
                leaderboardData.close();
                scoreData.close();
                return;
            }
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                leaderboardData.close();
                scoreData.close();
                return;
            }
            // On success the first leaderboard is frozen and its buffer released, so
            // leaderboardData is freed, while scoreData stays open inside the q7.f_2 that goes to
            // the task.
            q7.b_2 leaderboards = new q7.b_2(leaderboardData);
            q7.a_2 leaderboard;
            try {
                leaderboard = leaderboards.getCount() > 0 ? leaderboards.get(0).freeze() : null;
            } catch (Throwable e) {
                try {
                    leaderboards.release();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            leaderboards.release();
            task.setResult(new l7.a_2<>(new l7.j_2(leaderboard, new q7.f_2(scoreData))));
        }
    }

    public final class PlayerScoreStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<q7.e_2>> source;

        public PlayerScoreStub(TaskCompletionSource<l7.a_2<q7.e_2>> source) {
            this.source = source;
        }

        @Override
        public final void b1(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<q7.e_2>> task = this.source;
            // Code 10003 goes through the resolution path first, and other codes besides 0 and 3
            // go through failTask, closing the holder either way.
            if (statusCode == 10003) {
                GamesGmsClientImpl.failWithResolutionRequired(GamesGmsClientImpl.this, task);
                dataHolder.close();
                return;
            }
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            if (dataHolder.f == null) {
                new Bundle();
            }
            q7.g_2 score;
            try {
                // Row 0 becomes the score, or null when empty. A failure while building it closes
                // the holder and rethrows with any close error attached.
                if (dataHolder.n > 0) {
                    q7.h_2 scoreRow = new q7.h_2(dataHolder, 0);
                    score = new q7.g_2(scoreRow);
                } else {
                    score = null;
                }
            } catch (Throwable e) {
                try {
                    dataHolder.close();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            dataHolder.close();
            task.setResult(new l7.a_2<>(score));
        }
    }

    public static final class LeaderboardStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<q7.a_2>> source;

        public LeaderboardStub(TaskCompletionSource<l7.a_2<q7.a_2>> source) {
            this.source = source;
        }

        @Override
        public final void p1(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<q7.a_2>> task = this.source;
            // Codes 0 and 3 are accepted. The first leaderboard is frozen before the buffer is
            // released, and null is returned when the buffer is empty.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            q7.b_2 leaderboards = new q7.b_2(dataHolder);
            q7.a_2 leaderboard;
            try {
                leaderboard = leaderboards.getCount() > 0 ? leaderboards.get(0).freeze() : null;
            } catch (Throwable e) {
                try {
                    leaderboards.release();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            leaderboards.release();
            task.setResult(new l7.a_2<>(leaderboard));
        }
    }

    public static final class LeaderboardsStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<q7.b_2>> source;

        public LeaderboardsStub(TaskCompletionSource<l7.a_2<q7.b_2>> source) {
            this.source = source;
        }

        @Override
        public final void p1(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<q7.b_2>> task = this.source;
            // On success the holder stays open inside the q7.b_2 buffer given to the task.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            task.setResult(new l7.a_2<>(new q7.b_2(dataHolder)));
        }
    }

    public static final class LeaderboardScoresHolderStub extends ResultHolderStub<Object> {
        public LeaderboardScoresHolderStub(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        @Override
        public final void g1(DataHolder leaderboardData, DataHolder scoreData) {
            // Hands both holders to LeaderboardScoresResult, which releases the leaderboard data
            // and keeps the score data.
            deliverResult(new LeaderboardScoresResult(leaderboardData, scoreData));
        }
    }

    public static final class LeaderboardsHolderStub extends ResultHolderStub<Object> {
        public LeaderboardsHolderStub(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        @Override
        public final void p1(DataHolder dataHolder) {
            // Hands the holder to LeaderboardsLoadedResult, which keeps it open.
            deliverResult(new LeaderboardsLoadedResult(dataHolder));
        }
    }

    public static final class EntryBufferStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<n7.b_2>> source;

        public EntryBufferStub(TaskCompletionSource<l7.a_2<n7.b_2>> source) {
            this.source = source;
        }

        @Override
        public final void zzb(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<n7.b_2>> task = this.source;
            // Codes 0 and 3 are accepted, and the holder stays open inside the n7.b_2 buffer.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            task.setResult(new l7.a_2<>(new n7.b_2(dataHolder)));
        }
    }

    public static final class EntryBufferHolderStub extends ResultHolderStub<Object> {
        public EntryBufferHolderStub(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        @Override
        public final void zzb(DataHolder dataHolder) {
            // Hands the holder to EntryBufferResult, which keeps it open.
            deliverResult(new EntryBufferResult(dataHolder));
        }
    }

    public static final class GameResultStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<l7.d_2>> source;

        public GameResultStub(TaskCompletionSource<l7.a_2<l7.d_2>> source) {
            this.source = source;
        }

        @Override
        public final void f0(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<l7.d_2>> task = this.source;
            // Codes 0 and 3 are accepted. Row 0 becomes a GameEntity, or null when empty, and the
            // holder is closed before the task completes.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            GameEntity gameEntity;
            try {
                if (dataHolder.n > 0) {
                    l7.f_2 gameRow = new l7.f_2(dataHolder, 0);
                    gameEntity = new GameEntity(gameRow);
                } else {
                    gameEntity = null;
                }
            } catch (Throwable e) {
                try {
                    dataHolder.close();
                } catch (Throwable suppressed) {
                    zzgh.zza(e, suppressed);
                }
                throw e;
            }
            dataHolder.close();
            task.setResult(new l7.a_2<>(gameEntity));
        }
    }

    public static final class MetadataResultStub extends o7.a_2 {
        public final TaskCompletionSource<l7.a_2<m7.b_2>> source;

        public MetadataResultStub(TaskCompletionSource<l7.a_2<m7.b_2>> source) {
            this.source = source;
        }

        @Override
        public final void r(DataHolder dataHolder) {
            int statusCode = dataHolder.e;
            TaskCompletionSource<l7.a_2<m7.b_2>> task = this.source;
            // Codes 0 and 3 are accepted, and the holder stays open inside the m7.b_2 result.
            if (statusCode != 0 && statusCode != 3) {
                GamesGmsClientImpl.failTask(statusCode, task);
                dataHolder.close();
                return;
            }
            m7.b_2 metadata = new m7.b_2(dataHolder);
            task.setResult(new l7.a_2<>(metadata));
        }
    }

    public static final class VoidResultStub extends o7.a_2 {
        public final TaskCompletionSource<Void> source;

        public VoidResultStub(TaskCompletionSource<Void> source) {
            this.source = source;
        }

        @Override
        public final void i0(int statusCode, String achievementId) {
            TaskCompletionSource<Void> task = this.source;
            // Code 3003 counts as success just like 0. The achievement id is not used, and any
            // other code goes through failTask.
            if (statusCode != 0 && statusCode != 3003) {
                GamesGmsClientImpl.failTask(statusCode, task);
                return;
            }
            task.setResult(null);
        }
    }

    public static final class BooleanResultStub extends o7.a_2 {
        public final TaskCompletionSource<Boolean> source;

        public BooleanResultStub(TaskCompletionSource<Boolean> source) {
            this.source = source;
        }

        @Override
        public final void i0(int statusCode, String achievementId) {
            TaskCompletionSource<Boolean> task = this.source;
            if (statusCode != 0 && statusCode != 3003) {
                GamesGmsClientImpl.failTask(statusCode, task);
                return;
            }
            // For example, 0 gives false, 3003 gives true, and 3001 never reaches this line, since
            // failTask maps it to 26561 and fails the task.
            task.setResult(statusCode == 3003);
        }
    }

    public static final class ListResultHolder extends ResultHolderStub<Object> {
        public ListResultHolder(com.google.android.gms.common.api.internal.e_2<Object> resultHolder) {
            super(resultHolder);
        }

        @Override
        public final void i0(int statusCode, String achievementId) {
            // Every code, failures included, is delivered as a result rather than an exception,
            // and the failTask remapping is not applied.
            deliverResult(new AchievementUpdateResult(statusCode));
        }
    }

    /** Batches event increments and sends them on the main looper. */
    public final class EventIncrementCache extends zzfd {
        /**
         * Gives the zzfd base the main looper and the value 1000. zzc is the hook it calls with an
         * event id and an amount.
         */
        public EventIncrementCache() {
            super(GamesGmsClientImpl.this.getContext().getMainLooper(), 1000);
        }

        @Override
        public final void zzc(String eventId, int incrementAmount) {
            BaseGmsClient client = GamesGmsClientImpl.this;
            // v0 is sent only while connected. When disconnected, the increment is dropped and
            // logged at error level. A RemoteException is logged as a dead service, and a
            // SecurityException is logged with its exception, so no failure escapes to the caller.
            try {
                if (client.isConnected()) {
                    ((o7.c_2) client.getService()).v0(eventId, incrementAmount);
                    return;
                }
                String message = "Unable to increment event " + eventId + " by " + incrementAmount
                        + " because the games client is no longer connected";
                String tag = o7.b0_2.a("GamesGmsClientImpl");
                GmsLogger logger = o7.b0_2.a;
                if (logger.a(6)) {
                    Log.e(tag, logger.b(message));
                }
            } catch (RemoteException e) {
                GamesGmsClientImpl.logServiceDied(e);
            } catch (SecurityException e) {
                GmsLogger logger = o7.b0_2.a;
                String tag = o7.b0_2.a("GamesGmsClientImpl");
                if (logger.a(6)) {
                    Log.e(tag, logger.b("Is player signed out?"), e);
                }
            }
        }
    }
}
