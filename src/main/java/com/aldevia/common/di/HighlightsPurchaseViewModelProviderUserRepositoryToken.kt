/*
 * Captures UserRepository for the purchase provider's fourth argument, through the generic
 * superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository

import org.kodein.type.TypeReference

class HighlightsPurchaseViewModelProviderUserRepositoryToken : TypeReference<UserRepository>()
