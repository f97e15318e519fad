/*
 * Loads the sessions that match a filter, then asks for the statistics of the selected tab for
 * exactly those session ids. The answer fills up to three rings in the main row and the list of
 * charts. Swiping pages, the arrow icons, a new filter and a new comparison all go back through
 * loadSessions or loadTab, so the sessions list, the current tab and the last statistics are the
 * state these paths share. The filter and compare screens are opened for a result and receive
 * their input through LargeDataContainer under the "description_tag" extra. Their answer replaces
 * the field it belongs to.
 */
package com.aldevia.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.DashboardStatsAdapter;
import com.aldevia.main.adapters.DashboardTabsAdapter;
import com.aldevia.main.consts.enums.DashboardTab;
import com.aldevia.main.databinding.ActivityDashboardMainBinding;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter;
import com.aldevia.main.models.json.params.dashboard.DashboardFilter;
import com.aldevia.main.models.json.params.dashboard.IDashboardStatistics;
import com.aldevia.main.models.json.response.DashboardComprassionStatistics;
import com.aldevia.main.models.json.response.DashboardSession;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.roboto.fonto.FontoTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tennis dashboard: the sessions matching the filter (DashboardFilterActivity), summed up per tab (overview, serve,
 * stroke, points won, rally, fitness) as main rings and a list of charts; a chart opens DashboardDetailsActivity,
 * compare adds the averages of the players chosen on DashboardCompareActivity to the charts.
 */
public class DashboardActivity extends AToolbarActivity {

    /**
     * Request codes that let onActivityResult tell the filter screen's result from the compare
     * screen's result.
     */
    private static final int REQUEST_FILTER = 1;
    private static final int REQUEST_COMPARE = 2;

    private ActivityDashboardMainBinding binding;
    private DashboardTabsAdapter tabsAdapter;
    private DashboardStatsAdapter<DashboardComprassionStatistics> statsAdapter;
    /**
     * Sent to the filter screen as it stands and replaced only when that screen returns a non-null
     * filter with RESULT_OK.
     */
    private DashboardFilter filter = new DashboardFilter();
    private DashboardCompressionFilter comparison = new DashboardCompressionFilter();
    /**
     * Starts empty, so a tab loaded before the first answer sends zero session ids.
     */
    private List<DashboardSession> sessions = new ArrayList<>();
    /**
     * Null until the first statistics answer arrives; openDetails sends it only once it is set.
     */
    private IDashboardStatistics stats;
    /**
     * Read by the loadTab callback to drop late answers, so it must be updated before loadTab
     * runs.
     */
    private DashboardTab tab = DashboardTab.OVERVIEW;

