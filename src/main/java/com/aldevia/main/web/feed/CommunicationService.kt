/*
 * Abstracts a channel-based messaging link whose incoming messages arrive as a Flow of strings.
 */
package com.aldevia.main.web.feed

import kotlinx.coroutines.flow.Flow

interface CommunicationService {
    val onReceiveFlow: Flow<String>
    suspend fun subscribe(channels: List<String>)
    suspend fun connect()
    suspend fun disconnect()
    suspend fun send(channel: String, message: String): Boolean
    fun isConnected(): Boolean
}
