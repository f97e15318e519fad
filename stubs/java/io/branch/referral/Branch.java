// Stand-in for the Branch deep-link SDK (needs its servers): session init hands the listeners the link the activity was
// opened with (its intent's data, or withData's), as the link's data (~referring_link), or no link when there is none.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject referringObject, LinkProperties linkProperties, BranchError error);
    }

    private static Branch instance;

    /**
     * Does nothing in this stub, unlike the SDK, which turns on its debug logging.
     */
    public static void enableLogging() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private Uri data;
        private BranchReferralInitListener listener;
        private BranchUniversalReferralInitListener universalListener;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener listener) {
            this.listener = listener;
            return this;
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener listener) {
            this.universalListener = listener;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            this.data = data;
            return this;
        }

        /**
         * Listeners are called at once on the calling thread, and the error is always null. The
         * SDK, by contrast, answers only after a round trip to its servers.
         */
        public void init() {
            Uri link = data != null ? data : activity.getIntent() == null ? null : activity.getIntent().getData();
            JSONObject params = null;
            if (link != null) {
                try {
                    params = new JSONObject().put("~referring_link", link.toString()).put("+clicked_branch_link", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (listener != null) listener.onInitFinished(params, null);
            if (universalListener != null) universalListener.onInitFinished(params == null ? null : new BranchUniversalObject(params),
                    params == null ? null : new LinkProperties(), null);
        }

        public void reInit() {
            init();
        }
    }
}
