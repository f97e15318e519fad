/*
 * Shows the saved-purchases screen by turning each view-model navigation event into a toolbar
 * setup and a Compose view. On every resume the fragment asks the view model for card info, and
 * the event it gets back picks which composable fills the ComposeView. The toolbar's navigation
 * button reads the current title to decide between leaving the screen and closing the add-card
 * form. Because of that, operateWithToolbar and handleToolbarHomePressed must use the same title
 * strings.
 */
package com.aldevia.main.fragments.more.savedpurchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.aldevia.common.di.ViewModelInjection
import com.aldevia.common.entities.PurchaseMethodToSave
import com.aldevia.common.viewmodels.SavedPurchasesViewModel
import com.aldevia.main.R
import com.aldevia.main.databinding.FragmentSavedPurchasesBinding
import com.aldevia.main.fragments.more.savedpurchases.composables.AddNewCardView
import com.aldevia.main.fragments.more.savedpurchases.composables.NoSavedCardView
import com.aldevia.main.fragments.more.savedpurchases.composables.UserBankCardView
import com.aldevia.main.multiplatform.ui.MultiplatformToolbarFragment

class SavedPurchasesFragment : MultiplatformToolbarFragment<
        SavedPurchasesViewModel.NavigationEvents,
        SavedPurchasesViewModel.Errors,
        SavedPurchasesViewModel,
        FragmentSavedPurchasesBinding>() {

    /**
     * The view model is scoped to this fragment and built by the factory that ViewModelInjection
     * returns for it.
     */
    override val viewModel: SavedPurchasesViewModel by viewModels {
        ViewModelInjection.getFactoryInstance(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSavedPurchasesBinding.inflate(inflater, container, false)

    /**
     * The bottom bar is hidden on this screen.
     */
    override fun isBottomBarVisible(): Boolean {
        return false
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The listener is set once in init, after super.init, because it reads the view binding
        // through requireViewBinding.
        handleToolbarHomePressed()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen reloads the card state and
        // redraws the content.
        viewModel.getInfoAboutCard()
    }

    override fun handleError(error: SavedPurchasesViewModel.Errors) {

    }

    override fun handleNavigationEvent(navigationEvent: SavedPurchasesViewModel.NavigationEvents) {
        // Every navigation event is handled as a new screen state, so no event navigates away
        // directly.
        showContent(navigationEvent)
    }

    private fun showContent(state: SavedPurchasesViewModel.NavigationEvents) {
        operateWithToolbar(state)
        val composeView = requireViewBinding().composeViewSavedCard
        composeView.apply {
            setContent {
                composeView.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed,
                    // tying it to the fragment view.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        // Events not matched by a branch reach the empty else and render nothing
                        // in the inner content.
                        when (state) {
                            SavedPurchasesViewModel.NavigationEvents.ShowNoCard -> {
                                NoSavedCardView(callback = {
                                    viewModel.addNewCardClicked()
                                })
                            }
                            SavedPurchasesViewModel.NavigationEvents.AddNewCard -> {
                                // The value that AddNewCardView passes to its callback is sent
                                // unchanged to addNewPurchaseMethod.
                                AddNewCardView(callback = {
                                    viewModel.addNewPurchaseMethod(it)
                                })
                            }
                            is SavedPurchasesViewModel.NavigationEvents.ShowSavedCard -> {
                                // The card view's callback confirms removal of the shown card.
                                UserBankCardView(cardInfo = state.cardInfo, callback = {
                                    viewModel.removeCardConfirmed()
                                })
                            }
                            is SavedPurchasesViewModel.NavigationEvents.PerformFakePayment -> {
                                makeFakePayment(state.method)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // Intentionally does nothing.
    fun makeFakePayment(methodToSave: PurchaseMethodToSave) {
    }

    private fun operateWithToolbar(navigationEvent: SavedPurchasesViewModel.NavigationEvents) {
        // Only AddNewCard gets the add-card title and the close icon. Every other event gets the
        // purchases title and the back arrow.
        if (navigationEvent is SavedPurchasesViewModel.NavigationEvents.AddNewCard) {
            requireViewBinding().toolbar.title = getString(R.string.add_new_card)
            requireViewBinding().toolbar.navigationIcon = AppCompatResources.getDrawable(
                requireContext(), R.drawable.ic_x
            )
        } else {
            requireViewBinding().toolbar.title = getString(R.string.purchases_title)
            requireViewBinding().toolbar.navigationIcon = AppCompatResources.getDrawable(
                requireContext(), R.drawable.ic_arrow_back
            )
        }
    }

    private fun handleToolbarHomePressed() {
        requireViewBinding().toolbar.setNavigationOnClickListener {
            // The comparison uses the title set by operateWithToolbar. After AddNewCard the title
            // is add_new_card, so a press closes the form through the view model instead of
            // popping the back stack.
            if (requireViewBinding().toolbar.title == getString(R.string.purchases_title)) {
                findNavController().popBackStack()
            } else {
                viewModel.addPurchaseMethodCloseButtonClicked()
            }
        }
    }
}
