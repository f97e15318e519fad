/*
 * Binds the views of the fragment_qr_login layout to typed final fields, so callers can reach each
 * child without their own id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up every required child by id in a fixed order and wraps four included
 * sub-layouts in their own binding objects. It then hands everything to the private constructor.
 * If any id is absent, the lookup stops and a NullPointerException naming that resource is thrown,
 * so an instance only exists when every field is non-null. getRoot returns the layout's root,
 * which is the same object stored in clRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentQrLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root here and to clRoot, so the two fields
   * always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so toggling this one
   * shows or hides the bookmark icon and label together. The other Group fields work the same way
   * for their own sets of views.
   */
  @NonNull
  public final Group bookmarkGroups;

  @NonNull
  public final FontoButton btnCancel;

  @NonNull
  public final FontoButton btnConfirm;

  @NonNull
  public final FontoButton btnOptionJoin;

  @NonNull
  public final FontoButton btnOptionStop;

  @NonNull
  public final ConstraintLayout clJoinStopElement;

  @NonNull
  public final ConstraintLayout clMPCClipView;

  /**
   * Not found by id lookup. bind fills it by casting the root view itself, because
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Guidelines are invisible anchors that other views constrain against. Moving one shifts every
   * view attached to it rather than itself.
   */
  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingEndInner;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final Guideline glPaddingStartInner;

  @NonNull
  public final AppCompatImageView ivCourtImage;

  @NonNull
  public final AppCompatImageView ivCourtSessionBookmark;

  @NonNull
  public final AppCompatImageView ivCourtSessionReplay;

  @NonNull
  public final AppCompatImageView ivCourtSessionSettings;

  @NonNull
  public final AppCompatImageView ivCourtSessionTag;

  @NonNull
  public final ImageView ivGoLogo;

  @NonNull
  public final AppCompatImageView ivNoUsers;

  @NonNull
  public final ImageView ivShareBlue;

  @NonNull
  public final ConstraintLayout lQrloginSessionControls;

  @NonNull
  public final LinearLayout llExpandTitle;

  @NonNull
  public final Group noUsersGroup;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View qrloginHeaderEnd;

  @NonNull
  public final FontoTextView qrloginSessionUsersCounter;

  @NonNull
  public final Group replayGroups;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the fragment must do
   * so before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvSessionUsers;

  @NonNull
  public final Group settingsGroups;

  @NonNull
  public final Group tagEventGroups;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvCourtSessionBookmark;

  @NonNull
  public final FontoTextView tvCourtSessionReplay;

  @NonNull
  public final FontoTextView tvCourtSessionSettings;

  @NonNull
  public final FontoTextView tvCourtSessionTag;

  @NonNull
  public final FontoTextView tvJoinStopTitle;

  @NonNull
  public final FontoTextView tvNoUsers;

  @NonNull
  public final FontoTextView tvQrloginSessionUsersAdd;

  @NonNull
  public final FontoTextView tvShareTitle;

  @NonNull
  public final Group usersGroup;

  /**
   * Holds a nested binding rather than a View. Reach the included layout's views through that
   * binding's own fields or its getRoot.
   */
  @NonNull
  public final ViewQrloginDetailsBinding vCourtDetails;

  @NonNull
  public final ViewQrloginDetailsActionsBinding vCourtSessionActions;

  @NonNull
  public final ViewGoMobileNotificationBinding vNotification;

  @NonNull
  public final ViewQrloginDetailsHeaderBinding vQrLoginDetailsHeader;

  @NonNull
  public final View vSeparator;

  private FragmentQrLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group bookmarkGroups, @NonNull FontoButton btnCancel,
      @NonNull FontoButton btnConfirm, @NonNull FontoButton btnOptionJoin,
      @NonNull FontoButton btnOptionStop, @NonNull ConstraintLayout clJoinStopElement,
      @NonNull ConstraintLayout clMPCClipView, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline glPaddingEnd, @NonNull Guideline glPaddingEndInner,
      @NonNull Guideline glPaddingStart, @NonNull Guideline glPaddingStartInner,
      @NonNull AppCompatImageView ivCourtImage, @NonNull AppCompatImageView ivCourtSessionBookmark,
      @NonNull AppCompatImageView ivCourtSessionReplay,
      @NonNull AppCompatImageView ivCourtSessionSettings,
      @NonNull AppCompatImageView ivCourtSessionTag, @NonNull ImageView ivGoLogo,
      @NonNull AppCompatImageView ivNoUsers, @NonNull ImageView ivShareBlue,
      @NonNull ConstraintLayout lQrloginSessionControls, @NonNull LinearLayout llExpandTitle,
      @NonNull Group noUsersGroup, @NonNull View qrloginHeaderEnd,
      @NonNull FontoTextView qrloginSessionUsersCounter, @NonNull Group replayGroups,
      @NonNull RecyclerView rvSessionUsers, @NonNull Group settingsGroups,
      @NonNull Group tagEventGroups, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvCourtName, @NonNull FontoTextView tvCourtSessionBookmark,
      @NonNull FontoTextView tvCourtSessionReplay, @NonNull FontoTextView tvCourtSessionSettings,
      @NonNull FontoTextView tvCourtSessionTag, @NonNull FontoTextView tvJoinStopTitle,
      @NonNull FontoTextView tvNoUsers, @NonNull FontoTextView tvQrloginSessionUsersAdd,
      @NonNull FontoTextView tvShareTitle, @NonNull Group usersGroup,
      @NonNull ViewQrloginDetailsBinding vCourtDetails,
      @NonNull ViewQrloginDetailsActionsBinding vCourtSessionActions,
      @NonNull ViewGoMobileNotificationBinding vNotification,
      @NonNull ViewQrloginDetailsHeaderBinding vQrLoginDetailsHeader, @NonNull View vSeparator) {
    // Plain field assignments in declaration order. Once the constructor returns, all views are
    // fixed, because every field is final.
    this.rootView = rootView;
    this.bookmarkGroups = bookmarkGroups;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnOptionJoin = btnOptionJoin;
    this.btnOptionStop = btnOptionStop;
    this.clJoinStopElement = clJoinStopElement;
    this.clMPCClipView = clMPCClipView;
    this.clRoot = clRoot;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingEndInner = glPaddingEndInner;
    this.glPaddingStart = glPaddingStart;
    this.glPaddingStartInner = glPaddingStartInner;
    this.ivCourtImage = ivCourtImage;
    this.ivCourtSessionBookmark = ivCourtSessionBookmark;
    this.ivCourtSessionReplay = ivCourtSessionReplay;
    this.ivCourtSessionSettings = ivCourtSessionSettings;
    this.ivCourtSessionTag = ivCourtSessionTag;
    this.ivGoLogo = ivGoLogo;
    this.ivNoUsers = ivNoUsers;
    this.ivShareBlue = ivShareBlue;
    this.lQrloginSessionControls = lQrloginSessionControls;
    this.llExpandTitle = llExpandTitle;
    this.noUsersGroup = noUsersGroup;
    this.qrloginHeaderEnd = qrloginHeaderEnd;
    this.qrloginSessionUsersCounter = qrloginSessionUsersCounter;
    this.replayGroups = replayGroups;
    this.rvSessionUsers = rvSessionUsers;
    this.settingsGroups = settingsGroups;
    this.tagEventGroups = tagEventGroups;
    this.toolbar = toolbar;
    this.tvCourtName = tvCourtName;
    this.tvCourtSessionBookmark = tvCourtSessionBookmark;
    this.tvCourtSessionReplay = tvCourtSessionReplay;
    this.tvCourtSessionSettings = tvCourtSessionSettings;
    this.tvCourtSessionTag = tvCourtSessionTag;
    this.tvJoinStopTitle = tvJoinStopTitle;
    this.tvNoUsers = tvNoUsers;
    this.tvQrloginSessionUsersAdd = tvQrloginSessionUsersAdd;
    this.tvShareTitle = tvShareTitle;
    this.usersGroup = usersGroup;
    this.vCourtDetails = vCourtDetails;
    this.vCourtSessionActions = vCourtSessionActions;
    this.vNotification = vNotification;
    this.vQrLoginDetailsHeader = vQrLoginDetailsHeader;
    this.vSeparator = vSeparator;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's real type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent. LayoutInflater then ignores the root element's layout_ attributes, so the
   * caller must supply layout params when adding the view to a container.
   */
  @NonNull
  public static FragmentQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This combination avoids the
    // parent.addView call in the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, a non-null parent is still used to resolve the root's layout
   * params.
   */
  @NonNull
  public static FragmentQrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the inflated root rather
    // than the parent. bind needs that root, since it casts it to ConstraintLayout and searches
    // its children.
    View root = inflater.inflate(R.layout.fragment_qr_login, parent, false);
    // Attaching is done by hand after inflation, so the same root reference reaches bind whether
    // or not it was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. In that case, with attachToParent true, the root has
    // already been added to parent before the exception leaves this method.
    return bind(root);
  }

  /**
   * The view passed in must be the layout's root ConstraintLayout. The casts fail with a
   * ClassCastException for any other type, and that happens after the first seven lookups.
   */
  @NonNull
  public static FragmentQrLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The only normal exit from this labeled block is the return at its end. Reaching the code
    // after the block therefore always means some lookup came back null.
    missingId: {
      // Before each lookup, its id is stored in id, so after a break, id names the view that
      // failed. Lookups run in this fixed order, and only the first missing view is reported.
      id = R.id.bookmark_groups;
      // The found view is cast to the declared type at this assignment. If the layout puts a
      // different view class under this id, a ClassCastException is thrown here instead of the
      // missing-view error.
      Group bookmarkGroups = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkGroups == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      FontoButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      FontoButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnOptionJoin;
      FontoButton btnOptionJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionJoin == null) {
        break missingId;
      }

      id = R.id.btnOptionStop;
      FontoButton btnOptionStop = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionStop == null) {
        break missingId;
      }

      id = R.id.clJoinStopElement;
      ConstraintLayout clJoinStopElement = ViewBindings.findChildViewById(rootView, id);
      if (clJoinStopElement == null) {
        break missingId;
      }

      id = R.id.clMPCClipView;
      ConstraintLayout clMPCClipView = ViewBindings.findChildViewById(rootView, id);
      if (clMPCClipView == null) {
        break missingId;
      }

      // No lookup or null check is needed here, because rootView is @NonNull. Unlike the other
      // fields, clRoot can never trigger the missing-view path.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.gl_padding_end;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.gl_padding_end_inner;
      Guideline glPaddingEndInner = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEndInner == null) {
        break missingId;
      }

      id = R.id.gl_padding_start;
      Guideline glPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStart == null) {
        break missingId;
      }

      id = R.id.gl_padding_start_inner;
      Guideline glPaddingStartInner = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStartInner == null) {
        break missingId;
      }

      id = R.id.iv_court_image;
      AppCompatImageView ivCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtImage == null) {
        break missingId;
      }

      id = R.id.iv_court_session_bookmark;
      AppCompatImageView ivCourtSessionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionBookmark == null) {
        break missingId;
      }

      id = R.id.iv_court_session_replay;
      AppCompatImageView ivCourtSessionReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionReplay == null) {
        break missingId;
      }

      id = R.id.iv_court_session_settings;
      AppCompatImageView ivCourtSessionSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionSettings == null) {
        break missingId;
      }

      id = R.id.iv_court_session_tag;
      AppCompatImageView ivCourtSessionTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionTag == null) {
        break missingId;
      }

      // Declared as ImageView rather than AppCompatImageView, so the layout may use any ImageView
      // subclass for this id.
      id = R.id.ivGoLogo;
      ImageView ivGoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLogo == null) {
        break missingId;
      }

      id = R.id.iv_no_users;
      AppCompatImageView ivNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (ivNoUsers == null) {
        break missingId;
      }

      id = R.id.iv_share_blue;
      ImageView ivShareBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBlue == null) {
        break missingId;
      }

      id = R.id.l_qrlogin_session_controls;
      ConstraintLayout lQrloginSessionControls = ViewBindings.findChildViewById(rootView, id);
      if (lQrloginSessionControls == null) {
        break missingId;
      }

      // This is a LinearLayout inside a ConstraintLayout root. The cast at assignment requires the
      // layout to use LinearLayout or a subclass for this id.
      id = R.id.llExpandTitle;
      LinearLayout llExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (llExpandTitle == null) {
        break missingId;
      }

      id = R.id.no_users_group;
      Group noUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (noUsersGroup == null) {
        break missingId;
      }

      id = R.id.qrlogin_header_end;
      View qrloginHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (qrloginHeaderEnd == null) {
        break missingId;
      }

      id = R.id.qrlogin_session_users_counter;
      FontoTextView qrloginSessionUsersCounter = ViewBindings.findChildViewById(rootView, id);
      if (qrloginSessionUsersCounter == null) {
        break missingId;
      }

      id = R.id.replay_groups;
      Group replayGroups = ViewBindings.findChildViewById(rootView, id);
      if (replayGroups == null) {
        break missingId;
      }

      id = R.id.rv_session_users;
      RecyclerView rvSessionUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionUsers == null) {
        break missingId;
      }

      id = R.id.settings_groups;
      Group settingsGroups = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroups == null) {
        break missingId;
      }

      id = R.id.tag_event_groups;
      Group tagEventGroups = ViewBindings.findChildViewById(rootView, id);
      if (tagEventGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCourtName;
      FontoTextView tvCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtName == null) {
        break missingId;
      }

      id = R.id.tv_court_session_bookmark;
      FontoTextView tvCourtSessionBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionBookmark == null) {
        break missingId;
      }

      id = R.id.tv_court_session_replay;
      FontoTextView tvCourtSessionReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionReplay == null) {
        break missingId;
      }

      id = R.id.tv_court_session_settings;
      FontoTextView tvCourtSessionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionSettings == null) {
        break missingId;
      }

      id = R.id.tv_court_session_tag;
      FontoTextView tvCourtSessionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionTag == null) {
        break missingId;
      }

      id = R.id.tvJoinStopTitle;
      FontoTextView tvJoinStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinStopTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_users;
      FontoTextView tvNoUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUsers == null) {
        break missingId;
      }

      id = R.id.tv_qrlogin_session_users_add;
      FontoTextView tvQrloginSessionUsersAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvQrloginSessionUsersAdd == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      FontoTextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.users_group;
      Group usersGroup = ViewBindings.findChildViewById(rootView, id);
      if (usersGroup == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views and then wrapped by their own binding
      // class.
      id = R.id.v_court_details;
      View vCourtDetails = ViewBindings.findChildViewById(rootView, id);
      if (vCourtDetails == null) {
        break missingId;
      }
      // Binding the include immediately means that an exception from the nested bind propagates
      // out of this method before any of the remaining lookups run.
      ViewQrloginDetailsBinding bindingVCourtDetails = ViewQrloginDetailsBinding.bind(vCourtDetails);

      id = R.id.v_court_session_actions;
      View vCourtSessionActions = ViewBindings.findChildViewById(rootView, id);
      if (vCourtSessionActions == null) {
        break missingId;
      }
      // This follows the same find-then-wrap pattern. The nested binding, not the raw View, is
      // what gets stored in the field.
      ViewQrloginDetailsActionsBinding bindingVCourtSessionActions = ViewQrloginDetailsActionsBinding.bind(vCourtSessionActions);

      id = R.id.v_notification;
      View vNotification = ViewBindings.findChildViewById(rootView, id);
      if (vNotification == null) {
        break missingId;
      }
      // The notification include is wrapped right after its null check, like the other includes,
      // so a failure inside it is reported by the nested binding rather than by this method.
      ViewGoMobileNotificationBinding bindingVNotification = ViewGoMobileNotificationBinding.bind(vNotification);

      id = R.id.v_qr_login_details_header;
      View vQrLoginDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vQrLoginDetailsHeader == null) {
        break missingId;
      }
      ViewQrloginDetailsHeaderBinding bindingVQrLoginDetailsHeader = ViewQrloginDetailsHeaderBinding.bind(vQrLoginDetailsHeader);

      // This is the last lookup. Once it passes, every field the constructor needs is non-null.
      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so rootView and clRoot end up
      // holding the same instance.
      return new FragmentQrLoginBinding((ConstraintLayout) rootView, bookmarkGroups, btnCancel,
          btnConfirm, btnOptionJoin, btnOptionStop, clJoinStopElement, clMPCClipView, clRoot,
          glPaddingEnd, glPaddingEndInner, glPaddingStart, glPaddingStartInner, ivCourtImage,
          ivCourtSessionBookmark, ivCourtSessionReplay, ivCourtSessionSettings, ivCourtSessionTag,
          ivGoLogo, ivNoUsers, ivShareBlue, lQrloginSessionControls, llExpandTitle, noUsersGroup,
          qrloginHeaderEnd, qrloginSessionUsersCounter, replayGroups, rvSessionUsers,
          settingsGroups, tagEventGroups, toolbar, tvCourtName, tvCourtSessionBookmark,
          tvCourtSessionReplay, tvCourtSessionSettings, tvCourtSessionTag, tvJoinStopTitle,
          tvNoUsers, tvQrloginSessionUsersAdd, tvShareTitle, usersGroup, bindingVCourtDetails,
          bindingVCourtSessionActions, bindingVNotification, bindingVQrLoginDetailsHeader,
          vSeparator);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed.
    // getResourceName turns it into the package:type/entry form. For example, if btn_cancel were
    // absent, the break after its lookup leaves id at R.id.btn_cancel, and the text ends with
    // id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource entry rather than the raw integer, so a layout change that
    // drops or renames a view shows up clearly in the stack trace. Callers receive an unchecked
    // exception, not a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
