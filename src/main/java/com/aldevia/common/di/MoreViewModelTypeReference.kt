package com.aldevia.common.di

import com.aldevia.common.viewmodels.MoreViewModel
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps the MoreViewModel type available at runtime for Kodein.
 */
class MoreViewModelTypeReference : TypeReference<MoreViewModel>()
