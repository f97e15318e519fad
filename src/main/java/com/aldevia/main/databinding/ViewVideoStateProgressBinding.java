/*
 * Abstract data binding holder for the view_video_state_progress layout, exposing two image views,
 * a progress bar, two text views and the root ConstraintLayout as vProgressMain. Static factories
 * inflate the layout or bind an existing view through the data binding library, casting the result
 * to this type. Overloads without a component argument pass DataBindingUtil's default component on
 * to the component-taking overload. All six view fields are final and set only in the constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewVideoStateProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView appCompatImageView2;

    @NonNull
    public final AppCompatImageView ivStateIcon;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final FontoTextView tvState;

    @NonNull
    public final FontoTextView tvStateProgress;

    @NonNull
    public final ConstraintLayout vProgressMain;

    /**
     * Unlike the tagging empty-state binding, the root is one of the public fields here, passed in
     * as vProgressMain.
     */
    protected ViewVideoStateProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            AppCompatImageView appCompatImageView2, AppCompatImageView ivStateIcon, ProgressBar pbProgress,
                                            FontoTextView tvState, FontoTextView tvStateProgress, ConstraintLayout vProgressMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView2 = appCompatImageView2;
        this.ivStateIcon = ivStateIcon;
        this.pbProgress = pbProgress;
        this.tvState = tvState;
        this.tvStateProgress = tvStateProgress;
        this.vProgressMain = vProgressMain;
    }

    @NonNull
    public static ViewVideoStateProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot go through unchanged to the component-taking overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoStateProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout ID and builds its binding; the cast assumes that
        // binding extends this class.
        return (ViewVideoStateProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_state_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ViewVideoStateProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVideoStateProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument path with no parent and no attachment.
        return (ViewVideoStateProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_video_state_progress, null, false, component);
    }

    public static ViewVideoStateProgressBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewVideoStateProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind uses the layout ID to pick the matching binding class for the view;
        // the result is cast to this type.
        return (ViewVideoStateProgressBinding) bind(component, view, R.layout.view_video_state_progress);
    }
}
