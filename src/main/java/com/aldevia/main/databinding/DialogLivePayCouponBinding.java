/*
 * Abstract binding type for R.layout.dialog_live_pay_coupon that declares no view fields. Its
 * static overloads either inflate that layout through ViewDataBinding.inflateInternal or bind an
 * existing view tree through ViewDataBinding.bind. Each overload without a component delegates
 * with DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Binding of dialog_live_pay_coupon. The dialog finds its views through ButterKnife, so the
 * binding holds no fields and no variables.
 */
public abstract class DialogLivePayCouponBinding extends androidx.databinding.ViewDataBinding {
    

    /**
     * There are no views to hold, so the constructor only forwards the component, root and field
     * count.
     */
    protected DialogLivePayCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static DialogLivePayCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePayCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the tree joins root; with false, root only provides layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<DialogLivePayCouponBinding>inflateInternal(inflater, R.layout.dialog_live_pay_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLivePayCouponBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePayCouponBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Builds the tree with no parent, so parent layout parameters are not applied.
        return androidx.databinding.ViewDataBinding.<DialogLivePayCouponBinding>inflateInternal(inflater, R.layout.dialog_live_pay_coupon, null, false, bindingComponent);
    }
    @NonNull
    public static DialogLivePayCouponBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLivePayCouponBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast holds only when view was inflated from dialog_live_pay_coupon.
        return (DialogLivePayCouponBinding)bind(bindingComponent, view, R.layout.dialog_live_pay_coupon);
    }
}
