/*
 * Contract for a code-entry watcher: it supplies the field to read and the required length, and
 * receives the result.
 */
package com.aldevia.main.utils.textwatcher

import com.aldevia.roboto.fonto.FontoEditText

interface CodeConditionWatcher {
    fun getControlField(): FontoEditText?

    fun onConditionReached(result: String)

    fun onConditionFailed()

    fun getRequiredOverallLength() : Int
}
