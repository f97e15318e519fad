/*
 * Runs the app's startup gate: it checks for an in-app update, then routes the user to sign-in,
 * intro or home based on stored credentials, deep links and the profile's user type. In init,
 * orientation is forced to portrait, a watchdog runnable is posted and the update check starts;
 * either the update callback or the watchdog calls initSplashScreenPage. With stored credentials,
 * navigation runs through a chain of requests: sign-in goes to loginListener, then the token
 * request goes to tokenLoginListener, then proceedToHomeScreen. The navigation helpers all pass
 * through the overridden startActivity, which holds the splash for a minimum time and then
 * finishes this activity. Branch sessions start in onStart and are re-initialised from
 * onNewIntent.
 */
package com.aldevia.main.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.aldevia.common.viewmodels.BCMainActivityViewModel;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.json.response.CoachFacility;
import com.aldevia.main.models.json.response.SignResult;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.models.json.response.UserToken;
import com.aldevia.main.providers.DIProvider;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.utils.ErasedBridge;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.updates.InAppUpdatesManager;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.main.web.Requestor;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.List;

import org.json.JSONObject;

public class SplashScreenActivity extends ABaseActivity {

    private final long SPLASH_TIMEOUT = 1800; // minimum time the splash stays visible before moving on
    /**
     * This is 100 ms longer than SPLASH_TIMEOUT, and both are counted from the moment
     * initSplashScreenPage runs.
     */
    private final long SPLASH_CLEAN_TIMEOUT = 1900; // delay before the loader is shown
    /**
     * This activity acts as its own ILoader; it is passed to the coach facilities request.
     */
    private final ILoader loader = this;
    /**
     * Set in initSplashScreenPage. If it is still 0 when startActivity runs, the elapsed time is
     * huge, so navigation happens at once.
     */
    private long activityLaunchTime;
    //updates checkups
    int appUpdatesRequestCode = 0;
    private final int maxTimeToWaitUpdateMls = 6000;
    private long firstInitLaunchTime = 0;
    private BCMainActivityViewModel bcMainActivityViewModel;
    private Handler versionUpdatesHandler = new Handler();
    /**
     * Watchdog for the update check. It is posted with no delay, so its first run sees about 0 ms
     * elapsed and reschedules itself for 10 s. The second run then sees about 10000 > 6000 and
     * starts the splash flow. The real fallback is therefore about 10 s.
     */
    private Runnable versionUpdatesRunnable = new Runnable() {

        @Override
        public void run() {
            long timeElapsed = System.currentTimeMillis() - firstInitLaunchTime;
            if (timeElapsed > maxTimeToWaitUpdateMls) {
                initSplashScreenPage();
            } else {
                versionUpdatesHandler.postDelayed(this, 10000);
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // The splash is shown in portrait: it unlocks orientation changes, shrinks to portrait,
        // and locks them again.
        if (OSUtils.isLandscape()) {
            OrientationHelper.getInstance().unlockChanges();
            OrientationHelper.getInstance().shrinkToPotraitMode();
            OrientationHelper.getInstance().lockChanges();
        }
        getIntent().getExtras();
        DeeplinkingUtils.init(this);

        // Pending requests are cancelled because init can run again from onNewIntent while earlier
        // requests are still in flight.
        Requestor.RequestBuilder.cancelAll();
        // fall back to the splash page if the update check takes too long
        firstInitLaunchTime = System.currentTimeMillis();
        // The watchdog is posted before the check starts, so a check that never calls back still
        // ends in initSplashScreenPage.
        versionUpdatesHandler.post(versionUpdatesRunnable);
        final InAppUpdatesManager inAppUpdatesManager = new InAppUpdatesManager(this);
        inAppUpdatesManager.checkForUpdate(status -> {
            // The watchdog is removed so a later run of it doesn't start the splash flow on top of
            // this callback.
            versionUpdatesHandler.removeCallbacks(versionUpdatesRunnable);

            if (status == InAppUpdatesManager.UpdatesStatus.UpdateAvailable) {
                // When an update is available, the splash flow is not started here; the outcome is
                // handled in onActivityResult.
                appUpdatesRequestCode = inAppUpdatesManager.runUpdate();
            } else {
                initSplashScreenPage();
            }
        });
    }

    private void initSplashScreenPage() {
        mainHandler.postDelayed(() -> showLoader(), SPLASH_CLEAN_TIMEOUT);
        // The minimum splash time is counted from here, after the update check, not from when the
        // activity was created.
        activityLaunchTime = System.currentTimeMillis();

        // This handles an admin deep link. If credentials are stored and the profile is not
        // ClubManager, the user is logged out and sent to sign-in. If the profile is ClubManager,
        // checkIfLoggedIn starts the normal auto sign-in. If nothing is stored, the user goes to
        // sign-in.
        if (DeeplinkingUtils.getDeepLink("BC_ADMIN") != null) {
            //if it has deep link of the admin visit he pass the splash and any unlogged visit to the page will be redirect to login page  as preferred
            UserProfile profile = AldeViaUtils.getCurrentProfile();
            if (isCredentialContain() && profile != null && profile.getUserType() != UserType.ClubManager) {
                logoutWithoutActivityDrop(); //logOut user to  login
                proceedToSignInScreen();
                DeeplinkingUtils.clearDeepLink("BC_ADMIN");//remove ack
            } else if (!checkIfLoggedIn()) {
                proceedToSignInScreen();
                DeeplinkingUtils.clearDeepLink("BC_ADMIN");//remove ack
            }
        } else if (!checkIfLoggedIn()) {
            proceedToIntroScreen();
        }
        // This runs whichever branch above was taken, so a session deep link is passed to the view
        // model alongside the navigation.
        if (DeeplinkingUtils.isDeepLinkingForSessionPresent()) {
            //delegate to viewmodel load session
            getMainActivityViewModel().startFromDeeplinking();
        }
    }

    /**
     * Returns true as soon as the sign-in request is sent, not once it succeeds. As a side effect
     * it fills pass and email, which loginListener reuses for the token request.
     */
    private boolean checkIfLoggedIn() {
        pass = (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_password_");
        email = (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_email_");

        if (!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(email)) {
            RequestPerformer.signIn(email, pass, null, loginListener);
            return true;
        }

        return false;
    }

    /**
     * Same credential read as checkIfLoggedIn, but without sending a request. It also overwrites
     * pass and email.
     */
    private boolean isCredentialContain() {
        pass = (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_password_");
        email = (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_email_");
        if (!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(email)) {
            return true;
        } else {
            return false;
        }

    }

    private void proceedToHomeScreen() {
        // When this flag is set, no navigation starts here, so this activity is not finished by
        // this path.
        if (!AldeViaUtils.mpcOpenedFromPush) {
            Intent goToHomeScreenIntent = new Intent(this, MainActivity.class);
            // Clearing the task keeps the splash out of the back stack.
            goToHomeScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            goToHomeScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(goToHomeScreenIntent);
        }
    }

    private void proceedToSignInScreen() {
        Intent goToSignInScreenIntent = new Intent(this, SignInActivity.class);
        goToSignInScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        goToSignInScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(goToSignInScreenIntent);
    }

    private void proceedToIntroScreen() {
        proceedToIntroScreen(false);
    }

    private void proceedToIntroScreen(boolean toOpenVod) {
        Intent goToSignInScreenIntent = new Intent(this, IntroActivity.class);

        // A "VOD" action tells the intro screen to open video on demand; the no-argument overload
        // always passes false.
        if (toOpenVod) {
            goToSignInScreenIntent.setAction("VOD");
        }
        goToSignInScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        goToSignInScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(goToSignInScreenIntent);
    }


    /**
     * Filled by checkIfLoggedIn or isCredentialContain before loginListener reads them.
     */
    private String pass;
    private String email;

    private RequestListener<UserToken> tokenLoginListener = new RequestListener<UserToken>() {
        @Override
        public void onAnyResult(UserToken result) {
            // The token is stored only on success, but navigation below continues either way.
            if (isSuccessful) {
                AldeViaUtils.setUserToken(result.getAccessToken());
            }
            // continue proceed to home screen.
            UserProfile profile = AldeViaUtils.getCurrentProfile();
            // Club managers trigger a cache fetch before going home; coaches wait for their
            // facilities; every other profile, including a null one, goes straight home.
            if (profile != null && profile.getUserType() == UserType.ClubManager) {//club admin
                getMainActivityViewModel().fetchCache();
                proceedToHomeScreen();
                return;
            } else if (profile != null && profile.getUserType() == UserType.Coach) {
                RequestPerformer.getCoachFacilities(loader, new RequestListener<List<CoachFacility>>() {
                    @Override
                    public void onAnyResult(List<CoachFacility> coachFacilities) {
                        // Home is opened once the facilities request answers, whatever the result.
                        proceedToHomeScreen();
                    }
                });
            } else {
                proceedToHomeScreen();
            }
        }
    };

    private RequestListener<SignResult> loginListener = new RequestListener<SignResult>() {
        @Override
        public void onAnyResult(SignResult result) {
            if (isSuccessful) {
                // request the token with the stored credentials
                RequestPerformer.getUserToken(email, pass, null, tokenLoginListener);
            } else {
                // A failed automatic sign-in sends the user to the intro rather than to sign-in.
                proceedToIntroScreen();
            }
        }
    };

    public BCMainActivityViewModel getMainActivityViewModel() {
        // The view model is created lazily on first use and then reused.
        if (bcMainActivityViewModel == null) {
            bcMainActivityViewModel = new DIProvider().getDirectDI().Instance(ErasedBridge.erasedBridge(), "BCMainActivityViewModel");
        }
        return bcMainActivityViewModel;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // if activity is in foreground (or in backstack but partially visible) launch the same
        // activity will skip onStart, handle this case with reInit
        setIntent(intent);
        // A forced new Branch session only re-initialises Branch. Any other intent restarts the
        // whole flow through init: the request cancel, the watchdog and the update check.
        if (intent != null
                && intent.hasExtra("branch_force_new_session")
                && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    if (error != null) {
                        Log.e("BranchSDK_Tester", error.getMessage());
                    } else if (referringParams != null) {
                        Log.i("BranchSDK_Tester", referringParams.toString());
                    }
                }
            }).reInit();
        } else {
            init(null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Returning from LOGIN_INTRO always leads back to the intro screen.
        if (requestCode == AppConstants.RequestCode.LOGIN_INTRO.code()) {
            proceedToIntroScreen();
        } else if (requestCode == appUpdatesRequestCode) {
            // Any result other than RESULT_OK, such as a cancelled update, closes the splash.
            if (resultCode != RESULT_OK) {
                // the update was not completed, close the app
                finish();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isUserIdRequired() {
        // The splash runs before any user is known.
        return false;
    }

    // Keep the splash visible for at least SPLASH_TIMEOUT before moving to the next screen.
    @Override
    public void startActivity(Intent intent) {
        // Example: a request 500 ms after activityLaunchTime is posted with a 1300 ms delay; a
        // request at 2000 ms starts at once. Both paths finish the splash.
        long timeSinceStart = System.currentTimeMillis() - activityLaunchTime;
        if (timeSinceStart < SPLASH_TIMEOUT) {
            mainHandler.postDelayed(() -> {
                super.startActivity(intent);
                finish();
            }, SPLASH_TIMEOUT - timeSinceStart);
        } else {
            super.startActivity(intent);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch is initialised with the current intent's data. On success, the referring link
        // from the content metadata is kept in AldeViaUtils.branchIOLink.
        Branch.sessionBuilder(this).withCallback((referringParams, props, error) -> {
            if (error != null) {
                Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());
            } else {
                Log.i("BranchSDK_Tester", "branch init complete!");
                if (referringParams != null) {
                    Log.i("BranchSDK_Tester", "metadata " + referringParams.getContentMetadata().convertToJson());
                    JSONObject metadata = referringParams.getContentMetadata().convertToJson();
                    // getString throws when "~referring_link" is absent; that exception is printed
                    // and the link is left unchanged.
                    try {
                        AldeViaUtils.branchIOLink = metadata.getString("~referring_link");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).withData(this.getIntent().getData()).init();
    }
}
