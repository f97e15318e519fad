/*
 * Abstract dialog base whose subclasses supply a layout resource and a title view ID; onCreateView
 * inflates the layout, fills in the title, then binds ButterKnife fields. A title set before the
 * view exists is kept in tittle and applied by initTitle. A title set afterwards goes straight
 * into tvTittle. Both show methods use the class's simple name as the fragment tag, and onResume
 * resizes the window width from a dimension resource. A registered OnDismissListener is told
 * before the framework's own dismiss handling runs.
 */
package com.aldevia.main.views.dialogs.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public abstract class ADialogMod extends DialogFragment {

    private TextView tvTittle;
    private String tittle;

    private OnDismissListener dismissListener;

    abstract protected int getDialogLayoutID();

    abstract protected int getTittleViewID();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The layout is not attached to the container here; the DialogFragment attaches the
        // returned view itself.
        View v = inflater.inflate(getDialogLayoutID(), container, false);
        // initTitle runs before ButterKnife.bind so that a title passed to setTitle before the
        // view existed is applied as soon as the view is built.
        initTitle(v);
        ButterKnife.bind(this, v);
        return v;
    }

    public int show(FragmentTransaction transaction)
    {
        // Every instance of the same class gets the same tag, so two dialogs of one class cannot
        // be told apart by tag.
        return super.show(transaction, getClass().getSimpleName());
    }

    public void show(FragmentManager manager)
    {
        // The framework can throw IllegalStateException here, for example once the host's state is
        // saved; the exception is logged and reported to Crashlytics, and the dialog is simply not
        // shown.
        try {
            super.show(manager,getClass().getSimpleName());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the width is changed, and only when a Dialog exists; the height and other window
        // attributes keep their values.
        if(getDialog() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            // getDialogWidth returns a dimension resource ID, not pixels; getDimensionPixelOffset
            // turns it into a whole pixel count.
            lp.width = AldeViaApp.getAppResources().getDimensionPixelOffset(getDialogWidth());
            getDialog().getWindow().setAttributes(lp);
        }
    }

    /**
     * Subclasses override this to return a different dimension resource ID for the width used in
     * onResume.
     */
    protected Integer getDialogWidth(){
        return R.dimen.dialog_width;
    }

    protected void initTitle(@NonNull View rootView) {
        // A title view ID of zero or below, or one missing from the layout, turns title handling
        // off, so tvTittle stays null.
        if (getTittleViewID() > 0 && rootView.findViewById(getTittleViewID()) != null) {
            tvTittle = rootView.findViewById(getTittleViewID());
            if (!TextUtils.isEmpty(tittle)) {
                tvTittle.setText(tittle);
                tvTittle.setVisibility(View.VISIBLE);
            } else {
                tvTittle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * -1 means "no title". After the view exists it hides the title view. Before that it is
     * ignored and nothing is stored, so initTitle later hides the view because tittle is empty.
     */
    public void setTitle(int str) {
        if (this.tvTittle != null) {
            if (str != -1) {
                this.tvTittle.setText(str);
            } else {
                this.tvTittle.setVisibility(View.GONE);
            }
        } else {
            if (str != -1) {
                this.tittle = AldeViaApp.getAppResources().getString(str);
            }
        }
    }

    /**
     * Same rules as the int overload: an empty or null string hides an existing title view, and
     * before the view exists only a non-empty string is stored.
     */
    public void setTitle(String str) {
        if (this.tvTittle != null) {
            if (!TextUtils.isEmpty(str)) {
                this.tvTittle.setText(str);
            } else {
                this.tvTittle.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(str)) {
                this.tittle = str;
            }
        }
    }

    @Override
    public void dismiss() {
        // Always dismissing with state loss allowed means a dismiss after the host saved its state
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener is called before super.onDismiss, so the fragment has not yet been removed
        // when it runs.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    protected  String getStringSafe(int id) {
        /* This is the solution for Illegal state exception (caused when Fragment is not attached to the Activity) */
        if (getActivity() == null) {
            return AldeViaApp.getAppResources().getString(id);
        }
        else {
            return getString(id);
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
