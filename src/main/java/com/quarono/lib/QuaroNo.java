/*
 * Holds the SDK singleton. init stores the API key, then either finds a saved device ID and marks
 * the SDK ready or hands off fetching one; the other entry points throw until init has created the
 * instance. Link creation and link resolution run on a shared cached thread pool, where each
 * worker polls isInitialized for up to 3 seconds, then calls into a_2 and completes a QuaroNoTask.
 * QuaroNoTask is a one-shot result holder whose success or failure is posted to the main looper of
 * the stored application context. The API key, device ID and deferred-lookup flag live in one
 * private SharedPreferences file.
 */
package com.quarono.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarono.lib.network.ChottuApiClient;

import g1.c_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import p1.a_2;

public class QuaroNo {

    private static final String TAG = "QuaroNo";

    /**
     * Called when an operation fails.
     */
    public interface OnFailureListener {
        void onFailure(@NonNull Exception e);
    }

    /**
     * Called when an operation completes successfully.
     */
    public interface OnSuccessListener<TResult> {
        void onSuccess(TResult result);
    }

    /**
     * One-shot result holder: the first triggerSuccess or triggerFailure wins and later triggers
     * are ignored, so a failure after a success leaves the success in place. Each kind keeps a
     * single listener, and adding a second one replaces the first. All state is guarded by lock,
     * because workers complete the task while callers add listeners.
     */
    public static class QuaroNoTask<TResult> {
        private final Object lock = new Object();
        private OnSuccessListener<TResult> successListener;
        private OnFailureListener failureListener;

        private boolean isComplete = false;
        private TResult result = null;
        private Exception exception = null;

        public QuaroNoTask<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
            synchronized (lock) {
                this.failureListener = listener;
                // Replays only when the task has already failed. If it is still pending, the
                // listener fires later from triggerFailure. Adding a listener again after a
                // failure posts the callback again.
                if (exception != null) checkAndTriggerListeners();
                return this;
            }
        }

        public QuaroNoTask<TResult> addOnSuccessListener(@NonNull OnSuccessListener<TResult> listener) {
            synchronized (lock) {
                this.successListener = listener;
                // exception is also null while the task is pending, but checkAndTriggerListeners
                // returns in that case because isComplete is false. After a failure this check
                // skips, so the success listener never runs.
                if (exception == null) checkAndTriggerListeners();
                return this;
            }
        }

        /**
         * result may be null. The resolve methods use a null success to mean that no link was
         * found.
         */
        public void triggerSuccess(TResult result) {
            synchronized (lock) {
                if (isComplete) return;

                isComplete = true;
                this.result = result;
                checkAndTriggerListeners();
            }
        }

        public void triggerFailure(Exception exception) {
            synchronized (lock) {
                if (isComplete) return;

                isComplete = true;
                this.exception = exception;
                checkAndTriggerListeners();
            }
        }

        /**
         * Every caller holds lock. Delivery needs the singleton's context for its main looper;
         * without it the method returns and posts nothing, and a later listener addition tries
         * again.
         */
        private void checkAndTriggerListeners() {
            if (instance == null || instance.context == null) return;
            Handler mainHandler = new Handler(instance.context.getMainLooper());

            if (!isComplete) return;

            if (exception != null) {
                if (failureListener != null) {
                    // Posting makes listeners run on the main thread after this returns and
                    // outside the lock. They read the result or exception that was set before the
                    // post.
                    mainHandler.post(this::notifyFailure);
                }
            } else if (successListener != null) {
                mainHandler.post(this::notifySuccess);
            }
        }

        private void notifySuccess() {
            successListener.onSuccess(result);
        }

