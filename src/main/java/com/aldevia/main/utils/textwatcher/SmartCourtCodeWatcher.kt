package com.aldevia.main.utils.textwatcher

import android.text.Editable
import android.text.TextWatcher

class SmartCourtCodeWatcher(var watcher: CodeConditionWatcher) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

        // First gate: the edited text must reach the required length, with null counting as 0.
        if ((s?.length ?: 0) >= watcher.getRequiredOverallLength()) {
            var userText = ""
            var valueToVerify = 0
            watcher.getControlField()?.let {
                valueToVerify = it.getTextAsString().trim().length
                userText += "" +  it.getTextAsString().trim()
            }

            // With no control field, valueToVerify stays 0, so the check fails unless the required
            // length is 0 or less. For example, with a required length of 6, a field holding "
            // 12345 " trims to 5 characters and fails.
            if (valueToVerify >= watcher.getRequiredOverallLength())
                watcher.onConditionReached(userText)
            else
                watcher.onConditionFailed()
        }else{
            watcher.onConditionFailed()
        }
    }
}
