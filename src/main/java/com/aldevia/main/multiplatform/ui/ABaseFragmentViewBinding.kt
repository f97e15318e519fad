/*
 * Base Fragment that inflates a ViewBinding when its view is created and keeps it until the view
 * is destroyed. After view creation it calls three subclass hooks in a fixed order: init,
 * setupLiveDataListeners, setupClickListeners. On resume it tells a hosting MainActivity whether
 * to show its bottom bar. Permission denials are passed on to an ABaseActivity host.
 */
package com.aldevia.main.multiplatform.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.utils.PermissionsManager

/**
 * Common code per Fragment with ViewBinding
 */
abstract class ABaseFragmentViewBinding<T : ViewBinding> : Fragment() {
    /**
     * View Binding object for auto generated classes
     */
    protected var viewBinding: T? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflateBinding(inflater, container)
        viewBinding = binding
        // inflateBinding may return null, and then the Fragment has no view.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(savedInstanceState)
        setupLiveDataListeners()
        setupClickListeners()
    }

    override fun onResume() {
        val activity = activity
        // Only a MainActivity host gets the bottom-bar call; any other host ignores
        // isBottomBarVisible.
        if (activity is MainActivity) {
            activity.showBottomBar(isBottomBarVisible())
        }
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means requireViewBinding throws between onDestroyView and the
        // next onCreateView.
        viewBinding = null
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T?
    protected abstract fun isBottomBarVisible(): Boolean

    protected open fun init(savedInstanceState: Bundle?) {

        /*
        We can add here global LiveData observers
         */

    }

    protected open fun setupLiveDataListeners() {
    }

    protected open fun setupClickListeners() {
    }

    open fun onPermissionDenied(permission: PermissionsManager.SecurityPermission?, explanation: String?, isForced: Boolean) {
        val activity = activity
        if(activity is ABaseActivity)
            activity.onPermissionDenied(permission,explanation,isForced)
    }

    /**
     * Throws before onCreateView, after onDestroyView, or when inflateBinding returned null.
     */
    protected fun requireViewBinding(): T = viewBinding ?: throw NullPointerException("View binding is null. Should not happen")
}
