/*
 * Shows the detailed dashboard statistics for one tab in two linked pagers: a header pager that
 * the user swipes or steps through with arrow buttons, and a stats pager that cannot be swiped and
 * follows the header's selection. The tab and starting page come from intent extras, while the
 * sessions and statistics come from the shared LargeDataContainer. Touches on the drag view go to
 * a callback that setupPager stores, so setupDrag's listener relies on setupPager having run
 * before any touch arrives.
 */
package com.aldevia.main.activities;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.DashboardDetailsHeaderAdapter;
import com.aldevia.main.adapters.DashboardDetailsStatsAdapter;
import com.aldevia.main.adapters.base.DashboardChartHelper;
import com.aldevia.main.consts.enums.DashboardTab;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.dashboard.IDashboardStatistics;
import com.aldevia.main.models.json.response.DashboardSession;
import com.aldevia.main.views.StaticViewPager;

import java.util.Arrays;
import java.util.List;

public class DashboardDetailsActivity extends AToolbarActivity {
  private ViewPager                                    pager;
  private StaticViewPager                              vpStats;
  /**
   * Returned by the stats adapter when its interaction callback is set, and used to pass raw touch
   * events from the drag view into the adapter.
   */
  private DashboardDetailsStatsAdapter.DashboardDetailsReversalCallback statsPagerCallback;
  /**
   * Read from the large-data container and passed to the stats adapter; stays null when the
   * container is missing.
   */
  private List<DashboardSession>                       sessions;

  @Override
  protected int getLayout() {
    return R.layout.activity_dashboard_details;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    setupDrag();

    DashboardTab tab = (DashboardTab) getIntent().getSerializableExtra("dashboard_details_");

    LargeDataContainer data = extractLargeData();
    IDashboardStatistics stats = null;

    if (data != null) {
      sessions = (List<DashboardSession>) data.getData("dashboard_sessiond_");
      stats = (IDashboardStatistics) data.getData("dashboard_statistics_");
    }

    // Detailed statistics are used only when both sessions and statistics were found; otherwise
    // prepareStats receives null.
    if (sessions != null && stats != null) {
      setupPager(DashboardChartHelper.prepareStats(tab, Arrays.asList(stats.getDetailedInfo())),
                 getIntent().getIntExtra("dashboard_details_page_", 0));
    } else {
      setupPager(DashboardChartHelper.prepareStats(tab, null), getIntent().getIntExtra("dashboard_details_page_", 0));
    }

    setToolBarTitle(((getString(R.string.dashboard) + " " + tab.getName())).toUpperCase());
  }

  private long[] extractSessionIds(List<DashboardSession> sessions) {
    int size = sessions.size();
    long[] ids = new long[size];

    for (int i = 0; i < size; i++) {
      ids[i] = sessions.get(i).getId();
    }
    return ids;
  }

  /**
   * The stats list must have at least one entry, because its first element supplies the tab for
   * the header adapter.
   */
  private void setupPager(List<DashboardChartHelper.ComplexDashboardStat> stats, int page) {
    DashboardDetailsStatsAdapter adapter = new DashboardDetailsStatsAdapter(this, stats, sessions);

    vpStats = (StaticViewPager) findViewById(R.id.vp_details_stats);
    // Paging is disabled so the stats pager moves only when the header pager or the adapter
    // callback moves it.
    vpStats.setPagingEnabled(false);
    vpStats.initiateWithViewPagerAdapter(adapter);

    statsPagerCallback = adapter.setInteractionCallback((view, state) -> {
      // The adapter passes a page index as state, which moves the stats pager directly.
      vpStats.setCurrentItem(state, true);

      return true;
    });

    // region Tabs pager

    final View backward = findViewById(R.id.iv_details_backward);
    final View forward = findViewById(R.id.iv_details_forward);
    pager = (ViewPager) findViewById(R.id.vp_details_tabs);

    final DashboardDetailsHeaderAdapter header = new DashboardDetailsHeaderAdapter(this, stats.get(0).getTab());
    pager.setAdapter(header);
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        vpStats.setCurrentItem(position, true);
        header.setCurrentPosition(position);
        // Arrows are hidden at the ends; with three pages, position 0 hides backward and position
        // 2 hides forward.
        backward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        forward.setVisibility(position == header.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };

    pager.addOnPageChangeListener(listener);
    // The listener is attached first so that moving to the requested page also updates the stats
    // pager, header position and arrows.
    pager.setCurrentItem(page, true);

    // Steps one page back; the button is invisible on the first page.
    backward.setOnClickListener(v -> {
      pager.setCurrentItem(pager.getCurrentItem() - 1, true);
    });

    forward.setOnClickListener(v -> {
      pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    });

    // endregion
  }

  private void setupDrag() {
    findViewById(R.id.v_drag).setOnTouchListener((v, event) -> {
      int action = event.getAction();

      // Each touch event is forwarded unchanged and is always consumed by returning true.
      statsPagerCallback.sendTouch(event);

      return true;
    });
  }
}
