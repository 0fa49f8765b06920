/*
 * Builds a request to shorten a destination link and delivers the result asynchronously. A caller
 * configures Builder with a required link and domain plus optional UTM, path, name and
 * social-preview values. build validates them, turns them into a map of backend keys and submits
 * createLink to the shared QuaroNo executor, returning a QuaroNoTask at once. createLink waits
 * until the SDK reports initialized, passes the map to a_2.a, and completes the task with a
 * DynamicLink or with an exception. QuaroNo.init must have run before a Builder can be
 * constructed.
 */
package com.quarono.lib;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.quarono.lib.QuaroNo.QuaroNoTask;
import com.quarono.lib.network.ChottuApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import p1.a_2;

/**
 * Pairs a created short link with the destination it points to. createLink builds one from a
 * non-empty short URL in the response and the destination string it sent.
 */
public class DynamicLink {

    private final Uri shortUri;
    /**
     * Parsed from the destination_url value that build put in the request map, not from the server
     * response.
     */
    private final Uri longUri;

    public DynamicLink(Uri shortUri, Uri longUri) {
        this.shortUri = shortUri;
        this.longUri = longUri;
    }

    @NonNull
    public Uri getLongUri() {
        return longUri;
    }

    @NonNull
    public Uri getUri() {
        return shortUri;
    }

    /**
     * Collects link settings and has no synchronization, so configure and build it from one
     * thread. Each setter only stores its value and returns this for chaining, so all validation
     * happens in build.
     */
    public static class Builder {
        private final Context context;

        private Uri link;
        private String domain;
        /**
         * Sent as given with no range check, so any int reaches the request, not just
         * BEHAVIOR_BROWSER or BEHAVIOR_APP. Both behavior values are always included.
         */
        private int androidBehavior = BEHAVIOR_APP; // Default to BEHAVIOR_APP
        private int iosBehavior = BEHAVIOR_APP; // Default to BEHAVIOR_APP
        private String utmSource;
        private String utmMedium;
        private String utmCampaign;
        private String utmContent;
        private String utmTerm;
        private String selectedPath;
        private String linkName;
        private String socialTitle;
        private String socialDescription;
        private String socialImageUrl;

        public Builder(Context context) {
            // Fails fast only when QuaroNo.init has never created the singleton. It does not
            // require initialization to have finished, because createLink waits for that.
            if (QuaroNo.instance == null) {
                throw new IllegalStateException("QuaroNo must be initialized before creating a dynamic link. Call QuaroNo.init().");
            }
            // Keeps the application context, so a Builder that is held across calls does not
            // retain an Activity.
            this.context = context.getApplicationContext();
        }

