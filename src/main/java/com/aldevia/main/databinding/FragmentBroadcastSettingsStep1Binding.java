/*
 * Binds the fragment_broadcast_settings_step1 layout: a ConstraintLayout holding a FontoButton,
 * two FontoEditText fields, an image view, the toolbar and eight FontoTextView children. inflate
 * builds the root and delegates to bind. bind resolves all thirteen children by id, one after
 * another, and creates the binding only when each is found. A missing view ends the lookup with a
 * NullPointerException carrying that view's resource name, so a constructed instance never has a
 * null field.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentBroadcastSettingsStep1Binding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, typed as ConstraintLayout because
   * bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnNext;

  @NonNull
  public final FontoEditText etSessionDescription;

  @NonNull
  public final FontoEditText etSessionName;

  @NonNull
  public final AppCompatImageView ivTitleHintIcon;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvCourtsNameList;

  @NonNull
  public final FontoTextView tvDescriptionCount;

  @NonNull
  public final FontoTextView tvDescriptionTitle;

  @NonNull
  public final FontoTextView tvDurationHours;

  @NonNull
  public final FontoTextView tvDurationMinutes;

  @NonNull
  public final FontoTextView tvDurationTitle;

  @NonNull
  public final FontoTextView tvSettingsCourtName;

  @NonNull
  public final FontoTextView tvTitleHint;

  /**
   * Every argument comes from a successful lookup in bind. Adding a view to the layout means
   * adding a parameter here, a field, and a matching lookup in bind, placed in the same position
   * in the constructor call at the end of bind.
   */
  private FragmentBroadcastSettingsStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnNext, @NonNull FontoEditText etSessionDescription,
      @NonNull FontoEditText etSessionName, @NonNull AppCompatImageView ivTitleHintIcon,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvCourtsNameList,
      @NonNull FontoTextView tvDescriptionCount, @NonNull FontoTextView tvDescriptionTitle,
      @NonNull FontoTextView tvDurationHours, @NonNull FontoTextView tvDurationMinutes,
      @NonNull FontoTextView tvDurationTitle, @NonNull FontoTextView tvSettingsCourtName,
      @NonNull FontoTextView tvTitleHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etSessionDescription = etSessionDescription;
    this.etSessionName = etSessionName;
    this.ivTitleHintIcon = ivTitleHintIcon;
    this.toolbar = toolbar;
    this.tvCourtsNameList = tvCourtsNameList;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDurationHours = tvDurationHours;
    this.tvDurationMinutes = tvDurationMinutes;
    this.tvDurationTitle = tvDurationTitle;
    this.tvSettingsCourtName = tvSettingsCourtName;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root is neither attached nor given parent-derived
   * layout params.
   */
  @NonNull
  public static FragmentBroadcastSettingsStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastSettingsStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true to the inflater would make it return parent instead of the new view, so the
    // flag is always false here and the view is added by hand below; bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_broadcast_settings_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastSettingsStep1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each of the thirteen lookups assigns id before searching, so whichever one fails leaves its
    // own id behind. For example, a layout lacking only tv_duration_minutes passes the first nine
    // checks and breaks at the tenth with id equal to R.id.tv_duration_minutes.
    missingId: {
      id = R.id.btn_next;
      FontoButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_session_description;
      FontoEditText etSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (etSessionDescription == null) {
        break missingId;
      }

      id = R.id.et_session_name;
      FontoEditText etSessionName = ViewBindings.findChildViewById(rootView, id);
      if (etSessionName == null) {
        break missingId;
      }

      id = R.id.iv_title_hint_icon;
      AppCompatImageView ivTitleHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleHintIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_courts_name_list;
      FontoTextView tvCourtsNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtsNameList == null) {
        break missingId;
      }

      id = R.id.tv_description_count;
      FontoTextView tvDescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCount == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      FontoTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration_hours;
      FontoTextView tvDurationHours = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationHours == null) {
        break missingId;
      }

      id = R.id.tv_duration_minutes;
      FontoTextView tvDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMinutes == null) {
        break missingId;
      }

      id = R.id.tv_duration_title;
      FontoTextView tvDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_court_name;
      FontoTextView tvSettingsCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCourtName == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      FontoTextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list; many neighbouring arguments
      // share the FontoTextView type, so a swap would still compile but bind the wrong views.
      return new FragmentBroadcastSettingsStep1Binding((ConstraintLayout) rootView, btnNext,
          etSessionDescription, etSessionName, ivTitleHintIcon, toolbar, tvCourtsNameList,
          tvDescriptionCount, tvDescriptionTitle, tvDurationHours, tvDurationMinutes,
          tvDurationTitle, tvSettingsCourtName, tvTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned, so bind never yields null; the message is the fixed
    // prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
