/*
 * Shows one full-size chart page per dashboard stat, with ring graphs and a title line above each
 * chart. initiateView builds a Holder for the page, configures the chart and its rings, and
 * registers chart listeners that switch the page between an all-time view and a details view.
 * Touching a point selects it and enters details mode: the mainGraph ring shows that value, the
 * chart widens over the average ring, and the title shows the date of the matching session.
 * Lifting the finger clears the highlight, and onNothingSelected runs the same animations in
 * reverse. One isInDetailsMod flag is shared by every page, and touches forwarded from outside
 * reach the page at getCurrentPosition through associatedViews.
 */
package com.aldevia.main.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.R;
import com.aldevia.main.adapters.base.AViewPagerAdapter;
import com.aldevia.main.adapters.base.DashboardChartHelper;
import com.aldevia.main.adapters.base.pcallbacks.InteractionCallback;
import com.aldevia.main.adapters.base.pcallbacks.ReversalInteractionCallback;
import com.aldevia.main.models.json.response.DashboardSession;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.DateUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A pager adapter for dashboard detail stats
 */
public class DashboardDetailsStatsAdapter extends AViewPagerAdapter<InteractionCallback, DashboardDetailsStatsAdapter.DashboardDetailsReversalCallback> {
    /**
     * Used for the moving ring, the container slide and the chart resize, so those three
     * animations finish together.
     */
    private final static long ANIMATION_DURATION = 450l;

    /**
     * Defensive copy of the caller's list, so the page count stays fixed while the adapter lives.
     */
    private List<DashboardChartHelper.ComplexDashboardStat> items;
    /**
     * Page position to Holder, filled at the end of initiateView; a page built again at the same
     * position replaces the older holder.
     */
    private Map<Integer, Holder> associatedViews = new HashMap<>();
    /**
     * Stays null when the constructor receives null, and the title then falls back to the no-data
     * text on every selection.
     */
    private List<DashboardSession> sessions;
    /**
     * True while a point is selected and the chart is widened. It tells onValueSelected whether to
     * run the enter animations or only update the value and title.
     */
    private boolean isInDetailsMod = false;

    public DashboardDetailsStatsAdapter(final Context context, final List<DashboardChartHelper.ComplexDashboardStat> items, final List<DashboardSession> sessions) {
        super(context);
        this.items = new ArrayList<>(items);

        if (sessions != null) {
            this.sessions = new ArrayList<>(sessions);
        }
    }

    /**
     * Handles touch events sent in from outside the chart. It looks up the holder of the current
     * page, so that page's initiateView must already have run.
     */
    @Override
    protected DashboardDetailsReversalCallback initReversalCallback() {
        return event -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // highlight a touched point
                final BarLineChartBase chart = associatedViews.get(getCurrentPosition()).getChart(items.get(getCurrentPosition()).getChartType());
                // A press highlights the entry under the finger at once and notifies the chart's
                // listeners. Later move and up events then go through the chart's own touch
                // handling below.
                final Highlight touchedPoint = chart.getHighlightByTouchPoint(event.getX(), event.getY());
                chart.highlightValue(touchedPoint, true);
            }

