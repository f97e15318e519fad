/*
 * Base ViewPager adapter whose pages are plain views. instantiateItem inflates the layout picked
 * by getLayout, lets initiateView fill it and adds it to the container, and destroyItem removes it
 * again. The view itself is the page key. The owner registers its callback through
 * setInteractionCallback and gets back the reverse callback built once in the constructor, so each
 * side can reach the other.
 */
package com.aldevia.main.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.aldevia.main.adapters.base.pcallbacks.InteractionCallback;
import com.aldevia.main.adapters.base.pcallbacks.ReversalInteractionCallback;

public abstract class AViewPagerAdapter<T extends InteractionCallback, V extends ReversalInteractionCallback> extends PagerAdapter {
    private Context context;

    protected T callback;
    protected V reverseCallback;
    protected LayoutInflater inflater;
    /**
     * Only stored here; nothing in this class updates it when the page changes.
     */
    protected int currentPosition = 0;

    public AViewPagerAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        // initReversalCallback runs during construction, before the subclass's field initializers
        // have run.
        reverseCallback = initReversalCallback();
    }


    protected Context getContext() {
        return context;
    }

    abstract protected void initiateView(View container, int position);

    abstract protected int getLayout(int position);

    abstract protected V initReversalCallback();

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int pos) {
         currentPosition = pos;
    }


    @Override

    public View instantiateItem(ViewGroup collection, int position) {

        View view = inflater.inflate(getLayout(position), collection, false);
        initiateView(view, position);

        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public V setInteractionCallback(T callback) {
        this.callback = callback;
        return reverseCallback;
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
