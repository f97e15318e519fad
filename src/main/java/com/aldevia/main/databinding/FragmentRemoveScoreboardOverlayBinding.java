/*
 * Binds the fragment_remove_scoreboard_overlay layout's root and six child views to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up each id in turn and
 * constructs the binding only when all six are present; otherwise it throws, naming the first
 * missing id.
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
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentRemoveScoreboardOverlayBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final FontoButton btnConfirm;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final FontoTextView textView;

   @NonNull
   public final PSToolbar toolbar;

   @NonNull
   public final FontoTextView tvErrorDescription;

   @NonNull
   public final FontoTextView tvErrorTitle;

   private FragmentRemoveScoreboardOverlayBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnConfirm,
      @NonNull AppCompatImageView imageView,
      @NonNull FontoTextView textView,
      @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvErrorDescription,
      @NonNull FontoTextView tvErrorTitle
   ) {
      this.rootView = rootView;
      this.btnConfirm = btnConfirm;
      this.imageView = imageView;
      this.textView = textView;
      this.toolbar = toolbar;
      this.tvErrorDescription = tvErrorDescription;
      this.tvErrorTitle = tvErrorTitle;
   }

   /**
    * Lookups run in the order btn_confirm, imageView, textView, toolbar, tv_error_description,
    * tv_error_title, and id is updated before each one. For a layout lacking both textView and
    * toolbar, the message names textView, the first failure reached.
    */
   @NonNull
   public static FragmentRemoveScoreboardOverlayBinding bind(@NonNull View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.btn_confirm;
      FontoButton btnConfirm = (FontoButton)ViewBindings.findChildViewById(view, R.id.btn_confirm);
      if (btnConfirm != null) {
         id = R.id.imageView;
         AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.imageView);
         if (imageView != null) {
            id = R.id.textView;
            FontoTextView textView = (FontoTextView)ViewBindings.findChildViewById(view, R.id.textView);
            if (textView != null) {
               id = R.id.toolbar;
               PSToolbar toolbar = (PSToolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
               if (toolbar != null) {
                  id = R.id.tv_error_description;
                  FontoTextView tvErrorDescription = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_error_description);
                  if (tvErrorDescription != null) {
                     id = R.id.tv_error_title;
                     FontoTextView tvErrorTitle = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_error_title);
                     if (tvErrorTitle != null) {
                        // view itself becomes the root, so it must be the layout's top-level
                        // ConstraintLayout or the cast fails.
                        return new FragmentRemoveScoreboardOverlayBinding (
                           (ConstraintLayout)view, btnConfirm, imageView, textView, toolbar, tvErrorDescription, tvErrorTitle
                        );
                     }
                  }
               }
            }
         }
      }

      // A missing view is reported as a NullPointerException carrying the resource name of the id
      // that failed.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * With no parent, the root is left unattached and its XML layout attributes have no parent to
    * be resolved against.
    */
   @NonNull
   public static FragmentRemoveScoreboardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent supplies layout params during inflation, but attaching is done by hand, so bind always
    * receives the inflated root. parent must not be null when attachToParent is true.
    */
   @NonNull
   public static FragmentRemoveScoreboardOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_remove_scoreboard_overlay, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
