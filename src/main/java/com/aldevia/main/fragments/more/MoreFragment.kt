/*
 * Builds the "More" tab screen: each resume reads the current profile, shows or hides the menu
 * rows and fills the header with the user's name, avatar and role. Row clicks come back through
 * the MoreActionManager callbacks, which open activities, navigation-graph destinations or web
 * links. For club managers, observers registered once in init put the current facility into the
 * header and open a facility picker, whose choice goes back to BCMainActivityViewModel. The base
 * class is expected to call init before onResume, so the observers exist before any refresh they
 * react to.
 */
package com.aldevia.main.fragments.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.broadcastcenter.serverdata.BCFacilityInfo
import com.aldevia.common.viewmodels.BCMainActivityViewModel
import com.aldevia.common.viewmodels.MoreViewModel
import com.aldevia.main.AldeViaApp
import com.aldevia.main.R
import com.aldevia.main.activities.DashboardActivity
import com.aldevia.main.activities.LeaderboardActivity
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.activities.profile.ProfileActivity
import com.aldevia.main.activities.settings.SettingsActivity
import com.aldevia.main.consts.enums.SportType
import com.aldevia.main.consts.enums.UserType
import com.aldevia.main.databinding.FragmentMoreBinding
import com.aldevia.main.fragments.more.bindings.MoreActionManager
import com.aldevia.main.multiplatform.entities.nameToDisplay
import com.aldevia.main.multiplatform.entities.vectorIcon
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.utils.AnimationUtils
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.OSUtils
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharingHelper
import com.aldevia.main.utils.StringUtils
import com.aldevia.main.utils.logging.Analytics
import com.aldevia.main.views.dialogs.choosesport.ChooseYourSportDialog

