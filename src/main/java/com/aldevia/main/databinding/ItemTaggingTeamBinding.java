/*
 * Declares the binding for the item_tagging_team layout, exposing its single tvTeam text view, and
 * leaves the binding behaviour to a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding with this layout id. They use DataBindingUtil's default component unless one is
 * passed to the deprecated variants.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemTaggingTeamBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView tvTeam;

  protected ItemTaggingTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoTextView tvTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTeam = tvTeam;
  }

  @NonNull
  public static ItemTaggingTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component so callers need not pass one; the deprecated
    // four-argument overload does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the choice of concrete binding class happen inside ViewDataBinding; this
    // overload only adds the layout id.
    return ViewDataBinding.<ItemTaggingTeamBinding>inflateInternal(inflater, R.layout.item_tagging_team, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaggingTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaggingTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaggingTeamBinding>inflateInternal(inflater, R.layout.item_tagging_team, null, false, component);
  }

  public static ItemTaggingTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaggingTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast assumes the view
    // was inflated from item_tagging_team.
    return (ItemTaggingTeamBinding)bind(component, view, R.layout.item_tagging_team);
  }
}
