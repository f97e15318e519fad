/*
 * Records UserRepository as a runtime-visible type argument for the QR entrance scan provider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository

import org.kodein.type.TypeReference

class QrEntranceScanViewModelProviderUserRepositoryToken : TypeReference<UserRepository>()
