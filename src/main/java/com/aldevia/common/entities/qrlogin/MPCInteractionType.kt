/*
 * Names three interaction kinds: connect, share, and connect plus share.
 */
package com.aldevia.common.entities.qrlogin

enum class MPCInteractionType {
    CONNECT,
    CONNECT_SHARE,
    SHARE
}
