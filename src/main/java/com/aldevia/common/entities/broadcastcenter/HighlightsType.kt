/*
 * Lists the kinds of highlight event; only one constant is defined.
 */
package com.aldevia.common.entities.broadcastcenter

enum class HighlightsType
{
    HIGHLIGHT_CREATED
}
