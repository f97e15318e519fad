package com.aldevia.common.di

import com.aldevia.common.viewmodels.BatchControlViewModel
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps the BatchControlViewModel type available at runtime for Kodein.
 */
class BatchControlViewModelTypeReference : TypeReference<BatchControlViewModel>()