            // forward the touch event to the chart
            associatedViews.get(getCurrentPosition()).getChart(items.get(getCurrentPosition()).getChartType())
                    .onTouchEvent(event);
        };
    }

    @Override
    protected void initiateView(final View view, final int position) {
        final DashboardChartHelper.ComplexDashboardStat item = items.get(position);

        final Holder holder = new Holder(view);
        final BarLineChartBase chart = holder.getChart(item.getChartType());
        // No comparison stat is passed here, so the detail page only ever draws the primary data.
        DashboardChartHelper.setUpChartView(chart, holder.itemGraph, item, null);

        // prepare ring graph views
        holder.mainGraph.setFillColor(item.getColorRes());
        // getUnitName returns a string resource id, which is also used for the title below.
        holder.mainGraph.setUnit(item.getGraph().getUnitName());
        holder.mainGraph.setValueMax(item.getMax());
        // This ring animates its value in 400 ms, slightly shorter than the 450 ms fly-in of
        // animatedGraph.
        holder.mainGraph.setAnimationDuration(400);

        holder.animatedGraph.setFillColor(item.getColorRes());
        holder.animatedGraph.setUnit(item.getGraph().getUnitName());
        holder.animatedGraph.setValueMax(item.getMax());
        holder.animatedGraph.setAnimationDuration(ANIMATION_DURATION);

        // A unit id of zero or less means no unit, so the title shows only the all-time label.
        if(item.getGraph().getUnitName() > 0)
            holder.title.setText(getContext().getString(R.string.all_time) + " | " + getContext().getString(item.getGraph().getUnitName()));
        else
            holder.title.setText(getContext().getString(R.string.all_time));

        // Tap and drag highlighting must be on, because a highlight is what calls onValueSelected
        // and starts details mode.
        chart.setHighlightPerDragEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.setScaleXEnabled(true);

        // Only translate and gesture-end do anything here. The other callbacks are left empty.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) { }
            @Override public void onChartSingleTapped(MotionEvent me) {}
            @Override public void onChartDoubleTapped(MotionEvent me) { }
            @Override public void onChartLongPressed(MotionEvent me) {}
            @Override public void onChartScale(MotionEvent me, float scaleX, float scaleY) { }
            @Override public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) { }
            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                // In details mode X-dragging is switched off. A drag is then passed by reflection
                // to the touch listener's private performHighlightDrag, so the highlight follows
                // the finger. If the method is missing or can't be invoked, the stack trace is
                // printed and the drag does nothing.
                if(isInDetailsMod) {
                    try {
                        final BarLineChartTouchListener touchListener = (BarLineChartTouchListener) chart.getOnTouchListener();
                        final Method m = touchListener.getClass().getDeclaredMethod("performHighlightDrag", MotionEvent.class);
                        m.setAccessible(true);
                        m.invoke(touchListener, me);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // On finger lift the highlight is cleared with a negative data-set index, which
                // leads the chart to report onNothingSelected and leave details mode.
                if(me.getAction() == MotionEvent.ACTION_UP)
                    chart.highlightValue(0, -1);
            }
        });

        // Selection drives the details mode, and clearing the selection leaves it.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(final Entry e, final Highlight h) {
                // set values
                holder.mainGraph.setValue(e.getY());
                // The argument is true only for the first selection, the one that starts details
                // mode.
                holder.mainGraph.animateChanges(!isInDetailsMod);

                if(!isInDetailsMod) {
                    // From here on drags move the highlight instead of panning the chart.
                    chart.setDragXEnabled(false);
                    // start animations
                    AnimationUtils.AdvancedTranslateAnimator
                            .get(holder.animatedGraph)
                            .fromView(holder.animatedGraph)
                            .toView(holder.mainGraph)
                            .animate(ANIMATION_DURATION, new Animator.AnimatorListener() {
                                // on animation start
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    holder.animatedGraph.setVisibility(View.VISIBLE);
                                    // Both static rings are hidden while the moving copy flies
                                    // from its own position to mainGraph. onAnimationEnd then
                                    // shows mainGraph with the selected value.
                                    if(holder.mainGraph.getVisibility() != View.INVISIBLE)
                                        holder.mainGraph.setVisibility(View.INVISIBLE);
                                    if(holder.itemGraph.getVisibility() != View.INVISIBLE)
                                        holder.itemGraph.setVisibility(View.INVISIBLE);
                                    holder.animatedGraph.setValue(holder.mainGraph.getValue());
                                    holder.animatedGraph.animateChanges();
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    holder.mainGraph.setVisibility(View.VISIBLE);
                                    holder.animatedGraph.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });

                    // Slides the data container down from its current y by its own height.
                    final ObjectAnimator animation = ObjectAnimator.ofFloat(
                            holder.actualContainer,
                            "y",
                            holder.actualContainer.getY(),
                            holder.actualContainer.getHeight());
                    animation.setDuration(ANIMATION_DURATION);
                    animation.start();

                    // animate actual graph changes
                    final ValueAnimator anim = ValueAnimator.ofInt(chart.getWidth(), chart.getWidth() + holder.itemGraph.getWidth());
                    anim.addUpdateListener(valueAnimator -> {
                        RelativeLayout.LayoutParams currLayoutParams = (RelativeLayout.LayoutParams) chart.getLayoutParams();
                        currLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
                        currLayoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                        chart.setLayoutParams(currLayoutParams);
                    });
                    anim.setDuration(ANIMATION_DURATION);
                    anim.start();
                    // Set after starting the animations, so later selections in this mode only
                    // update the value and title.
                    isInDetailsMod = true;
                }

                // update date description text
                DashboardSession session = null;
                // The entry's data must hold the session id as a Long. The first session with that
                // id is used.
                if(sessions != null){
                    for (DashboardSession s: sessions)
                        if(s.getId() == (Long) e.getData()) {
                            session = s;
                            break;
                        }
                }
                if(session != null)
                    holder.title.setText(DateUtils.formatDate(session.getStartTime())
                            + " | " + DateUtils.getNonMilitaryDate(session.getStartTime()));
                else
                    holder.title.setText(R.string.no_data);
            }

            // Reverses the enter animations, but only if details mode is active. The title is
            // reset in either case.
            @Override
            public void onNothingSelected() {
                // start animations
                if(isInDetailsMod) {
                    chart.setDragXEnabled(true);
                    // The moving ring now flies to the gr_chart_avg_dull view and shows
                    // itemGraph's value. itemGraph is visible again when the animation ends.
                    AnimationUtils.AdvancedTranslateAnimator
                            .get(holder.animatedGraph)
                            .fromView(holder.animatedGraph)
                            .toView(holder.main.findViewById(R.id.gr_chart_avg_dull))
                            .animate(ANIMATION_DURATION, new Animator.AnimatorListener() {
                                // on animation start
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    holder.animatedGraph.setVisibility(View.VISIBLE);
                                    if(holder.mainGraph.getVisibility() != View.INVISIBLE)
                                        holder.mainGraph.setVisibility(View.INVISIBLE);
                                    if(holder.itemGraph.getVisibility() != View.INVISIBLE)
                                        holder.itemGraph.setVisibility(View.INVISIBLE);
                                    holder.animatedGraph.setValue(holder.itemGraph.getValue());
                                    holder.animatedGraph.animateChanges();
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    holder.itemGraph.setVisibility(View.VISIBLE);
                                    holder.animatedGraph.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {
                                }
                            });

                    // Slides the container from mainGraph's height back to the top.
                    final ObjectAnimator animation = ObjectAnimator.ofFloat(
                            holder.actualContainer,
                            "y",
                            holder.mainGraph.getHeight(),
                            0);
                    animation.setDuration(ANIMATION_DURATION);
                    animation.start();

                    // animate actual graph changes
                    final ValueAnimator anim = ValueAnimator.ofInt(chart.getWidth(), chart.getWidth() - holder.itemGraph.getWidth());
                    anim.addUpdateListener(valueAnimator -> {
                        ViewGroup.LayoutParams currLayoutParams = chart.getLayoutParams();
                        currLayoutParams.width = (Integer) valueAnimator.getAnimatedValue();
                        chart.setLayoutParams(currLayoutParams);
                    });
                    anim.setDuration(ANIMATION_DURATION);
                    anim.start();
                    isInDetailsMod = false;
                }
                // restore the default description text
                if(item.getGraph().getUnitName() > 0)
                    holder.title.setText(getContext().getString(R.string.all_time) + " | " + getContext().getString(item.getGraph().getUnitName()));
                else
                    holder.title.setText(getContext().getString(R.string.all_time));
            }
        });
        // Registered last, so the reversal callback finds this page's holder.
        associatedViews.put(position, holder);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    protected int getLayout(final int position) {
        // Every page uses the same layout, and the chart type picks the visible chart inside it.
        return R.layout.item_dashboard_detail;
    }

    /**
     * Caches the views of one page's layout and keeps main as the page root for lookups of further
     * views.
     */
    private static class Holder{
        GraphRingChart animatedGraph, mainGraph, itemGraph;
        TextView title;
        View actualContainer;
        private LineChart chartL;
        private BarChart chartB;
        View main;

        public Holder(final View parent){
            animatedGraph = parent.findViewById(R.id.gr_chart_moving);
            mainGraph = parent.findViewById(R.id.gr_chart_main);
            itemGraph = parent.findViewById(R.id.gr_chart_avg);
            actualContainer = parent.findViewById(R.id.v_data_container);
            title = parent.findViewById(R.id.tv_details);
            chartL = parent.findViewById(R.id.chart_line);
            chartB = parent.findViewById(R.id.chart_bar);
            main = parent;
        }

        // chart type 0 is the bar chart, any other type the line chart
        <T extends BarLineChartBase> T getChart(final int chartType){
            if(chartType == 0) {
                chartL.setVisibility(View.GONE);
                chartB.setVisibility(View.VISIBLE);
                return (T) chartB;
            } else {
                chartB.setVisibility(View.GONE);
                chartL.setVisibility(View.VISIBLE);
                return (T) chartL;
            }
        }
    }

    /**
     * Lets the adapter's owner push raw touch events into the chart of the current page.
     */
    public interface DashboardDetailsReversalCallback extends ReversalInteractionCallback {
        void sendTouch(MotionEvent me);
    }
}
