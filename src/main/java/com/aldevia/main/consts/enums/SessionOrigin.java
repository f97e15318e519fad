/*
 * Session origins, each with a localized label and an array of subtypes. The numeric value used by
 * ISimpleEnum is read at runtime from the constant's Gson code string through reflection, and
 * getEnum performs the reverse lookup.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public enum SessionOrigin implements ISimpleEnum {
    @SerializedName("0")SmartCourt(R.string.session_origin_smartcourt, new SessionOriginSubType[]{SessionOriginSubType.SmartCourt}),
    @SerializedName("1")Manual(R.string.session_origin_manual, new SessionOriginSubType[]{SessionOriginSubType.UserManual}),
    @SerializedName("2")LiveStream(R.string.session_origin_live_broadcast,new SessionOriginSubType[]{SessionOriginSubType.UserLiveStream});

    private String name;
    private SessionOriginSubType[] subT;

    /**
     * The label string is resolved once here, during class initialization.
     */
    SessionOrigin(int nameResId, SessionOriginSubType[] subT) {
        this.name = AldeViaApp.Companion.getContext().getString(nameResId);
        this.subT = subT;
    }

    /**
     * Returns null rather than a default when no constant's code matches, for example for 3.
     */
    public static SessionOrigin getEnum(int value) {
        for (SessionOrigin type : SessionOrigin.values()) {
            if(type.getValue() == value)
                return type;
        }

        return null;
    }

    // the value is read from the constant's @SerializedName annotation
    @Override
    public int getValue(){
        try {
            // Enum constants are public static fields, so getField finds each one by name(); for
            // Manual, the annotation value "1" parses to 1.
            Field field = getClass()
                    .getField(name());
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            return Integer.valueOf(annotation.value());
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // The fallback ordinal coincides with each code here: 0, 1 and 2.
            return ordinal();
        }
    }
    @Override
    public String getName() { return name; }
    public List<SessionOriginSubType> getSubTypes()
    {
        // Arrays.asList gives a fixed-size list backed by the constant's array, so add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(this.subT);
    }

    public enum SessionOriginSubType{
        SmartCourt(0),
        UserManual(1),
        UserLiveStream(2);

        private int value;

        SessionOriginSubType(int val){
          value  = val ;
        }

        public int getValue(){
            return value;
        }
    }
}
