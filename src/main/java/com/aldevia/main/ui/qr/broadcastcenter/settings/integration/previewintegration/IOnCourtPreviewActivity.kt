/*
 * Shows a fullscreen scoreboard preview for a link passed in the launching intent. The activity
 * gets its view model from the Kodein container, subscribes to three of its LiveData streams, and
 * asks it to load data for the link on every resume. The latest court data, or a true no-data or
 * invalid-link flag, decides which of three panels is visible: the board, a no-data message or a
 * link-error message. Board updates go through drawScoreboard, which hands each part of the match
 * data to a handler that fills or hides its own section of the layout.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.integration.previewintegration

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtData
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtMatchInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPlayers
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtPointsInfo
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtSet
import com.aldevia.common.entities.broadcastcenter.serverdata.IOnCourtTeams
import com.aldevia.common.viewmodels.IOnCourtPreviewViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.providers.DIProvider
import com.aldevia.main.views.PSToolbar
import com.aldevia.roboto.fonto.FontoTextView
import org.kodein.type.erased

class IOnCourtPreviewActivity : ABaseActivity() {

    /**
     * Stays null until setupViewModel runs; every later use goes through ?., so if it is still
     * null, no observers are attached and no load is requested.
     */
    private var viewModel: IOnCourtPreviewViewModel? = null

    override fun getLayout(): Int {
        // Sets the fullscreen window flag as a side effect here, before the base class inflates
        // the returned layout.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return R.layout.activity_ioncourt_preview
    }

    /**
     * The order matters: setupObservers subscribes to the instance that setupViewModel assigns, so
     * swapping them would leave the screen with no observers.
     */
    override fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        setupToolbar()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume rather than once in init, so coming back to the screen reloads the
        // preview; without the LINK_TO_PREVIEW extra nothing is loaded and the panels keep their
        // layout defaults.
        intent.extras?.getString(LINK_TO_PREVIEW)?.let { viewModel?.loadPluginData(it) }
    }

    private fun setupViewModel() {
        // Looks up the view model in Kodein by its erased type plus the string tag
        // "IOnCourtPreviewViewModel", so the container must have a binding under that exact tag.
        viewModel = DIProvider().getDirectDI()
            .Instance(erased(IOnCourtPreviewViewModel::class.java), "IOnCourtPreviewViewModel")
    }

    private fun setupToolbar() {
        findViewById<PSToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
    }

    private fun setupObservers() {
        // A court-data emission always switches to the board panel before drawing; the value must
        // be non-null because of the !! below.
        viewModel?.courtData?.observe(this, {
            findViewById<ConstraintLayout>(R.id.clLinkError).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clNoData).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.clBoard).visibility = View.VISIBLE
            drawScoreboard(it!!)
        })

        // A false flag does nothing, so whichever panel is already visible stays on screen.
        viewModel?.noData?.observe(this, { isNoData ->
            if (isNoData) {
                findViewById<ConstraintLayout>(R.id.clBoard).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clLinkError).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clNoData).visibility = View.VISIBLE
            }
        })

        // As with noData, only a true value changes the panels; each observer hides the other two
        // panels so that only one is ever visible.
        viewModel?.invalidLink?.observe(this, { isInvalidLink ->
            if (isInvalidLink) {
                findViewById<ConstraintLayout>(R.id.clBoard).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clNoData).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clLinkError).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Each handler gets a nullable part of matchData, so a null matchData makes every handler take
     * its empty branch: teams, points and sets are hidden, both serve markers become invisible,
     * and the player names keep their previous text.
     */
    private fun drawScoreboard(courtData: IOnCourtData) {
        handleTeams(courtData.matchData?.teams)
        handlePlayers(courtData.matchData?.players)
        handlePoints(courtData.matchData?.pointsInfo)
        handleServing(courtData.matchData?.server)
        handleSets(courtData.matchData?.sets)
    }

    private fun handleHeader(matchInfo: IOnCourtMatchInfo?, sets: List<IOnCourtSet?>?) {
        if (matchInfo != null) {
            val currentPlayingSet = sets?.firstOrNull { it?.isOngoing == true }
            if (currentPlayingSet != null) {
                if (currentPlayingSet.isOnTiebreak == true) {
                    findViewById<ConstraintLayout>(R.id.clBoardHeader).visibility = View.VISIBLE
                    findViewById<FontoTextView>(R.id.tvHeaderDescription).text =
                        String.format(
                            this.getString(R.string.set_tiebreak),
                            currentPlayingSet.setNumber
                        )
                }
                if (currentPlayingSet.isOnSuperTiebreakSet == true) {
                    findViewById<ConstraintLayout>(R.id.clBoardHeader).visibility = View.VISIBLE
                    findViewById<FontoTextView>(R.id.tvHeaderDescription).text =
                        this.getString(R.string.super_tie_breaker)
                }
            }
            if (matchInfo.isDecisive == true) {
                findViewById<ConstraintLayout>(R.id.clBoardHeader).visibility = View.VISIBLE
                findViewById<FontoTextView>(R.id.tvHeaderDescription).text =
                    this.getString(R.string.decisive_point)
            } else if (matchInfo.isPointByPoint == true) {
                findViewById<ConstraintLayout>(R.id.clBoardHeader).visibility = View.VISIBLE
                findViewById<FontoTextView>(R.id.tvHeaderDescription).text =
                    this.getString(R.string.break_point)
            } else {
                findViewById<ConstraintLayout>(R.id.clBoardHeader).visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.clBoardHeader).visibility = View.GONE
        }
    }

    /**
     * A null teams object hides the whole team-score container; missing scores count as 0.
     */
    private fun handleTeams(teams: IOnCourtTeams?) {
        if (teams == null) {
            findViewById<ConstraintLayout>(R.id.clTeamScoreContainer).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.clTeamScoreContainer).visibility = View.VISIBLE
            val homePoints = teams.teamsScorers?.home ?: 0
            val awayPoints = teams.teamsScorers?.away ?: 0
            val homeName = teams.teamsData?.home?.displayName
            val awayName = teams.teamsData?.away?.displayName

            // The home label puts the score after the name, so only its trailing digits get
            // coloured, and only when home is strictly ahead. For "Lions 3" against 1, the span
            // runs from 7 - 1 = 6 to 7 and covers just "3".
            var spanHome: CharSequence = "$homeName $homePoints"
            if (homePoints > awayPoints) {
                spanHome = SpannableString("$homeName $homePoints").also {
                    it.setSpan(
                        ForegroundColorSpan(getColor(R.color.base_green)),
                        spanHome.length - homePoints.toString().length,
                        spanHome.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            // The away label mirrors the home one, with the score first, so the span runs from 0
            // to the digit count of the score; when the scores are equal, neither side is
            // coloured.
            var spanAway: CharSequence = "$awayPoints $awayName"
            if (homePoints < awayPoints) {
                spanAway = SpannableString("$awayPoints $awayName").also {
                    it.setSpan(
                        ForegroundColorSpan(getColor(R.color.base_green)),
                        0,
                        awayPoints.toString().length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            findViewById<FontoTextView>(R.id.tvHome).text = spanHome
            findViewById<FontoTextView>(R.id.tvAway).text = spanAway
        }
    }

    /**
     * Builds each side's label from up to two players: an initial plus last name such as "R.
     * Smith", falling back to the display name, then the last name, then a placeholder. Two
     * players are joined with "/". If the first player of a side is null, that side's text is not
     * changed.
     */
    private fun handlePlayers(players: IOnCourtPlayers?) {
        val homePlayer1 = players?.player1Home
        val homePlayer2 = players?.player2Home
        val awayPlayer1 = players?.player1Away
        val awayPlayer2 = players?.player2Away

        if (homePlayer1 != null && homePlayer2 != null) {
            val homePlayer1FirstNameChar = homePlayer1.firstName?.firstOrNull()
            val homePlayer1LastName = homePlayer1.lastName
            val homePlayer2FirstNameChar = homePlayer2.firstName?.firstOrNull()
            val homePlayer2LastName = homePlayer2.lastName

            // The short form needs both a first-name character and a last name; an empty first
            // name gives a null firstOrNull and falls through to the fallbacks.
            val homePlayer1Name: String? = if (homePlayer1FirstNameChar != null && homePlayer1LastName != null) {
                "$homePlayer1FirstNameChar. $homePlayer1LastName"
            } else {
                homePlayer1.displayName ?: homePlayer1LastName ?: "Player 1"
            }

            val homePlayer2Name: String? = if (homePlayer2FirstNameChar != null && homePlayer2LastName != null) {
                "$homePlayer2FirstNameChar. $homePlayer2LastName"
            } else {
                homePlayer2.displayName ?: homePlayer2LastName ?: "Player 2"
            }

            findViewById<FontoTextView>(R.id.tvHomePlayer).text = "$homePlayer1Name/$homePlayer2Name"
        } else if (homePlayer1 != null) {
            val homePlayer1FirstNameChar = homePlayer1.firstName?.firstOrNull()
            val homePlayer1LastName = homePlayer1.lastName

            val homePlayer1Name: String? = if (homePlayer1FirstNameChar != null && homePlayer1LastName != null) {
                "$homePlayer1FirstNameChar. $homePlayer1LastName"
            } else {
                homePlayer1.displayName ?: homePlayer1LastName ?: "Player 1"
            }

            findViewById<FontoTextView>(R.id.tvHomePlayer).text = "$homePlayer1Name"
        }

        if (awayPlayer1 != null && awayPlayer2 != null) {
            val awayPlayer1FirstNameChar = awayPlayer1.firstName?.firstOrNull()
            val awayPlayer1LastName = awayPlayer1.lastName
            val awayPlayer2FirstNameChar = awayPlayer2.firstName?.firstOrNull()
            val awayPlayer2LastName = awayPlayer2.lastName

            val awayPlayer1Name: String? = if (awayPlayer1FirstNameChar != null && awayPlayer1LastName != null) {
                "$awayPlayer1FirstNameChar. $awayPlayer1LastName"
            } else {
                awayPlayer1.displayName ?: awayPlayer1LastName ?: "Player 3"
            }

            val awayPlayer2Name: String? = if (awayPlayer2FirstNameChar != null && awayPlayer2LastName != null) {
                "$awayPlayer2FirstNameChar. $awayPlayer2LastName"
            } else {
                awayPlayer2.displayName ?: awayPlayer2LastName ?: "Player 4"
            }

            findViewById<FontoTextView>(R.id.tvAwayPlayer).text = "$awayPlayer1Name/$awayPlayer2Name"
        } else if (awayPlayer1 != null) {
            val awayPlayer1FirstNameChar = awayPlayer1.firstName?.firstOrNull()
            val awayPlayer1LastName = awayPlayer1.lastName

            val awayPlayer1Name: String? = if (awayPlayer1FirstNameChar != null && awayPlayer1LastName != null) {
                "$awayPlayer1FirstNameChar. $awayPlayer1LastName"
            } else {
                awayPlayer1.displayName ?: awayPlayer1LastName ?: "Player 2"
            }

            findViewById<FontoTextView>(R.id.tvAwayPlayer).text = "$awayPlayer1Name"
        }
    }

    /**
     * Both point columns are hidden when either pointsInfo or its points is null; otherwise each
     * missing side shows 0.
     */
    private fun handlePoints(pointsInfo: IOnCourtPointsInfo?) {
        val points = pointsInfo?.points
        if (pointsInfo == null || points == null) {
            findViewById<LinearLayout>(R.id.llHomePoints).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llAwayPoints).visibility = View.GONE
        } else {

            val advantage = pointsInfo.advantage

            if (advantage != null) {
                // An advantage replaces the leading side's number with "A" and keeps the other
                // side's number; if both flags were true, the home branch would win.
                if (advantage.home == true || advantage.away == true) {
                    if (advantage.home == true) {
                        findViewById<FontoTextView>(R.id.tvHomePoints).text = "A"
                        findViewById<FontoTextView>(R.id.tvAwayPoints).text = "${points.away ?: 0}"
                    } else {
                        findViewById<FontoTextView>(R.id.tvHomePoints).text = "${points.home ?: 0}"
                        findViewById<FontoTextView>(R.id.tvAwayPoints).text = "A"
                    }
                } else {
                    findViewById<FontoTextView>(R.id.tvHomePoints).text = "${points.home ?: 0}"
                    findViewById<FontoTextView>(R.id.tvAwayPoints).text = "${points.away ?: 0}"
                }

            } else {
                findViewById<FontoTextView>(R.id.tvHomePoints).text = "${points.home ?: 0}"
                findViewById<FontoTextView>(R.id.tvAwayPoints).text = "${points.away ?: 0}"
            }
        }
    }

    /**
     * 0 marks home as serving and 1 marks away. Serve markers use INVISIBLE rather than GONE, so
     * they keep their space in the layout. Any other number matches no branch and leaves both
     * markers as they were.
     */
    private fun handleServing(serving: Int?) {
        when (serving) {
            0 -> {
                findViewById<View>(R.id.ivServingHome).visibility = View.VISIBLE
                findViewById<View>(R.id.ivServingAway).visibility = View.INVISIBLE
            }
            1 -> {
                findViewById<View>(R.id.ivServingHome).visibility = View.INVISIBLE
                findViewById<View>(R.id.ivServingAway).visibility = View.VISIBLE
            }
            null -> {
                findViewById<View>(R.id.ivServingHome).visibility = View.INVISIBLE
                findViewById<View>(R.id.ivServingAway).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A null list hides every set row through an empty list; set scores are only written when a
     * list exists.
     */
    private fun handleSets(sets: List<IOnCourtSet?>?) {
        if (sets == null) {
            showSets(listOf())
        } else {
            showSets(sets)
            setSetsPoints(sets)
        }
    }

    /**
     * Each set has a home (H) and away (A) row, and a row pair is shown only when the list reaches
     * that index. With 3 sets, pairs 1 to 3 are visible and 4 to 6 are gone. The layout has six
     * pairs, so entries past the sixth get no row.
     */
    private fun showSets(sets: List<IOnCourtSet?>) {
        findViewById<View>(R.id.llSet1A).visibility = if (sets.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet1H).visibility = if (sets.isNotEmpty()) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet2A).visibility = if (sets.size > 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet2H).visibility = if (sets.size > 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet3A).visibility = if (sets.size > 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet3H).visibility = if (sets.size > 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet4A).visibility = if (sets.size > 3) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet4H).visibility = if (sets.size > 3) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet5A).visibility = if (sets.size > 4) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet5H).visibility = if (sets.size > 4) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet6A).visibility = if (sets.size > 5) View.VISIBLE else View.GONE
        findViewById<View>(R.id.llSet6H).visibility = if (sets.size > 5) View.VISIBLE else View.GONE
    }

    private fun setSetsPoints(sets: List<IOnCourtSet?>) {
        val setsToAdd = mutableListOf<IOnCourtSet?>()
        setsToAdd.addAll(sets)

        // List position i fills row pair i + 1, and index 6 or higher matches no branch. A null
        // entry hides its pair even though showSets has just made it visible, so this must run
        // after showSets.
        sets.forEachIndexed { index, set ->
            if (setsToAdd.isNotEmpty()) {
                when (index) {
                    0 -> if (set != null) operateWithSet(
                        findViewById<FontoTextView>(R.id.tvSetPoints1H),
                        findViewById<FontoTextView>(R.id.tvSetPoints1A),
                        set
                    ) else {
                        findViewById<LinearLayout>(R.id.llSet1H).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSet1A).visibility = View.GONE
                    }
                    1 -> if (set != null) operateWithSet(
                        findViewById<FontoTextView>(R.id.tvSetPoints2H),
                        findViewById<FontoTextView>(R.id.tvSetPoints2A),
                        set
                    ) else {
                        findViewById<LinearLayout>(R.id.llSet2H).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSet2A).visibility = View.GONE
                    }
                    2 -> if (set != null) operateWithSet(
                        findViewById<FontoTextView>(R.id.tvSetPoints3H),
                        findViewById<FontoTextView>(R.id.tvSetPoints3A),
                        set
                    ) else {
                        findViewById<LinearLayout>(R.id.llSet3H).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSet3A).visibility = View.GONE
                    }
                    3 -> if (set != null) operateWithSet(
                        findViewById<FontoTextView>(R.id.tvSetPoints4H),
                        findViewById<FontoTextView>(R.id.tvSetPoints4A),
                        set
                    ) else {
                        findViewById<LinearLayout>(R.id.llSet4H).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSet4A).visibility = View.GONE
                    }
                    4 -> if (set != null) operateWithSet(
                        findViewById<FontoTextView>(R.id.tvSetPoints5H),
                        findViewById<FontoTextView>(R.id.tvSetPoints5A),
                        set
                    ) else {
                        findViewById<LinearLayout>(R.id.llSet5H).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSet5A).visibility = View.GONE
                    }
                    5 -> if (set != null) operateWithSet(
                        findViewById<FontoTextView>(R.id.tvSetPoints6H),
                        findViewById<FontoTextView>(R.id.tvSetPoints6A),
                        set
                    ) else {
                        findViewById<LinearLayout>(R.id.llSet6H).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.llSet6A).visibility = View.GONE
                    }
                }
                setsToAdd.remove(set)
            }
        }
    }

    /**
     * Writes one set's games into its home and away views and colours them.
     */
    private fun operateWithSet(setViewH: FontoTextView, setViewA: FontoTextView, set: IOnCourtSet) {
        val winner = set.winner

        // A set that is still ongoing never shows a winner colour. Otherwise winner 1 turns the
        // home text green and winner 2 the away text; any other value leaves both white.
        val isCurrent = set.isOngoing == true
        val colorH = if (!isCurrent && winner == 1) R.color.base_green else R.color.white
        val colorA = if (!isCurrent && winner == 2) R.color.base_green else R.color.white
        setViewH.setTextColor(ContextCompat.getColor(this, colorH))
        setViewA.setTextColor(ContextCompat.getColor(this, colorA))

        // Missing game counts show as 0.
        val gamesPerSetH = set.games?.home ?: 0
        val gamesPerSetA = set.games?.away ?: 0
        // Normal tiebreak points take priority over super-tiebreak points. If either kind exists,
        // both sides get a superscript suffix.
        val tiebreakPointH = set.tiebreakPoints ?: set.superTiebreakPoints
        val tiebreakPointA = set.tiebreakPoints ?: set.superTiebreakPoints
        if (tiebreakPointH != null || tiebreakPointA != null) {
            // Tiebreak values come from the same source chosen above, with a missing side counted
            // as 0. For games 7-6 and tiebreak points 7-5, the views read "7⁷" and "6⁵".
            val tiebreakH = if (set.tiebreakPoints != null) set.tiebreakPoints?.home ?: 0 else set.superTiebreakPoints?.home ?: 0
            val tiebreakA = if (set.tiebreakPoints != null) set.tiebreakPoints?.away ?: 0 else set.superTiebreakPoints?.away ?: 0

            val tiebreakHChar = getTieBreakPointToDisplay(tiebreakH)
            val tiebreakAChar = getTieBreakPointToDisplay(tiebreakA)
            setViewH.text = "$gamesPerSetH$tiebreakHChar"
            setViewA.text = "$gamesPerSetA$tiebreakAChar"
        } else {
            setViewH.text = gamesPerSetH.toString()
            setViewA.text = gamesPerSetA.toString()
        }
    }

    /**
     * Turns a tiebreak point count into superscript digits for values 1 to 25. Zero, negative
     * numbers and anything above 25 all fall to "⁰", so 0 and 30 look the same on screen.
     */
    private fun getTieBreakPointToDisplay(point: Int) = when (point) {
        1 -> "¹"
        2 -> "²"
        3 -> "³"
        4 -> "⁴"
        5 -> "⁵"
        6 -> "⁶"
        7 -> "⁷"
        8 -> "⁸"
        9 -> "⁹"
        10 -> "¹⁰"
        11 -> "¹¹"
        12 -> "¹²"
        13 -> "¹³"
        14 -> "¹⁴"
        15 -> "¹⁵"
        16 -> "¹⁶"
        17 -> "¹⁷"
        18 -> "¹⁸"
        19 -> "¹⁹"
        20 -> "²⁰"
        21 -> "²¹"
        22 -> "²²"
        23 -> "²³"
        24 -> "²⁴"
        25 -> "²⁵"
        else -> "⁰"
    }

    companion object {
        /**
         * The intent extra key read in onResume; a launcher must put the link string under this
         * key for anything to load.
         */
        const val LINK_TO_PREVIEW = "SCOREBOARD_LINK_TO_PREVIEW"
    }
}
