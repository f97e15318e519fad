/*
 * Wraps the item_broadcast_streaming_destination layout in typed fields: a CardView root holding a
 * LinearLayout and three text views. inflate builds the view tree and hands it to bind. bind casts
 * the root, looks up the four children by id in order, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemBroadcastStreamingDestinationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root card itself; bind assigns it from the root without a lookup, so it is the
   * same object as rootView.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final LinearLayout llStreamingType;

  @NonNull
  public final FontoTextView tvStreamDestinationName;

  @NonNull
  public final FontoTextView tvStreamType;

  @NonNull
  public final FontoTextView tvVideoSettings;

  private ItemBroadcastStreamingDestinationBinding(@NonNull CardView rootView,
      @NonNull CardView cvRoot, @NonNull LinearLayout llStreamingType,
      @NonNull FontoTextView tvStreamDestinationName, @NonNull FontoTextView tvStreamType,
      @NonNull FontoTextView tvVideoSettings) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.llStreamingType = llStreamingType;
    this.tvStreamDestinationName = tvStreamDestinationName;
    this.tvStreamType = tvStreamType;
    this.tvVideoSettings = tvVideoSettings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastStreamingDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastStreamingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_broadcast_streaming_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastStreamingDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView fails this cast with ClassCastException before any child
      // lookup.
      CardView cvRoot = (CardView) rootView;

      // On a missing view, id keeps the failing id and the break skips to the throw; with
      // tv_stream_type absent, the error names tv_stream_type after two successful lookups.
      id = R.id.ll_streaming_type;
      LinearLayout llStreamingType = ViewBindings.findChildViewById(rootView, id);
      if (llStreamingType == null) {
        break missingId;
      }

      id = R.id.tv_stream_destination_name;
      FontoTextView tvStreamDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamDestinationName == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      FontoTextView tvStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_video_settings;
      FontoTextView tvVideoSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSettings == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemBroadcastStreamingDestinationBinding((CardView) rootView, cvRoot,
          llStreamingType, tvStreamDestinationName, tvStreamType, tvVideoSettings);
    }
    // Builds the message from the resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
