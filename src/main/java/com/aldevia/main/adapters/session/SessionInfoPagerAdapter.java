/*
 * Supplies the fragments for a session screen's tabs from an ordered list of SessionPage
 * descriptors, each pairing a fragment class with a tab type. Pages can be added or removed at
 * runtime. Each change goes through notifyDataSetChanged, which also publishes the new page count
 * on the size LiveData. Because getItemPosition returns POSITION_NONE, each change makes the pager
 * discard and rebuild its fragments, each created by reflection and given the shared argument
 * Bundle. getTabView draws a tab with the page's title, a selected or unselected color and a count
 * badge.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.SessionClipsFragment;
import com.aldevia.main.fragments.session.SessionEventsFragment;
import com.aldevia.main.fragments.session.SessionGeneralExtendedFragment;
import com.aldevia.main.fragments.session.SessionHighlightsFragment;
import com.aldevia.main.fragments.session.SessionStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SessionInfoPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * Set from the constructor and from each notifyDataSetChanged. MutableLiveData.setValue must
	 * run on the main thread.
	 */
	private MutableLiveData<Integer> size = new MutableLiveData<>(); //live for size
	private List<SessionPage> pages;
	private Context context;
	/**
	 * Bundle handed to every fragment this adapter creates. It is null until setArgs is called, so
	 * setArgs must run before pages are built.
	 */
	private Bundle args;

	public enum SessionPageType {
			ACTIVITY(R.string.session_tab_activity),
			CLIPS(R.string.session_tab_videos),
			COACHING(R.string.coaching_tab_videos),
			EVENTS(R.string.session_tab_events),
			STATS(R.string.session_tab_statistics);

			/**
			 * String resource id used as the tab title text.
			 */
			int name;

			SessionPageType(int name) { this.name = name; }

			public int getName() {
				return name;
			}
	}

	public static class SessionPage<T extends Fragment> {

		private Class<T> pageFragmentClass;
		private SessionPageType type;

		public static final SessionPage INFO = new SessionPage<>(SessionGeneralExtendedFragment.class, SessionPageType.ACTIVITY);
		public static final SessionPage CLIPS = new SessionPage<>(SessionClipsFragment.class, SessionPageType.CLIPS);
		public static final SessionPage EVENTS = new SessionPage<>(SessionEventsFragment.class, SessionPageType.EVENTS);
		public static final SessionPage STATS = new SessionPage<>(SessionStatisticsFragment.class, SessionPageType.STATS);
		public static final SessionPage COACHING = new SessionPage<>(SessionHighlightsFragment.class, SessionPageType.COACHING);

		SessionPage(Class<T> fragmentClass, SessionPageType type) {
			this.pageFragmentClass = fragmentClass;
			this.type = type;
		}

		private SessionPageType getType() {
			return type;
		}

		private Fragment create() {
			try {
				// Reflection needs a public no-argument constructor. On failure, the fallback
				// below picks a fragment by comparing the class and constructs it directly.
				return pageFragmentClass.newInstance();
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
				if (pageFragmentClass.equals(SessionGeneralExtendedFragment.class)) {
					return new SessionGeneralExtendedFragment();
				} else if(pageFragmentClass.equals(SessionStatisticsFragment.class)) {
					return new SessionStatisticsFragment();
				} else if(pageFragmentClass.equals(SessionEventsFragment.class)) {
					return new SessionEventsFragment();
				} else {
					return new SessionClipsFragment();
				}
			}
		}
	}

	public SessionInfoPagerAdapter(Context context, FragmentManager fm, List<SessionPage> pages) {
		// Only the current page's fragment is resumed; the other loaded pages are kept below the
		// resumed state.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.pages = new ArrayList<>(pages);
		size.setValue(pages.size());
		Timber.d("Creating pages %d", pages.size());
		this.context = context;
	}

	public void remove(SessionPage pageClass) {
		// SessionPage does not override equals, so pages are matched by identity and callers must
		// pass one of the shared constants.
		if (pages.contains(pageClass) && pages.remove(pageClass)) {
			Timber.d("Removing page");
			notifyDataSetChanged();
		}
	}

	public void add(SessionPage pageClass) {
		add(pageClass, null);
	}

	public void add(SessionPage pageClass, Integer idx) {
		if (!pages.contains(pageClass)) {
			if (idx != null) {
				// Example: with pages [INFO, STATS], add(CLIPS, 1) gives [INFO, CLIPS, STATS]. An
				// index above the current size throws IndexOutOfBoundsException.
				pages.add(idx, pageClass);
			} else {
				pages.add(pageClass);
			}
			Timber.d("Adding page");
			notifyDataSetChanged();
		}
	}

	@CallSuper
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		size.setValue(pages.size());
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = pages.get(position).create();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop every fragment on each data change and call getItem
		// again, so added, removed or moved pages show in their new places.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Nullable
	@Override
	public Parcelable saveState() {
		// Returning null means no page fragment states are saved with the pager's state.
		return null;
	}

	public View getTabView(@Nullable View convertView, int position, boolean selected, int count) {
		View v;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.tab_sessioninfo, null, false);
		}
		else {
			v = convertView;
		}

		TextView textView = v.findViewById(R.id.tv_tab_title);
		int selectedColor = context.getResources().getColor(R.color.deep_blue);
		int unselectedColor = context.getResources().getColor(R.color.black_semi_transparent8);

		if (selected) {
			textView.setTextColor(selectedColor);
		}
		else {
			textView.setTextColor(unselectedColor);
		}

		textView.setText(pages.get(position).getType().getName());

		TextView badgeView = v.findViewById(R.id.iv_tab_badge);
		// The badge shows only for a positive count: with count 3 it reads "3", and with 0 it is
		// gone.
		badgeView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
		badgeView.setText(String.valueOf(count));

		return v;
	}

	public void setArgs(Bundle args) {
		this.args = args;
	}

	public LiveData<Integer> getSize() {
		return size;
	}

	public SessionPage getPage(int position) {
		return pages.get(position);
	}

}
