/*
 * Captures ApiQrLoginRepository through a TypeReference subclass, giving Kodein that type as a
 * binding and lookup key.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.aldevia.common.di

import com.aldevia.common.repositories.qrlogin.network.ApiQrLoginRepository
import org.kodein.type.TypeReference

@Suppress("ClassName")
private class SingletonApiQrLoginRepositoryTypeRef : TypeReference<ApiQrLoginRepository>()
