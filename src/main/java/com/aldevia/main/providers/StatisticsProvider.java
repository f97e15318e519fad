/*
 * Builds per-player statistics for a tennis session and supplies the formulas that turn them into
 * display figures. StatisticFactory fills a two-slot array of CompleteStatistics. It starts from
 * the media's tennis statistics, filling in rally and error counts that are missing, then adds
 * drill statistics. Tennis scores are copied in only when the session has no drill statistics. A
 * player who is missing from the user list gets an anonymous Participant with a localized guest
 * name and the statistic's user id. Formulas and its nested Drills hold stateless helpers that
 * sum, average or take the maximum of statistic fields.
 */
package com.aldevia.main.providers;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.info.DrillSessionInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TennisScore;
import com.aldevia.main.models.session.statistics.TennisStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatisticsProvider {

    private StatisticsProvider() {}

    /**
     * Linear search that returns the first entry whose user id matches. Returns null when the info
     * is null, has no drill statistics list, or has no matching entry.
     */
    public static DrillStatistics getDrillStatisticsForParticipant(DrillSessionInfo drillSessionInfo, long userId) {
        if (drillSessionInfo != null && drillSessionInfo.getDrillStatistics() != null) {
            for (DrillStatistics statistics : drillSessionInfo.getDrillStatistics()) {
                if (statistics.getUserId() == userId) {
                    return statistics;
                }
            }
        }
        return null;
    }

    /**
     * Counts the player's OUT and NET ball events, leaving out first and second serves. This runs
     * only when both stored counts are zero or below, so counts that are already set are kept. For
     * example, the player's forehand OUT, backhand NET and first-serve OUT events give out=1 and
     * net=1. The passed statistics object is changed in place and returned.
     */
    private static TennisStatistics setupErrors(List<TennisEvent> tennisEvents, TennisStatistics stats) {
        if (stats.getPlayerNetEvent() <= 0 && stats.getPlayerOutEvent() <= 0) {
            int out = 0;
            int net = 0;
            for (TennisEvent event : tennisEvents) {
                if (event.getUserId() == stats.getUserId() && (!(event.getStrokeType() == TennisEvent.StrokeType.FIRST_SERVE || event.getStrokeType() == TennisEvent.StrokeType.SECOND_SERVE))) {
                    // Ball statuses other than OUT and NET fall through the switch without being
                    // counted.
                    switch (event.getBallStatus()) {
                        case OUT:
                            out++;
                            break;
                        case NET:
                            net++;
                            break;
                    }
                }
            }
            stats.setPlayerOutEvent(out);
            stats.setPlayerNetEvent(net);
        }
        return stats;
    }

    /**
     * Runs only when rallies exist and no rally count is stored yet. It counts rallies that are
     * not NO_CHANGE and groups them by strike count to pick the most frequent strike count. It
     * then stores three values: the rally count, how many rallies have that strike count, and how
     * many of those this player won.
     */
    private static TennisStatistics setupRallies(List<TennisRally> tennisRallies, TennisStatistics stats) {
        if (tennisRallies != null && !tennisRallies.isEmpty() && stats.getRallyCount() <= 0) {
            // Maps each strike count to the number of counted rallies that have it.
            Map<Integer, Integer> rallyCounts = new HashMap<>();
            int freqValue = 0;
            int frequency = 0;
            int rallyCount = 0;
            for (TennisRally rally : tennisRallies) {
                if (rally.getRallyType() != TennisRally.RallyType.NO_CHANGE) {
                    rallyCount++;
                    if (rallyCounts.containsKey(rally.getNumberStrikesInPattern())) {
                        rallyCounts.put(rally.getNumberStrikesInPattern(), rallyCounts.get(rally.getNumberStrikesInPattern()) + 1);
                    } else {
                        rallyCounts.put(rally.getNumberStrikesInPattern(), 1);
                    }
                }
            }
            // First pass finds the highest count, second pass collects every strike count reaching it
            List<Integer> sortedCounts = new ArrayList<>();
            int currentCount = 0;
            // Because currentCount carries over from the first lap, no key can raise it in the
            // second lap, so every key whose count equals it is collected. For example, {3:2, 5:4,
            // 7:4} gives a maximum of 4 in the first lap and collects 5 and 7 in the second.
            for (int lapNumber = 0; lapNumber < 2; lapNumber++) {
                for (Integer dpCount : rallyCounts.keySet()) {
                    if (currentCount < rallyCounts.get(dpCount)) {
                        currentCount = rallyCounts.get(dpCount);
                    } else {
                        if (lapNumber == 1 && currentCount == rallyCounts.get(dpCount)) {
                            sortedCounts.add(dpCount);
                        }
                    }
                }
            }
            // On a tie the middle strike count is taken
            if (sortedCounts.size() > 1) {
                // The list is sorted in descending order and the index is round(size/2 - 1). Two
                // ties [7,5] take index 0, which is 7. Three ties [9,7,5] take index round(0.5)=1,
                // which is 7. Four ties take index 1.
                Collections.sort(sortedCounts, Collections.reverseOrder());
                freqValue = sortedCounts.get(Math.round((sortedCounts.size() / 2F)-1));
            } else if (!sortedCounts.isEmpty()) {
                freqValue = sortedCounts.get(0);
            }
            // When every rally is NO_CHANGE, freqValue stays 0, and rallyCount is stored as 0. The
            // guard above then lets this method run again on a later call.
            int freqWin = 0;
            // Counts rallies of the chosen strike count that this player won.
            for (TennisRally rally : tennisRallies) {
                if (rally.getRallyType() != TennisRally.RallyType.NO_CHANGE && rally.getPlayerWinId() == stats.getUserId()) {
                    if (rally.getNumberStrikesInPattern() == freqValue) {
                        freqWin++;
                    }
                }
            }
            // Counts every non-NO_CHANGE rally of the chosen strike count, whoever won it.
            for (TennisRally rally : tennisRallies) {
                if (rally.getRallyType() != TennisRally.RallyType.NO_CHANGE && rally.getNumberStrikesInPattern() == freqValue) {
                    frequency++;
                }
            }
            stats.setRallyCount(rallyCount);
            stats.setMostFrequentRally(frequency);
            stats.setPlayerMostFrequentRally(freqWin);
        }
        return stats;
    }

    /**
     * Holds the session media and known users and writes its results into allStats. The array has
     * two slots, and any slot left unfilled stays null.
     */
    public static class StatisticFactory {
        private FullSessionMedia.TennisMedia media;
        private List<Session.User> users;
        /**
         * Has exactly two slots, indexed in the order the statistics are found in the media.
         */
        CompleteStatistics[] allStats = new CompleteStatistics[2];

        public StatisticFactory(FullSessionMedia.TennisMedia tennisMedia, List<Session.User> players) {
            this.media = tennisMedia;
            this.users = players;
        }

        /**
         * The tennis step must run first, because the drill step uses its count to decide between
         * two paths. With a count of zero it creates new entries; otherwise it attaches drill
         * statistics to the existing ones. Scores are applied only when no drill statistics exist.
         */
        public CompleteStatistics[] getStatistics() {
            int usersCount = 0;
            usersCount = prepareDefaultStats();
            if (!prepareDrillStats(usersCount)) {
                prepareScores();
            }
            return allStats;
        }

        /**
         * Returns true whenever the media has a drill statistics list, even an empty one, and
         * false otherwise. That result decides whether scores are applied afterwards.
         */
        private boolean prepareDrillStats(int usersCount) {
            DrillSessionInfo drillSessionInfo = media.getDrillInfo();
            if (drillSessionInfo != null && drillSessionInfo.getDrillStatistics() != null) {
                if (usersCount == 0) {
                    for (DrillStatistics drillStats : drillSessionInfo.getDrillStatistics()) {
                        if (drillStats != null) {
                            // This check runs before each addition, so once both slots are full
                            // the method stops and reports that drill statistics were handled.
                            if (usersCount == allStats.length) {
                                return true;
                            }
                            boolean added = false;
                            for (Session.User participant : users) {
                                if (drillStats.getUserId() == participant.getId()) {
                                    allStats[usersCount] = new CompleteStatistics(drillStats, participant);
                                    usersCount++;
                                    added = true;
                                }
                            }
                            if (!added) {
                                // Stands in for a user missing from the list. The guest name is
                                // read from the app context's string resources on each call, and
                                // the id comes from the drill statistic.
                                allStats[usersCount] = new CompleteStatistics(drillStats, new Participant() {
                                    @Override
                                    public String getName() {
                                        return AldeViaApp.Companion.getContext().getString(R.string.guest);
                                    }

                                    @Override
                                    public long getId() {
                                        return drillStats.getUserId();
                                    }
                                });
                                usersCount++;

                            }
                        }
                    }
                } else {
                    // Attaches each drill statistic to the first slot whose participant id
                    // matches. Entries with no match keep the empty DrillStatistics they were
                    // created with.
                    for (DrillStatistics drillStats : drillSessionInfo.getDrillStatistics()) {
                        for (int i = 0; i < allStats.length; i++) {
                            if (allStats[i] != null && drillStats.getUserId() == allStats[i].getParticipant().getId()) {
                                allStats[i].dStats = drillStats;
                                break;
                            }
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        }

        /**
         * For each non-null tennis statistic, fills in rally and error counts, then stores it with
         * its matching user or a guest participant. Returns how many slots were filled. The rally
         * and error setup runs before the full-array check, so a statistic beyond the second is
         * still changed before the loop breaks.
         */
        private int prepareDefaultStats() {
            List<TennisStatistics> statistics = media.getStatistics();
            int userCounts = 0;
            if (statistics != null) {
                for (TennisStatistics stats : statistics) {
                    if (stats == null)
                        continue;
                    // A null rally list is accepted here, because setupRallies checks for it.
                    stats = setupRallies(media.getRallies(), stats);
                    final TennisStatistics finalStatistic = setupErrors(media.getEvents(), stats);
                    if (userCounts == allStats.length) {
                        break;
                    }
                    boolean added = false;
                    for (Session.User participant : users) {
                        if (finalStatistic.getUserId() == participant.getId()) {
                            allStats[userCounts] = new CompleteStatistics(finalStatistic, participant);
                            added = true;
                            userCounts++;
                        }
                    }
                    if (!added) {
                        allStats[userCounts] = new CompleteStatistics(finalStatistic, new Participant() {
                            @Override
                            public String getName() {
                                return AldeViaApp.Companion.getContext().getString(R.string.guest);
                            }

                            @Override
                            public long getId() {
                                return finalStatistic.getUserId();
                            }
                        });
                        userCounts++;
                    }
                }
            }
            return userCounts;
        }

        /**
         * For each filled slot, writes the score of every TennisScore with the same user id into
         * that entry's drill statistics. If several scores match, the last one wins. Entries built
         * from tennis statistics still have the DrillStatistics created by the field initializer
         * to hold the score.
         */
        private void prepareScores() {
            for (int i = 0; i < allStats.length; i++) {
                for (TennisScore score : media.getTennisScores()) {
                    if (allStats[i] != null && score.getUserId() == allStats[i].participant.getId()) {
                        allStats[i].dStats.setScore(score.getScore());
                    }
                }
            }
        }

    }

    /**
     * Pairs one participant with tennis and drill statistics. dStats starts as an empty
     * DrillStatistics, so an entry built from tennis statistics still has drill statistics to
     * receive a score. An entry built from drill statistics keeps tStats null.
     */
    public static class CompleteStatistics {
        private DrillStatistics dStats = new DrillStatistics();
        private TennisStatistics tStats;
        private Participant participant;

        private CompleteStatistics(TennisStatistics tStats, Participant participant) {
            this.tStats = tStats;
            this.participant = participant;
        }

        private CompleteStatistics(DrillStatistics dStats, Participant participant) {
            this.dStats = dStats;
            this.participant = participant;
        }

        public TennisStatistics getStats() {
            return tStats;
        }

        public DrillStatistics getDrillStats() {
            return dStats;
        }

        public Participant getParticipant() {
            return participant;
        }
    }

    /**
     * Session.User objects are passed wherever a Participant is expected, so they implement this
     * interface.
     */
    public interface Participant {
        String getName();

        long getId();
    }

    /**
     * The methods ending in Max mostly add a field over every player passed in, giving a combined
     * total or an upper bound for the matching single-player figure.
     */
    public final static class Formulas {
        private Formulas() {
        }

        public static int getCaloriesBurnedMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getCalories();
            }
            return result;
        }

        /**
         * Divides total distance by the rally count and truncates the result to int. Returns 0
         * when there are no rallies, which avoids dividing by zero.
         */
        public static int getAvgDistancePerRally(TennisStatistics mStats) {
            if (mStats.getRallyCount() == 0) {
                return 0;
            }
            return (int) (mStats.getMillage() / mStats.getRallyCount());
        }

        /**
         * Divides each player's distance by the main player's rally count, then adds the results.
         */
        public static int getAvgDistancePerRallyMax(TennisStatistics main, TennisStatistics[] mStats) {
            if (main.getRallyCount() == 0) {
                return 0;
            }
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getMillage() / main.getRallyCount();
            }
            return result;
        }

        public static int getTotalDistanceCoveredMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getMillage();
            }
            return result;
        }

        public static int getTotalWinPointsMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getTotalWinPoints();
            }
            return result;
        }

        public static int getAcesMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getAces();
            }
            return result;
        }

        public static int getDoubleFaultsMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getDoubleFaults();
            }
            return result;
        }

        public static int getWinsMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getWin();
            }
            return result;
        }

        public static int getUnforcedErrorsMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getUnforcedError();
            }
            return result;
        }

        public static int getNetApproachesMax(TennisStatistics... mStats) {
            int result = 0;
            for (TennisStatistics tStats : mStats) {
                result += tStats.getNetApproaches();
            }
            return result;
        }

        /**
         * With two players, Math.abs(mainIndex - 1) maps index 0 to 1 and index 1 to 0, which
         * selects the opponent. Receiving points won are the opponent's serves in that the
         * opponent did not win. For example, first serves 10 in with 7 won and second serves 5 in
         * with 2 won give 3 + 3 = 6.
         */
        public static int getReceivingPointsWon(int mainIndex, TennisStatistics... mStats) {
            TennisStatistics stats = mStats[Math.abs(mainIndex - 1)];
            return (stats.getFirstServeIn() - stats.getFirstServeWin()) + (stats.getSecondServeIn() - stats.getSecondServeWin());
        }

        /**
         * The opponent's serves in, which caps getReceivingPointsWon.
         */
        public static int getReceivingPointsWonMax(int mainIndex, TennisStatistics... mStats) {
            TennisStatistics stats = mStats[Math.abs(mainIndex - 1)];
            return stats.getFirstServeIn() + stats.getSecondServeIn();
        }

        public static int getErrorsMax(TennisStatistics stats) {
            return stats.getPlayerOutEvent() + stats.getPlayerNetEvent();
        }

        public static int getForehandBackhandRatioMax(TennisStatistics stats) {
            return stats.getBackhandTotal() + stats.getForehandTotal();
        }

        public static int getReturnErrorsMax(TennisStatistics stats) {
            return stats.getReturnOutTotal() + stats.getReturnNetTotal();
        }

        public static int getReturnForehandBackhandRatioMax(TennisStatistics stats) {
            return stats.getReturnForehandTotal() + stats.getReturnBackhandTotal();
        }

        /**
         * Rounded to the nearest whole percent, so 7 of 12 first serves gives 58.33, which rounds
         * to 58. Returns 0 when no first serves were hit.
         */
        public static int getFirstServeInPercentage(TennisStatistics stats) {
            if (stats.getFirstServeTotal() == 0) {
                return 0;
            }
            return Math.round((stats.getFirstServeIn() * 100F) / stats.getFirstServeTotal());
        }

        public static int getServesInT(TennisStatistics stats) {
            return stats.getFirstServeT() + stats.getSecondServeT();
        }

        public static int getServesInBody(TennisStatistics stats) {
            return stats.getFirstServeBody() + stats.getSecondServeBody();
        }

        public static int getServesInWide(TennisStatistics stats) {
            return stats.getFirstServeWide() + stats.getSecondServeWide();
        }

        public static int getServesInMax(TennisStatistics stats) {
            // Adds aces to the serves in.
            return stats.getFirstServeIn() + stats.getSecondServeIn() + stats.getAces();
        }

        /**
         * Short T serves are all T serves minus the deep ones. For example, 10 T serves with 4
         * deep give 6 short.
         */
        public static int getServesInTShort(TennisStatistics stats) {
            return stats.getSecondServeT() + stats.getFirstServeT() - getServesInTDeep(stats);
        }

        public static int getServesInTDeep(TennisStatistics stats) {
            return stats.getFirstServeTDepth() + stats.getSecondServeTDepth();
        }

        public static int getServesInBodyShort(TennisStatistics stats) {
            return stats.getSecondServeBody() + stats.getFirstServeBody() - getServesInBodyDeep(stats);
        }

        public static int getServesInBodyDeep(TennisStatistics stats) {
            return stats.getFirstServeBodyDepth() + stats.getSecondServeBodyDepth();
        }

        public static int getServesInWideShort(TennisStatistics stats) {
            return stats.getSecondServeWide() + stats.getFirstServeWide() - getServesInWideDeep(stats);
        }

        public static int getServesInWideDeep(TennisStatistics stats) {
            return stats.getFirstServeWideDepth() + stats.getSecondServeWideDepth();
        }

        /**
         * Deep serves count double, so 6 short and 4 deep give 6 + 8 = 14. The Body and Wide
         * versions below follow the same rule.
         */
        public static int getServesInTMax(TennisStatistics stats) {
            return getServesInTShort(stats) + (getServesInTDeep(stats) * 2);
        }

        public static int getServesInBodyMax(TennisStatistics stats) {
            return getServesInBodyShort(stats) + (getServesInBodyDeep(stats) * 2);
        }

        public static int getServesInWideMax(TennisStatistics stats) {
            return getServesInWideShort(stats) + (getServesInWideDeep(stats) * 2);
        }

        public final static class Drills {
            private Drills() {
            }

            public static int getServesIn(TennisStatistics stats) {
                return stats.getFirstServeIn() + stats.getSecondServeIn();
            }

            public static int getServesInMax(TennisStatistics stats) {
                return stats.getFirstServeTotal() + stats.getSecondServeTotal();
            }

            /**
             * Takes the higher of the two top serve speeds.
             */
            public static int getServesSpeed(TennisStatistics stats) {
                return Math.max(stats.getHighestFirstServeSpeed(), stats.getHighestSecondServeSpeed());
            }

            /**
             * Averages the first and second serve speeds, weighted by how many of each went in.
             * For example, 6 in at 150 and 4 in at 120 give (900 + 480) / 10 = 138. Returns 0 when
             * no serve went in.
             */
            public static int getFastestServeAvg(TennisStatistics stats) {
                return (stats.getFirstServeIn() + stats.getSecondServeIn()) == 0 ? 0 : (int) (((stats.getFirstServeIn() * stats.getAverageFirstServeSpeed()) + (stats.getSecondServeIn() * stats.getAverageSecondServeSpeed())) / (stats.getFirstServeIn() + stats.getSecondServeIn()));
            }

            /**
             * Takes the mean of the two average speeds. When one of them is zero, the half-sum is
             * doubled to approximate the other, and truncation to int can lose a unit: 0 and 151
             * give 75, which doubles to 150.
             */
            public static int getServesSpeedAvg(TennisStatistics stats) {
                int result = (int) ((stats.getAverageFirstServeSpeed() + stats.getAverageSecondServeSpeed()) / 2d);
                return (stats.getAverageFirstServeSpeed() == 0 || stats.getAverageSecondServeSpeed() == 0) ? result * 2 : result;
            }

            public static int getServesSpin(TennisStatistics stats) {
                return Math.max(stats.getHighestFirstServeSpin(), stats.getHighestSecondServeSpin());
            }

            /**
             * Uses the same rule as the speed average, with integer division.
             */
            public static int getServesSpinAvg(TennisStatistics stats) {
                int result = (stats.getAverageFirstServeSpin() + stats.getAverageSecondServeSpin()) / 2;
                return (stats.getAverageFirstServeSpin() == 0 || stats.getAverageSecondServeSpin() == 0) ? result * 2 : result;
            }

            /**
             * Adds up the non-return strokes whose score equals target. Returns 0 for null
             * statistics.
             */
            public static int getServesInTarget(DrillStatistics dStats, int target) {
                int result = 0;
                if (dStats != null) {
                    for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                        if (scores.getStrokeScore() == target && !scores.isStrokesOnReturn()) {
                            result += scores.getNumOfStrokes();
                        }
                    }
                }
                return result;
            }

            /**
             * Adds up every non-return stroke, whatever its score. Returns 0 for null statistics.
             */
            public static int getServesInTargetMax(DrillStatistics dStats) {
                int result = 0;
                if (dStats != null) {
                    for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                        if (!scores.isStrokesOnReturn()) {
                            result += scores.getNumOfStrokes();
                        }
                    }
                }
                return result;
            }

            /**
             * Adds up the return strokes whose score equals target. Returns 0 for null statistics.
             */
            public static int getReturnsInTarget(DrillStatistics dStats, int target) {
                int result = 0;
                if (dStats != null) {
                    for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                        if (scores.getStrokeScore() == target && scores.isStrokesOnReturn()) {
                            result += scores.getNumOfStrokes();
                        }
                    }
                }
                return result;
            }

            public static int getReturnsInTargetMax(DrillStatistics dStats) {
                int result = 0;
                if (dStats != null) {
                    for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                        if (scores.isStrokesOnReturn()) {
                            result += scores.getNumOfStrokes();
                        }
                    }
                }
                return result;
            }

            /**
             * Adds up strokes with the target score, counting serves and returns together. Unlike
             * the methods above, it has no null check on dStats.
             */
            public static int getStrokesInTarget(DrillStatistics dStats, int target) {
                int result = 0;
                for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                    if (scores.getStrokeScore() == target) {
                        result += scores.getNumOfStrokes();
                    }
                }
                return result;
            }

            /**
             * Returns the highest maximum stroke speed among entries with the target score,
             * truncated to int. Returns 0 when no entry matches.
             */
            public static int getSpeedInTarget(DrillStatistics dStats, int target) {
                int result = 0;
                for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                    if (scores.getStrokeScore() == target && result < scores.getMaxStrokeSpeed()) {
                        result = (int) scores.getMaxStrokeSpeed();
                    }
                }
                return result;
            }

            /**
             * Averages speed over entries with the target score, weighted by stroke count. Entries
             * with no strokes or no positive average are skipped. For example, 3 strokes at 100
             * and 1 stroke at 60 give 360 / 4 = 90. Returns 0 when nothing qualifies.
             */
            public static int getSpeedInTargetAvg(DrillStatistics dStats, int target) {
                int result = 0;
                int strokesCount = 0;
                for (DrillStatistics.DrillStrokesScores scores : dStats.getStrokeScores()) {
                    if (scores.getStrokeScore() == target && scores.getAvgStrokeSpeed() > 0 && scores.getNumOfStrokes() > 0) {
                        result += scores.getNumOfStrokes() * scores.getAvgStrokeSpeed();
                        strokesCount += scores.getNumOfStrokes();
                    }
                }
                return strokesCount == 0 ? 0 : (int) ((float) result / strokesCount);
            }

        }
    }
}