        public Builder setLink(@NonNull Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomain(@NonNull String domain) {
            this.domain = domain;
            return this;
        }

        public Builder androidBehavior(int androidBehavior) {
            this.androidBehavior = androidBehavior;
            return this;
        }

        public Builder iosBehavior(int iosBehavior) {
            this.iosBehavior = iosBehavior;
            return this;
        }

        /**
         * This setter and the other optional setters accept null or empty values; build then
         * leaves that key out of the request.
         */
        public Builder setUtmSource(String utmSource) {
            this.utmSource = utmSource;
            return this;
        }

        public Builder setUtmMedium(String utmMedium) {
            this.utmMedium = utmMedium;
            return this;
        }

        public Builder setUtmCampaign(String utmCampaign) {
            this.utmCampaign = utmCampaign;
            return this;
        }

        public Builder setUtmContent(String utmContent) {
            this.utmContent = utmContent;
            return this;
        }

        public Builder setUtmTerm(String utmTerm) {
            this.utmTerm = utmTerm;
            return this;
        }

        public Builder setSelectedPath(@NonNull String selectedPath) {
            this.selectedPath = selectedPath;
            return this;
        }

        public Builder setLinkName(@NonNull String linkName) {
            this.linkName = linkName;
            return this;
        }

        public Builder setSocialTitle(String socialTitle) {
            this.socialTitle = socialTitle;
            return this;
        }

        public Builder setSocialDescription(String socialDescription) {
            this.socialDescription = socialDescription;
            return this;
        }

        public Builder setSocialImageUrl(String socialImageUrl) {
            this.socialImageUrl = socialImageUrl;
            return this;
        }

        // Helper method to create the dynamic link asynchronously with timeout waiting for SDK
        private void createLink(QuaroNoTask<DynamicLink> quaroNoTask, Map<String, Object> linkParams) {
            // Runs on an executor thread, so it may block. The loop polls isInitialized every 100
            // ms for up to 3000 ms, which is about 30 checks, before giving up.
            try {
                // Wait for SDK initialization with timeout, similar to getAppLinkData
                long startTime = System.currentTimeMillis();
                long timeoutMs = 3000; // Use same timeout as getAppLinkData
                
                while (!QuaroNo.isInitialized() && (System.currentTimeMillis() - startTime < timeoutMs)) {
                    try {
                        Thread.sleep(100); // Wait 100ms before checking again
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that sleep cleared, so the executor thread
                        // can still see it, then fails the task instead of continuing.
                        Thread.currentThread().interrupt();
                        Exception interruptedEx = new Exception("Link creation interrupted while waiting for SDK init", e);
                        quaroNoTask.triggerFailure(interruptedEx);
                        return;
                    }
                }
                
                // Rechecked after the loop because the loop also exits on timeout. If init
                // finishes at 2.9 s, a later poll passes and creation proceeds; if it finishes at
                // 3.1 s, the task fails with a TimeoutException.
                if (!QuaroNo.isInitialized()) {
                    Exception timeoutException = new TimeoutException("QuaroNo SDK initialization timed out (" + timeoutMs + "ms) before link creation.");
                    quaroNoTask.triggerFailure(timeoutException);
                    return;
                }

                // Blocking call on this worker thread. Any exception it throws, or a null
                // response, falls through to the outer catch and fails the task.
                ChottuApiClient.CreateLinkResponse response = a_2.a(context, linkParams);

                // A null or empty short_url counts as failure even though the call returned
                // normally.
                if (response.short_url != null && !response.short_url.isEmpty()) {
                    // The long Uri is re-parsed from the string that build stored, so it matches
                    // the caller's link in string form.
                    DynamicLink dynamicLink = new DynamicLink(Uri.parse(response.short_url),
                            Uri.parse((String) linkParams.get("destination_url")));
                    quaroNoTask.triggerSuccess(dynamicLink);
                } else {
                    // Appends the server's message when one is present, so the failure explains
                    // the rejection.
                    String errorMessage = (response.message != null)
                            ? "Failed to create short link. API response was invalid or did not contain a short_url. API Message: " + response.message
                            : "Failed to create short link. API response was invalid or did not contain a short_url.";
                    Exception ex = new Exception(errorMessage);
                    quaroNoTask.triggerFailure(ex);
                }
            } catch (Exception e) {
                // An Exception anywhere above still completes the task. If the task already
                // completed, triggerFailure ignores this call.
                quaroNoTask.triggerFailure(e);
            }
        }

        @NonNull
        public QuaroNoTask<DynamicLink> build() {
            // Validation runs synchronously on the caller's thread and throws before any task or
            // background work exists.
            if (this.link == null) {
                throw new IllegalArgumentException("Destination link (setLink) cannot be null.");
            }
            if (this.domain == null || this.domain.isEmpty()) {
                throw new IllegalArgumentException("Domain (setDomain) cannot be null or empty.");
            }

            // Create the map for link parameters, mapping builder state to Backend keys
            Map<String, Object> linkParams = new HashMap<>();
            // Only non-null, non-empty optional values are added, so the backend sees a missing
            // key rather than an empty value. For example, setting only the link and domain "d"
            // gives exactly four keys: destination_url, domain, android_behavior 2 and
            // ios_behavior 2.
            linkParams.put("destination_url", this.link.toString());
            if (this.domain != null && !this.domain.isEmpty()) {
                linkParams.put("domain", this.domain);
            }
            // Always put behavior as always have default values
            linkParams.put("android_behavior", this.androidBehavior);
            linkParams.put("ios_behavior", this.iosBehavior);

            if (this.utmSource != null && !this.utmSource.isEmpty()) {
                linkParams.put("utm_source", this.utmSource);
            }
            if (this.utmMedium != null && !this.utmMedium.isEmpty()) {
                linkParams.put("utm_medium", this.utmMedium);
            }
            if (this.utmCampaign != null && !this.utmCampaign.isEmpty()) {
                linkParams.put("utm_campaign", this.utmCampaign);
            }
            if (this.utmContent != null && !this.utmContent.isEmpty()) {
                linkParams.put("utm_content", this.utmContent);
            }
            if (this.utmTerm != null && !this.utmTerm.isEmpty()) {
                linkParams.put("utm_term", this.utmTerm);
            }

            if (this.selectedPath != null && !this.selectedPath.isEmpty()) {
                linkParams.put("selected_path", this.selectedPath);
            }
            if (this.linkName != null && !this.linkName.isEmpty()) {
                linkParams.put("link_name", this.linkName);
            }

            if (this.socialTitle != null && !this.socialTitle.isEmpty()) {
                linkParams.put("social_title", this.socialTitle);
            }
            if (this.socialDescription != null && !this.socialDescription.isEmpty()) {
                linkParams.put("social_description", this.socialDescription);
            }
            if (this.socialImageUrl != null && !this.socialImageUrl.isEmpty()) {
                linkParams.put("social_image_url", this.socialImageUrl);
            }

            // Use QuaroNoTask to handle the async response
            QuaroNoTask<DynamicLink> quaroNoTask = new QuaroNoTask<>();

            // Create the link in the background
            QuaroNo.executorService.submit(() -> createLink(quaroNoTask, linkParams));
            // Returns immediately, with the map captured by the lambda. Listeners attached after
            // this still fire, because the task replays its outcome when a listener is added after
            // completion.
            return quaroNoTask;
        }
    }

    // Constants for behavior (can be used in .androidBehavior() or .iosBehavior())
    public static final int BEHAVIOR_BROWSER = 1;
    /**
     * Integer codes sent under android_behavior and ios_behavior. BEHAVIOR_APP is the default for
     * both builder fields.
     */
    public static final int BEHAVIOR_APP = 2;
}
