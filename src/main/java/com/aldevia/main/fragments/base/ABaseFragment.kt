/*
 * Base fragment that inflates the layout named by getLayout and then, in onViewCreated, asks a
 * hosting MainActivity to show or hide its bottom bar. It then runs the hooks init,
 * setupLiveDataListeners and setupClickListeners in that fixed order, so listeners can rely on
 * state set in init.
 */
package com.aldevia.main.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.aldevia.main.activities.MainActivity

abstract class ABaseFragmentKt : Fragment() {

    @LayoutRes
    protected abstract fun getLayout(): Int

    protected abstract fun isBottomBarVisible(): Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Other host activities skip the bottom bar call.
        if (activity is MainActivity)
            (activity as MainActivity).showBottomBar(isBottomBarVisible())
        init(savedInstanceState)
        setupLiveDataListeners()
        setupClickListeners()
    }

    protected open fun init(savedInstanceState: Bundle?) {

    }

    protected open fun setupClickListeners() {

    }

    protected open fun setupLiveDataListeners() {

    }
}
