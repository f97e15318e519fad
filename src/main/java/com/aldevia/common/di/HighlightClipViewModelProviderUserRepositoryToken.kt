/*
 * Subclassing fixes UserRepository as the type argument, which the clip provider reads back
 * through superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository

import org.kodein.type.TypeReference

class HighlightClipViewModelProviderUserRepositoryToken : TypeReference<UserRepository>()
