/*
 * Static helpers shared by screens for device traits, views and the soft keyboard, popups, arrays
 * and sets, location, media, time and resources. Helpers with no Context or View argument reach
 * the app through AldeViaApp.getContext, so that context must exist before they are called. The
 * popup helpers share one path: menu builds a RecyclerView showing an adapter, popup wraps it in a
 * focusable PopupWindow at least 160 dp wide, and showPopup, or a later tap on the anchor, shows
 * it under the anchor.
 */
package com.aldevia.main.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.interfaces.Copyable;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.adapters.GenericDropDownAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.databinding.ViewMenuBinding;
import com.aldevia.main.utils.gson.GsonHelper;
import com.aldevia.main.utils.network.NetworkUtils;
import com.aldevia.main.web.RequestListener;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.Setter;

public class OSUtils {

    /**
     * Sets the visibility of every view of a ViewCollections list.
     */
    public static final Setter<View, Integer> VISIBILITY = (view, value, index) -> view.setVisibility(value);

    /**
     * Receives the result of getLastKnowLocation; isActive is asked first, and a listener that
     * answers false gets neither callback.
     */
    public interface LocationListener {
        void onLocationAcquired(Location location);

        void onLocationFailed(Location lastLocation);

        boolean isActive();
    }

    /**
     * getUTCTime calls this only from its success path.
     */
    public interface SimpleDelayedOperationCallback<T> {
        void onOperationComplete(T response);
    }

    /**
     * The application-wide context; every resource, configuration and system service read here
     * without a caller's context comes from it.
     */
    private static Context getContext() {
        return AldeViaApp.getContext();
    }

