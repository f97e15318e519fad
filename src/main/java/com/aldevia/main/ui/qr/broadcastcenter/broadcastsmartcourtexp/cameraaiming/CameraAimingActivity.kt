/*
 * Shows a full-screen live court preview in a WebView beside a camera settings panel, and routes
 * every panel control to CameraAimingViewModel. init gets the view model from DI, hands it the
 * court preview id from the intent, then wires observers, click listeners and the toolbar, in that
 * order. Taps call view model setters, and the panel is redrawn from whatever
 * NewGoMobileCameraSettings the view model emits. Navigation events from the view model become a
 * short snackbar. The WebView is loaded only while resumed in landscape, and it is torn down in
 * onDestroy through the shared webView field.
 */
package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp.cameraaiming

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.aldevia.common.entities.aimingsettings.CameraAntiFlickerMode
import com.aldevia.common.entities.aimingsettings.CameraFocusMode
import com.aldevia.common.entities.aimingsettings.CameraNoiseReductionMode
import com.aldevia.common.entities.aimingsettings.CameraWhiteBalanceMode
import com.aldevia.common.entities.aimingsettings.NewGoMobileCameraSettings
import com.aldevia.common.entities.aimingsettings.SettingsScopeMode
import com.aldevia.common.viewmodels.CameraAimingViewModel
import com.aldevia.common.viewmodels.CameraAimingViewModel.AppliedSettings
import com.aldevia.common.viewmodels.CameraAimingViewModel.AppliedSettings.*
import com.aldevia.common.viewmodels.CameraAimingViewModel.NavigationEvents.ShowAppliedSettingsDialog
import com.aldevia.main.R
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.providers.DIProvider
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.views.PSToolbar
import com.aldevia.main.views.snacky.Snacky
import com.aldevia.roboto.fonto.FontoTextView
import com.aldevia.roboto.utils.TypeFaceProvider

import java.text.DecimalFormat

import org.kodein.type.erased

class CameraAimingActivity : ABaseActivity() {

    /**
     * Intent extra keys: the preview link is read as a String in onResume, and the court preview
     * id is read as a Long in init.
     */
    companion object {
        const val EXTRA_PREVIEW_LINK = "EXTRA_PREVIEW_LINK"
        const val EXTRA_COURT_PREVIEW_ID = "EXTRA_COURT_PREVIEW_ID"
    }

    /**
     * Assigned in setupViewModel before anything else in init uses it; setupObservers dereferences
     * its properties with !!, so it must be non-null by then.
     */
    private var viewModel: CameraAimingViewModel? = null
    /**
     * Set in loadUrl so that handleLinkError and destroyWebView can reach the same view; reset to
     * null after destruction.
     */
    private var webView: WebView? = null

    /**
     * The window is switched to full screen here, before the layout id is returned, so the status
     * bar is hidden for this screen.
     */
    override fun getLayout(): Int {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        return R.layout.fragment_camera_aiming
    }