        private void notifyFailure() {
            failureListener.onFailure(exception);
        }
    }

    public static class AppLinkData {
        private final Uri link;
        private final Uri deeplinkUri;
        private final Uri clickedDeeplinkUri;
        private final boolean isDeferred;

        public AppLinkData(@NonNull Uri link) {
            // Delegates with Uris parsed from empty strings and isDeferred false, so both
            // short-link getters return non-null Uris.
            this(link, Uri.parse(""), Uri.parse(""), false);
        }

        public AppLinkData(@NonNull Uri link, Uri deeplinkUri, Uri clickedDeeplinkUri, boolean isDeferred) {
            this.link = link;
            this.deeplinkUri = deeplinkUri;
            this.clickedDeeplinkUri = clickedDeeplinkUri;
            this.isDeferred = isDeferred;
        }

        @NonNull
        public Uri getLink() {
            return link;
        }

        /**
         * Returns the short link Uri (response field: "short_url").
         */
        public Uri getShortLink() {
            return deeplinkUri;
        }

        /**
         * Returns the raw clicked deeplink Uri (response field: "clicked_short_url").
         */
        public Uri getShortLinkRaw() {
            return clickedDeeplinkUri;
        }

        /**
         * Returns if this was from deferred linking or direct click
         */
        public boolean isDeferred() {
            return isDeferred;
        }
    }

    /**
     * Unbounded pool shared with DynamicLink. Each request holds a thread for up to 3 s while it
     * waits for init, plus the time of its a_2 call.
     */
    static final ExecutorService executorService = Executors.newCachedThreadPool();
    @SuppressLint("StaticFieldLeak")
    static QuaroNo instance;
    private Context context;
    /**
     * Set only by init when a saved device ID exists, or by retrieveDeviceId after it stores a
     * fetched one.
     */
    private boolean isInitialized = false; // SDK availability flag

    private QuaroNo(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Called only after a device ID is available, either from init or from retrieveDeviceId.
     */
    private static void initLinkService(Context context) {
        a_2.d(context);
    }

    // Create a DynamicLink Builder
    @NonNull
    public static DynamicLink.Builder createDynamicLink() {
        getInstance(); // Throws if init was not called
        return new DynamicLink.Builder(instance.context);
    }

    // Get API key from SharedPreferences
    @Nullable
    public static String getApiKey() {
        // Returns the key init last stored. init overwrites it on every call until the SDK becomes
        // initialized.
        return getInstance().context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .getString("api_key", null);
    }

    @NonNull
    public static QuaroNoTask<AppLinkData> getAppLinkData(@Nullable Intent intent) {
        getInstance(); // Throws if init was not called
        QuaroNoTask<AppLinkData> quaroNoTask = new QuaroNoTask<>();
        // The caller's thread never blocks. The Intent is captured and read later on the worker.
        executorService.submit(() -> resolveAppLinkData(quaroNoTask, intent));
        return quaroNoTask;
    }

    /**
     * Extract AppLink URI directly from a Uri object without Intent
     */
    @NonNull
    public static QuaroNoTask<AppLinkData> getAppLinkDataFromUri(@Nullable Uri uri) {
        getInstance();
        QuaroNoTask<AppLinkData> quaroNoTask = new QuaroNoTask<>();
        executorService.submit(() -> resolveAppLinkDataFromUri(quaroNoTask, uri));
        return quaroNoTask;
    }

    // Get device ID from SharedPreferences
    @Nullable
    public static String getDeviceId() {
        return getInstance().context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .getString("device_id", null);
    }

    /**
     * Confirms only that init created the instance, not that initialization has finished.
     */
    private static QuaroNo getInstance() {
        if (instance == null) {
            throw new IllegalStateException("QuaroNo must be initialized first. Call QuaroNo.init(context, apiKey) in your Application class.");
        }
        return instance;
    }

    // Initialize method with load-then-init flow using SharedPreferences early check
    public synchronized static void init(@NonNull Context context, @NonNull String apiKey) {
        // Once the SDK is initialized, a second call is ignored and a different API key is not
        // saved. While initialization is still pending, each call saves the new key and repeats
        // the device ID check.
        if (instance != null && instance.isInitialized) {
            return;
        }

        // The first call's context is kept; contexts passed to later calls are ignored.
        if (instance == null) {
            instance = new QuaroNo(context);
        }

        // Save API key
        instance.context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("api_key", apiKey)
                .apply();

        // Early check for existing device ID in SharedPreferences
        Context appContext = instance.context;
        String existingDeviceId = appContext.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .getString("device_id", null);

        // With a stored device ID the flag is set right after initLinkService is submitted, so
        // callers may see isInitialized true before that call has finished.
        if (existingDeviceId != null && !existingDeviceId.isEmpty()) {
            executorService.submit(() -> initLinkService(appContext));
            instance.isInitialized = true;
        } else {
            // Load device ID in background
            androidx.emoji2.text.l_2 extEntity = new androidx.emoji2.text.l_2(15, false);
            try {
                extEntity.h(appContext, new c_2(appContext));
            } catch (Exception e) {
                startDeviceIdRetrievalProcess(appContext, null);
            }
        }
    }

    /**
     * Polled by each worker in this document before it calls into a_2.
     */
    public static boolean isInitialized() {
        return instance != null && instance.isInitialized;
    }

    // Helper method to resolve AppLink data
    private static void resolveAppLinkData(@NonNull QuaroNoTask<AppLinkData> quaroNoTask, @Nullable Intent intent) {
        long startTime = System.currentTimeMillis();
        long timeoutMs = 3000;
        try {
            // Same wait as link creation: poll every 100 ms and give up after 3000 ms.
            while (!isInitialized() && (System.currentTimeMillis() - startTime < timeoutMs)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    quaroNoTask.triggerFailure(new Exception("Initialization wait interrupted", e));
                    return;
                }
            }
            if (!isInitialized()) {
                TimeoutException timeoutException = new TimeoutException("QuaroNo SDK initialization timed out after " + timeoutMs + "ms");
                quaroNoTask.triggerFailure(timeoutException);
                return;
            }

            Uri incomingDeepLink = null;
            boolean isDeferred = false;
            
            // First check if this is a direct deep link from user click
            if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri intentData = intent.getData();
                if (intentData != null) {
                    incomingDeepLink = intentData;
                    isDeferred = false; // This is from user clicking a link
                }
            }
            
            // If no direct deep link found, check for deferred
            if (incomingDeepLink == null) {
                isDeferred = true; // This would be from deferred retrieval
                
                Context ctx = instance.context;
                SharedPreferences sp = ctx.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE);
                // Once the flag is stored, later calls without a direct link succeed with null and
                // skip the a_2 call entirely.
                boolean deferredDone = sp.getBoolean("deferred_check_done", false);
                
                if (deferredDone) {
                    quaroNoTask.triggerSuccess(null);
                    return;
                }
                
            }
            
            // Use the unified resolve method with the determined Uri (may be null for deferred)
            ChottuApiClient.ResolveLinkResponse resolveResponse = a_2.b(instance.context, incomingDeepLink);
            
            // Mark deferred check as done once the lookup has returned
            if (isDeferred) {
                // The flag is written only after a_2.b returns. If that call throws, the catch
                // fails the task and the next call retries the deferred lookup. A returned
                // response sets the flag even when it holds no destination.
                instance.context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                        .edit().putBoolean("deferred_check_done", true).apply();
            }
            
            Uri destinationUrl = null;
            // Each response field is parsed on its own, so a missing one stays null without
            // affecting the others.
            if (resolveResponse != null && resolveResponse.destination_url != null) {
                try {
                    destinationUrl = Uri.parse(resolveResponse.destination_url);
                } catch (Exception e) {
                    // Invalid destination_url; leave null
                }
            }
            
            Uri resolvedShortUrl = null;
            if (resolveResponse != null && resolveResponse.short_url != null) {
                try {
                    resolvedShortUrl = Uri.parse(resolveResponse.short_url);
                } catch (Exception e) {
                    // Invalid short_url; leave null
                }
            }
            
            Uri resolvedClickedShortUrl = null;
            if (resolveResponse != null && resolveResponse.clicked_short_url != null) {
                try {
                    resolvedClickedShortUrl = Uri.parse(resolveResponse.clicked_short_url);
                } catch (Exception e) {
                    // Invalid clicked_short_url; leave null
                }
            }
            
            // The destination is the only required field. Without it the task succeeds with null
            // instead of failing, so listeners must check for null.
            if (destinationUrl != null) {
                AppLinkData appLinkData = new AppLinkData(destinationUrl, resolvedShortUrl, resolvedClickedShortUrl, isDeferred);
                quaroNoTask.triggerSuccess(appLinkData);
                return;
            }
            
            quaroNoTask.triggerSuccess(null);
        } catch (Exception e) {
            quaroNoTask.triggerFailure(e);
        }
    }

    /**
     * Helper method to resolve AppLink data directly from a Uri.
     */
    private static void resolveAppLinkDataFromUri(@NonNull QuaroNoTask<AppLinkData> quaroNoTask, @Nullable Uri uri) {
        // Same flow as resolveAppLinkData, but without the intent check or the deferred flag: the
        // given Uri, even null, goes straight to a_2.b.
        long startTime = System.currentTimeMillis();
        long timeoutMs = 3000;
        try {
            while (!isInitialized() && (System.currentTimeMillis() - startTime < timeoutMs)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    quaroNoTask.triggerFailure(new Exception("Initialization wait interrupted", e));
                    return;
                }
            }
            if (!isInitialized()) {
                TimeoutException timeoutException = new TimeoutException("QuaroNo SDK initialization timed out after " + timeoutMs + "ms");
                quaroNoTask.triggerFailure(timeoutException);
                return;
            }

            // Use the unified resolve method with the provided Uri
            ChottuApiClient.ResolveLinkResponse resolveResponse = a_2.b(instance.context, uri);
            
            Uri destinationUrl = null;
            if (resolveResponse != null && resolveResponse.destination_url != null) {
                try {
                    destinationUrl = Uri.parse(resolveResponse.destination_url);
                } catch (Exception e) {
                    // Invalid destination_url; leave null
                }
            }
            
            Uri resolvedShortUrl = null;
            if (resolveResponse != null && resolveResponse.short_url != null) {
                try {
                    resolvedShortUrl = Uri.parse(resolveResponse.short_url);
                } catch (Exception e) {
                    // Invalid short_url; leave null
                }
            }
            
            Uri resolvedClickedShortUrl = null;
            if (resolveResponse != null && resolveResponse.clicked_short_url != null) {
                try {
                    resolvedClickedShortUrl = Uri.parse(resolveResponse.clicked_short_url);
                } catch (Exception e) {
                    // Invalid clicked_short_url; leave null
                }
            }
            
            if (destinationUrl != null) {
                AppLinkData appLinkData = new AppLinkData(destinationUrl, resolvedShortUrl, resolvedClickedShortUrl, false); // Direct Uri is never deferred
                quaroNoTask.triggerSuccess(appLinkData);
                return;
            }
            
            quaroNoTask.triggerSuccess(null);
        } catch (Exception e) {
            quaroNoTask.triggerFailure(e);
        }
    }

    private static void retrieveDeviceId(Context context, String apiKey) {
        try {
            // Runs on the executor. Only a non-empty ID is stored, and then initLinkService runs
            // and the ready flag is set, in that order. A null or empty ID, or any exception,
            // leaves isInitialized false, so waiting workers time out after 3 s.
            String deviceId = a_2.c(context, apiKey);
            if (deviceId != null && !deviceId.isEmpty()) {
                context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putString("device_id", deviceId)
                        .apply();
                initLinkService(context);
                instance.isInitialized = true;
            }
        } catch (Exception e) {
            // Retrieval failed; SDK stays uninitialized
        }
    }

    public static void removeDeviceId() {
        // Does not reset isInitialized, so in this process the SDK stays ready. A later init
        // fetches a new ID only while isInitialized is still false, such as in a new process.
        getInstance().context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .edit()
                .remove("device_id")
                .apply();
    }

    // Start device ID retrieval process
    private static void startDeviceIdRetrievalProcess(Context context, String apiKey) {
        // Fire-and-forget: the caller gets no result, only whatever flags retrieveDeviceId sets.
        executorService.submit(() -> retrieveDeviceId(context, apiKey));
    }

    public static void updateDeviceId(@NonNull String newDeviceId) {
        // Overwrites the stored ID without calling initLinkService or changing isInitialized.
        getInstance().context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("device_id", newDeviceId)
                .apply();
    }
}
