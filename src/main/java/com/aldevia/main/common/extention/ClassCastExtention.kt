package com.aldevia.main.common.extention

import com.aldevia.common.networking.ktor.json
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * Decodes a raw JSON body into an instance of the given serializable class.
 */
@OptIn(InternalSerializationApi::class)
fun decodeFromClass(kClass: KClass<*>, body: String): Any =
    json().decodeFromString(kClass.serializer(), body)
