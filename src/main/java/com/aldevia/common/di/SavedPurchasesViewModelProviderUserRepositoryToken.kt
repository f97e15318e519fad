/*
 * Captures UserRepository, which the saved purchases provider's second lookup reads through
 * superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository

import org.kodein.type.TypeReference

class SavedPurchasesViewModelProviderUserRepositoryToken : TypeReference<UserRepository>()