    @Override
    protected int getLayout() {
        return R.layout.activity_dashboard_main;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater) {
        binding = ActivityDashboardMainBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.dashboard).toUpperCase());
        addMenuItemAsText(R.string.action_filter_by, v -> openFilter());

        statsAdapter = new DashboardStatsAdapter<>(this, tab);
        // The clicked item's position in the list becomes the page the details screen opens on.
        statsAdapter.setOnItemClickListener(item -> openDetails(statsAdapter.getItemPosition(item)));
        binding.rvDashboardStats.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDashboardStats.setAdapter(statsAdapter);

        tabsAdapter = new DashboardTabsAdapter(this);
        binding.vpDashboardTabs.setAdapter(tabsAdapter);
        binding.vpDashboardTabs.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tab is set before loadTab runs because loadTab captures the current value of
                // tab.
                showArrows(position);
                tab = tabsAdapter.getItem(position);
                loadTab();
            }
        });
        // Both buttons shift the page by one. On the first and last page showArrows hides the
        // button that would leave the range.
        binding.ivDashboardBackward.setOnClickListener(v -> binding.vpDashboardTabs.setCurrentItem(binding.vpDashboardTabs.getCurrentItem() - 1, true));
        binding.ivDashboardForward.setOnClickListener(v -> binding.vpDashboardTabs.setCurrentItem(binding.vpDashboardTabs.getCurrentItem() + 1, true));
        // The pager starts on page 0, so the backward arrow starts hidden.
        showArrows(0);

        binding.vDashboardCompare.setOnClickListener(v -> toggleCompare());

        // Only the sessions are requested here; their answer triggers the first loadTab.
        loadSessions();
    }

    private void showArrows(int position) {
        binding.ivDashboardBackward.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // With a single tab, position 0 is also the last page, so both arrows are hidden.
        binding.ivDashboardForward.setVisibility(position == tabsAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    private void loadSessions() {
        RequestPerformer.getDashboardSessions(filter, this, new RequestListener<List<DashboardSession>>() {
            @Override
            public void onSuccess(List<DashboardSession> response) {
                // A null answer counts as no sessions rather than keeping the sessions from
                // before.
                sessions = response != null ? response : new ArrayList<>();
                loadTab();
            }
        });
    }

    private void loadTab() {
        final DashboardTab requested = tab;
        long[] ids = new long[sessions.size()];
        // For example, sessions with ids 7 and 9 give the array {7, 9}, in list order.
        for (int i = 0; i < ids.length; i++) ids[i] = sessions.get(i).getId();
        RequestPerformer.getDashboardStatisticsForTab(requested, ids, this, new RequestListener<IDashboardStatistics>() {
            @Override
            public void onSuccess(IDashboardStatistics response) {
                // An answer for a tab left meanwhile is dropped.
                if (requested != tab || response == null) return;
                stats = response;
                showMainStats(response);
                // A null list is passed on when the answer has no detailed info, leaving the
                // adapter to handle the empty case.
                statsAdapter.update(requested, response.getDetailedInfo() != null
                        ? Arrays.asList(response.getDetailedInfo()) : null);
            }
        });
    }

    private void showMainStats(IDashboardStatistics statistics) {
        // Three parallel slots: index i of each array belongs to the same ring, title and
        // container.
        GraphRingChart[] rings = {binding.grDashboardMain1, binding.grDashboardMain2, binding.grDashboardMain3};
        FontoTextView[] names = {binding.tvDashboardMain1, binding.tvDashboardMain2, binding.tvDashboardMain3};
        View[] containers = {binding.vDashboardMain1, binding.vDashboardMain2, binding.vDashboardMain3};
        int[] titles = tab.getMainStatsRes();
        IDashboardStatistics.ISmallChartContainer[] values = statistics.getMainInfo();
        for (int i = 0; i < rings.length; i++) {
            // A slot shows only when it has both a title and a value; for example, a tab with two
            // titles always hides the third slot.
            boolean shown = i < titles.length && values != null && i < values.length && values[i] != null;
            containers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            if (!shown) continue;
            names[i].setText(titles[i]);
            // The maximum is set before the value, so the ring scales the value against the new
            // maximum before animating.
            rings[i].setValueMax(values[i].getMaxValue());
            rings[i].setValue(values[i].getPrimaryValue());
            rings[i].animateChanges();
        }
        // The whole main row goes away when the tab has no main titles, even though each slot is
        // already hidden.
        binding.vDashboardMain.setVisibility(titles.length == 0 ? View.GONE : View.VISIBLE);
    }

    private void toggleCompare() {
        // A second tap while comparing clears the comparison instead of opening the compare screen
        // again.
        if (statsAdapter.isInCompareMode()) {
            statsAdapter.clearCompareMode();
            return;
        }
        Intent intent = new Intent(this, DashboardCompareActivity.class);
        // The current comparison is handed over so the compare screen opens on the previous
        // choice.
        intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", comparison));
        startActivityForResult(intent, REQUEST_COMPARE);
    }

    /** Compares with the players the compare screen chose. */
    private void compare() {
        RequestPerformer.getDashboardComprassionStatistics(comparison, this,
                new RequestListener<List<DashboardComprassionStatistics>>() {
                    @Override
                    public void onSuccess(List<DashboardComprassionStatistics> response) {
                        // A null answer leaves the list as it was, in or out of compare mode.
                        if (response != null) statsAdapter.setCompareMode(response);
                    }
                });
    }

    private void openDetails(int page) {
        Intent intent = new Intent(this, DashboardDetailsActivity.class);
        intent.putExtra("dashboard_details_", tab);
        intent.putExtra("dashboard_details_page_", page);
        // Without statistics, the details screen gets only the tab and page extras and no data
        // container.
        if (stats != null) {
            intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE
                    .setData("dashboard_sessiond_", sessions)
                    .setData("dashboard_statistics_", stats));
        }
        startActivity(intent);
    }

    private void openFilter() {
        Intent intent = new Intent(this, DashboardFilterActivity.class);
        intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", filter));
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen keeps the current filter and reloads nothing.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            LargeDataContainer result = extractLargeData(data);
            Object newFilter = result != null ? result.getData("bundle_filter_") : null;
            if (newFilter != null) {
                filter = (DashboardFilter) newFilter;
                // The sessions are reloaded first, and their answer then reloads the statistics of
                // the current tab.
                loadSessions();
            }
        }
        if (requestCode == REQUEST_COMPARE && resultCode == Activity.RESULT_OK) {
            LargeDataContainer result = extractLargeData(data);
            Object chosen = result != null ? result.getData("bundle_filter_") : null;
            if (chosen != null) {
                // The chosen players replace the comparison, and the comparison statistics are
                // requested right away.
                comparison = (DashboardCompressionFilter) chosen;
                compare();
            }
        }
    }
}
