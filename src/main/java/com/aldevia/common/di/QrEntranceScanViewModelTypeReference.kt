package com.aldevia.common.di

import com.aldevia.common.viewmodels.QrEntranceScanViewModel
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps the QrEntranceScanViewModel type available at runtime for
 * Kodein.
 */
class QrEntranceScanViewModelTypeReference : TypeReference<QrEntranceScanViewModel>()
