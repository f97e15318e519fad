/*
 * Holds typed references to the views of the item_tagging_player layout, whose root is a
 * FrameView. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * five child views by id and builds the holder only when all five are found; otherwise it throws
 * with the resource name of the first id it could not find. Every field is final and set once in
 * the private constructor, so a holder always reflects the view tree it was bound from.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvenix.frameview.FrameView;
import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemTaggingPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameView rootView;

  @NonNull
  public final CircleAvatar caTagImage;

  @NonNull
  public final LinearLayout llScloginPlayerInfo;

  @NonNull
  public final FontoTextView tvScloginAdmin;

  @NonNull
  public final FontoTextView tvTagName;

  @NonNull
  public final AppCompatImageView vTagSelected;

  private ItemTaggingPlayerBinding(@NonNull FrameView rootView, @NonNull CircleAvatar caTagImage,
      @NonNull LinearLayout llScloginPlayerInfo, @NonNull FontoTextView tvScloginAdmin,
      @NonNull FontoTextView tvTagName, @NonNull AppCompatImageView vTagSelected) {
    this.rootView = rootView;
    this.caTagImage = caTagImage;
    this.llScloginPlayerInfo = llScloginPlayerInfo;
    this.tvScloginAdmin = tvScloginAdmin;
    this.tvTagName = tvTagName;
    this.vTagSelected = vTagSelected;
  }

  @Override
  @NonNull
  public FrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaggingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaggingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand. When
    // LayoutInflater attaches, it returns the parent rather than the new view, and bind needs the
    // item root itself. Passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_tagging_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaggingPlayerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and control breaks out of the
    // block, it still holds the missing view's id. For example, if tv_tag_name is absent, the
    // message carries that id's resource name.
    int id;
    missingId: {
      id = R.id.ca_tag_image;
      CircleAvatar caTagImage = ViewBindings.findChildViewById(rootView, id);
      if (caTagImage == null) {
        break missingId;
      }

      id = R.id.ll_sclogin_player_info;
      LinearLayout llScloginPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScloginPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tv_sclogin_admin;
      FontoTextView tvScloginAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvScloginAdmin == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      FontoTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.v_tag_selected;
      AppCompatImageView vTagSelected = ViewBindings.findChildViewById(rootView, id);
      if (vTagSelected == null) {
        break missingId;
      }

      // Casting rootView to FrameView throws ClassCastException if bind is given a root of any
      // other class.
      return new ItemTaggingPlayerBinding((FrameView) rootView, caTagImage, llScloginPlayerInfo,
          tvScloginAdmin, tvTagName, vTagSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
