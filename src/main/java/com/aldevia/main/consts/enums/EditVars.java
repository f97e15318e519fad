/*
 * Three edit actions, each carrying only a label resolved from string resources when the class
 * loads.
 */
package com.aldevia.main.consts.enums;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum EditVars implements ISimpleEnum{
    REPLACE(R.string.replace_tag),
    RENAME(R.string.rename_bookmark),
    REPRIVACY(R.string.change_privacy);

    private String name;

    EditVars(int stringId) {
        this.name = AldeViaApp.Companion.getContext().getString(stringId);
    }

    @Override
    public int getValue() {
        // Every constant returns 0, so this value cannot tell the actions apart.
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }
}
