/*
 * Screen base that extends the binding base with a NavigationViewModel and a toolbar; the view
 * model is supplied by each subclass and DI comes from the closest Kodein container. In
 * onViewCreated it first subscribes to the view model's error, loading and navigation streams for
 * the view's lifecycle. It then finds the toolbar and only afterwards calls the base
 * onViewCreated, so subclass init hooks run with observers and toolbar already in place. Errors
 * and navigation events go to abstract handlers, and the loading flag drives a single
 * LoadingDialog. On resume it warns when there is no internet connection.
 */
package com.aldevia.main.multiplatform.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.aldevia.common.mvvm.NavigationViewModel
import com.aldevia.main.R
import com.aldevia.main.utils.DialogManager
import com.aldevia.main.utils.network.WirelessManager
import com.aldevia.main.views.dialogs.LoadingDialog
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import timber.log.Timber

/**
 * Class for Screens with Toolbar
 */
abstract class MultiplatformToolbarFragment<NAV_OPTIONS : Any, ERROR : Any, V : NavigationViewModel<NAV_OPTIONS, ERROR>, B : ViewBinding>
    : ABaseFragmentViewBinding<B>(), DIAware {

    override val di: DI by closestDI()
    protected abstract val viewModel: V

    abstract fun handleNavigationEvent(navigationEvent: NAV_OPTIONS)
    abstract fun handleError(error: ERROR)
    open fun initToolbar(){}

    private var loadingDialog: LoadingDialog? = null
    private var progressDialog: ProgressDialog? = null
    private lateinit var toolbar: Toolbar

    override fun onResume() {
        super.onResume()
        if(!WirelessManager.isInternetConnected())
            DialogManager.getInstance().showQuickDialog(getString(R.string.no_internet_connection))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed,
        // not when the Fragment is destroyed.
        viewModel.errorChannel.observe(viewLifecycleOwner) {
            Timber.d(it.toString())
            handleError(it)
        }
        viewModel.viewLoadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Dismissing first keeps at most one LoadingDialog referenced, so a repeated true
                // never leaves an orphaned dialog.
                hideLoadingDialog()
                loadingDialog = LoadingDialog().apply {
                    // A freshly created LoadingDialog is not yet added, so showDialog runs here;
                    // showLoader is reached only if it is already added.
                    if (!isAdded) showDialog(
                        this@MultiplatformToolbarFragment.childFragmentManager,
                        this@MultiplatformToolbarFragment::hashCode.toString()
                    ) else showLoader()
                }
            } else hideLoadingDialog()
        }
        viewModel.navigationChannel.observe(viewLifecycleOwner) { navigationEvent ->
            handleNavigationEvent(navigationEvent)
        }
        // setupToolbar runs before initToolbar so an override can use the toolbar; super runs last
        // so the base hooks follow.
        setupToolbar()
        initToolbar()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Any loader is dismissed when the screen pauses.
        hideLoadingDialog()
    }

    fun showLoadingDialog() {
        hideLoadingDialog()
        loadingDialog = LoadingDialog().apply {
            if (!isAdded) showDialog(
                this@MultiplatformToolbarFragment.childFragmentManager,
                this@MultiplatformToolbarFragment::hashCode.toString()
            ) else showLoader()
        }
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun setupToolbar() {
        // If the layout has no R.id.toolbar, toolbar stays uninitialized and every toolbar helper
        // below throws UninitializedPropertyAccessException.
        view?.findViewById<Toolbar>(R.id.toolbar)?.let {
            toolbar = it.apply {
                setNavigationOnClickListener { navigateUp() }
            }
        }
    }

    /**
     * Navigate to the previous Screen
     */
    protected open fun navigateUp() {
        // If popBackStack returns false, or there is no NavController, the activity's back press
        // handles it instead.
        if (getNavController()?.popBackStack() != true) activity?.onBackPressed()
    }

    private fun getNavController(): NavController? {
        // findNavController throws when the view has no NavController; the error is logged and
        // null is returned.
        return try {
            view?.let {
                Navigation.findNavController(it)
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }
    }

    /**
     * @param titleRes resource id of Screen title
     */
    fun setToolbarTitle(@StringRes titleRes: Int) {
        toolbar.setTitle(titleRes)
    }

    /**
     * @param titleRes resource id of Screen subtitle
     */
    fun setToolbarSubtitle(@StringRes titleRes: Int) {
        toolbar.setSubtitle(titleRes)
    }

    /**
     * @param title Screen title
     */
    fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    /**
     * @param menuRes menu resource id
     * @return Menu object
     */
    fun inflateMenu(@MenuRes menuRes: Int): Menu {
        toolbar.inflateMenu(menuRes)
        // Returns the toolbar's whole menu, including items added earlier.
        return toolbar.menu
    }

    /**
     * @param listener Listener that will be called when a menu item is clicked.
     */
    fun setToolbarMenuListener(listener: Toolbar.OnMenuItemClickListener) {
        toolbar.setOnMenuItemClickListener(listener)
    }

    /**
     * Removes all items from the menu
     */
    fun clearMenu() = toolbar.menu?.clear()

}
