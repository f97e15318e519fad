/*
 * Abstract data binding type for the Wi-Fi settings dialog layout, exposing the two text lines and
 * the button as public final fields that callers use directly. The fields are fixed once by the
 * constructor from views a subclass has found in the inflated tree; the static inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.dialog_wifi_settings.
 */
package com.aldevia.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

/**
 * Holds the Wi-Fi name and password lines of dialog_wifi_settings and its settings button.
 */
public abstract class DialogWifiSettingsBinding extends androidx.databinding.ViewDataBinding {
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoButton btnGoToWifiSettings;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvWifiName;
    
    @NonNull
    public final com.aldevia.roboto.fonto.FontoTextView tvWifiPass;
    

    /**
     * Arguments follow field order: button, name, password. The two text views share a type, so
     * swapping them still compiles but points each field at the other line.
     */
    protected DialogWifiSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aldevia.roboto.fonto.FontoButton btnGoToWifiSettings
        , com.aldevia.roboto.fonto.FontoTextView tvWifiName
        , com.aldevia.roboto.fonto.FontoTextView tvWifiPass
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoToWifiSettings = btnGoToWifiSettings;
        this.tvWifiName = tvWifiName;
        this.tvWifiPass = tvWifiPass;
    }
    @NonNull
    public static DialogWifiSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot true adds the inflated root to
        // the given parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWifiSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogWifiSettingsBinding>inflateInternal(inflater, R.layout.dialog_wifi_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogWifiSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWifiSettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and no attach: the caller must place the returned root in a view hierarchy
        // itself.
        return androidx.databinding.ViewDataBinding.<DialogWifiSettingsBinding>inflateInternal(inflater, R.layout.dialog_wifi_settings, null, false, bindingComponent);
    }
    @NonNull
    public static DialogWifiSettingsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogWifiSettingsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // View must be the root of dialog_wifi_settings for the cast to hold.
        return (DialogWifiSettingsBinding)bind(bindingComponent, view, R.layout.dialog_wifi_settings);
    }
}
