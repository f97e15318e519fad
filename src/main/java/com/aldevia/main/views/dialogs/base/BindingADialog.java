/*
 * Dialog base that inflates its layout through data binding and keeps the binding for subclasses.
 * Its onCreateView replaces the parent's entirely: initTitle and ButterKnife.bind are never
 * called, so tvTittle stays null and setTitle only stores text. Orientation is locked in
 * show(FragmentManager) and unlocked in onDismiss, before the parent's dismiss listener runs.
 */
package com.aldevia.main.views.dialogs.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.aldevia.main.utils.OrientationHelper;

public abstract class BindingADialog<T extends ViewDataBinding> extends ADialogMod {

    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The container is only a source of layout params; the root is not attached, and the
        // DialogFragment attaches it itself.
        binding = DataBindingUtil.inflate(inflater, getDialogLayoutID(), container, false);
        return binding.getRoot();
    }

    @Override
    public void show(FragmentManager manager) {
        if (OrientationHelper.getInstance() != null){
            OrientationHelper.getInstance().lockChanges();
        }
        super.show(manager);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (OrientationHelper.getInstance() != null){
            OrientationHelper.getInstance().unlockChanges();
        }
        super.onDismiss(dialog);
    }
}
