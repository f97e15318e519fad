/*
 * Binds the highlights intro layout: two buttons, an image, a LinearLayout, the toolbar and two
 * text views under a ConstraintLayout root. inflate produces the tree and passes it to bind. bind
 * resolves all seven children by id before calling the private constructor, so every public field
 * is non-null once a binding exists. A missing child ends the lookup with an exception naming its
 * id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentHighlightsIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnGetAiHl;

  @NonNull
  public final FontoButton btnStartWithoutHl;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tv1;

  @NonNull
  public final FontoTextView tv2;

  private FragmentHighlightsIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnGetAiHl, @NonNull FontoButton btnStartWithoutHl, @NonNull ImageView iv1,
      @NonNull LinearLayout ll1, @NonNull PSToolbar toolbar, @NonNull FontoTextView tv1,
      @NonNull FontoTextView tv2) {
    this.rootView = rootView;
    this.btnGetAiHl = btnGetAiHl;
    this.btnStartWithoutHl = btnStartWithoutHl;
    this.iv1 = iv1;
    this.ll1 = ll1;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root, not the parent, and attaches by
    // hand afterwards. attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_highlights_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsIntroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups run in declaration order, and the first null ends the block. For example,
    // if iv1 and tv2 are both absent, the search stops at the third lookup and the message names
    // iv1; tv2 is never checked.
    missingId: {
      id = R.id.btnGetAiHl;
      FontoButton btnGetAiHl = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAiHl == null) {
        break missingId;
      }

      id = R.id.btnStartWithoutHl;
      FontoButton btnStartWithoutHl = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithoutHl == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      FontoTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      FontoTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentHighlightsIntroBinding((ConstraintLayout) rootView, btnGetAiHl,
          btnStartWithoutHl, iv1, ll1, toolbar, tv1, tv2);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
