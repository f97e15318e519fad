/*
 * Registers a Kodein module that makes each screen's view model available from the dependency
 * container by its type plus a string tag. Every binding is a provider, so Kodein runs the block
 * and builds a fresh object on each retrieval instead of caching one. Three view models are built
 * inline from dependencies resolved with instance(). One takes no arguments. The rest pass the
 * binding context to a matching ...Provider function. The container that imports this module must
 * also bind the use cases, repositories and analytics these constructors ask for.
 */
package com.aldevia.common.di

import com.aldevia.common.viewmodels.AddScoreboardOverlayViewModel
import com.aldevia.common.viewmodels.BCMainActivityViewModel
import com.aldevia.common.viewmodels.BatchControlViewModel
import com.aldevia.common.viewmodels.BroadcastCenterMenuViewModel
import com.aldevia.common.viewmodels.BroadcastChangeStreamingDestinationViewModel
import com.aldevia.common.viewmodels.BroadcastMultiSelectionViewModel
import com.aldevia.common.viewmodels.BroadcastScheduledSessionsViewModel
import com.aldevia.common.viewmodels.BroadcastSessionStartsFailViewModel
import com.aldevia.common.viewmodels.BroadcastSettingsStep1ViewModel
import com.aldevia.common.viewmodels.BroadcastSettingsStep2ViewModel
import com.aldevia.common.viewmodels.BroadcastSettingsStreamingDestinationViewModel
import com.aldevia.common.viewmodels.BroadcastSettingsSummaryViewModel
import com.aldevia.common.viewmodels.BroadcastSmartCourtExpandedViewModel
import com.aldevia.common.viewmodels.BroadcastSmartCourtsViewModel
import com.aldevia.common.viewmodels.CameraAimingViewModel
import com.aldevia.common.viewmodels.ClubManagerProfileViewModel
import com.aldevia.common.viewmodels.FavoritesHighlightsViewModel
import com.aldevia.common.viewmodels.HighlightClipViewModel
import com.aldevia.common.viewmodels.HighlightSessionViewModel
import com.aldevia.common.viewmodels.HighlightsIntroViewModel
import com.aldevia.common.viewmodels.HighlightsPurchaseViewModel
import com.aldevia.common.viewmodels.HighlightsViewModel
import com.aldevia.common.viewmodels.IOnCourtPreviewViewModel
import com.aldevia.common.viewmodels.MPCIntegrationViewModel
import com.aldevia.common.viewmodels.MoreViewModel
import com.aldevia.common.viewmodels.OverviewStreamingDestinationsViewModel
import com.aldevia.common.viewmodels.PlayerIdentityViewModel
import com.aldevia.common.viewmodels.PreviewPlayerViewModel
import com.aldevia.common.viewmodels.QrEntranceCoachViewModel
import com.aldevia.common.viewmodels.QrEntranceManualViewModel
import com.aldevia.common.viewmodels.QrEntranceScanViewModel
import com.aldevia.common.viewmodels.QrLoginSettingsViewModel
import com.aldevia.common.viewmodels.QrLoginViewModel
import com.aldevia.common.viewmodels.RemoveScoreboardOverlayViewModel
import com.aldevia.common.viewmodels.RootHighlightViewModel
import com.aldevia.common.viewmodels.SavedPurchasesViewModel
import com.aldevia.common.viewmodels.SelectCourtsViewModel
import com.aldevia.common.viewmodels.SmartCourtsViewModel
import com.aldevia.common.viewmodels.StoriesViewModel
import com.aldevia.common.viewmodels.StoriesViewModel2
import com.aldevia.common.viewmodels.UserIntegrationsViewModel
import com.aldevia.common.viewmodels.WTNIntegrationViewModel
import com.aldevia.common.viewmodels.WebViewFullScreenViewModel

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

