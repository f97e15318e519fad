/*
 * Variant of ABaseFragment that inflates its layout through data binding and exposes the binding
 * to subclasses, optionally wrapping the bound root in the shared loader container.
 */
package com.aldevia.main.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

public abstract class DataBinderFragment<T extends ViewDataBinding> extends ABaseFragment {

    protected T binding;

    protected boolean useDefaultLoader() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // Makes LiveData bound in the layout follow this fragment's view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // When true, the binding root goes into mRootContent so ABaseFragment wraps it instead of
        // inflating getLayout again; otherwise the bare root is returned, setupLoader never runs,
        // and the loader methods do nothing.
        if (useDefaultLoader()) {
            mRootContent = binding.getRoot();
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            ButterKnife.bind(this, binding.getRoot());
            return binding.getRoot();
        }
    }
}
