/*
 * Captures UserRepository as a named Kodein type reference for lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import org.kodein.type.TypeReference

class UserRepositoryTypeReference : TypeReference<UserRepository>()
