/*
 * Entry screen that plays a muted, looping bundled video behind join and sign-in buttons and asks
 * for location access. init forces portrait when in landscape and then calls prepare, which also
 * runs for each new intent. prepare wires the buttons, starts the video, shows a settings dialog
 * when GPS is off, and otherwise requests coarse location if no location permission is held. The
 * openedSettings flag hands control to onResume, which re-checks permission after the user returns
 * from settings. onActivityResult restarts the app at the splash screen after a successful scan.
 */
package com.aldevia.main.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.common.extention.FragmentPermissionsKt;
import com.aldevia.main.consts.AppConstants;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.OrientationHelper;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.views.player.ResizableVideoView;

import timber.log.Timber;

/**
 * Intro screen.
 * Shows background video, sign in and join buttons.
 */
public class IntroActivity extends ABaseActivity {
    /**
     * Request code matched in onActivityResult to recognize a scan result.
     */
    private static final int REQUEST_SCAN = 211;

    private ResizableVideoView mVideoView;

    /**
     * Set when the settings button is tapped, so the next onResume re-checks permission once and
     * clears the flag.
     */
    private boolean openedSettings = false;

    private void prepare(Intent intent) {
        initButtons();
        initBackgroundVideo();
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; an enabled network provider alone still triggers the
        // dialog.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Dialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme)
                    .setMessage(R.string.location_disclaimer)
                    .setPositiveButton(R.string.action_settings, (dialog1, which) -> {
                        Intent settingsIntent = new android.content.Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(settingsIntent);
                        openedSettings = true;
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialog1, which) -> requestAboutLocation())
                    .create();
            // The button colors are set in the show listener because AlertDialog buttons are not
            // available before the dialog is shown.
            dialog.setOnShowListener(dlg -> {
                ((AlertDialog)dialog)
                        .getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(getColor(R.color.base_blue));
                ((AlertDialog)dialog)
                        .getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(getColor(R.color.base_blue));
            });
            dialog.show();
        } else {
            requestAboutLocation();
        }

        // A "VOD" action on the launching or new intent opens the web page in addition to the
        // normal setup.
        if ("VOD".equals(intent.getAction())) {
            fireVOD();
        }
    }
    /**
     * The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void fireVOD(){
        Timber.d("vod web page opening intro");
        Intent openVod = new Intent(Intent.ACTION_VIEW, Uri.parse("https://web.vendor.example/"));
        openVod.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AldeViaApp.Companion.getContext().startActivity(openVod);
    }

    @Override
    public String getAnalyticsName() {
        return String.format(getBaseContext().getString(R.string.analytics_page_title), "Intro");
    }

    private void requestAboutLocation(){
        // Coarse location is requested only when neither coarse nor fine permission is granted.
        if(!PermissionsManager.isPermissionAllowed(PermissionsManager.SecurityPermission.LOCATION_COARSE) &&
                !PermissionsManager.isPermissionAllowed(PermissionsManager.SecurityPermission.LOCATION_FINE))
        FragmentPermissionsKt.requestLocationCoarse(IntroActivity.this);
    }

    /**
     * Init <i>Sign in</i> and <i>Join Aldevia</i> buttons.
     */
    private void initButtons() {
        // A failure to reveal the action container is logged, so the click listeners below are
        // still attached.
        try {
            findViewById(R.id.v_actions).setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Join Aldevia btn
        findViewById(R.id.btn_intro_join).setOnClickListener(v -> proceedToJoinScreen());

        //SignIn btn
        findViewById(R.id.btn_intro_login).setOnClickListener(v -> startActivity(new Intent(IntroActivity.this, SignInActivity.class)));
    }

    /**
     * Add background video.
     */
    private void initBackgroundVideo() {
        // The display size in pixels is passed to the video view so the video is sized to the full
        // screen.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;

        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.aldevia_intro_drone);
        mVideoView = findViewById(R.id.vv_intro_video);
        mVideoView.setDimensions(screenWidth, screenHeight);
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            //If error during video duration, show stub drawable
            findViewById(R.id.iv_placeholder).setVisibility(View.VISIBLE);
            // Returning true marks the error as handled, so only the placeholder is shown.
            return true;
        });
        // Looping and muting are applied once the player is prepared.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0f, 0f);
        });
        mVideoView.setVideoURI(video);
        mVideoView.start();
    }

    /**
     * Launch proceed of subsequent process: join aldevia.
     */
    private void proceedToJoinScreen() {
        Intent joinIntent = new Intent(IntroActivity.this, SignUpActivity.class);
        startActivity(joinIntent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        prepare(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts video that onPause stopped.
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
        initButtons();
        if(openedSettings){
            requestAboutLocation();
            openedSettings = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful scan relaunches the splash screen with NEW_TASK and CLEAR_TASK, which
        // empties the back stack, then finishes this screen. Other result codes are ignored.
        if (requestCode == REQUEST_SCAN) {
            if (resultCode == RESULT_OK) {
                Intent matchIntent = new Intent(IntroActivity.this
                        , SplashScreenActivity.class);
                matchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(matchIntent);
                finish();
            }
        }else if (requestCode == AppConstants.RequestCode.LOGIN_INTRO.code()){
            initButtons();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // In landscape, changes are unlocked, the screen is shrunk to portrait, and changes are
        // locked again.
        if (OSUtils.isLandscape()) {
            OrientationHelper.getInstance().unlockChanges();
            OrientationHelper.getInstance().shrinkToPotraitMode();
            OrientationHelper.getInstance().lockChanges();
        }

        prepare(getIntent());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    protected boolean isUserIdRequired() {
        return false;
    }

}
