/*
 * View binding for the streaming destinations layout, with its root LinearLayout and the
 * destinations RecyclerView as the only public handle. Inflation always routes through bind, which
 * looks the list up by id. bind either returns a binding over the root and list or throws naming
 * the id it could not find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

/**
 * View binding for fragment_streaming_destinations: the toolbar and the list of streaming
 * destinations. Only the list is exposed.
 */
public final class FragmentStreamingDestinationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null once bind succeeds, because bind throws rather than storing a missing
   * list.
   */
  @NonNull
  public final RecyclerView rvStreamDestination;

  private FragmentStreamingDestinationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStreamDestination) {
    this.rootView = rootView;
    this.rvStreamDestination = rvStreamDestination;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreamingDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamingDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root; when requested, addView
    // attaches it afterwards, and bind still receives that root.
    View root = inflater.inflate(R.layout.fragment_streaming_destinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamingDestinationsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves this block through break, falling through to the single throw below.
    missingId: {
      id = R.id.rv_stream_destination;
      RecyclerView rvStreamDestination = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamDestination == null) {
        break missingId;
      }

      // Casting assumes the root is the layout's LinearLayout; any other view type fails with
      // ClassCastException.
      return new FragmentStreamingDestinationsBinding((LinearLayout) rootView, rvStreamDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException rather than returning a partial binding, so callers never
    // see a null list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
