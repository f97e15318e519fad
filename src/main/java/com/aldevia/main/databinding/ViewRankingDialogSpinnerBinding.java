package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * A view binding class for the layout [view_ranking_dialog_spinner.xml].
 * Provides direct references to all views that either have IDs or are merged with other layouts.
 */
@SuppressWarnings("unused")
public final class ViewRankingDialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final FontoTextView rootView;

  @NonNull
  public final FontoTextView tvFilterName;

  private ViewRankingDialogSpinnerBinding(@NonNull FontoTextView rootView,
      @NonNull FontoTextView tvFilterName) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FontoTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout [view_ranking_dialog_spinner.xml] without a parent,
   * using the provided LayoutInflater instance.
   */
  @NonNull
  public static ViewRankingDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout [view_ranking_dialog_spinner.xml] with an optional parent to attach to,
   * using the provided LayoutInflater instance.
   */
  @NonNull
  public static ViewRankingDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false and added by hand only when asked. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_ranking_dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRankingDialogSpinnerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the filter-name text view, so rootView and tvFilterName refer to
    // the same object.
    FontoTextView tvFilterName = (FontoTextView) rootView;

    return new ViewRankingDialogSpinnerBinding((FontoTextView) rootView, tvFilterName);
  }
}
