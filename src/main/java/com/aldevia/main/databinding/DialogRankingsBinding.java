/*
 * Declares the data-binding view of the dialog_rankings layout: a ConstraintLayout root, a list,
 * two Group views for the empty and non-empty states, a barrier, an icon and text for the empty
 * case, and an add row. It also holds one bindable variable, a LiveData<Boolean> saying whether
 * the rankings are empty. A subclass implements its setter to drive the visibility of the two
 * groups. The inflate and bind overloads pass DataBindingUtil's default component to
 * ViewDataBinding's inflateInternal and bind with this layout's ID.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogRankingsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier3;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * empty-state views are shown or hidden together.
   */
  @NonNull
  public final Group groupNoRankings;

  /**
   * Kept in the opposite state to groupNoRankings by the subclass's bindings.
   */
  @NonNull
  public final Group groupRankingsPresent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvRankings;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView vNoRankingsIc;

  @NonNull
  public final FontoTextView vNoRankingsText;

  @NonNull
  public final LinearLayout vRankingsAdd;

  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Assigned by the subclass's setIsRankingsEmpty, which also registers it for observation; it
   * stays null until then.
   */
  @Bindable
  protected LiveData<Boolean> mIsRankingsEmpty;

  protected DialogRankingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier3, Group groupNoRankings, Group groupRankingsPresent,
      LinearLayout linearLayout, RecyclerView rvRankings,
      androidx.appcompat.widget.AppCompatImageView vNoRankingsIc, FontoTextView vNoRankingsText,
      LinearLayout vRankingsAdd, ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier3 = barrier3;
    this.groupNoRankings = groupNoRankings;
    this.groupRankingsPresent = groupRankingsPresent;
    this.linearLayout = linearLayout;
    this.rvRankings = rvRankings;
    this.vNoRankingsIc = vNoRankingsIc;
    this.vNoRankingsText = vNoRankingsText;
    this.vRankingsAdd = vRankingsAdd;
    this.vRoot = vRoot;
  }

  /**
   * Implementations must register the LiveData for observation so that later value changes, not
   * only the assignment, trigger a rebind.
   */
  public abstract void setIsRankingsEmpty(@Nullable LiveData<Boolean> isRankingsEmpty);

  @Nullable
  public LiveData<Boolean> getIsRankingsEmpty() {
    // Returns the holder, not its current value, and may be null.
    return mIsRankingsEmpty;
  }

  @NonNull
  public static DialogRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRankingsBinding>inflateInternal(inflater, R.layout.dialog_rankings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is not attached; the caller adds it.
    return ViewDataBinding.<DialogRankingsBinding>inflateInternal(inflater, R.layout.dialog_rankings, null, false, component);
  }

  public static DialogRankingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogRankingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRankingsBinding)bind(component, view, R.layout.dialog_rankings);
  }
}
