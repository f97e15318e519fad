/*
 * Captures UserRepository as a full generic type that Kodein reads from superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.UserRepository
import org.kodein.type.TypeReference

class UserRepositoryTypeRef : TypeReference<UserRepository>()
