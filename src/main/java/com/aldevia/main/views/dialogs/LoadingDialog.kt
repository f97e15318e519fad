/*
 * Full-screen, non-cancelable loading overlay. showDialog marks the dialog as initializing and
 * shows it; onViewCreated then wires a looping animated vector loader, calls showLoader and clears
 * the flag. showLoader and hideLoader fade the view in or out and start or stop the animation
 * after that same delay, and hideLoader also dismisses the dialog.
 */
package com.aldevia.main.views.dialogs

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.aldevia.main.R
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.views.dialogs.base.FullScreenDialogK
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * This Dialog class is using for loading and dismissing the loading dialog
 *
 */
class LoadingDialog: FullScreenDialogK() {

    /**
     * Guards show and hide so each runs only on a real state change, and repeated showLoader calls
     * do not restart the fade.
     */
    private var isLoaderVisible = false
    private var dialogView: View? = null
    /**
     * 150 ms, used both as the fade length and as the delay before the loader animation starts or
     * stops.
     */
    private val animationDuration = 150L

    private var loaderAnimation: AnimatedVectorDrawableCompat? =null

    /**
     * True from showDialog until the view is set up, so callers can tell a pending show apart from
     * a visible one.
     */
    private val isInitializing = AtomicBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialogView = view
        // Back presses and outside taps cannot close the overlay; it goes away only through
        // hideLoader.
        isCancelable = false

        val animatedImage: AppCompatImageView = view.findViewById(R.id.iv_loader)
        loaderAnimation = AnimatedVectorDrawableCompat.create(view.context, R.drawable.anim_loader)

        // Restart the animation each time it ends so the loader keeps looping
        loaderAnimation?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback(){
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)

                // Posting defers the restart to the view's message queue instead of calling start
                // from inside the end callback.
                animatedImage.post {
                    loaderAnimation?.start()
                }
            }
        })
        animatedImage.setImageDrawable(loaderAnimation)
        animatedImage.visibility = View.VISIBLE


        this.showLoader()

        isInitializing.set(false)

    }

    /**
     * Main-looper handler, so the delayed start and stop run on the UI thread.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    fun isInitializing() : Boolean{
        return isInitializing.get()
    }

    fun showDialog(manager: FragmentManager, fragmentTag: String){
        // Set before show so that isInitializing already reports true while the fragment
        // transaction is still pending.
        isInitializing.set(true)
        super.show(manager, fragmentTag)
    }

    fun showLoader(){
        show()
    }

    fun hideLoader(){
        hide()
        dismiss()
    }

    private fun show(){

        if (!isLoaderVisible){
            isLoaderVisible = true

            AnimationUtils.animateFadeIn(dialogView, animationDuration)

            // For example, the fade starts at 0 ms and the vector animation at 150 ms, once the
            // fade has run its full length.
            loaderAnimation?.let { animation ->
                mainHandler.postDelayed( { animation.start() }, animationDuration )
            }

        }
    }


    private fun hide(){

        if (isLoaderVisible){

            isLoaderVisible = false

            AnimationUtils.animateFadeOut(dialogView, animationDuration)

            loaderAnimation?.let { animation ->
                mainHandler.postDelayed( { animation.stop() }, animationDuration )
            }
        }
    }

}
