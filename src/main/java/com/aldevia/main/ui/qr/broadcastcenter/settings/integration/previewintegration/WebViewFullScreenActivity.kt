/*
 * Shows a link passed in the launching intent inside a full-screen WebView, but only while the
 * device is in landscape. getLayout sets the window's fullscreen flag before returning the layout
 * id, and init resolves the view model and makes the toolbar's back button close the screen. On
 * every resume, landscape hides the system bars and loads the link again, while portrait shows the
 * bars and loads nothing. A failed main-page load swaps the WebView for the error group until the
 * next landscape resume resets both.
 */
package com.aldevia.main.ui.qr.broadcastcenter.settings.integration.previewintegration

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.aldevia.common.viewmodels.WebViewFullScreenViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.providers.DIProvider
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.views.PSToolbar
import org.kodein.type.erased

class WebViewFullScreenActivity : ABaseActivity() {
    private lateinit var viewModel: WebViewFullScreenViewModel

    /**
     * Sets the fullscreen window flag as a side effect before handing back the layout id.
     */
    override fun getLayout(): Int {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        return R.layout.fragment_preview_scoreboard_overlay
    }

    override fun init(savedInstanceState: Bundle?) {
        setupViewModel()
        setupToolbar()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on each return to the foreground, so in landscape the page is reloaded
        // every time.
        if (OSUtils.isLandscape()) {
            hideSystemUI()
            // A missing intent or extra falls back to an empty string, which is still passed on
            // and loaded.
            val integrationLink = intent?.extras?.getString(LINK_TO_PREVIEW) ?: ""
            loadWebViewIntegration(integrationLink)
        } else {
            showSystemUI()
        }
    }

    private fun setupViewModel() {
        // Resolved by erased type plus tag from the DI container; since the field is lateinit,
        // this must run before anything reads viewModel.
        viewModel = DIProvider().directDI.Instance(erased<WebViewFullScreenViewModel>(), "WebViewFullScreenViewModel")
    }

    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, findViewById(R.id.v_root)).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe reveals the bars for a moment, and then they hide again on their own.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, findViewById(R.id.v_root))
            .show(WindowInsetsCompat.Type.systemBars())
    }

    private fun loadWebViewIntegration(integrationLink: String) {
        // Hides the error group first, so a reload after an earlier failure shows the WebView
        // again.
        findViewById<View>(R.id.gr_link_error).visibility = View.GONE
        findViewById<WebView>(R.id.web_view).apply {
            visibility = View.VISIBLE
            //Set WebView layout according to device type
            layoutParams.apply {
                // A size of 0 leaves that axis to the parent layout's rules, so tablets fill the
                // width and phones fill the height.
                if (OSUtils.isTablet()) {
                    height = 0
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    width = 0
                }
            }
            //Setup and use integration link and the WebView settings
            loadUrl(integrationLink)
            // JavaScript and DOM storage let the page's scripts and web storage work, and overview
            // mode zooms out to fit the content's width.
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                domStorageEnabled = true
                setSupportZoom(true)
            }
            // The transparent background lets the layout behind show through wherever the page
            // paints nothing.
            setBackgroundColor(resources.getColor(R.color.transparent))
            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // This fires for any failed resource, so only a failed main page replaces the
                    // whole page with the error group.
                    if (request.isForMainFrame) {
                        handleLinkError()
                    }
                    super.onReceivedError(view, request, error)
                }

                // Returning false keeps every link the page follows inside this WebView instead of
                // handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    false
            }
        }
    }

    private fun handleLinkError() {
        findViewById<View>(R.id.gr_link_error).visibility = View.VISIBLE
        findViewById<View>(R.id.web_view).visibility = View.GONE
    }

    private fun setupToolbar() {
        findViewById<PSToolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Intent extra key that the launching code must use for the link.
         */
        const val LINK_TO_PREVIEW = "SCOREBOARD_LINK_TO_PREVIEW"
    }
}
