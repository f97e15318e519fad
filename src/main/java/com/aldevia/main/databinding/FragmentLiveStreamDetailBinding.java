/*
 * Declares the typed view handles for the live stream detail layout and the static entry points
 * that create them. Each public final field is set once in the constructor from arguments a
 * subclass supplies, so the references stay fixed for the binding's life. The inflate overloads
 * load R.layout.fragment_live_stream_detail through ViewDataBinding.inflateInternal, and bind
 * wraps a view already inflated from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class FragmentLiveStreamDetailBinding extends ViewDataBinding {

    /**
     * Every view field is marked NonNull, so the layout must contain a view for each of them and
     * the subclass must pass a real view for each.
     */
    @NonNull
    public final FontoTextView btnRecentOnDemand;

    @NonNull
    public final FontoButton btnSubscribe;

    @NonNull
    public final AppCompatImageView ivArrowCollapse;

    @NonNull
    public final ImageView ivClubLogo;

    @NonNull
    public final ImageView ivIconSportType;

    @NonNull
    public final AppCompatImageView ivInfo;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final RecyclerView rvLiveCourts;

    @NonNull
    public final NestedScrollView svLiveCourts;

    @NonNull
    public final FontoTextView tvAnglesCount;

    @NonNull
    public final FontoTextView tvAnglesNotSynced;

    @NonNull
    public final FontoTextView tvCourtDescription;

    @NonNull
    public final FontoTextView tvFacilityLocation;

    @NonNull
    public final FontoTextView tvFacilityName;

    @NonNull
    public final FontoTextView tvPlaybackSplitMode;

    @NonNull
    public final FontoTextView tvPrivateStreamLabel;

    @NonNull
    public final FontoTextView tvSessionDescription;

    @NonNull
    public final FontoTextView tvStreamName;

    @NonNull
    public final ConstraintLayout vCourtShortInfo;

    @NonNull
    public final ConstraintLayout vHintContainer;

    @NonNull
    public final FontoTextView vLivePlus;

    @NonNull
    public final FontoTextView vReadHint;

    @NonNull
    public final LinearLayout vSubscribed;

    /**
     * The view arguments follow alphabetical field order, not layout order. Many of them share the
     * FontoTextView type, so passing two of them in the wrong positions still compiles but swaps
     * the views. _localFieldCount is the number of observed fields, which is 0 for the
     * implementation here.
     */
    protected FragmentLiveStreamDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FontoTextView btnRecentOnDemand, FontoButton btnSubscribe,
        AppCompatImageView ivArrowCollapse, ImageView ivClubLogo, ImageView ivIconSportType,
        AppCompatImageView ivInfo, AppCompatImageView ivShare, RecyclerView rvLiveCourts,
        NestedScrollView svLiveCourts, FontoTextView tvAnglesCount, FontoTextView tvAnglesNotSynced,
        FontoTextView tvCourtDescription, FontoTextView tvFacilityLocation,
        FontoTextView tvFacilityName, FontoTextView tvPlaybackSplitMode,
        FontoTextView tvPrivateStreamLabel, FontoTextView tvSessionDescription,
        FontoTextView tvStreamName, ConstraintLayout vCourtShortInfo,
        ConstraintLayout vHintContainer, FontoTextView vLivePlus, FontoTextView vReadHint,
        LinearLayout vSubscribed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecentOnDemand = btnRecentOnDemand;
        this.btnSubscribe = btnSubscribe;
        this.ivArrowCollapse = ivArrowCollapse;
        this.ivClubLogo = ivClubLogo;
        this.ivIconSportType = ivIconSportType;
        this.ivInfo = ivInfo;
        this.ivShare = ivShare;
        this.rvLiveCourts = rvLiveCourts;
        this.svLiveCourts = svLiveCourts;
        this.tvAnglesCount = tvAnglesCount;
        this.tvAnglesNotSynced = tvAnglesNotSynced;
        this.tvCourtDescription = tvCourtDescription;
        this.tvFacilityLocation = tvFacilityLocation;
        this.tvFacilityName = tvFacilityName;
        this.tvPlaybackSplitMode = tvPlaybackSplitMode;
        this.tvPrivateStreamLabel = tvPrivateStreamLabel;
        this.tvSessionDescription = tvSessionDescription;
        this.tvStreamName = tvStreamName;
        this.vCourtShortInfo = vCourtShortInfo;
        this.vHintContainer = vHintContainer;
        this.vLivePlus = vLivePlus;
        this.vReadHint = vReadHint;
        this.vSubscribed = vSubscribed;
    }

    @NonNull
    public static FragmentLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this returns the same as the deprecated
        // overload given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout id and returns its binding as this type. The view is added to
        // root only when attachToRoot is true; otherwise root only serves to resolve the layout
        // params.
        return ViewDataBinding.<FragmentLiveStreamDetailBinding>inflateInternal(inflater, R.layout.fragment_live_stream_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view comes back detached and the caller must add it to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveStreamDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the layout_ attributes on the layout's root are not
        // resolved against any parent.
        return ViewDataBinding.<FragmentLiveStreamDetailBinding>inflateInternal(inflater, R.layout.fragment_live_stream_detail, null, false, component);
    }

    @NonNull
    public static FragmentLiveStreamDetailBinding bind(@NonNull View view) {
        // view must be the root of a view tree inflated from fragment_live_stream_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveStreamDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which layout the view came from; the cast relies on it
        // returning the binding class for that layout.
        return (FragmentLiveStreamDetailBinding)bind(component, view, R.layout.fragment_live_stream_detail);
    }
}
