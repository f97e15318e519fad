/*
 * Fixes SportRepository as the captured type read by the purchase provider's fifth lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.SportRepository

import org.kodein.type.TypeReference

class HighlightsPurchaseViewModelProviderSportRepositoryToken : TypeReference<SportRepository>()
