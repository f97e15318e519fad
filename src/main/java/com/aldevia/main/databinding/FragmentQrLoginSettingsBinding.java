/*
 * Binds the views of the fragment_qr_login_settings layout to typed fields, so callers reach them
 * without repeated id lookups. The static inflate methods build the layout's view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and constructs the
 * binding only when every one is present; otherwise it throws, naming the first id it could not
 * find. The resulting object holds final references to the root ConstraintLayout and thirty child
 * views, and getRoot returns that root.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Every field is assigned once in the private constructor, so an instance can only come from bind
 * or inflate and never changes afterwards. Binding another view tree means calling bind again and
 * using the new instance.
 */
public final class FragmentQrLoginSettingsBinding implements ViewBinding {
   /**
    * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it
    * receives to ConstraintLayout, so the layout's top element must be one.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Found under id btn_save_and_start. This is the first lookup in bind, so a layout missing it
    * fails before any other view is checked.
    */
   @NonNull
   public final FontoButton btnSaveAndStart;

   /**
    * A nested ConstraintLayout, separate from the root; bind locates it with findChildViewById
    * just like the leaf views.
    */
   @NonNull
   public final ConstraintLayout clHighlights;

   /**
    * Like every public field here, this is non-null once bind returns, because bind throws instead
    * of storing a missing view.
    */
   @NonNull
   public final FontoEditText etSessionDescription;

   @NonNull
   public final FontoEditText etSessionName;

   /**
    * The four Guideline fields are helpers that ConstraintLayout uses as positioning anchors and
    * that draw nothing. bind still requires them, so removing one from the layout makes bind
    * throw.
    */
   @NonNull
   public final Guideline glPaddingBottom;

   @NonNull
   public final Guideline glPaddingEnd;

   @NonNull
   public final Guideline glPaddingStart;

   @NonNull
   public final Guideline glPaddingTop;

   /**
    * A ConstraintLayout Group sets the visibility of the views it references in the layout.
    * Changing visibility on grAutoTracking or grSettingsVod therefore affects several views at
    * once, not only the group itself.
    */
   @NonNull
   public final Group grAutoTracking;

   @NonNull
   public final Group grSettingsVod;

   @NonNull
   public final AppCompatImageView ivTitleHintIcon;

   /**
    * RadioGroup containers; the checked option is read through the group, because its individual
    * buttons are not exposed as fields here.
    */
   @NonNull
   public final RadioGroup rgGameMode;

   @NonNull
   public final RadioGroup rgVodMode;

   /**
    * Three SwitchCompat toggles, each found under its own id in bind.
    */
   @NonNull
   public final SwitchCompat swAutoTracker;

   @NonNull
   public final SwitchCompat swHighlights;

   @NonNull
   public final SwitchCompat swLiveStreaming;

   /**
    * The textViewN fields keep the layout's ids as they stand. Their order here matches the order
    * in which bind looks them up.
    */
   @NonNull
   public final FontoTextView textView2;

   @NonNull
   public final FontoTextView textView3;

   @NonNull
   public final FontoTextView textView7;

   /**
    * bind casts the view found under id toolbar to PSToolbar. If the layout puts a different class
    * under that id, bind fails with ClassCastException rather than the missing-view exception.
    */
   @NonNull
   public final PSToolbar toolbar;

   @NonNull
   public final FontoTextView tvAutoTrackingHint;

   @NonNull
   public final FontoTextView tvDescriptionCount;

   @NonNull
   public final FontoTextView tvDurationHours;

   @NonNull
   public final FontoTextView tvDurationMinutes;

   @NonNull
   public final FontoTextView tvHighlightsHint;

   @NonNull
   public final FontoTextView tvHighlightsTitle;

   @NonNull
   public final FontoTextView tvLiveStreamingHint;

   @NonNull
   public final FontoTextView tvSettingsCourtName;

   @NonNull
   public final FontoTextView tvTitleHint;

   @NonNull
   public final FontoTextView tvVodTitle;

