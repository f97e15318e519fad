/*
 * Shows a club manager's profile screen with the facility name, sport, avatar and account email,
 * plus actions to go back, change the password and delete the account. init sets up observers only
 * when the host is MainActivity, then builds a ProfileInfoProvider from the current profile. Each
 * emission of the facility info refreshes the header and attaches the click listeners. Password
 * changes and account deletion go through RequestPerformer with RequestListener callbacks, which
 * answer with toasts, analytics events and, after a successful deletion, a fast logout.
 */
package com.aldevia.main.activities.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.viewmodels.BCMainActivityViewModel
import com.aldevia.common.viewmodels.ClubManagerProfileViewModel
import com.aldevia.main.R
import com.aldevia.main.activities.MainActivity
import com.aldevia.main.activities.base.ABaseActivity
import com.aldevia.main.databinding.FragmentClubManagerProfileBinding
import com.aldevia.main.multiplatform.entities.nameToDisplay
import com.aldevia.main.multiplatform.entities.vectorIcon
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment
import com.aldevia.main.providers.ProfileInfoProvider
import com.aldevia.main.utils.GlideApp
import com.aldevia.main.utils.AldeViaUtils
import com.aldevia.main.utils.SharedPreferencesManager
import com.aldevia.main.utils.logging.Analytics
import com.aldevia.main.views.dialogs.ChangePasswordDialog
import com.aldevia.main.views.dialogs.DeleteAccountDialog
import com.aldevia.main.web.RequestListener
import com.aldevia.main.web.RequestPerformer

/**
 * Binds the generic toolbar-fragment base to this screen's view model, its navigation and error
 * types, and the generated layout binding.
 */