// Each view model is bound under its simple class name as tag.
val viewModelsModule = DI.Module("viewModelsModule") {
    // A lookup must give both the type and the tag. The tag is the class's simple name, so
    // renaming a class changes its tag, and a caller that writes the old name as a literal string
    // would no longer match. A caller that uses ::class.simpleName follows the rename.
    bind<QrEntranceCoachViewModel>(tag = QrEntranceCoachViewModel::class.simpleName) with provider {
        // Each instance() takes its wanted type from the parameter and resolves it without a tag.
        // A missing binding therefore fails only when this view model is requested, not when the
        // module is declared.
        QrEntranceCoachViewModel(
            useCases = instance(),
            communicationUseCase = instance(),
            purchaseUseCase = instance(),
            analytics = instance(),
            userRepository = instance(),
        )
    }
    // Passing this hands the provider function the binding's DI context. The function can then
    // resolve its own dependencies from the same container that instance() uses in the inline
    // bindings.
    bind<SmartCourtsViewModel>(tag = SmartCourtsViewModel::class.simpleName) with provider { SmartCourtsViewModelProvider(this) }
    // QR entrance screens use separate view model types. Each type gets its own tag, so a lookup
    // for one can never return another.
    bind<QrEntranceManualViewModel>(tag = QrEntranceManualViewModel::class.simpleName) with provider { QrEntranceManualViewModelProvider(this) }
    bind<QrEntranceScanViewModel>(tag = QrEntranceScanViewModel::class.simpleName) with provider { QrEntranceScanViewModelProvider(this) }
    // Login and login settings are distinct bindings. A provider gives a new instance per request,
    // so any state the two share must come through their dependencies.
    bind<QrLoginViewModel>(tag = QrLoginViewModel::class.simpleName) with provider { QrLoginViewModelProvider(this) }
    bind<QrLoginSettingsViewModel>(tag = QrLoginSettingsViewModel::class.simpleName) with provider { QrLoginSettingsViewModelProvider(this) }
    // Like every provider-function binding here, the function runs again on each request, so its
    // cost is paid per view model created.
    bind<BatchControlViewModel>(tag = BatchControlViewModel::class.simpleName) with provider { BatchControlViewModelProvider(this) }
    bind<SelectCourtsViewModel>(tag = SelectCourtsViewModel::class.simpleName) with provider { SelectCourtsViewModelProvider(this) }
    bind<BroadcastCenterMenuViewModel>(tag = BroadcastCenterMenuViewModel::class.simpleName) with provider { BroadcastCenterMenuViewModelProvider(this) }
    // Needs only the broadcast use cases, passed by name, so it depends on a single untagged
    // binding.
    bind<OverviewStreamingDestinationsViewModel>(tag = OverviewStreamingDestinationsViewModel::class.simpleName) with provider {
        OverviewStreamingDestinationsViewModel(
            bcUseCases = instance(),
        )
    }
    // Each new instance resolves all five dependencies again. Whether they are the same objects
    // each time depends on how those types are bound, for example as singletons or as providers.
    bind<BroadcastSmartCourtsViewModel>(tag = BroadcastSmartCourtsViewModel::class.simpleName) with provider {
        // Named arguments tie each resolved dependency to its parameter, so reordering the
        // constructor's parameters does not require changing this call.
        BroadcastSmartCourtsViewModel(
            bcUseCases = instance(),
            qrLoginUseCases = instance(),
            communicationUseCase = instance(),
            orchestratorCommunicationUseCase = instance(),
            analytics = instance(),
        )
    }
    // The constructor takes no arguments, so this binding needs nothing from the container.
    bind<BroadcastScheduledSessionsViewModel>(tag = BroadcastScheduledSessionsViewModel::class.simpleName) with provider { BroadcastScheduledSessionsViewModel() }
    bind<BroadcastSmartCourtExpandedViewModel>(tag = BroadcastSmartCourtExpandedViewModel::class.simpleName) with provider { BroadcastSmartCourtExpandedViewModelProvider(this) }
    // The settings steps are bound one by one. Requesting step 1 and then step 2 yields two
    // unrelated objects, so data carried between steps cannot live in these bindings.
    bind<BroadcastSettingsStep1ViewModel>(tag = BroadcastSettingsStep1ViewModel::class.simpleName) with provider { BroadcastSettingsStep1ViewModelProvider(this) }
    bind<BroadcastSettingsStep2ViewModel>(tag = BroadcastSettingsStep2ViewModel::class.simpleName) with provider { BroadcastSettingsStep2ViewModelProvider(this) }
    // The summary view model is also created fresh. What it shows must come from its provider
    // function's dependencies or from the caller.
    bind<BroadcastSettingsSummaryViewModel>(tag = BroadcastSettingsSummaryViewModel::class.simpleName) with provider { BroadcastSettingsSummaryViewModelProvider(this) }
    bind<BroadcastMultiSelectionViewModel>(tag = BroadcastMultiSelectionViewModel::class.simpleName) with provider { BroadcastMultiSelectionViewModelProvider(this) }
    bind<BroadcastSessionStartsFailViewModel>(tag = BroadcastSessionStartsFailViewModel::class.simpleName) with provider { BroadcastSessionStartsFailViewModelProvider(this) }
    bind<BroadcastSettingsStreamingDestinationViewModel>(tag = BroadcastSettingsStreamingDestinationViewModel::class.simpleName) with provider { BroadcastSettingsStreamingDestinationViewModelProvider(this) }
    bind<BroadcastChangeStreamingDestinationViewModel>(tag = BroadcastChangeStreamingDestinationViewModel::class.simpleName) with provider { BroadcastChangeStreamingDestinationViewModelProvider(this) }
    // Adding and removing the scoreboard overlay use two different types, so each has its own type
    // and tag pair.
    bind<AddScoreboardOverlayViewModel>(tag = AddScoreboardOverlayViewModel::class.simpleName) with provider { AddScoreboardOverlayViewModelProvider(this) }
    bind<WebViewFullScreenViewModel>(tag = WebViewFullScreenViewModel::class.simpleName) with provider { WebViewFullScreenViewModelProvider(this) }
    bind<RemoveScoreboardOverlayViewModel>(tag = RemoveScoreboardOverlayViewModel::class.simpleName) with provider { RemoveScoreboardOverlayViewModelProvider(this) }
    // Kodein rejects a second binding with the same type and tag unless overriding is allowed. A
    // line copied without changing both the type and the tag would make the container fail when it
    // is built.
    bind<BCMainActivityViewModel>(tag = BCMainActivityViewModel::class.simpleName) with provider { BCMainActivityViewModelProvider(this) }
    bind<CameraAimingViewModel>(tag = CameraAimingViewModel::class.simpleName) with provider { CameraAimingViewModelProvider(this) }
    bind<PreviewPlayerViewModel>(tag = PreviewPlayerViewModel::class.simpleName) with provider { PreviewPlayerViewModelProvider(this) }
    bind<ClubManagerProfileViewModel>(tag = ClubManagerProfileViewModel::class.simpleName) with provider { ClubManagerProfileViewModelProvider(this) }
    // The tag comes from this exact name, including its leading I, so a lookup must use
    // IOnCourtPreviewViewModel::class.simpleName or that same string.
    bind<IOnCourtPreviewViewModel>(tag = IOnCourtPreviewViewModel::class.simpleName) with provider { IOnCourtPreviewViewModelProvider(this) }
    bind<MPCIntegrationViewModel>(tag = MPCIntegrationViewModel::class.simpleName) with provider { MPCIntegrationViewModelProvider(this) }
    bind<UserIntegrationsViewModel>(tag = UserIntegrationsViewModel::class.simpleName) with provider { UserIntegrationsViewModelProvider(this) }
    // The highlight-related bindings that follow work the same way. Each is resolved only when
    // requested, so a missing dependency shows up only on the screen that asks for it.
    bind<HighlightsViewModel>(tag = HighlightsViewModel::class.simpleName) with provider { HighlightsViewModelProvider(this) }
    bind<PlayerIdentityViewModel>(tag = PlayerIdentityViewModel::class.simpleName) with provider { PlayerIdentityViewModelProvider(this) }
    bind<HighlightSessionViewModel>(tag = HighlightSessionViewModel::class.simpleName) with provider { HighlightSessionViewModelProvider(this) }
    bind<FavoritesHighlightsViewModel>(tag = FavoritesHighlightsViewModel::class.simpleName) with provider { FavoritesHighlightsViewModelProvider(this) }
    bind<WTNIntegrationViewModel>(tag = WTNIntegrationViewModel::class.simpleName) with provider { WTNIntegrationViewModelProvider(this) }
    bind<HighlightClipViewModel>(tag = HighlightClipViewModel::class.simpleName) with provider { HighlightClipViewModelProvider(this) }
    // The purchase-related view models get new instances per request. Purchase state is not kept
    // by these bindings between requests.
    bind<SavedPurchasesViewModel>(tag = SavedPurchasesViewModel::class.simpleName) with provider { SavedPurchasesViewModelProvider(this) }
    bind<MoreViewModel>(tag = MoreViewModel::class.simpleName) with provider { MoreViewModelProvider(this) }
    bind<HighlightsPurchaseViewModel>(tag = HighlightsPurchaseViewModel::class.simpleName) with provider { HighlightsPurchaseViewModelProvider(this) }
    bind<StoriesViewModel>(tag = StoriesViewModel::class.simpleName) with provider { StoriesViewModelProvider(this) }
    // StoriesViewModel2 is a separate type whose tag is "StoriesViewModel2", which differs from
    // "StoriesViewModel", so both bindings can exist together.
    bind<StoriesViewModel2>(tag = StoriesViewModel2::class.simpleName) with provider { StoriesViewModel2Provider(this) }
    bind<RootHighlightViewModel>(tag = RootHighlightViewModel::class.simpleName) with provider { RootHighlightViewModelProvider(this) }
    // A new view model needs an import, a bind with its own class as both the type and the
    // simple-name tag, and a provider block. Callers then retrieve it with that same pair.
    bind<HighlightsIntroViewModel>(tag = HighlightsIntroViewModel::class.simpleName) with provider { HighlightsIntroViewModelProvider(this) }
}
