package com.aldevia.main.utils.databinding;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.graphs.views.GraphBarView;
import com.aldevia.main.adapters.base.decor.NoLastItemDecorator;
import com.aldevia.main.utils.GlideApp;

/**
 * The binding adapters the binding classes call.
 */
public class BindingProps {

    /**
     * Draws the drawable between the items of a list, none after the last.
     */
    public static void divider(RecyclerView view, Drawable drawable) {
        view.addItemDecoration(new NoLastItemDecorator(drawable));
    }

    /**
     * Leaves space between the items: horizontal space after each item and vertical space below
     * it; the flags also put the space before the first and after the last item.
     */
    public static void setDivider(RecyclerView view, float horizontalSpace, float verticalSpace, boolean includeFirst, boolean includeLast) {
        final int horizontal = (int) horizontalSpace;
        final int vertical = (int) verticalSpace;
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View child, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(child);
                int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
                boolean last = position == count - 1;
                if (position == 0 && includeFirst) {
                    outRect.left = horizontal;
                    outRect.top = vertical;
                }
                if (!last || includeLast) {
                    outRect.right = horizontal;
                    outRect.bottom = vertical;
                }
            }
        });
    }

    /**
     * Adds the default divider line to the list.
     */
    public static void useDivider(RecyclerView view, boolean use) {
        if (use) {
            int orientation = view.getLayoutManager() instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) view.getLayoutManager()).getOrientation() : DividerItemDecoration.VERTICAL;
            view.addItemDecoration(new DividerItemDecoration(view.getContext(), orientation));
        }
    }

    /**
     * Loads the image at url; the placeholder resource (0 for none) shows meanwhile and when url is
     * empty.
     */
    public static void loadImage(ImageView view, String url, int placeholder) {
        if (TextUtils.isEmpty(url)) {
            GlideApp.with(view).clear(view);
            if (placeholder != 0) view.setImageResource(placeholder);
            else view.setImageDrawable(null);
            return;
        }
        if (placeholder != 0) {
            GlideApp.with(view).load(url).placeholder(placeholder).into(view);
        } else {
            GlideApp.with(view).load(url).into(view);
        }
    }

    public static void loadResource(ImageView view, int resource) {
        if (resource != 0) view.setImageResource(resource);
        else view.setImageDrawable(null);
    }

    public static void loadSrc(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setPageMargin(ViewPager view, float margin) {
        view.setPageMargin((int) margin);
    }

    public static void setUnitMeasurement(GraphBarView view, String unit) {
        view.setUnitMeasurement(unit);
    }
}