class MoreFragment :
    MultiplatformToolbarFragment<MoreViewModel.NavigationEvents, MoreViewModel.Errors, MoreViewModel, FragmentMoreBinding>(),
    MoreActionManager {
    /**
     * Number of taps on the version label in the current burst; goes back to 0 when a tap comes
     * more than 2500 ms after the previous one, or when it reaches 10.
     */
    private var clickCount: Int = 0
    /**
     * Time in milliseconds of the last version-label tap, compared against the next tap to decide
     * whether the burst continues.
     */
    private var lastClickedTime: Long = 0
    /**
     * The factory comes from ViewModelInjection; viewModels() ties this instance to the fragment's
     * own ViewModelStore.
     */
    private val viewModelDelegate = viewModels<MoreViewModel>(factoryProducer = {
        ViewModelInjection.getFactoryInstance(this)
    })
    override val viewModel: MoreViewModel by viewModelDelegate

    /**
     * Also created with viewModels(), so this BCMainActivityViewModel belongs to the fragment and
     * is a separate instance from any the activity creates.
     */
    private val mainVMDelegate = viewModels<BCMainActivityViewModel>(factoryProducer = {
        ViewModelInjection.getFactoryInstance(this)
    })

    private val mainVM by mainVMDelegate

    /**
     * The argument is ignored, so every call asks for an options menu.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Items already in the menu are dropped before the superclass adds its own, so entries
        // from other screens do not remain.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun handleError(error: MoreViewModel.Errors) {
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoreBinding {
        return FragmentMoreBinding.inflate(inflater, container, false)
    }

    override fun isBottomBarVisible(): Boolean = true

    /**
     * Opens the purchase URL in an external app; NEW_TASK lets it run in its own task.
     */
    override fun handleNavigationEvent(navigationEvent: MoreViewModel.NavigationEvents) {
        when (navigationEvent) {
            is MoreViewModel.NavigationEvents.OpenWebPurchase -> {
                val uri = Uri.parse(navigationEvent.url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    /**
     * Adjusts the root layout's constraints for tablet or phone, then registers the LiveData
     * observers, which need the view lifecycle created by super.init.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        val set = ConstraintSet()
        set.clone(requireViewBinding().rootLayout)
        if (OSUtils.isTablet()) {
            // On tablets the layout is constrained from the parent's top to its bottom
            set.connect(
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )

            set.applyTo(requireViewBinding().rootLayout)
        } else {
            // The cast needs the root layout's parent to be a ConstraintLayout. Removing
            // bottomToBottom leaves the root anchored by its other constraints only.
            val layoutParams =
                requireViewBinding().rootLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            requireViewBinding().rootLayout.setLayoutParams(layoutParams)
        }
        setupObservers()
    }




    /**
     * Visibility is recomputed on every resume, so a profile change made in another screen shows
     * up on return.
     */
    override fun onResume() {
        super.onResume()

        (activity as? MainActivity)?.showBottomBar(true)
        val currentProfile = AldeViaUtils.getCurrentProfile()
        if (currentProfile?.userType == UserType.ClubManager) {
            if (activity is MainActivity) {
                // Only inside MainActivity is a background facility refresh started; any result
                // reaches the header through the currentFacilityLive observer.
                mainVM.silentFacilityUpdate()
            }

            requireViewBinding().vLiveAndVod.visibility = View.GONE
        }

        // The purchases row is hidden for every user type.
        requireViewBinding().vPurchases.visibility = View.GONE

        // A null profile or any non-player type hides integrations. A player always sees the row,
        // but it is enabled at full opacity only when Tennis is among their sports; otherwise it
        // stays visible, disabled and at half opacity.
        if ((currentProfile?.userType ?: null) != UserType.Player) {
            requireViewBinding().vUserIntegrations.visibility = View.GONE
        } else {
            currentProfile?.let {
                if (it.sports.contains(SportType.Tennis)) {
                    requireViewBinding().vUserIntegrations.visibility = View.VISIBLE
                    requireViewBinding().vUserIntegrations.isEnabled = true
                    requireViewBinding().vUserIntegrations.alpha = 1f
                } else {
                    requireViewBinding().vUserIntegrations.visibility = View.VISIBLE
                    requireViewBinding().vUserIntegrations.isEnabled = false
                    requireViewBinding().vUserIntegrations.alpha = 0.5f
                }

            }
        }

        // These are data-binding variables: the layout sends row clicks to this fragment's
        // MoreActionManager methods.
        requireViewBinding().actionListener = this
        requireViewBinding().sportType = AldeViaUtils.getCurrentSport()
        requireViewBinding().tennisContains = false
        requireViewBinding().tvVersionNumber.text = getVersionNumber()
        // Both operands are fixed strings that differ, so this is false as written and the label
        // is disabled.
        requireViewBinding().tvVersionNumber.isEnabled =
            "prod".equals("staging", ignoreCase = true)
        requireViewBinding().tvVersionNumber.setOnClickListener(View.OnClickListener {
            // Ten taps, each within 2.5 s of the one before, play the animation once. With a 3 s
            // pause after the 6th tap, the count restarts at 1.
            if (System.currentTimeMillis() - lastClickedTime > 2500) {
                clickCount = 0
            }
            clickCount++
            lastClickedTime = System.currentTimeMillis()
            if (clickCount == 10) {
                AnimationUtils.makeToastyAnimation(context, requireViewBinding().imgToasty)
                clickCount = 0
            }
        })

        // The sport switch only reacts inside MainActivity, where the view model later emits the
        // event that opens the facility dialog.
        requireViewBinding().switchSport.setOnClickListener {
            if (activity is MainActivity) {
                Analytics.sendFBEvent("admin_more_switch_sport_click")
                mainVM.onChangeSportMenuClick()
            }
        }
        initHeader()
    }

    /**
     * Derives the display name and sets the header for the current profile. For club managers the
     * name stays empty, because the facility observer fills the header.
     */
    private fun initHeader() {
        val currentProfile = AldeViaUtils.getCurrentProfile()
        var userName: String? = ""
        currentProfile?.let {
            if (it.userType != UserType.ClubManager) {
                val firstName: String? = it.firstName
                val lastName: String? = it.lastName
                // Examples: "Ana" and "Diaz" give "Ana Diaz"; an empty first name with "Diaz"
                // gives "Diaz"; "Ana" with a null last name gives "Ana"; both missing give "".
                userName = if (TextUtils.isEmpty(firstName)) lastName ?: "" else firstName!!
                if (!TextUtils.isEmpty(firstName) && lastName != null) {
                    userName = "$firstName $lastName"
                }
            } else {
                userName = ""
            }

        }

        currentProfile?.let {
            if (it.userType == UserType.ClubManager) {
                requireViewBinding().sportContainer.visibility = View.VISIBLE
                requireViewBinding().vLiveAndVod.visibility = View.GONE
                // The facilities observer also sets this view and hides it when there are one or
                // fewer facilities.
                requireViewBinding().switchSport.visibility = View.VISIBLE
            } else {
                requireViewBinding().sportContainer.visibility = View.GONE
                requireViewBinding().switchSport.visibility = View.GONE
                requireViewBinding().vLiveAndVod.visibility = View.VISIBLE

                // Avatar colour and initials are derived from the composed name, so an empty name
                // passes "" to both helpers.
                requireViewBinding().ivHeaderAvatar.setColor(
                    AldeViaUtils.getRandomColorForUser(userName!!)
                )
                requireViewBinding().ivHeaderAvatar.setInitials(AldeViaUtils.getInitials(userName!!))
                requireViewBinding().ivHeaderAvatar.loadImage(it.profileImageUrl)

                requireViewBinding().tvUserName.text = userName
            }
        }

        // Player maps to the athlete string and ClubManager to the admin string; other types use
        // their own name, and a null profile sets null text.
        requireViewBinding().tvUserType.text =
            if (currentProfile != null && currentProfile.userType == UserType.Player) getString(
                R.string.user_type_athlete
            ) else if (currentProfile != null && currentProfile.userType == UserType.ClubManager) getString(
                R.string.user_type_admin
            ) else currentProfile?.userType?.getName()



    }


    /**
     * Opens the live and on-demand link in the web through the application context.
     */
    override fun watchLiveAndVOD() {
        SharingHelper.openInWeb(AldeViaApp.context, StringUtils.getLiveOnDemandsLink())
    }

    override fun openUserIntegrations() {
        Navigation.findNavController(requireView()).navigate(MoreFragmentDirections.moreFragmentToUserIntegrations())
    }




    override fun goToTennisDashboard() {
        startActivity(Intent(activity, DashboardActivity::class.java))
    }



    override fun goToTennisLeaderBoard() {
        startActivity(Intent(activity, LeaderboardActivity::class.java))
    }




    override fun goToSettings() {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }

    /**
     * Club managers go to a destination in the navigation graph and log an analytics event. Every
     * other case, including a null profile, starts ProfileActivity.
     */
    override fun goToEditProfile() {
        val currentProfile = AldeViaUtils.getCurrentProfile()
        if (currentProfile?.userType != null && AldeViaUtils.getCurrentProfile()?.userType == UserType.ClubManager) {
            if (currentProfile?.userType == UserType.ClubManager) {
                Analytics.sendFBEvent("admin_more_edit_profile_click")
            }
            Navigation.findNavController(requireView()).navigate(MoreFragmentDirections.moreFragmentToClubManagerProfile())
        } else {
            startActivity(Intent(activity, ProfileActivity::class.java))
        }
    }

    override fun goToPurchases() {
        Navigation.findNavController(requireView()).navigate(MoreFragmentDirections.moreFragmentToSavedPurchases())
    }

    /**
     * Paging highlights are cleared before the host activity logs out. If the host is not an
     * ABaseActivity, only the clearing happens.
     */
    override fun logOut() {
        val currentProfile = AldeViaUtils.getCurrentProfile()
        if (currentProfile?.userType == UserType.ClubManager) {
            Analytics.sendFBEvent("admin_more_sign_out_click")
        }
        viewModel.clearPagingHighlights()
        (activity as? ABaseActivity)?.logOut()
    }

    /**
     * The same fixed comparison as in onResume picks the suffix, so the text is "V 10.1".
     */
    private fun getVersionNumber() = "V ${if ("prod".equals(
            "staging",
            ignoreCase = true
        )
    ) "10.1 (staging)" else "10.1"}"

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * not duplicated when it is recreated.
     */
    private fun setupObservers() {
        // A facility replaces the header: its name, the deep_blue colour, its initials and logo,
        // plus its sport's name and icon loaded with Glide. MainActivity is then given the
        // facility id.
        mainVM.currentFacilityLive.observe(viewLifecycleOwner, {
            requireViewBinding().tvUserName.text = it.facilityName
            requireViewBinding().ivHeaderAvatar.setColor(
                resources.getColor(R.color.deep_blue)
            )
            requireViewBinding().ivHeaderAvatar.setInitials(
                AldeViaUtils.getInitials(it.facilityName)
            )
            requireViewBinding().ivHeaderAvatar.loadImage(
                it.facilityLogo
            )
            requireViewBinding().sportName.text = it.sport.nameToDisplay
            GlideApp.with(requireContext()).load(it.sport.vectorIcon)
                .centerCrop().into(requireViewBinding().sportImage)
            (activity as? MainActivity)?.bcUserFacilityChanged(it.id)
        })

        // Example: two facilities show the switch; one or none hide it.
        mainVM.facilitiesListLive.observe(viewLifecycleOwner, { facilitiesList ->
            requireViewBinding().switchSport.visibility =
                if (facilitiesList.size > 1) View.VISIBLE else View.GONE
        })
        mainVM.navigationChannel.observe(viewLifecycleOwner, { event ->
            when (event) {
                is BCMainActivityViewModel.NavigationEvents.ShowCourtChangerDialogEvent -> {
                    showChangeFacilityDialog(
                        event.facilitiesList,
                        event.currentFacility
                    )
                }
            }
        })
    }

    /**
     * The callback receives the chosen facility and passes its id to the view model. Showing the
     * dialog on childFragmentManager ties it to this fragment.
     */
    private fun showChangeFacilityDialog(
        facilitiesList: List<BCFacilityInfo>,
        currentFacility: BCFacilityInfo
    ) {
        ChooseYourSportDialog(facilitiesList, currentFacility) {
            Analytics.sendFBEvent("admin_choose_your_sport_popover_changing_facility_click")
            mainVM.setNewCurrentFacility(it.id)
        }.show(childFragmentManager)
    }


}
