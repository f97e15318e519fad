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
import org.kodein.di.provider

// Each view model is bound under its simple class name as tag.
val viewModelsModule = DI.Module("viewModelsModule") {
    // Every binding uses provider, so each lookup builds a fresh instance and no state carries
    // over between two retrievals of the same view model. Holding on to one instance for longer is
    // left to whoever retrieves it. Switching a line to singleton would make every caller share
    // one object.
    bind<QrEntranceCoachViewModel>(tag = QrEntranceCoachViewModel::class.simpleName) with provider { QrEntranceCoachViewModel() }
    bind<SmartCourtsViewModel>(tag = SmartCourtsViewModel::class.simpleName) with provider { SmartCourtsViewModel() }
    bind<QrEntranceManualViewModel>(tag = QrEntranceManualViewModel::class.simpleName) with provider { QrEntranceManualViewModel() }
    bind<QrEntranceScanViewModel>(tag = QrEntranceScanViewModel::class.simpleName) with provider { QrEntranceScanViewModel() }
    bind<QrLoginViewModel>(tag = QrLoginViewModel::class.simpleName) with provider { QrLoginViewModel() }
    bind<QrLoginSettingsViewModel>(tag = QrLoginSettingsViewModel::class.simpleName) with provider { QrLoginSettingsViewModel() }
    bind<BatchControlViewModel>(tag = BatchControlViewModel::class.simpleName) with provider { BatchControlViewModel() }
    bind<SelectCourtsViewModel>(tag = SelectCourtsViewModel::class.simpleName) with provider { SelectCourtsViewModel() }
    bind<BroadcastCenterMenuViewModel>(tag = BroadcastCenterMenuViewModel::class.simpleName) with provider { BroadcastCenterMenuViewModel() }
    bind<OverviewStreamingDestinationsViewModel>(tag = OverviewStreamingDestinationsViewModel::class.simpleName) with provider { OverviewStreamingDestinationsViewModel() }
    bind<BroadcastSmartCourtsViewModel>(tag = BroadcastSmartCourtsViewModel::class.simpleName) with provider { BroadcastSmartCourtsViewModel() }
    bind<BroadcastScheduledSessionsViewModel>(tag = BroadcastScheduledSessionsViewModel::class.simpleName) with provider { BroadcastScheduledSessionsViewModel() }
    bind<BroadcastSmartCourtExpandedViewModel>(tag = BroadcastSmartCourtExpandedViewModel::class.simpleName) with provider { BroadcastSmartCourtExpandedViewModel() }
    bind<BroadcastSettingsStep1ViewModel>(tag = BroadcastSettingsStep1ViewModel::class.simpleName) with provider { BroadcastSettingsStep1ViewModel() }
    bind<BroadcastSettingsStep2ViewModel>(tag = BroadcastSettingsStep2ViewModel::class.simpleName) with provider { BroadcastSettingsStep2ViewModel() }
    bind<BroadcastSettingsSummaryViewModel>(tag = BroadcastSettingsSummaryViewModel::class.simpleName) with provider { BroadcastSettingsSummaryViewModel() }
    bind<BroadcastMultiSelectionViewModel>(tag = BroadcastMultiSelectionViewModel::class.simpleName) with provider { BroadcastMultiSelectionViewModel() }
    bind<BroadcastSessionStartsFailViewModel>(tag = BroadcastSessionStartsFailViewModel::class.simpleName) with provider { BroadcastSessionStartsFailViewModel() }
    bind<BroadcastSettingsStreamingDestinationViewModel>(tag = BroadcastSettingsStreamingDestinationViewModel::class.simpleName) with provider { BroadcastSettingsStreamingDestinationViewModel() }
    bind<BroadcastChangeStreamingDestinationViewModel>(tag = BroadcastChangeStreamingDestinationViewModel::class.simpleName) with provider { BroadcastChangeStreamingDestinationViewModel() }
    bind<AddScoreboardOverlayViewModel>(tag = AddScoreboardOverlayViewModel::class.simpleName) with provider { AddScoreboardOverlayViewModel() }
    bind<WebViewFullScreenViewModel>(tag = WebViewFullScreenViewModel::class.simpleName) with provider { WebViewFullScreenViewModel() }
    bind<RemoveScoreboardOverlayViewModel>(tag = RemoveScoreboardOverlayViewModel::class.simpleName) with provider { RemoveScoreboardOverlayViewModel() }
    bind<BCMainActivityViewModel>(tag = BCMainActivityViewModel::class.simpleName) with provider { BCMainActivityViewModel() }
    bind<CameraAimingViewModel>(tag = CameraAimingViewModel::class.simpleName) with provider { CameraAimingViewModel() }
    bind<PreviewPlayerViewModel>(tag = PreviewPlayerViewModel::class.simpleName) with provider { PreviewPlayerViewModel() }
    bind<ClubManagerProfileViewModel>(tag = ClubManagerProfileViewModel::class.simpleName) with provider { ClubManagerProfileViewModel() }
    bind<IOnCourtPreviewViewModel>(tag = IOnCourtPreviewViewModel::class.simpleName) with provider { IOnCourtPreviewViewModel() }
    bind<MPCIntegrationViewModel>(tag = MPCIntegrationViewModel::class.simpleName) with provider { MPCIntegrationViewModel() }
    bind<UserIntegrationsViewModel>(tag = UserIntegrationsViewModel::class.simpleName) with provider { UserIntegrationsViewModel() }
    bind<HighlightsViewModel>(tag = HighlightsViewModel::class.simpleName) with provider { HighlightsViewModel() }
    bind<PlayerIdentityViewModel>(tag = PlayerIdentityViewModel::class.simpleName) with provider { PlayerIdentityViewModel() }
    bind<HighlightSessionViewModel>(tag = HighlightSessionViewModel::class.simpleName) with provider { HighlightSessionViewModel() }
    bind<FavoritesHighlightsViewModel>(tag = FavoritesHighlightsViewModel::class.simpleName) with provider { FavoritesHighlightsViewModel() }
    bind<WTNIntegrationViewModel>(tag = WTNIntegrationViewModel::class.simpleName) with provider { WTNIntegrationViewModel() }
    bind<HighlightClipViewModel>(tag = HighlightClipViewModel::class.simpleName) with provider { HighlightClipViewModel() }
    bind<SavedPurchasesViewModel>(tag = SavedPurchasesViewModel::class.simpleName) with provider { SavedPurchasesViewModel() }
    bind<MoreViewModel>(tag = MoreViewModel::class.simpleName) with provider { MoreViewModel() }
    bind<HighlightsPurchaseViewModel>(tag = HighlightsPurchaseViewModel::class.simpleName) with provider { HighlightsPurchaseViewModel() }
    bind<StoriesViewModel>(tag = StoriesViewModel::class.simpleName) with provider { StoriesViewModel() }
    // This entry and StoriesViewModel differ in both type and tag, so the two are separate
    // bindings and asking for one never returns the other.
    bind<StoriesViewModel2>(tag = StoriesViewModel2::class.simpleName) with provider { StoriesViewModel2() }
    bind<RootHighlightViewModel>(tag = RootHighlightViewModel::class.simpleName) with provider { RootHighlightViewModel() }
    bind<HighlightsIntroViewModel>(tag = HighlightsIntroViewModel::class.simpleName) with provider { HighlightsIntroViewModel() }
}
