package com.aldevia.main.activities.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A toolbar screen whose layout is a data-binding layout: binding holds it once init runs.
 */
public abstract class BindingActivity<B extends ViewDataBinding> extends AToolbarActivity {

    protected B binding;

    @Override
    protected View inflateLayout(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, getLayout(), null, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