    /**
     * setupViewModel must run first, because initData and the observers need the instance. The -1L
     * fallback applies only when there is no extras bundle at all; a bundle without the key makes
     * Bundle.getLong return 0L.
     */
    override fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        viewModel?.initData(intent.extras?.getLong(EXTRA_COURT_PREVIEW_ID) ?: -1L)
        setupObservers()
        setupListeners()
        setupToolbar()
    }

    /**
     * The preview loads and the recording indicator blinks only in landscape, and this happens on
     * every resume. In portrait the WebView is never loaded, so it stays in whatever visibility
     * the layout gives it.
     */
    override fun onResume() {
        super.onResume()
        if (OSUtils.isLandscape()) {
            intent.extras?.getString(EXTRA_PREVIEW_LINK)?.let {
                loadUrl(it)
            }
            AnimationUtils.blinkInfinite(findViewById<View>(R.id.v_court_state_recording), null)
        }
    }

    /**
     * Stops the infinite blink while paused; onResume starts it again, but only when the device is
     * in landscape.
     */
    override fun onPause() {
        super.onPause()
        findViewById<View>(R.id.v_court_state_recording).clearAnimation()
    }

    /**
     * Resolves the view model from the DI container by its erased class and the
     * "CameraAimingViewModel" tag.
     */
    private fun setupViewModel() {
        val directDI = DIProvider().getDirectDI()
        viewModel = directDI.Instance(erased(CameraAimingViewModel::class.java), tag = "CameraAimingViewModel")
    }

    /**
     * Each call looks up the WebView again, hides the error group, makes the WebView visible and
     * starts loading the link. It also replaces the client, so a second resume reloads the page
     * with a fresh callback object.
     */
    private fun loadUrl(integrationLink: String) {
        webView = findViewById(R.id.web_view)
        webView?.let {
            findViewById<View>(R.id.gr_link_error).visibility = View.GONE
            it.visibility = View.VISIBLE
            it.loadUrl(integrationLink)
            it.settings.run {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                setSupportZoom(true)
                mediaPlaybackRequiresUserGesture = false
            }
            it.setBackgroundResource(R.drawable.ic_aldevia_placeholder)
            it.setBackgroundColor(resources.getColor(R.color.transparent))

            // Page finish and page error both report loading complete to the view model, so its
            // loading state ends whichever way the load goes.
            it.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel?.setLoadingComplete()
                    super.onPageFinished(view, url)
                }

                // Returning false keeps every navigation inside this WebView instead of handing
                // the URL to another app.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    return false
                }

                // This callback can fire for sub-resources as well as the main page. Only a
                // main-frame failure shows the error group and hides the WebView.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Loading is marked complete for every error, including sub-resource failures
                    // that leave the page on screen.
                    viewModel?.setLoadingComplete()
                    if (request?.isForMainFrame == true) {
                        handleLinkError()
                    }
                    super.onReceivedError(view, request, error)
                }
            }
        }
    }

    /**
     * The WebView is released after the base class has finished its own destroy handling.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }

    /**
     * clearCache(true) also deletes disk-cached files. The field is nulled afterwards so that a
     * late callback or handleLinkError never touches a destroyed view.
     */
    private fun destroyWebView() {
        webView?.run {
            clearHistory()
            clearCache(true)
            destroy()
        }
        webView = null
    }

    /**
     * Swaps the WebView for the error group. The next loadUrl reverses this swap.
     */
    private fun handleLinkError() {
        findViewById<View>(R.id.gr_link_error).visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    /**
     * Every radio listener checks its own button through checkChildRadioButton rather than relying
     * on the RadioGroup. RadioGroup keeps buttons mutually exclusive only among its direct
     * children, and this lets buttons be nested in inner layouts. Each listener then forwards the
     * matching enum value to the view model.
     */
    private fun setupListeners() {

        val vSettings = findViewById<ScrollView>(R.id.include_camera_settings)

        // Toggles the settings panel. Opening it turns the icon blue and asks the view model to
        // refresh settings; closing it turns the icon white and only hides the panel.
        findViewById<ImageView>(R.id.iv_camera_settings).setOnClickListener {
            it.isSelected = !it.isSelected

            findViewById<ImageView>(R.id.iv_camera_settings).imageTintList =
                ContextCompat.getColorStateList(
                    this,
                    if (it.isSelected) R.color.base_blue else R.color.white
                )

            if (it.isSelected) {
                viewModel?.refreshSettings()
            }
            vSettings.visibility = if (it.isSelected) View.VISIBLE else View.GONE
        }

        // Inside this block the implicit receiver is the ScrollView, so findViewById searches only
        // the settings panel. The lookups after the block search the whole activity layout.
        vSettings.run {

            // Daylight and Nightlight choose the settings scope. setupSettings later checks
            // rb_daylight only for modeId 1 or 10 and rb_nightlight for anything else.
            findViewById<RadioButton>(R.id.rb_daylight).setOnClickListener {
                checkChildRadioButton(
                    it.id,
                    findViewById<ViewGroup>(R.id.rg_settings_mode)
                )

                viewModel?.setSettingsScopeMode(SettingsScopeMode.Daylight)
            }

            findViewById<RadioButton>(R.id.rb_nightlight).setOnClickListener {
                checkChildRadioButton(
                    it.id,
                    findViewById<ViewGroup>(R.id.rg_settings_mode)
                )

                viewModel?.setSettingsScopeMode(SettingsScopeMode.Nightlight)
            }


            // The step buttons only forward the request; step sizes and limits are not handled
            // here. The new values show up when the view model emits settings again.
            findViewById<ImageView>(R.id.iv_decrease_zoom).setOnClickListener {
                viewModel?.decreaseZoom()
            }

            findViewById<ImageView>(R.id.iv_increase_zoom).setOnClickListener {
                viewModel?.increaseZoom()
            }

            findViewById<ImageView>(R.id.iv_decrease_brightness).setOnClickListener {
                viewModel?.decreaseExposure()
            }

            findViewById<ImageView>(R.id.iv_increase_brightness).setOnClickListener {
                viewModel?.increaseExposure()
            }

            // The exposure time and gain rows are shown only in night modes. Brightness is shown
            // only in daylight modes, as decided in setupSettings.
            findViewById<ImageView>(R.id.iv_decrease_exposure_time).setOnClickListener {
                viewModel?.decreaseExposureTimeMilliseconds()
            }

            findViewById<ImageView>(R.id.iv_increase_exposure_time).setOnClickListener {
                viewModel?.increaseExposureTimeMilliseconds()
            }
            findViewById<ImageView>(R.id.iv_increase_gain).setOnClickListener {
                viewModel?.increaseGain()
            }
            findViewById<ImageView>(R.id.iv_decrease_gain).setOnClickListener {
                viewModel?.decreaseGain()
            }

            // This row is enabled only when modeId is 10 or 20, so taps in any other mode do
            // nothing.
            findViewById<LinearLayout>(R.id.lnResetSettings).setOnClickListener {
                viewModel?.resetSettingsToDefault()
            }
        }

        // Focus, white balance, noise reduction and anti-flicker are looked up on the activity
        // rather than the panel. The pattern is the same: check the tapped button within its
        // group, then send the mode.
        findViewById<RadioButton>(R.id.rb_focus_mode_auto).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_focus_mode)
            )

            viewModel?.setFocusMode(CameraFocusMode.Autofocus)
        }

        findViewById<RadioButton>(R.id.rb_focus_mode_off).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_focus_mode)
            )

            viewModel?.setFocusMode(CameraFocusMode.Off)
        }

        // Seven white balance buttons map one-to-one onto the seven CameraWhiteBalanceMode values
        // checked in setupSettings.
        findViewById<RadioButton>(R.id.rb_white_balance_auto).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Auto)
        }

        findViewById<RadioButton>(R.id.rb_white_balance_off).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Off)
        }

        findViewById<RadioButton>(R.id.rb_white_balance_daylight).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Daylight)
        }

        findViewById<RadioButton>(R.id.rb_white_balance_shade).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Shade)
        }

        findViewById<RadioButton>(R.id.rb_white_balance_twilight).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Twilight)
        }

        findViewById<RadioButton>(R.id.rb_white_balance_fluorescent).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Fluorescent)
        }

        findViewById<RadioButton>(R.id.rb_white_balance_incandescent).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_white_balance)
            )

            viewModel?.setWhiteBalance(CameraWhiteBalanceMode.Incandescent)
        }

        findViewById<RadioButton>(R.id.rb_noise_reduction_off).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_noise_reduction)
            )

            viewModel?.setNoiseReduction(CameraNoiseReductionMode.Off)
        }

        findViewById<RadioButton>(R.id.rb_noise_reduction_minimal).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_noise_reduction)
            )

            viewModel?.setNoiseReduction(CameraNoiseReductionMode.Minimal)
        }

        findViewById<RadioButton>(R.id.rb_noise_reduction_high).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_noise_reduction)
            )

            viewModel?.setNoiseReduction(CameraNoiseReductionMode.HighQuality)
        }

        // Anti-flicker offers Off, Auto and fixed 50 Hz or 60 Hz modes, and each button sends its
        // enum constant.
        findViewById<RadioButton>(R.id.rb_anti_flicker_off).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_anti_flicker)
            )

            viewModel?.setAntiFlicker(CameraAntiFlickerMode.Off)
        }

        findViewById<RadioButton>(R.id.rb_anti_flicker_auto).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_anti_flicker)
            )

            viewModel?.setAntiFlicker(CameraAntiFlickerMode.Auto)
        }

        findViewById<RadioButton>(R.id.rb_anti_flicker_50).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_anti_flicker)
            )

            viewModel?.setAntiFlicker(CameraAntiFlickerMode._50Hz)
        }

        findViewById<RadioButton>(R.id.rb_anti_flicker_60).setOnClickListener {
            checkChildRadioButton(
                it.id,
                findViewById<ViewGroup>(R.id.rg_anti_flicker)
            )
            viewModel?.setAntiFlicker(CameraAntiFlickerMode._60Hz)
        }
    }

    /**
     * Colours the last character red and raises it as superscript, marking a label as custom. For
     * a five-character name both spans cover index 4 to 5. An empty name makes the start -1, which
     * setSpan rejects with an exception.
     */
    private fun getSpannableName(name: String): SpannableString {
        val enhanceText = SpannableString(name)
        enhanceText.setSpan(
            ForegroundColorSpan(Color.RED),
            name.length - 1,
            name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        enhanceText.setSpan(
            SuperscriptSpan(),
            name.length - 1,
            name.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return enhanceText
    }

    /**
     * Each observer is bound to this activity's lifecycle. The !! on the view model properties
     * throws if setupViewModel left the field null, and a null settings emission also throws at
     * setupSettings(it!!).
     */
    private fun setupObservers() {
        viewModel?.aimingSettingsLive!!.observe(this) {
            setupSettings(it!!)
        }

        viewModel?.streamNotRuns!!.observe(this) {
        }

        // Only ShowAppliedSettingsDialog events are handled; any other navigation event is
        // ignored.
        viewModel?.navigationChannel!!.observe(this) {
            if (it is ShowAppliedSettingsDialog) {
                showSettingsChangedDialog(it.settingType)
            }
        }
    }

    /**
     * Renders one settings snapshot into the panel. Nothing here calls the view model, so checking
     * radio buttons programmatically does not send settings back.
     */
    private fun setupSettings(settings: NewGoMobileCameraSettings) {
        val vSettings = findViewById<ScrollView>(R.id.include_camera_settings)

        // One decimal place with grouping. The comma is replaced so that comma-decimal locales
        // still show a dot: zoom 2.5 formats as "2,5" in such a locale and is shown as "2.5x".
        val formater = DecimalFormat("#,##0.0")

        vSettings.findViewById<TextView>(R.id.tv_zoom_value).text =
            "${formater.format(settings.zoomValue).replace(",", ".")}x"

        vSettings.findViewById<FontoTextView>(R.id.tv_brightness_value).text =
            "${formater.format(settings.exposureValue).replace(",", ".")}"

        // A null exposure time shows "20 MS" and a null gain shows "150". These are display
        // fallbacks only; the value held by the view model stays null.
        vSettings.findViewById<FontoTextView>(R.id.tv_exposure_value_time).text =
            if (settings.exposureTimeMilliseconds != null) "${settings.exposureTimeMilliseconds} MS" else "20 MS"

        vSettings.findViewById<FontoTextView>(R.id.tv_gain_value).text =
            if (settings.gain != null) "${settings.gain}" else "150"

        // modeId 1 and 10 count as daylight and every other id as nightlight. For example, modeId
        // 20 checks rb_nightlight.
        vSettings.findViewById<RadioGroup>(R.id.rg_settings_mode)
            .check(
                if (settings.modeId.toInt() == 1 || settings.modeId.toInt() == 10)
                    vSettings.findViewById<RadioButton>(R.id.rb_daylight).id
                else vSettings.findViewById<RadioButton>(R.id.rb_nightlight).id
            )

        // Ids 10 and 20 are the custom variants: only they switch the label to the custom string
        // with the red superscript last character.
        vSettings.findViewById<RadioButton>(R.id.rb_daylight).text =
            if (settings.modeId.toInt() == 10) getSpannableName(getString(R.string.camera_settings_daylight_custom)) else getString(
                R.string.camera_settings_daylight
            )
        vSettings.findViewById<RadioButton>(R.id.rb_nightlight).text =
            if (settings.modeId.toInt() == 20) getSpannableName(getString(R.string.camera_settings_nightlight_custom)) else getString(
                R.string.camera_settings_nightlight
            )

        // Reset is enabled in blue only for the custom ids 10 and 20. For modeId 1 or any other id
        // it is disabled and gray.
        if (settings.modeId.toInt() == 10 || settings.modeId.toInt() == 20) {
            vSettings.findViewById<LinearLayout>(R.id.lnResetSettings).setEnabled(true)
            vSettings.findViewById<FontoTextView>(R.id.tvResetSettings).setTextColor(resources.getColor(R.color.base_blue))
        } else {
            vSettings.findViewById<LinearLayout>(R.id.lnResetSettings).setEnabled(false)
            vSettings.findViewById<FontoTextView>(R.id.tvResetSettings).setTextColor(resources.getColor(R.color.gray))
        }

        // The daylight ids show the brightness row alone. All other ids show gain and exposure
        // time and hide brightness.
        if (settings.modeId.toInt() == 1 || settings.modeId.toInt() == 10) {
            vSettings.findViewById<View>(R.id.llGainRoot).visibility = View.GONE
            vSettings.findViewById<View>(R.id.llExposureTimeRoot).visibility = View.GONE
            vSettings.findViewById<View>(R.id.llBrightnessRoot).visibility = View.VISIBLE
        } else {
            vSettings.findViewById<View>(R.id.llGainRoot).visibility = View.VISIBLE
            vSettings.findViewById<View>(R.id.llExposureTimeRoot).visibility = View.VISIBLE
            vSettings.findViewById<View>(R.id.llBrightnessRoot).visibility = View.GONE
        }

        // These when expressions have no else branch, so the compiler requires every enum constant
        // to be covered. A new mode value will not compile until it is mapped to a button here.
        vSettings.findViewById<RadioGroup>(R.id.rg_focus_mode).check(
            when (settings.focus.actionType) {
                CameraFocusMode.Autofocus -> vSettings.findViewById<RadioButton>(R.id.rb_focus_mode_auto).id
                CameraFocusMode.Off -> vSettings.findViewById<RadioButton>(R.id.rb_focus_mode_off).id
            }
        )

        vSettings.findViewById<RadioGroup>(R.id.rg_white_balance).check(
            when (settings.whiteBalance.actionType) {
                CameraWhiteBalanceMode.Auto -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_auto).id
                CameraWhiteBalanceMode.Off -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_off).id
                CameraWhiteBalanceMode.Daylight -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_daylight).id
                CameraWhiteBalanceMode.Shade -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_shade).id
                CameraWhiteBalanceMode.Twilight -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_twilight).id
                CameraWhiteBalanceMode.Fluorescent -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_fluorescent).id
                CameraWhiteBalanceMode.Incandescent -> vSettings.findViewById<RadioButton>(R.id.rb_white_balance_incandescent).id
            }
        )

        vSettings.findViewById<RadioGroup>(R.id.rg_noise_reduction).check(
            when (settings.noiseReduction.actionType) {
                CameraNoiseReductionMode.Off -> vSettings.findViewById<RadioButton>(R.id.rb_noise_reduction_off).id
                CameraNoiseReductionMode.Minimal -> vSettings.findViewById<RadioButton>(R.id.rb_noise_reduction_minimal).id
                CameraNoiseReductionMode.HighQuality -> vSettings.findViewById<RadioButton>(R.id.rb_noise_reduction_high).id
            }
        )

        vSettings.findViewById<RadioGroup>(R.id.rg_anti_flicker).check(
            when (settings.antiFlicker.actionType) {
                CameraAntiFlickerMode.Off -> vSettings.findViewById<RadioButton>(R.id.rb_anti_flicker_off).id
                CameraAntiFlickerMode.Auto -> vSettings.findViewById<RadioButton>(R.id.rb_anti_flicker_auto).id
                CameraAntiFlickerMode._50Hz -> vSettings.findViewById<RadioButton>(R.id.rb_anti_flicker_50).id
                CameraAntiFlickerMode._60Hz -> vSettings.findViewById<RadioButton>(R.id.rb_anti_flicker_60).id
            }
        )
    }

    /**
     * Walks the group depth-first and sets isChecked true only on the child whose id matches,
     * clearing all the others. For a group holding a row layout with two buttons, the recursion
     * enters the row and updates both.
     */
    private fun checkChildRadioButton(id: Int, viewGroup: ViewGroup) {
        val radioButtons = viewGroup.childCount

        (0 until radioButtons).forEach { index ->
            val view = viewGroup.getChildAt(index)

            when (view) {
                is ViewGroup -> checkChildRadioButton(id, view)
                is RadioButton -> view.isChecked = view.id == id
            }
        }
    }

    /**
     * Maps an applied-setting event to its message. The else branch yields null, and a null
     * message shows no snackbar.
     */
    private fun showSettingsChangedDialog(settingType: AppliedSettings) {

        val typeFace = TypeFaceProvider.getTypeFace(
            this,
            TypeFaceProvider.FontFamily.ROBOTO,
            TypeFaceProvider.FontType.REGULAR
        )

        val settingsAppliedText = when (settingType) {
            FocusApplied -> getString(R.string.focus_mode_applied)
            WhiteBalanceApplied -> getString(R.string.white_balance_mode_applied)
            AntiFlickerApplied -> getString(R.string.anti_flicker_mode_applied)
            NoiseReductionApplied -> getString(R.string.noise_reduction_mode_applied)
            DaylightModeApplied -> getString(R.string.daylight_mode_applied)
            NightlightModeApplied -> getString(R.string.nightlight_mode_applied)
            NotApplied -> getString(R.string.camera_settings_are_not_applied)
            else -> null
        }

        // NotApplied is shown on deep red to mark failure; every other handled type uses the base
        // blue.
        val backgroundColor =
            if (settingType == NotApplied) resources.getColor(R.color.deep_red) else resources.getColor(
                R.color.base_blue
            )

        settingsAppliedText?.let {
            // The snackbar is anchored to the aiming root view and shown briefly in Roboto Regular
            // at 16sp.
            val mSnacky = Snacky.builder()
                .setView(findViewById(R.id.v_aiming_root))
                .setBackgroundColor(backgroundColor)
                .setTextTypeface(typeFace)
                .setText(it)
                .setTextSize(16f)
                .setDuration(Snackbar.LENGTH_SHORT)
                .build()

            mSnacky.show()
        }
    }

    /**
     * The toolbar's navigation icon closes the screen; onDestroy then releases the WebView.
     */
    private fun setupToolbar() {
        findViewById<PSToolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }
}
