/*
 * Binds R.layout.dialog_chooser_view, whose RelativeLayout root holds a LinearLayout header, a
 * RecyclerView and three text views. inflate creates the layout and hands its root to bind; bind
 * can also wrap a view that is already inflated. bind finds each view by id under the root and
 * builds the binding only when all five are present; otherwise it throws at the first one missing.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogChooserViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvDialogBody;

  @NonNull
  public final FontoTextView tvDialogCancel;

  @NonNull
  public final FontoTextView tvDialogTitle;

  @NonNull
  public final FontoTextView tvMpickerOk;

  private DialogChooserViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout header,
      @NonNull RecyclerView rvDialogBody, @NonNull FontoTextView tvDialogCancel,
      @NonNull FontoTextView tvDialogTitle, @NonNull FontoTextView tvMpickerOk) {
    this.rootView = rootView;
    this.header = header;
    this.rvDialogBody = rvDialogBody;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvMpickerOk = tvMpickerOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view has no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of the parent; the parent, if given,
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.dialog_chooser_view, parent, false);
    // A true attachToParent with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooserViewBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported by name
    int id;
    missingId: {
      // Lookups follow field order; with several views absent, only the first one met (header, if
      // it is absent) is named in the error.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        // Jumps past the constructor to the throw below, with id still holding this view's id.
        break missingId;
      }

      id = R.id.rv_dialog_body;
      RecyclerView rvDialogBody = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogBody == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      FontoTextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      FontoTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_mpicker_ok;
      FontoTextView tvMpickerOk = ViewBindings.findChildViewById(rootView, id);
      if (tvMpickerOk == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException, even
      // though all five children were found.
      return new DialogChooserViewBinding((RelativeLayout) rootView, header, rvDialogBody,
          tvDialogCancel, tvDialogTitle, tvMpickerOk);
    }
    // getResourceName yields the full name, e.g. "com.aldevia.main:id/tv_mpicker_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names an id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
