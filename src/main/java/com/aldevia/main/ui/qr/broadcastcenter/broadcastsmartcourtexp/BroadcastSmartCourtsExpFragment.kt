package com.aldevia.main.ui.qr.broadcastcenter.broadcastsmartcourtexp

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.aldevia.common.entities.broadcastcenter.ICourtCameraExtension
import com.aldevia.common.entities.broadcastcenter.serverdata.BCAngle
import com.aldevia.common.entities.broadcastcenter.serverdata.BCService
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.main.R
import com.aldevia.main.adapters.base.decor.GridSpacingItemDecoration
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.databinding.FragmentBroadcastSmartCourtsExpBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.OrientationHelper

class BroadcastSmartCourtsExpFragment : MultiplatformToolbarFragment<BroadcastSmartCourtExpandedViewModel.NavigationEvents,
    BroadcastSmartCourtExpandedViewModel.Errors, BroadcastSmartCourtExpandedViewModel, FragmentBroadcastSmartCourtsExpBinding>() {
    companion object {
        const val TRANSACTION_ROOT_KEY = "root_container"
        const val TRANSACTION_ANIMATION_DURATION = 500L
    }

    override val viewModel by viewModels<BroadcastSmartCourtExpandedViewModel>()
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBroadcastSmartCourtsExpBinding {
        return FragmentBroadcastSmartCourtsExpBinding.inflate(inflater, container, false)
    }

    private val args: BroadcastSmartCourtsExpFragmentArgs by navArgs()
    private var timeUpdaterHandler = Handler()
    private var timeUpdaterRunnable: Runnable? = null

    private var mobileCourtId: Long = -1
    private var currentCourtName: String? = null
    private var anglesAdapter: CourtAngleAdapter? = null
    private var servicesAdapter: CourtAngleAdapter? = null
    private var cameraAimingAdapter: CameraAimingAdapter? = null
    private var calledCameraSettings: Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // A tennis placeholder is shown, with no fade, until court data is loaded.
        requireViewBinding().ivCourtImage.run {
            GlideApp.with(this)
                .load(SportType.Tennis.placeholder)
                .centerCrop()
                .dontAnimate()
                .into(this)
        }

        viewModel.loadFacilityData(args.smartCourtId)
        // A negative position means the screen was not opened from a list item, so no
        // shared-element transition is set up.
        if (args.itemPosition >= 0) {
            setupTransactionAnimation()
        }

        viewModel.refreshIosQr(args.smartCourtId)

        initCourtAnglesAdapter()
    }

    private fun initCourtAnglesAdapter() {
        val listener = object : OnCourtAnglesClickListener {
            override fun onEnableAngleClick(isEnable: Boolean, angle: ICourtCameraExtension) {
                // Any other extension type is ignored here.
                when (angle) {
                    is BCAngle -> viewModel.setAngleEnable(isEnable, angle)
                    is BCService -> viewModel.setServiceEnable(isEnable, angle)
                }
            }

            override fun onPreviewButtonClick(angle: ICourtCameraExtension) {
                viewModel.onAnglePreviewClick(angle)
            }

            override fun onStopButtonClick(angle: ICourtCameraExtension) {
                viewModel.onAngleStopClick(angle)
            }

            override fun onStartAimingClick(angle: ICourtCameraExtension) {
                viewModel.onCameraAimingClick(angle)
            }

            override fun onViewAimingClick(angle: ICourtCameraExtension) {
                viewModel.onViewAimingClick(angle)
            }

            override fun onOpenCameraSettings(angle: ICourtCameraExtension) {
                // The flag is set before the request, so it is already true when the settings come
                // back.
                calledCameraSettings = true
                viewModel.getAimingSettings(angle.liveCourtId)
            }
        }

        val columnCount = resources.getInteger(R.integer.smart_courts_list_column_count)
        // Both grids use 8 dp spacing. The last argument is true only when there is more than one
        // column.
        val decoration = if (columnCount > 1) {
            GridSpacingItemDecoration(columnCount, OSUtils.dpToPx(8f).toInt(), true)
        } else {
            GridSpacingItemDecoration(columnCount, OSUtils.dpToPx(8f).toInt(), false)
        }

        // All three lists share one listener and one decoration, so a click from any list reaches
        // the same view model calls.
        anglesAdapter = CourtAngleAdapter(listener = listener)
        requireViewBinding().rvAngles.adapter = anglesAdapter
        requireViewBinding().rvAngles.addItemDecoration(decoration)

        servicesAdapter = CourtAngleAdapter(listener = listener)
        requireViewBinding().rvServices.adapter = servicesAdapter
        requireViewBinding().rvServices.addItemDecoration(decoration)

        cameraAimingAdapter = CameraAimingAdapter(listener = listener)
        requireViewBinding().rvGoCameras.adapter = cameraAimingAdapter
        requireViewBinding().rvGoCameras.addItemDecoration(decoration)
    }

    /**
     * This runs on every resume, including a return from the background. It forces portrait and
     * checks the connection again.
     */
    override fun onResume() {
        super.onResume()
        OrientationHelper.getInstance().shrinkToPotraitMode()
        viewModel.validateConnection()
    }

    private fun setupTransactionAnimation() {
        // The name pairs this screen with the list item it expands from, so it must match the name
        // set on that item. For example, position 3 gives "root_container3".
        requireViewBinding().clRoot.transitionName = TRANSACTION_ROOT_KEY + args.itemPosition

        val transformIn = MaterialContainerTransform().apply {
            // Only the enter transform is limited to the root view. The return transform keeps its
            // default drawing view.
            drawingViewId = requireViewBinding().clRoot.id
            duration = TRANSACTION_ANIMATION_DURATION
        }
        sharedElementEnterTransition = transformIn

        val transformOut = MaterialContainerTransform().apply {
            duration = TRANSACTION_ANIMATION_DURATION
        }
        sharedElementReturnTransition = transformOut
    }
}
