package com.aldevia.main.fragments.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.aldevia.main.R
import com.aldevia.main.common.viewmodel.BaseViewModel
import timber.log.Timber

/**
 * Base fragment for handling common tasks and providing
 * nav and app bar configurations with data binding and viewModels.
 */
abstract class ToolbarBindingFragment<V : BaseViewModel, T : ViewDataBinding> : DataBinderFragment<T>() {

    /**
     * Unset until onViewCreated, so toolbar calls made earlier throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar

    protected abstract fun getViewModel(): V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding variable id of the view model
        binding.setVariable(55, getViewModel())
        binding.executePendingBindings()
        // The toolbar is bound before initToolbar and before super, so code called from either can
        // use it.
        setupToolbar()
        initToolbar()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Called after the toolbar is set up and before {@link #init(Bundle)}.
     */
    @CallSuper
    open fun initToolbar() {

    }

    /**
     * Uses {@link NavController} to navigate back.
     */
    fun navigateUp() {
        val navController = getNavController()
        // popBackStack returns false when nothing was popped. In that case, or with no controller,
        // the activity handles back. A detached fragment does nothing.
        if (navController?.popBackStack() != true)
            activity?.onBackPressed()
    }

    private fun setupToolbar() {
        // Runs inside onViewCreated, so the view is set. Throws if the layout has no Toolbar with
        // id R.id.toolbar.
        toolbar = view?.findViewById(R.id.toolbar) as? Toolbar
                ?: throw IllegalStateException("Fragment should have toolbar view with 'R.id.toolbar' id")

        toolbar.setNavigationOnClickListener {
            navigateUp()
        }
    }

    /**
     * Wrapper for {@link NavController} to prevent crash if view is null.
     */
    private fun getNavController(): NavController? {
        // Null when there is no view, or when the view is outside a NavHost. findNavController
        // throws then, and the error is only logged.
        return try {
            Navigation.findNavController(this.view ?: return null)
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }
    }

    /**
     * Updates the {@link Toolbar} title.
     *
     * @param titleRes - Title resource id.
     */
    fun setToolbarTitle(@StringRes titleRes: Int) {
        toolbar.setTitle(titleRes)
    }

    /**
     * Updates the {@link Toolbar} subtitle.
     *
     * @param titleRes - Title resource id.
     */
    fun setToolbarSubtitle(@StringRes titleRes: Int) {
        toolbar.setSubtitle(titleRes)
    }

    /**
     * Updates the {@link Toolbar} title.
     *
     * @param title - Title.
     */
    fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    /**
     * Inflates menu to the {@link Toolbar}.
     *
     * @param menuRes - {@link Menu} resource id.
     */
    fun inflateMenu(menuRes: Int): Menu {
        toolbar.inflateMenu(menuRes)
        return toolbar.menu
    }

    /**
     * Sets listener for toolbar click item listener events.
     *
     * @param listener - {@link Toolbar.OnMenuItemClickListener}
     *
     * @see #setupToolbar()
     */
    fun setToolbarMenuListener(
        listener: Toolbar.OnMenuItemClickListener
    ) {
        toolbar.setOnMenuItemClickListener(listener)
    }

    /**
     * Removes all {@link Menu} items.
     */
    fun clearMenu() = toolbar.menu?.clear()
}
