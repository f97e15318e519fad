package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository

import org.kodein.type.TypeReference

/**
 * The TypeReference subclass keeps UserRepository available at runtime for lookup.
 */
class QrEntranceScanViewModelProviderUserRepositoryToken : TypeReference<UserRepository>()
