/*
 * Declares the data-binding class for the fragment_replay_center layout, which exposes its one
 * RecyclerView and leaves the binding logic to a subclass. The static bind and inflate methods
 * delegate to ViewDataBinding with this layout's id and cast the binding returned to this type.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class FragmentReplayCenterBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView rlLiveTags;

   /**
    * localFieldCount is passed to ViewDataBinding as the number of observed fields. rlLiveTags
    * must be the RecyclerView from the same bound tree.
    */
   protected FragmentReplayCenterBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rlLiveTags) {
      super(bindingComponent, root, localFieldCount);
      this.rlLiveTags = rlLiveTags;
   }

   public static FragmentReplayCenterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentReplayCenterBinding bind(@NonNull View view, @Nullable Object component) {
      return (FragmentReplayCenterBinding)bind(component, view, R.layout.fragment_replay_center);
   }

   @NonNull
   public static FragmentReplayCenterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * root and attachToRoot go straight to inflateInternal, so attaching is handled there rather
    * than by hand.
    */
   @NonNull
   public static FragmentReplayCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentReplayCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (FragmentReplayCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_replay_center, root, attachToRoot, component);
   }

   @NonNull
   @Deprecated
   public static FragmentReplayCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (FragmentReplayCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_replay_center, null, false, component);
   }
}
