/*
 * Exposes the home and away containers and two text views of the
 * fragment_tagging_online_creation_label layout, plus two bindable TagTeamLabel inputs, home and
 * away. The inflate and bind factories all pass this layout id, using the default binding
 * component unless one is given. The abstract setters are left to a subclass, and the getters
 * return the last stored label.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class FragmentTaggingOnlineCreationLabelBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvTagHomeAway;

  @NonNull
  public final FontoTextView tvTagHomeName;

  @NonNull
  public final RelativeLayout vTagAway;

  @NonNull
  public final RelativeLayout vTagHome;

  /**
   * Home and away are independent inputs, and either may be null.
   */
  @Bindable
  protected TagEvent.TagTeamLabel mHome;

  @Bindable
  protected TagEvent.TagTeamLabel mAway;

  /**
   * The subclass resolves the views. _localFieldCount sets how many observable inputs the base
   * class tracks.
   */
  protected FragmentTaggingOnlineCreationLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView tvTagHomeAway, FontoTextView tvTagHomeName,
      RelativeLayout vTagAway, RelativeLayout vTagHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTagHomeAway = tvTagHomeAway;
    this.tvTagHomeName = tvTagHomeName;
    this.vTagAway = vTagAway;
    this.vTagHome = vTagHome;
  }

  /**
   * Implementations store the label and schedule a rebind. Null is accepted.
   */
  public abstract void setHome(@Nullable TagEvent.TagTeamLabel home);

  @Nullable
  public TagEvent.TagTeamLabel getHome() {
    return mHome;
  }

  public abstract void setAway(@Nullable TagEvent.TagTeamLabel away);

  @Nullable
  public TagEvent.TagTeamLabel getAway() {
    return mAway;
  }

  /**
   * Default-component form. The four-argument overload does the actual inflation through
   * inflateInternal.
   */
  @NonNull
  public static FragmentTaggingOnlineCreationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaggingOnlineCreationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOnlineCreationLabelBinding>inflateInternal(inflater, R.layout.fragment_tagging_online_creation_label, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null root with attachToRoot false.
   */
  @NonNull
  public static FragmentTaggingOnlineCreationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaggingOnlineCreationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaggingOnlineCreationLabelBinding>inflateInternal(inflater, R.layout.fragment_tagging_online_creation_label, null, false, component);
  }

  public static FragmentTaggingOnlineCreationLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from fragment_tagging_online_creation_label.
   */
  @Deprecated
  public static FragmentTaggingOnlineCreationLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTaggingOnlineCreationLabelBinding)bind(component, view, R.layout.fragment_tagging_online_creation_label);
  }
}
