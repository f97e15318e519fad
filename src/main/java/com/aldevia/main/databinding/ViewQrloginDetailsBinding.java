/*
 * Gives typed access to the twenty-one views of view_qrlogin_details: two Barriers, one Guideline,
 * three Groups, an AppCompatImageView, two Spaces and twelve FontoTextViews. The static inflate
 * overloads create the tree from that layout, and the bind overloads attach to a tree inflated
 * earlier. Each overload that lacks a component uses DataBindingUtil's default, then forwards to
 * the deprecated form that calls ViewDataBinding with the layout id. Fields are final and set once
 * by the protected constructor, which a subclass calls after locating every view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewQrloginDetailsBinding extends ViewDataBinding {

    /**
     * Barriers, the Guideline and the Spaces are layout helpers: they position other views and
     * show no content of their own.
     */
    @NonNull
    public final Barrier barrierLabelsLeft;

    @NonNull
    public final Barrier barrierLabelsRight;

    @NonNull
    public final Guideline glMiddleVert;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling one
     * of these shows or hides several views at once.
     */
    @NonNull
    public final Group grHighlightsSettings;

    @NonNull
    public final Group grTrackingSettings;

    @NonNull
    public final Group grVodSettings;

    /**
     * The only image view here; every other view that shows content is a FontoTextView.
     */
    @NonNull
    public final AppCompatImageView ivCourtSessionLiveState;

    @NonNull
    public final Space spaceLabelsLeft;

    @NonNull
    public final Space spaceLabelsRight;

    /**
     * Text views come as base name plus State variant, such as tvCourtSessionDuration and
     * tvCourtSessionDurationState, for six names in all.
     */
    @NonNull
    public final FontoTextView tvCourtSessionDuration;

    @NonNull
    public final FontoTextView tvCourtSessionDurationState;

    @NonNull
    public final FontoTextView tvCourtSessionHighlights;

    @NonNull
    public final FontoTextView tvCourtSessionHighlightsState;

    @NonNull
    public final FontoTextView tvCourtSessionLive;

    @NonNull
    public final FontoTextView tvCourtSessionLiveState;

    @NonNull
    public final FontoTextView tvCourtSessionMode;

    @NonNull
    public final FontoTextView tvCourtSessionModeState;

    @NonNull
    public final FontoTextView tvCourtSessionTracking;

    @NonNull
    public final FontoTextView tvCourtSessionTrackingState;

    @NonNull
    public final FontoTextView tvCourtSessionVod;

    @NonNull
    public final FontoTextView tvCourtSessionVodState;

    /**
     * Parameters follow the field order, not the slot order in the layout map, so each view must
     * be passed in this exact position.
     */
    protected ViewQrloginDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrierLabelsLeft, Barrier barrierLabelsRight, Guideline glMiddleVert,
        Group grHighlightsSettings, Group grTrackingSettings, Group grVodSettings,
        AppCompatImageView ivCourtSessionLiveState, Space spaceLabelsLeft, Space spaceLabelsRight,
        FontoTextView tvCourtSessionDuration, FontoTextView tvCourtSessionDurationState,
        FontoTextView tvCourtSessionHighlights, FontoTextView tvCourtSessionHighlightsState,
        FontoTextView tvCourtSessionLive, FontoTextView tvCourtSessionLiveState,
        FontoTextView tvCourtSessionMode, FontoTextView tvCourtSessionModeState,
        FontoTextView tvCourtSessionTracking, FontoTextView tvCourtSessionTrackingState,
        FontoTextView tvCourtSessionVod, FontoTextView tvCourtSessionVodState) {
        // The parent constructor has to run first; only then are the final fields assigned, once
        // each.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierLabelsLeft = barrierLabelsLeft;
        this.barrierLabelsRight = barrierLabelsRight;
        this.glMiddleVert = glMiddleVert;
        this.grHighlightsSettings = grHighlightsSettings;
        this.grTrackingSettings = grTrackingSettings;
        this.grVodSettings = grVodSettings;
        this.ivCourtSessionLiveState = ivCourtSessionLiveState;
        this.spaceLabelsLeft = spaceLabelsLeft;
        this.spaceLabelsRight = spaceLabelsRight;
        this.tvCourtSessionDuration = tvCourtSessionDuration;
        this.tvCourtSessionDurationState = tvCourtSessionDurationState;
        this.tvCourtSessionHighlights = tvCourtSessionHighlights;
        this.tvCourtSessionHighlightsState = tvCourtSessionHighlightsState;
        this.tvCourtSessionLive = tvCourtSessionLive;
        this.tvCourtSessionLiveState = tvCourtSessionLiveState;
        this.tvCourtSessionMode = tvCourtSessionMode;
        this.tvCourtSessionModeState = tvCourtSessionModeState;
        this.tvCourtSessionTracking = tvCourtSessionTracking;
        this.tvCourtSessionTrackingState = tvCourtSessionTrackingState;
        this.tvCourtSessionVod = tvCourtSessionVod;
        this.tvCourtSessionVodState = tvCourtSessionVodState;
    }

    @NonNull
    public static ViewQrloginDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component so the four-argument overload stays the single inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the tree is added to root or only sized against it.
        return ViewDataBinding.<ViewQrloginDetailsBinding>inflateInternal(inflater, R.layout.view_qrlogin_details, root, attachToRoot, component);
    }

    @NonNull
    public static ViewQrloginDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewQrloginDetailsBinding inflate(LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the returned root has no layout parameters until the caller adds it to a
        // container.
        return ViewDataBinding.<ViewQrloginDetailsBinding>inflateInternal(inflater, R.layout.view_qrlogin_details, null, false, component);
    }

    public static ViewQrloginDetailsBinding bind(@NonNull View view) {
        // Forwards with the default component; use this when the view already exists.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewQrloginDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only works for a view from view_qrlogin_details, which is why that id is
        // passed.
        return (ViewQrloginDetailsBinding)bind(component, view, R.layout.view_qrlogin_details);
    }
}