class ClubManagerProfileFragment :
    MultiplatformToolbarFragment<ClubManagerProfileViewModel.NavigationEvents, ClubManagerProfileViewModel.Errors, ClubManagerProfileViewModel, FragmentClubManagerProfileBinding>() {

    override val viewModel: ClubManagerProfileViewModel by viewModels { ViewModelInjection.getFactoryInstance(this) }

    /**
     * Assigned in init and read with !! by the click handlers and updateUserPassword, so it must
     * be set before any of them runs.
     */
    private var profileProvider: ProfileInfoProvider? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentClubManagerProfileBinding.inflate(inflater, container, false)

    override fun handleError(error: ClubManagerProfileViewModel.Errors) {

    }

    override fun handleNavigationEvent(navigationEvent: ClubManagerProfileViewModel.NavigationEvents) {
    }

    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // setupListeners is only reached from the observer callback, and the handlers it attaches
        // read profileProvider, which is assigned on the next line.
        mainActivityViewModel?.let { setupObservers() }
        // The !! throws if no profile is current, so this screen expects a signed-in user.
        profileProvider = ProfileInfoProvider(AldeViaUtils.getCurrentProfile()!!.copy, context)
    }

    private fun setupObservers() {
        // Only the avatar URL, facility name and sport type of the facility info are used
        mainActivityViewModel?.currentFacilityLive?.observe(viewLifecycleOwner) { (_, _, _, _, _, _, _, _, _, avatar, name, sportType) ->

            val tvFacilityNameCm = requireViewBinding().tvFacilityNameCm
            val sportImage = requireViewBinding().sportImageCm
            val tvFacilitySportCm = requireViewBinding().tvFacilitySportCm
            val ivHeaderAvatarCm = requireViewBinding().ivHeaderAvatarCm
            val tvFacilityEmailCm = requireViewBinding().tvFacilityEmailCm

            tvFacilityNameCm.text = name
            try {
                // A missing profile makes !! throw a NullPointerException, which is caught below
                // so the email field is blanked instead of the callback failing.
                tvFacilityEmailCm.text = AldeViaUtils.getCurrentProfile()!!.email
            } catch (e: NullPointerException) {
                tvFacilityEmailCm.text = ""
                e.printStackTrace()
            }

            ivHeaderAvatarCm.loadImage(avatar)
            tvFacilitySportCm.text = sportType.nameToDisplay
            GlideApp.with(this)
                .load(sportType.vectorIcon)
                .centerCrop()
                .into(sportImage)
            // The avatar's colour and initials are both derived from the facility name.
            ivHeaderAvatarCm.setColor(AldeViaUtils.getRandomColorForUser(name))
            ivHeaderAvatarCm.setInitials(AldeViaUtils.getInitials(name))
            // Listeners are set again on every emission, and setOnClickListener replaces the
            // previous listener, so repeated emissions do not stack handlers.
            setupListeners()
        }
    }

    private fun setupListeners() {
        requireViewBinding().editDoneCm.setOnClickListener { v: View? -> activity?.onBackPressed() }

        requireViewBinding().vChangePassCm.setOnClickListener { v: View? ->
            if (!profileProvider!!.isChangePasswordForbidden()) {
                val dialog = ChangePasswordDialog()
                dialog.setChangePasswordListener { oldPass: String?, newPass: String? ->
                    updateUserPassword(
                        oldPass!!,
                        newPass!!
                    )
                }
                dialog.show(childFragmentManager)
            }
        }

        requireViewBinding().vDeleteAccountCm.setOnClickListener { v: View? ->
            Analytics.sendFBEvent("admin_more_edit_profile_delete_account_click")
            val deleteAccountDialog = DeleteAccountDialog()
            deleteAccountDialog.setDeleteAccountDialogListener {
                // The request is sent with the provider's user id, and a successful reply logs the
                // user out before handing over to the base onSuccess.
                RequestPerformer.deleteUserAccount(
                    profileProvider!!.userId,
                    activity as MainActivity,
                    object : RequestListener<Any?>() {
                        override fun onSuccess(response: Any?) {
                            Analytics.sendFBEvent("admin_more_edit_profile_delete_account_delete_account_successful_button_click")
                            logOutUser()
                            super.onSuccess(response)
                        }

                        override fun onFailure(err: String): Boolean {
                            return super.onFailure(err)
                        }
                    })

                // The toast appears as soon as the request call returns, not from onSuccess, so it
                // shows even if deletion later fails.
                Toast.makeText(context, R.string.account_will_be_removed, Toast.LENGTH_LONG).show()
            }

            deleteAccountDialog.show(childFragmentManager)

        }
    }

    private fun updateUserPassword(oldPass: String, newPass: String) {
        Analytics.sendFBEvent("admin_more_edit_profile_change_password_click")
        // The email comes from the provider's profile value rather than the profile used for the
        // header, and the !! throws if that value is unset.
        val email = profileProvider!!.profile.value!!.email
        RequestPerformer.changePassword(
            email,
            newPass,
            oldPass,
            activity as MainActivity,
            object : RequestListener<String?>() {
                override fun onSuccess(response: String?) {
                    Analytics.sendFBEvent("admin_more_edit_profile_change_password_done_successful_button_click")
                    // The string returned by the server is what gets stored as the saved password.
                    SharedPreferencesManager.saveUserPassword(response)
                    Toast.makeText(
                        context,
                        getString(R.string.password_saved_successfully),
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onFailure(err: String): Boolean {
                    var errMsg = ""
                    // Only codes "1" and "3" have messages; any other code, such as "2", leaves
                    // errMsg empty, so the toast shows no text.
                    if (err == "1") {
                        errMsg = getString(R.string.change_pass_password_was_not_changed)
                    } else if (err == "3") {
                        errMsg = getString(R.string.change_pass_old_pass_was_not_changed)
                    }
                    Toast.makeText(context, errMsg, Toast.LENGTH_LONG).show()
                    return false
                }
            })
    }

    /**
     * Casting a null activity gives null, so the !! throws if the fragment is detached.
     */
    fun logOutUser() {
        (activity as ABaseActivity?)!!.fastLogOut()
    }

    /**
     * Returns null for any host other than MainActivity, which makes init skip the observers and
     * therefore the listeners.
     */
    private val mainActivityViewModel: BCMainActivityViewModel?
        get() = if (activity is MainActivity) (activity as MainActivity?)!!.getMainActivityViewModel() else null
}
