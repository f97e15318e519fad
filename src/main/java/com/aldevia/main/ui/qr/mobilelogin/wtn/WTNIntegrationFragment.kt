/*
 * Lets the user type an ID, fetches a rating for it once typing pauses, shows the returned
 * summary, and then connects or leaves the screen. Edits in etUSTAId schedule
 * viewModel.proceedRatingFetching. The view model answers through handleNavigationEvent, which
 * either shows an error and disables btnWtnConnect, or enables it and renders buildUserStats.
 * Pressing connect calls performConnection, and its success event swaps the form for the connected
 * panel. Skip and got-it both leave through dismissScreen, which routes on the idOfFacility
 * argument.
 */
package com.aldevia.main.ui.qr.mobilelogin.wtn

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.qrlogin.USTAAddress
import com.aldevia.common.entities.qrlogin.WTNRatings
import com.aldevia.common.viewmodels.WTNIntegrationViewModel
import com.aldevia.common.viewmodels.WTNIntegrationViewModel.Errors
import com.aldevia.common.viewmodels.WTNIntegrationViewModel.NavigationEvents
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentWtnIntegrationBinding
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.roboto.utils.TypeFaceProvider
import java.util.Timer
import java.util.TimerTask

class WTNIntegrationFragment :
    MultiplatformToolbarFragment<NavigationEvents, Errors, WTNIntegrationViewModel, FragmentWtnIntegrationBinding>() {

    override val viewModel by viewModels<WTNIntegrationViewModel> {
        ViewModelInjection.getFactoryInstance(this)
    }

    private val args by navArgs<WTNIntegrationFragmentArgs>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWtnIntegrationBinding =
        FragmentWtnIntegrationBinding.inflate(inflater, container, false)

    override fun handleNavigationEvent(navigationEvent: NavigationEvents) {
        when (navigationEvent) {
            is NavigationEvents.ShowRatingOrFail -> {
                // A null rating means no match for the typed ID, so connecting stays blocked until
                // a later fetch returns a rating.
                if (navigationEvent.wtnRating == null) {
                    requireViewBinding().btnWtnConnect.setBackgroundColor(
                        requireContext().getColor(
                            R.color.inactive_connect
                        )
                    )
                    requireViewBinding().btnWtnConnect.isEnabled = false
                    requireViewBinding().tvRating.text = getString(R.string.wrong_usta_connect_id)
                } else {
                    requireViewBinding().btnWtnConnect.setBackgroundColor(
                        requireContext().getColor(
                            R.color.base_green_new
                        )
                    )
                    requireViewBinding().btnWtnConnect.isEnabled = true
                    // A null age becomes 0, which getAgeOfUser then shows as "N/A".
                    buildUserStats(navigationEvent.wtnRating!!, navigationEvent.age?.toInt() ?: 0)
                }
            }
            NavigationEvents.ShowSuccessfulConnecting -> showSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button starts disabled so nothing can be connected before a rating has arrived.
        requireViewBinding().btnWtnConnect.isEnabled = false
        setupClickListeners()
    }

    override fun isBottomBarVisible(): Boolean = false

    override fun setupClickListeners() {
        super.setupClickListeners()
        requireViewBinding().etUSTAId.addTextChangedListener(object : TextWatcher {
            // Reassigned on every edit, because a cancelled java.util.Timer cannot schedule again.
            private var timer = Timer()

            init {
                // Cancels whichever timer is current when the view is destroyed, so a pending
                // fetch does not fire after the view is gone.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Any edit clears the previous rating or error text, so stale results never sit
                // next to a changed ID.
                requireViewBinding().tvRating.text = ""
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Light when the field is empty and bold once it has text.
                val typeface =
                    if (s.toString().isEmpty())
                        TypeFaceProvider.getTypeFace(
                            context,
                            TypeFaceProvider.FontFamily.GILROY,
                            TypeFaceProvider.FontType.LIGHT
                        ) else
                        TypeFaceProvider.getTypeFace(
                            context,
                            TypeFaceProvider.FontFamily.GILROY,
                            TypeFaceProvider.FontType.BOLD
                        )

                requireViewBinding().etUSTAId.typeface = typeface
                // Debounce: fetch the rating only after typing pauses for a second
                timer.cancel()
                timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer's own background thread, not the main thread. s is
                        // read when the task fires, so it sends the text as it stands then.
                        viewModel.proceedRatingFetching(s.toString())
                    }
                }, 1000L)
            }
        })

        requireViewBinding().btnWtnConnect.setOnClickListener {
            viewModel.performConnection()
        }

        requireViewBinding().btnSkip.setOnClickListener {
            dismissScreen()
        }

        requireViewBinding().btnWtnGotIt.setOnClickListener {
            dismissScreen()
        }
    }

    private fun showSuccess() {
        requireViewBinding().wtnConnectionScreen.isVisible = false
        requireViewBinding().clWtnConnected.isVisible = true
    }

    private fun dismissScreen() {
        // With -1 the screen simply pops back; any other value navigates to smart courts for that
        // facility.
        if (args.idOfFacility == -1) {
            findNavController().popBackStack()
        } else {
            findNavController().navigate(
                WTNIntegrationFragmentDirections.wtnConnectToSmartCourts(args.idOfFacility)
            )
        }
    }

    /**
     * A non-empty country wins. Otherwise it falls back to city and state, so country "" with city
     * Austin and state TX gives "Austin, TX".
     */
    private val USTAAddress.address: String
        get() = country?.takeIf { it.isNotEmpty() } ?: "$city, $state"

    private fun buildUserStats(rating: WTNRatings, age: Int) {
        val singleRating = try {
            // A missing SINGLE entry shows "NO DATA" instead of a number.
            rating.wtn.find { it.type == "SINGLE" }?.tennisNumber ?: "NO DATA"
        } catch (e: IndexOutOfBoundsException) {
            "NO DATA"
        }

        val doubleRating = try {
            rating.wtn.find { it.type == "DOUBLE" }?.tennisNumber ?: "NO DATA"
        } catch (e: IndexOutOfBoundsException) {
            "NO DATA"
        }

        val singleRatingLabel = "Singles "
        val doubleRatingLabel = "Doubles "

        // Produces five lines, for example "Singles 12.3 / Doubles NO DATA / Ann Lee / Female, 34
        // / Austin, TX", with only the two rating values in bold. Gender "FEMALE" is lowercased
        // and then capitalised to "Female"; a null gender shows "N/A". Only the first address is
        // used.
        val spannableBuilder = SpannableStringBuilder()
            .append(singleRatingLabel)
            .bold { append(singleRating) }
            .append("\n")
            .append(doubleRatingLabel)
            .bold { append(doubleRating) }
            .append("\n")
            .append("${rating.firstName} ${rating.lastName}\n")
            .append(
                (rating.gender?.lowercase()
                    ?.replaceFirstChar { it.uppercase() } ?: "N/A") + ", ${age.getAgeOfUser()}\n")
            .append(rating.addresses?.firstOrNull().getCountry())

        requireViewBinding().tvRating.text = spannableBuilder
    }

    /**
     * Zero or null maps to "N/A", so 34 gives "34" and 0 gives "N/A".
     */
    private fun Int?.getAgeOfUser(): String = this.takeIf { it != 0 }?.toString() ?: "N/A"

    private fun USTAAddress?.getCountry(): String = this?.address ?: "N/A"

    override fun handleError(error: Errors) {
    }
}
