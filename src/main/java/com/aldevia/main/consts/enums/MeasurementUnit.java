/*
 * Measurement systems, each with a numeric index that matches its Gson wire string and a label
 * fixed when the class loads.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import java.util.ArrayList;
import java.util.List;

public enum MeasurementUnit {
    @SerializedName("2")
    IMPERIAL(2, R.string.unit_type_imperial),
    @SerializedName("1")
    METRIC(1, R.string.unit_type_metric);

    int index;
    String name;

    MeasurementUnit(int index, int stringId) {
        this.index = index;
        this.name = AldeViaApp.Companion.getContext().getString(stringId);
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the code, not the position: IMPERIAL is declared first yet gives 2.
     */
    public int getOrderIndex() {
        return index;
    }

    /**
     * Builds a new list in declaration order, so the imperial label comes first.
     */
    public static List<String> getNames() {
        List<String> items = new ArrayList<>();
        for (MeasurementUnit model : MeasurementUnit.values()) {
            items.add(model.getName());
        }
        return items;
    }
}
