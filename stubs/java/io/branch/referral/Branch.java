// Stand-in for the Branch deep-link SDK (needs its servers): session init always finishes with no deep link.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject referringObject, LinkProperties linkProperties, BranchError error);
    }

    private static Branch instance;

    public static void enableLogging() {
    }

    public static synchronized Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public static class InitSessionBuilder {
        private BranchReferralInitListener listener;
        private BranchUniversalReferralInitListener universalListener;

        public InitSessionBuilder withCallback(BranchReferralInitListener listener) {
            this.listener = listener;
            return this;
        }

        public InitSessionBuilder withCallback(BranchUniversalReferralInitListener listener) {
            this.universalListener = listener;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        public void init() {
            if (listener != null) listener.onInitFinished(null, null);
            if (universalListener != null) universalListener.onInitFinished(null, null, null);
        }

        public void reInit() {
            init();
        }
    }
}