   /**
    * Private, so instances exist only after bind has checked every view. It stores its thirty-one
    * arguments without checking them. The parameter order must match the argument order in bind's
    * return statement: many parameters share the FontoTextView type, so a swap would still
    * compile.
    */
   private FragmentQrLoginSettingsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnSaveAndStart,
      @NonNull ConstraintLayout clHighlights,
      @NonNull FontoEditText etSessionDescription,
      @NonNull FontoEditText etSessionName,
      @NonNull Guideline glPaddingBottom,
      @NonNull Guideline glPaddingEnd,
      @NonNull Guideline glPaddingStart,
      @NonNull Guideline glPaddingTop,
      @NonNull Group grAutoTracking,
      @NonNull Group grSettingsVod,
      @NonNull AppCompatImageView ivTitleHintIcon,
      @NonNull RadioGroup rgGameMode,
      @NonNull RadioGroup rgVodMode,
      @NonNull SwitchCompat swAutoTracker,
      @NonNull SwitchCompat swHighlights,
      @NonNull SwitchCompat swLiveStreaming,
      @NonNull FontoTextView textView2,
      @NonNull FontoTextView textView3,
      @NonNull FontoTextView textView7,
      @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvAutoTrackingHint,
      @NonNull FontoTextView tvDescriptionCount,
      @NonNull FontoTextView tvDurationHours,
      @NonNull FontoTextView tvDurationMinutes,
      @NonNull FontoTextView tvHighlightsHint,
      @NonNull FontoTextView tvHighlightsTitle,
      @NonNull FontoTextView tvLiveStreamingHint,
      @NonNull FontoTextView tvSettingsCourtName,
      @NonNull FontoTextView tvTitleHint,
      @NonNull FontoTextView tvVodTitle
   ) {
      // Only assignments, so construction has no side effects on the view tree.
      this.rootView = rootView;
      this.btnSaveAndStart = btnSaveAndStart;
      this.clHighlights = clHighlights;
      this.etSessionDescription = etSessionDescription;
      this.etSessionName = etSessionName;
      this.glPaddingBottom = glPaddingBottom;
      this.glPaddingEnd = glPaddingEnd;
      this.glPaddingStart = glPaddingStart;
      this.glPaddingTop = glPaddingTop;
      this.grAutoTracking = grAutoTracking;
      this.grSettingsVod = grSettingsVod;
      this.ivTitleHintIcon = ivTitleHintIcon;
      this.rgGameMode = rgGameMode;
      this.rgVodMode = rgVodMode;
      this.swAutoTracker = swAutoTracker;
      this.swHighlights = swHighlights;
      this.swLiveStreaming = swLiveStreaming;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.textView7 = textView7;
      this.toolbar = toolbar;
      this.tvAutoTrackingHint = tvAutoTrackingHint;
      this.tvDescriptionCount = tvDescriptionCount;
      this.tvDurationHours = tvDurationHours;
      this.tvDurationMinutes = tvDurationMinutes;
      this.tvHighlightsHint = tvHighlightsHint;
      this.tvHighlightsTitle = tvHighlightsTitle;
      this.tvLiveStreamingHint = tvLiveStreamingHint;
      this.tvSettingsCourtName = tvSettingsCourtName;
      this.tvTitleHint = tvTitleHint;
      this.tvVodTitle = tvVodTitle;
   }

   /**
    * Resolves each required child of view with ViewBindings.findChildViewById, which searches the
    * descendants of view, and nests one null check per lookup. Construction is reached only when
    * all thirty lookups succeed. Before each lookup, id is set to the id about to be tried, so
    * when a check fails and control falls out of the nesting, id still names the missing view.
    */
   @NonNull
   public static FragmentQrLoginSettingsBinding bind(@NonNull View view) {
      // id of the view being looked up, reported if it is missing
      int id = R.id.btn_save_and_start;
      // The cast is checked only at runtime. A view with this id but of another class makes bind
      // fail with ClassCastException, not with the missing-view exception at the end.
      FontoButton btnSaveAndStart = (FontoButton)ViewBindings.findChildViewById(view, R.id.btn_save_and_start);
      if (btnSaveAndStart != null) {
         // Example: if btn_save_and_start is found but clHighlights is not, id now holds
         // R.id.clHighlights. The if below fails, and the exception at the end reports that
         // resource name.
         id = R.id.clHighlights;
         ConstraintLayout clHighlights = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clHighlights);
         if (clHighlights != null) {
            id = R.id.et_session_description;
            FontoEditText etSessionDescription = (FontoEditText)ViewBindings.findChildViewById(view, R.id.et_session_description);
            if (etSessionDescription != null) {
               id = R.id.et_session_name;
               FontoEditText etSessionName = (FontoEditText)ViewBindings.findChildViewById(view, R.id.et_session_name);
               if (etSessionName != null) {
                  // Guidelines are checked like visible views; a Guideline missing from the layout
                  // stops binding just as a missing button would.
                  id = R.id.gl_padding_bottom;
                  Guideline glPaddingBottom = (Guideline)ViewBindings.findChildViewById(view, R.id.gl_padding_bottom);
                  if (glPaddingBottom != null) {
                     id = R.id.gl_padding_end;
                     Guideline glPaddingEnd = (Guideline)ViewBindings.findChildViewById(view, R.id.gl_padding_end);
                     if (glPaddingEnd != null) {
                        id = R.id.gl_padding_start;
                        Guideline glPaddingStart = (Guideline)ViewBindings.findChildViewById(view, R.id.gl_padding_start);
                        if (glPaddingStart != null) {
                           id = R.id.gl_padding_top;
                           Guideline glPaddingTop = (Guideline)ViewBindings.findChildViewById(view, R.id.gl_padding_top);
                           if (glPaddingTop != null) {
                              // Both Group objects must be present as well, even though they only
                              // control other views' visibility.
                              id = R.id.gr_auto_tracking;
                              Group grAutoTracking = (Group)ViewBindings.findChildViewById(view, R.id.gr_auto_tracking);
                              if (grAutoTracking != null) {
                                 id = R.id.gr_settings_vod;
                                 Group grSettingsVod = (Group)ViewBindings.findChildViewById(view, R.id.gr_settings_vod);
                                 if (grSettingsVod != null) {
                                    id = R.id.iv_title_hint_icon;
                                    AppCompatImageView ivTitleHintIcon = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_title_hint_icon);
                                    if (ivTitleHintIcon != null) {
                                       id = R.id.rg_game_mode;
                                       RadioGroup rgGameMode = (RadioGroup)ViewBindings.findChildViewById(view, R.id.rg_game_mode);
                                       if (rgGameMode != null) {
                                          id = R.id.rg_vod_mode;
                                          RadioGroup rgVodMode = (RadioGroup)ViewBindings.findChildViewById(view, R.id.rg_vod_mode);
                                          if (rgVodMode != null) {
                                             id = R.id.sw_auto_tracker;
                                             // The three switches are looked up in the order auto
                                             // tracker, highlights, live streaming, which decides
                                             // which id is reported if more than one is absent.
                                             SwitchCompat swAutoTracker = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.sw_auto_tracker);
                                             if (swAutoTracker != null) {
                                                id = R.id.sw_highlights;
                                                SwitchCompat swHighlights = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.sw_highlights);
                                                if (swHighlights != null) {
                                                   id = R.id.sw_live_streaming;
                                                   SwitchCompat swLiveStreaming = (SwitchCompat)ViewBindings.findChildViewById(view, R.id.sw_live_streaming);
                                                   if (swLiveStreaming != null) {
                                                      // These lookups use the textViewN ids as declared in
                                                      // the layout, so renaming an id there also changes
                                                      // which resource bind requires.
                                                      id = R.id.textView2;
                                                      FontoTextView textView2 = (FontoTextView)ViewBindings.findChildViewById(view, R.id.textView2);
                                                      if (textView2 != null) {
                                                         id = R.id.textView3;
                                                         FontoTextView textView3 = (FontoTextView)ViewBindings.findChildViewById(view, R.id.textView3);
                                                         if (textView3 != null) {
                                                            id = R.id.textView7;
                                                            FontoTextView textView7 = (FontoTextView)ViewBindings.findChildViewById(view, R.id.textView7);
                                                            if (textView7 != null) {
                                                               id = R.id.toolbar;
                                                               PSToolbar toolbar = (PSToolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                                                               if (toolbar != null) {
                                                                  id = R.id.tv_auto_tracking_hint;
                                                                  FontoTextView tvAutoTrackingHint = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_auto_tracking_hint);
                                                                  if (tvAutoTrackingHint != null) {
                                                                     id = R.id.tv_description_count;
                                                                     FontoTextView tvDescriptionCount = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_description_count);
                                                                     if (tvDescriptionCount != null) {
                                                                        id = R.id.tv_duration_hours;
                                                                        FontoTextView tvDurationHours = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_duration_hours);
                                                                        if (tvDurationHours != null) {
                                                                           id = R.id.tv_duration_minutes;
                                                                           FontoTextView tvDurationMinutes = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_duration_minutes);
                                                                           if (tvDurationMinutes != null) {
                                                                              id = R.id.tv_highlights_hint;
                                                                              FontoTextView tvHighlightsHint = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_highlights_hint);
                                                                              if (tvHighlightsHint != null) {
                                                                                 id = R.id.tv_highlights_title;
                                                                                 FontoTextView tvHighlightsTitle = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_highlights_title);
                                                                                 if (tvHighlightsTitle != null) {
                                                                                    id = R.id.tv_live_streaming_hint;
                                                                                    FontoTextView tvLiveStreamingHint = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_live_streaming_hint);
                                                                                    if (tvLiveStreamingHint != null) {
                                                                                       id = R.id.tv_settings_court_name;
                                                                                       FontoTextView tvSettingsCourtName = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_settings_court_name);
                                                                                       if (tvSettingsCourtName != null) {
                                                                                          id = R.id.tv_title_hint;
                                                                                          FontoTextView tvTitleHint = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_title_hint);
                                                                                          if (tvTitleHint != null) {
                                                                                             id = R.id.tv_vod_title;
                                                                                             FontoTextView tvVodTitle = (FontoTextView)ViewBindings.findChildViewById(view, R.id.tv_vod_title);
                                                                                             // Innermost check: reaching it means all thirty
                                                                                             // lookups returned non-null.
                                                                                             if (tvVodTitle != null) {
                                                                                                // The root passed in is view itself, cast to
                                                                                                // ConstraintLayout, so bind must receive the
                                                                                                // layout's top-level view, not one of its children.
                                                                                                // Passing a child makes either the lookups or this
                                                                                                // cast fail.
                                                                                                return new FragmentQrLoginSettingsBinding (
                                                                                          (ConstraintLayout)view,
                                                                                          btnSaveAndStart,
                                                                                          clHighlights,
                                                                                          etSessionDescription,
                                                                                          etSessionName,
                                                                                          glPaddingBottom,
                                                                                          glPaddingEnd,
                                                                                          glPaddingStart,
                                                                                          glPaddingTop,
                                                                                          grAutoTracking,
                                                                                          grSettingsVod,
                                                                                          ivTitleHintIcon,
                                                                                          rgGameMode,
                                                                                          rgVodMode,
                                                                                          swAutoTracker,
                                                                                          swHighlights,
                                                                                          swLiveStreaming,
                                                                                          textView2,
                                                                                          textView3,
                                                                                          textView7,
                                                                                          toolbar,
                                                                                          tvAutoTrackingHint,
                                                                                          tvDescriptionCount,
                                                                                          tvDurationHours,
                                                                                          tvDurationMinutes,
                                                                                          tvHighlightsHint,
                                                                                          tvHighlightsTitle,
                                                                                          tvLiveStreamingHint,
                                                                                          tvSettingsCourtName,
                                                                                          tvTitleHint,
                                                                                          tvVodTitle
                                                                                       );
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // full resource name so the message identifies the view. The exception type is
      // NullPointerException even though nothing was dereferenced, so callers that handle missing
      // views must catch that type.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * Inflates with no parent, so the root view gets no parent against which its XML layout
    * attributes are resolved, and it is not attached anywhere. The caller must add getRoot() to a
    * container itself.
    */
   @NonNull
   public static FragmentQrLoginSettingsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * parent is passed to LayoutInflater only so the root's layout attributes become layout params
    * for that parent type; attachToRoot is always false there. Attaching by hand keeps the value
    * LayoutInflater returns as the inflated root rather than parent, so bind receives the right
    * view.
    */
   @NonNull
   public static FragmentQrLoginSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_qr_login_settings, parent, false);
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the same ConstraintLayout that bind was given, typed more narrowly than View, as the
    * override allows.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
