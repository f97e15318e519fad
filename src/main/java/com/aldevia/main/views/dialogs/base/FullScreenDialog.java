/*
 * Full-screen DialogFragment base. It applies a full-screen style, retains its instance across
 * configuration changes and uses the runtime class name as its fragment tag. Dismissal notifies an
 * optional listener and hides the soft keyboard. The isClosedByUser flag lets callers tell a user
 * close from a dismissManualy call. Subclasses may store a ButterKnife Unbinder, which is released
 * in onDestroyView. extractLargeData reads a LargeDataContainer from the arguments.
 */
package com.aldevia.main.views.dialogs.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.aldevia.main.R;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.utils.OSUtils;

public abstract class FullScreenDialog extends DialogFragment {
    private DialogInterface.OnDismissListener mDismissListener;
    /**
     * Computed from the runtime class, so each subclass gets its own tag.
     */
    protected String TAG = getClass().getSimpleName();
    protected Unbinder unbinder;
    /**
     * Starts true and is changed only by dismissManualy, which sets it to false.
     */
    protected boolean isClosedByUser = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps fields such as listeners across configuration changes, while
        // the view is recreated.
        setRetainInstance(true);

        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed clears references to views that no longer exist.
        if (unbinder != null) unbinder.unbind();
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.mDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after super.onDismiss, unlike ADialogMod, where its listener runs
        // first.
        if (mDismissListener != null) mDismissListener.onDismiss(dialog);
        if (getActivity() != null) {
            OSUtils.hideSoftKeyboard(getActivity());
        }
    }

    public void dismissManualy() {
        // The flag is cleared before dismiss, so dismiss listeners already see wasClosedByUser
        // return false.
        isClosedByUser = false;
        dismiss();
    }

    public boolean wasClosedByUser() {
        return isClosedByUser;
    }

    public int show(FragmentTransaction transaction)
    {
        return super.show(transaction, TAG);
    }

    public void show(FragmentManager manager)
    {
        try {
            // An IllegalStateException, for example after the host saved its state, is logged and
            // reported instead of thrown, and the dialog is not shown.
            super.show(manager,TAG);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Extracts a LargeDataContainer passed through the arguments; returns null when it is absent or holds no data.
     */
    protected LargeDataContainer extractLargeData(Bundle bundle) {
        // The bundle must not be null. A value under "description_tag" that is null or not a
        // LargeDataContainer throws instead of returning null.
        if (bundle.containsKey("description_tag")) {
            LargeDataContainer container = (LargeDataContainer) bundle.getSerializable("description_tag");
            if (container.hasData()) {
                return container;
            }
            else {
                return null;
            }
        }
        else {
            return null;
        }
    }
}
