/*
 * Supplies the name and colours for one offline tagging type. A null type stands for the "add
 * custom" entry: it gets a string-resource name, a white background and blue text. Custom types
 * use their own description's name and colour int, while built-in types use their display tag's
 * name and colour resource.
 */
package com.aldevia.main.providers;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.models.session.taging.UserTagTypeView;
import com.aldevia.main.utils.OSUtils;

public class OfflineTaggingTypeProvider {
    private UserTagTypeView.UserTagTypeItem type;

    public OfflineTaggingTypeProvider(UserTagTypeView.UserTagTypeItem type) {
        this.type = type;
    }

    public String getTypeName() {
        if (type == null) {
            return AldeViaApp.getAppResources().getString(R.string.tagging_offline_add_custom);
        } else {
            return type.isCustom() ? type.getCustomTagTypeDescription().getName() : type.getDisplayTag().getName();
        }
    }

    public int getTypeBackgroundColor() {
        if (type == null) {
            return AldeViaApp.getAppResources().getColor(R.color.base_white);
        } else {
            return !type.isCustom() ? AldeViaApp.getAppResources().getColor(type.getDisplayTag().getResource()) :
                    type.getCustomTagTypeDescription().getColorInt();
        }
    }

    @Deprecated
    public int getTypeTextColor() {
        if (type == null) {
            return AldeViaApp.getAppResources().getColor(R.color.base_blue);
        } else {
            // Portrait always gives navy. In landscape, custom types return the custom
            // description's getResource() value as is, and built-in types get white.
            return OSUtils.isLandscape() ? type.isCustom() ? type.getCustomTagTypeDescription().getResource() :
                    AldeViaApp.getAppResources().getColor(R.color.base_white) :
                    AldeViaApp.getAppResources().getColor(R.color.base_navy);
        }
    }
}