    public static boolean isLandscape() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * smallestScreenWidthDp ignores orientation, so the answer stays the same on rotation; 600 dp
     * is the cut-off used.
     */
    public static boolean isTablet() {
        return getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /**
     * Scales by display density: 160 dp at density 2.0 gives 320 px. The float keeps fractions;
     * popup truncates it with an int cast.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Enables or disables the view and all its children.
     */
    public static void setEnabled(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recursion reaches every descendant, so nested groups follow too; each parent is
                // set before its children.
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideSoftKeyboard(activity, false);
    }

    /**
     * @param clearFocus the focused view also loses its focus
     */
    public static void hideSoftKeyboard(Activity activity, boolean clearFocus) {
        if (activity == null) return;
        View focused = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the window token
        // hideSoftInputFromWindow needs.
        View target = focused != null ? focused : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        // Focus is cleared only after hiding, and only when a view actually held it.
        if (clearFocus && focused != null) {
            focused.clearFocus();
        }
    }

    public static void showSoftKeyboard(View view, Activity activity) {
        if (view == null || activity == null) return;
        // The view takes focus first because the input method attaches to the focused view;
        // SHOW_IMPLICIT lets the system decline to show the keyboard.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Copies each item by its own copy() when it is Copyable, otherwise through its JSON form.
     */
    public static <T> List<T> deepCopy(List<T> items) {
        // A null list gives null rather than an empty list; null items stay null in the copy.
        if (items == null) return null;
        List<T> copy = new ArrayList<>();
        for (T item : items) {
            // Deserializing into the item's runtime class keeps subclass fields, but fields
            // GsonHelper.GDATE does not write come back with their default values; a Copyable item
            // gets its own copy() result.
            copy.add(item == null ? null : item instanceof Copyable ? (T) ((Copyable) item).copy()
                    : (T) GsonHelper.GDATE.fromJson(GsonHelper.GDATE.toJson(item), item.getClass()));
        }
        return copy;
    }

    /**
     * A popup under the anchor listing the items by name; a click picks the item and closes it.
     */
    public static <T extends ISimpleEnum> PopupWindow createFloatingPopup(View anchor, List<T> items, ARecyclerViewAdapter.ItemClickListener<T> listener) {
        Context context = anchor.getContext();
        GenericDropDownAdapter<T> adapter = new GenericDropDownAdapter<>(context, items, null);
        PopupWindow window = showPopup(anchor, menu(context, adapter));
        // The click listener is set once the popup is already showing; it dismisses this same
        // window before the caller hears of the pick, and a null listener only closes it.
        adapter.setOnItemClickListener(item -> {
            window.dismiss();
            if (listener != null) listener.onItemClicked(item);
        });
        return window;
    }

    /** A popup's content: the view_menu list showing the adapter. */
    private static RecyclerView menu(Context context, RecyclerView.Adapter<?> adapter) {
        // The view_menu layout's root is a RecyclerView; the vertical LinearLayoutManager lists
        // the items in one column.
        RecyclerView recyclerView = ViewMenuBinding.inflate(LayoutInflater.from(context)).getRoot();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * A popup under the anchor showing the adapter's list; a tap on the anchor opens it (screens set it up with their views).
     */
    public static PopupWindow createFloatingPopup(View anchor, ARecyclerViewAdapter adapter) {
        PopupWindow window = popup(anchor, menu(anchor.getContext(), adapter));
        // The popup starts hidden; each tap shows it again, and this listener replaces any click
        // listener the anchor had.
        anchor.setOnClickListener(v -> window.showAsDropDown(anchor));
        return window;
    }

    private static PopupWindow showPopup(View anchor, View content) {
        PopupWindow window = popup(anchor, content);
        // showAsDropDown places the popup just below the anchor's bottom-left corner.
        window.showAsDropDown(anchor);
        return window;
    }

    private static PopupWindow popup(View anchor, View content) {
        // Width is whichever is larger, the anchor or 160 dp: a 100 px anchor at density 2.0 gives
        // max(100, 320) = 320 px. An anchor not yet laid out has width 0, so the 160 dp floor
        // applies. Height follows the content, and focusable true routes the back key to the
        // popup.
        PopupWindow window = new PopupWindow(content, Math.max(anchor.getWidth(), (int) dpToPx(160)), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Opaque white behind the list rows.
        window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Touches outside the popup dismiss it.
        window.setOutsideTouchable(true);
        return window;
    }

    public static <T> T[] listToArray(List<? extends T> list, Class<? extends T> clazz) {
        // The array is built with the given class and exactly list.size() slots, so toArray fills
        // it in place and returns it. A null list throws NullPointerException, and an element not
        // of clazz throws ArrayStoreException.
        T[] array = (T[]) Array.newInstance(clazz, list.size());
        return list.toArray(array);
    }

    public static <T> T[] convertArray(Class<? extends T> clazz, List<? extends T> list) {
        // A null list gives an empty array of clazz, never null.
        return listToArray(list == null ? new ArrayList<T>() : list, clazz);
    }

    @SafeVarargs
    public static <T> T[] joinArrays(Class<T> clazz, T[]... arrays) {
        List<T> all = new ArrayList<>();
        for (T[] array : arrays) {
            // Null arrays are skipped, while null elements inside an array are kept; order is
            // kept, so [a, b], null, [c] gives [a, b, c].
            if (array == null) continue;
            for (T item : array) {
                all.add(item);
            }
        }
        return listToArray(all, clazz);
    }

    /**
     * Items that are in exactly one of the two sets.
     */
    public static <T> Set<T> getSymmetricDifference(Set<T> first, Set<T> second) {
        // Union minus intersection: {1, 2, 3} and {2, 3, 4} give union {1, 2, 3, 4}, common {2,
        // 3}, result {1, 4}. New HashSets leave both inputs untouched, and the result has no
        // order.
        Set<T> difference = new HashSet<>(first);
        difference.addAll(second);
        Set<T> common = new HashSet<>(first);
        common.retainAll(second);
        difference.removeAll(common);
        return difference;
    }

    /**
     * Each label is marked while its field has the focus.
     */
    public static void highlight(Map<? extends TextView, ? extends View> mapping, Activity activity) {
        for (Map.Entry<? extends TextView, ? extends View> entry : mapping.entrySet()) {
            TextView label = entry.getKey();
            View field = entry.getValue();
            if (label == null || field == null) continue;
            // The label reflects the field's focus right away, not only after the next focus
            // change.
            label.setActivated(field.hasFocus());
            // The field's earlier focus listener is kept and called after the label update, so
            // behaviour other code attached still runs.
            View.OnFocusChangeListener previous = field.getOnFocusChangeListener();
            field.setOnFocusChangeListener((v, hasFocus) -> {
                label.setActivated(hasFocus);
                if (previous != null) previous.onFocusChange(v, hasFocus);
            });
        }
    }

    /**
     * In landscape full screen there is no navigation bar under the snackbar, so it drops the
     * bottom inset.
     */
    public static Snackbar fixLandscapeFullScreen(Snackbar snackbar) {
        // Only the bottom padding is zeroed, and only in landscape; the other sides keep their
        // values.
        if (isLandscape()) {
            View view = snackbar.getView();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
        }
        return snackbar;
    }

    /**
     * Background services may only be started while the app is in the foreground.
     */
    public static boolean isServiceAllowed() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills info for this process; lower importance values mean more
        // important, so foreground and visible pass while service, cached and lower levels fail.
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /**
     * @return the duration in milliseconds, 0 when it can't be read
     */
    public static long getVideoFileDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0; a non-numeric one throws NumberFormatException, a
            // RuntimeException, and also gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // Also covers a bad path from setDataSource and a null file, since getAbsolutePath
            // runs inside the try.
            return 0;
        } finally {
            try {
                // Release runs on every path; an exception here is swallowed so it cannot replace
                // the value returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Network time; the callback runs on the main thread once a time server answered.
     */
    public static void getUTCTime(SimpleDelayedOperationCallback<Date> callback) {
        NetworkUtils.getUTCTime(new RequestListener<Date>() {
            @Override
            public void onSuccess(Date data) {
                // Only onSuccess is overridden, so any other outcome gives the callback no call.
                if (callback != null) callback.onOperationComplete(data);
            }
        });
    }

    /**
     * The view's x in the coordinates of the target's parent.
     */
    public static float getRelativeXDepth(View view, View target) {
        int[] viewLocation = new int[2];
        int[] parentLocation = new int[2];
        // Both positions are screen coordinates, so their difference holds across any nesting: a
        // view at screen x 300 with the target's parent at 100 gives 100. The target's parent must
        // be a View, or the cast throws ClassCastException.
        view.getLocationOnScreen(viewLocation);
        ((View) target.getParent()).getLocationOnScreen(parentLocation);
        return viewLocation[0] - parentLocation[0];
    }

    /**
     * The view's y in the coordinates of the target's parent.
     */
    public static float getRelativeYDepth(View view, View target) {
        int[] viewLocation = new int[2];
        int[] parentLocation = new int[2];
        // Same subtraction as the x version, using the y entries.
        view.getLocationOnScreen(viewLocation);
        ((View) target.getParent()).getLocationOnScreen(parentLocation);
        return viewLocation[1] - parentLocation[1];
    }

    public static void getLastKnowLocation(LocationListener listener) {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Only enabled providers are asked, and the fix with the latest getTime wins: gps at
            // 1000 and network at 2000 picks network.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // A missing location permission counts the same as having no fix.
            location = null;
        }
        // The query is synchronous on the caller's thread; isActive is checked after it, so a
        // listener that turned inactive meanwhile gets no callback.
        if (!listener.isActive()) return;
        if (location != null) {
            listener.onLocationAcquired(location);
        } else {
            // The failure callback always receives null here, even when some provider answered
            // earlier.
            listener.onLocationFailed(null);
        }
    }

    public static String getDeviceID() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int height = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh with no recycled view, so the cost grows with the item
            // count.
            View item = adapter.getView(i, null, listView);
            // Rows may use up to the list's width and any height they need, which gives their
            // natural height.
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers fall only between rows: three 40 px rows with a 2 px divider give 120 + 2 × 2 =
        // 124 px; an empty adapter gives 0.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * "a/b.mp4" with ".vtt" gives "a/b.vtt".
     */
    public static String renameFileExtension(String path, String extension) {
        if (path == null) return null;
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        // Only a dot after the last slash counts as an extension: "a.b/c" gives "a.b/c.vtt", and
        // "x.tar.gz" loses only ".gz". The extension argument must carry its own dot.
        return (dot > slash ? path.substring(0, dot) : path) + extension;
    }

    public static boolean isResourceExists(int resId) {
        try {
            // getResourceName throws NotFoundException for an unknown id, 0 included, which gives
            // false.
            return getContext().getResources().getResourceName(resId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
