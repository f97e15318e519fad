package com.aldevia.main.activities.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aldevia.main.R;
import com.aldevia.main.activities.IntroActivity;
import com.aldevia.main.activities.SplashScreenActivity;
import com.aldevia.main.consts.BroadcastConstantsKt;
import com.aldevia.main.databinding.ViewLoaderBinding;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.utils.notification.NotificationHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of every screen: puts the subclass layout (getLayout) under a shared loader overlay, runs init once the
 * views exist, sends users without a session back to the start, and handles permission results and log out.
 */
public abstract class ABaseActivity extends AppCompatActivity implements ILoader, IPermissionRequestor, IAnalytics {

    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    private ViewLoaderBinding loader;

    protected abstract int getLayout();

    protected abstract void init(Bundle savedInstanceState);

    /** Screens that a signed-out user may see return false. */
    protected boolean isUserIdRequired() {
        return true;
    }

    protected boolean isFullScreenSupport() {
        return false;
    }

    @Override
    public String getAnalyticsName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUserIdRequired() && !AldeViaUtils.isUserLoggedIn()) {
            // A screen restored without a session starts the app over.
            relaunchApp();
            return;
        }
        if (isFullScreenSupport()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(wrapWithLoader(createContent(LayoutInflater.from(this))));
        // Screens with @BindView/@OnClick fields (FilterActivity, the live screens) are bound here.
        ButterKnife.bind(this);
        Analytics.trackScreen(this, getAnalyticsName() != null ? getAnalyticsName() : getClass().getSimpleName());
        init(savedInstanceState);
    }

    /** What the loader overlay covers: the screen's own views, wrapped by screens with a toolbar. */
    protected View createContent(LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    /** The screen's own views (getLayout); a binding screen inflates them through its binding. */
    protected View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(getLayout(), null, false);
    }

    private View wrapWithLoader(View content) {
        FrameLayout root = new FrameLayout(this);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loader = ViewLoaderBinding.inflate(getLayoutInflater(), root, true);
        loader.getRoot().setVisibility(View.GONE);
        return root;
    }

    // region -- ILoader --
    @Override
    public void showLoader() {
        if (loader != null) loader.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        if (loader != null) loader.getRoot().setVisibility(View.GONE);
    }

    @Override
    public boolean isLoading() {
        return loader != null && loader.getRoot().getVisibility() == View.VISIBLE;
    }
    // endregion

    // region -- Permissions --
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(PermissionsManager.getSecurityPermission(requestCode));
        } else {
            onPermissionDenied(PermissionsManager.getSecurityPermission(requestCode), getString(R.string.permission_denied_general), true);
        }
    }

    /** Requests go out through the activity (PermissionsManager), so a grant is passed on to its fragments. */
    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IPermissionRequestor) ((IPermissionRequestor) fragment).onPermissionGranted(permission);
        }
    }

    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String rationale, boolean mandatory) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this).setMessage(rationale).setNegativeButton(android.R.string.cancel, null);
        if (mandatory) {
            dialog.setPositiveButton(R.string.toolbar_title_settings, (d, w) -> PermissionsManager.requestPermissionSettingChange(this));
        }
        dialog.show();
    }

    @Override
    public void onPermissionSettingsChanged() { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionsManager.REQUEST_APP_SETTINGS) onPermissionSettingsChanged();
    }
    // endregion

    public LargeDataContainer extractLargeData() {
        return extractLargeData(getIntent());
    }

    public LargeDataContainer extractLargeData(Intent intent) {
        // Returns null when the extra is missing or the container holds no data.
        if (intent != null && intent.hasExtra("description_tag")) {
            LargeDataContainer data = (LargeDataContainer) intent.getSerializableExtra("description_tag");
            if (data != null && data.hasData()) return data;
        }
        return null;
    }

    /** A PNG of the given view, or of the whole window when view is null. */
    public ByteArrayOutputStream getScreenShot(View view) {
        View v = view != null ? view : getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out;
    }

    public int getResourceColor(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public Fragment getCurrentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) return fragments.get(i);
        }
        return null;
    }

    // region -- Log out --
    /** Forgets the stored session: credentials, token, profile and the notification registration. */
    public void logoutWithoutActivityDrop() {
        NotificationHelper.unregister();
        SharedPreferencesManager.clearLoginInfo();
        AldeViaUtils.setUserToken(null);
        AldeViaUtils.setCurrentProfile(null);
    }

    public void logOut() {
        logoutWithoutActivityDrop();
        Intent intent = new Intent(this, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** Log out without leaving a way back: used after the account was deleted or its password changed. */
    public void fastLogOut() {
        logOut();
    }

    /** The server refused the session (Requestor broadcasts ACTION_FAST_LOG_OUT): the screen in front logs out. */
    private final BroadcastReceiver fastLogOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fastLogOut();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, fastLogOutReceiver, new IntentFilter(BroadcastConstantsKt.ACTION_FAST_LOG_OUT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        unregisterReceiver(fastLogOutReceiver);
        super.onPause();
    }

    public void relaunchApp() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    // endregion
}
