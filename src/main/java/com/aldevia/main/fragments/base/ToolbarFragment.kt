/*
 * Toolbar base fragment built on ABaseFragmentKt: before the base hooks run, it finds the view
 * with id R.id.toolbar, routes its navigation icon to navigateUp and calls initToolbar. The
 * toolbar is lateinit, so the title, menu and listener helpers work only from onViewCreated on;
 * before that they throw.
 */
package com.aldevia.main.fragments.base

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.aldevia.main.R
import com.aldevia.main.common.viewmodel.BaseViewModel
import timber.log.Timber

abstract class ToolbarFragment<V : BaseViewModel> : ABaseFragmentKt() {

    private lateinit var toolbar: Toolbar

    protected abstract fun getViewModel(): V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The toolbar is assigned first so initToolbar and the base init hooks can use it.
        setupToolbar()
        initToolbar()
        super.onViewCreated(view, savedInstanceState)
    }

    open fun initToolbar() {

    }

    fun navigateUp() {
        val navController = getNavController()
        // A null controller or an empty back stack makes popBackStack not return true, so the
        // activity's back handling runs instead.
        if (navController?.popBackStack() != true)
            activity?.onBackPressed()
    }

    private fun setupToolbar() {
        // A layout without a Toolbar under that id fails fast here.
        toolbar = view?.findViewById(R.id.toolbar) as? Toolbar
                ?: throw IllegalStateException("Fragment should have toolbar view with 'R.id.toolbar' id")

        toolbar.setNavigationOnClickListener {
            navigateUp()
        }
    }

    private fun getNavController(): NavController? {
        return try {
            // Returns null when the view is gone; if no NavController is found, the thrown error
            // is logged and null is returned.
            Navigation.findNavController(this.view ?: return null)
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        toolbar.setTitle(titleRes)
    }

    fun setToolbarSubtitle(@StringRes titleRes: Int) {
        toolbar.setSubtitle(titleRes)
    }

    fun setToolbarTitle(title: String) {
        toolbar.title = title
    }

    fun inflateMenu(menuRes: Int): Menu {
        toolbar.inflateMenu(menuRes)
        return toolbar.menu
    }

    fun setToolbarMenuListener(
        listener: Toolbar.OnMenuItemClickListener
    ) {
        toolbar.setOnMenuItemClickListener(listener)
    }

    fun clearMenu() = toolbar.menu?.clear()
}
