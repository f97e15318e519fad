/*
 * Base for screen fragments. Each subclass layout is wrapped in a shared container that holds a
 * loading overlay, views are bound with ButterKnife, and the fragment hooks into analytics, Glide
 * and permissions. onCreateView inflates the shared container, inserts the subclass content from
 * getLayout, and hands the remaining child to LoaderFragment.setupLoader; onViewCreated then calls
 * the init hook. Delayed work goes through saveDelayedRunnable, whose wrappers sit in a shared set
 * that onPause and onDestroy cancel and empty. Permission results become granted or denied
 * callbacks, and denials are passed on to an ABaseActivity host.
 */
package com.aldevia.main.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.ABaseActivity;
import com.aldevia.main.activities.base.IAnalytics;
import com.aldevia.main.activities.base.IPermissionRequestor;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.PermissionsManager;
import com.aldevia.main.utils.logging.Analytics;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

@Deprecated
public abstract class ABaseFragment extends LoaderFragment implements ILoader, IPermissionRequestor, IAnalytics {

    public final String TAG = getClass().getSimpleName();

    /**
     * Created on the thread that builds the fragment, so its posts run on that thread's looper.
     */
    protected Handler mainHandler = new Handler();
    /**
     * Holds the wrappers made by saveDelayedRunnable; copy-on-write lets a wrapper remove itself
     * while the set is being iterated without throwing.
     */
    private Set<Runnable> delayedRunnables = new CopyOnWriteArraySet<>();
    private Unbinder unbinder;
    protected View mRootContent;
    /**
     * Set by getActivityWhenAttached when no activity is attached yet; it is never cleared, so it
     * fires again on every later attach.
     */
    private OnAttachedListener attachedListener;

    public ABaseFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (attachedListener != null) {
            attachedListener.onAttached(getActivity());
        }
    }

    @Override
    public String getAnalyticsName() {
        return null;
    }

    @Override
    public void onPause() {
        AnimationUtils.release();
        if(mainHandler!= null){
            mainHandler.removeCallbacks(null);
            for(Runnable r : delayedRunnables) mainHandler.removeCallbacks(r);
            delayedRunnables.clear();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Glide.with(this).resumeRequestsRecursive();
        Glide.with(this).onStart();
    }

    @Override
    public void onStop() {
        Glide.with(this).pauseRequestsRecursive();
        Glide.with(this).onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mainHandler!= null){
            mainHandler.removeCallbacks(null);
            for(Runnable r : delayedRunnables) mainHandler.removeCallbacks(r);
            delayedRunnables.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation records a screen view named by the concrete subclass's simple name, not by
        // getAnalyticsName.
        Analytics.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
        // Fragments that are not DataBinderFragment inflate their layout anew on each view
        // creation; a DataBinderFragment keeps the binding root it already put in mRootContent, so
        // that tree is wrapped rather than inflated a second time.
        if (mRootContent == null || !(this instanceof DataBinderFragment)) mRootContent = inflater.inflate(getLayout(), container,  false);
        // Inserting at index 0 shifts the base layout's own first child to index 1, which is the
        // loader view picked up below.
        view.addView(mRootContent, 0);
        unbinder = ButterKnife.bind(this, mRootContent);
        setupLoader(view.getChildAt(1));
        return view;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when this class's onCreateView never ran, such as for a DataBinderFragment that
        // returns its bare binding root.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Calls the init hook only after the view hierarchy exists, so subclasses can look up
        // views inside init.
        init(savedInstanceState);
    }

    // region - init
    protected void init(Bundle savedInstanceState) { }
    protected abstract int getLayout();
    // endregion

    protected <T extends View> T findViewById(@IdRes int id) {
        // Searches only the subclass content, not the loader container, and throws if called
        // before onCreateView has set mRootContent.
        return mRootContent.findViewById(id);
    }

    protected <T extends View> T findViewInActivity(@IdRes int id) {

        return getActivity() != null ? getActivity().findViewById(id) : null;
    }

    @Override
    public void startActivity(Intent intent) {
        // Closes the soft keyboard before leaving for another activity.
        OSUtils.hideSoftKeyboard(getActivity());
        super.startActivity(intent);
    }

    public boolean onBackPressed() {
        return true;
    }

    // region -- Permission Listeners --
    @Override
    public void onPermissionGranted(PermissionsManager.SecurityPermission permission) { }

    @Override
    public void onPermissionSettingsChanged() { }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; an empty result array counts as a denial with the
        // general rationale and mandatory set to true.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(PermissionsManager.getSecurityPermission(requestCode));
        } else {
            onPermissionDenied(PermissionsManager.getSecurityPermission(requestCode), getString(R.string.permission_denied_general), true);
        }
    }

    @Override
    public void onPermissionDenied(PermissionsManager.SecurityPermission permission, String rationale, boolean mandatory) {
        // Denials are forwarded only when the host is an ABaseActivity; any other host ignores
        // them.
        if (getActivity() instanceof ABaseActivity) {
            ((ABaseActivity)getActivity()).onPermissionDenied(permission, rationale, mandatory);
        }
    }
    // endregion

    protected LargeDataContainer extractLargeData(Intent intent) {
        // Returns the container stored under description_tag only when it holds data; a missing
        // extra and an empty container both give null.
        if (intent.hasExtra("description_tag")) {
            LargeDataContainer data = (LargeDataContainer) intent.getSerializableExtra("description_tag");
            if (data.hasData()) return data;
        }

        return null;
    }

    protected LargeDataContainer extractLargeData(Bundle data) {
        // Same lookup as the Intent overload, applied to a Bundle such as saved state or
        // arguments.
        if (data.containsKey("description_tag")) {
            LargeDataContainer largeData = (LargeDataContainer) data.getSerializable("description_tag");
            if (largeData.hasData()) return largeData;
        }

        return null;
    }

    protected void getActivityWhenAttached(final OnAttachedListener listener) {
        // Runs the listener at once when attached; otherwise it stores the listener for onAttach,
        // replacing any listener stored before.
        if (getActivity() == null) {
            attachedListener = listener;
        } else {
            listener.onAttached(getActivity());
        }
    }

    // Returns a tracked wrapper so pending posts can be cancelled on pause/destroy
    protected Runnable saveDelayedRunnable(final Runnable r) {
        // Callers post the returned wrapper, not r, so onPause and onDestroy can cancel it; after
        // running, the wrapper removes itself from the set, since this refers to the wrapper.
        Runnable wrapper = new Runnable() {
            @Override
            public void run() {
                r.run();
                delayedRunnables.remove(this);
            }
        };
        delayedRunnables.add(wrapper);
        return wrapper;
    }

    protected interface OnAttachedListener {
        void onAttached(Activity activity);
    }
}
