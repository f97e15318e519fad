/*
 * Holds one tennis shot event read from JSON through Gson's SerializedName keys, together with the
 * enums that turn its coded fields into localized display names. Each enum constant carries its
 * wire code as a SerializedName string, and getValue reads that annotation back by reflection to
 * return the code as an int. After parsing, setupPlayer must be called with the session's users so
 * that getPrimaryPlayer can return the user whose id equals userId. getType exposes the ball
 * status as the event's display type, which supplies both the name and the color resource.
 */
package com.aldevia.main.models.session.event;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.models.IUser;

import java.util.List;

import timber.log.Timber;

public class TennisEvent implements ISessionEvent {
    @SerializedName("ballHeightOverNet")
    private double ballHeightOverNet;
    @SerializedName("ballSpeed")
    private int ballSpeed;
    @SerializedName("ballSpin")
    private int ballSpin;
    @SerializedName("serveDepth")
    private boolean serveDepth;
    @SerializedName("ballStatus")
    private BallStatus ballStatus;
    @SerializedName("serveType")
    private ServeType serveType;
    @SerializedName("advancedBallStatus")
    private AdvanceBallStatus advancedBallStatus;
    @SerializedName("strokeType")
    private StrokeType strokeType;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;

    /**
     * Id of the player the event belongs to; setupPlayer compares it against each user's id.
     */
    @SerializedName("userId")
    private long userId;
    /**
     * Has no SerializedName key; in the code here it is set only by setupPlayer and stays null
     * until a matching user is found.
     */
    private IUser primaryUser;

    public double getBallHeightOverNet() {
        return ballHeightOverNet;
    }

    public int getBallSpeed() {
        return ballSpeed;
    }

    public int getBallSpin() {
        return ballSpin;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isServeDepth() {
        return serveDepth;
    }

    public long getUserId() {
        return userId;
    }

    public BallStatus getBallStatus() {
        return ballStatus;
    }

    public ServeType getServeType() {
        return serveType;
    }

    /**
     * Returns the advancedBallStatus field even though the getter has a different name.
     */
    public AdvanceBallStatus getSpecialBallStatusEvent() {
        return advancedBallStatus;
    }

    public StrokeType getStrokeType() {
        return strokeType;
    }

    /**
     * Both time getters return the parsed startTime and endTime unchanged; no offset is applied in
     * this class.
     */
    @Override
    public long getStartTimeWOffset() {
        return startTime;
    }

    @Override
    public long getEndTimeWOffset() {
        return endTime;
    }

    /**
     * Returns 0 for every event and logs a warning on each call, so these ids cannot tell tennis
     * events apart.
     */
    @Override
    public long getId() {
        Timber.w("You're trying to access field, but it looks like getter's always 0");
        return 0;
    }


    @Override
    public IUser getPrimaryPlayer() {
        return primaryUser;
    }

    /**
     * Uses the ball status as the display type, so callers get its localized name and its color
     * resource; it is null if the JSON had no ballStatus.
     */
    @Override
    public IDisplayEnum getType() {
        return getBallStatus();
    }

    /**
     * Linear scan that keeps the first user whose id equals userId; if the list is empty or no id
     * matches, primaryUser keeps its previous value.
     */
    @Override
    public <U extends IUser> void setupPlayer(final List<U> users) {
        for (U user : users) {
            if (user.getId() == userId) {
                primaryUser = user;
                break;
            }
        }
    }

    /**
     * Serve placement codes 0 to 3 follow declaration order, so each code equals its ordinal.
     */
    public enum ServeType implements ISimpleEnum {

        @SerializedName("0")
        NOCHANGE(R.string.tennis_event_serve_type_no_change),
        @SerializedName("1")
        T(R.string.tennis_event_serve_type_t),
        @SerializedName("2")
        BODY(R.string.tennis_event_serve_type_body),
        @SerializedName("3")
        WIDE(R.string.tennis_event_serve_type_wide);

        private String name;

        /**
         * The localized name is fetched once, when the enum class is initialized, so the
         * application context must already be available before any constant is first used,
         * including during Gson parsing.
         */
        ServeType(int strResource) {
            this.name = AldeViaApp.Companion.getContext().getString(strResource);
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Looks up the public field for this constant by its Java name and parses its
         * SerializedName string, e.g. WIDE carries "3" and returns 3.
         */
        @Override
        public int getValue() {
            try {
                return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // Reached only if the field lookup throws; the ordinal equals the code here because
            // these codes start at 0.
            return ordinal();
        }
    }

    /**
     * Codes start at -1, so each code is one less than its ordinal.
     */
    public enum AdvanceBallStatus implements ISimpleEnum {
        @SerializedName("-1")
        RETURNERROR(R.string.tennis_event_advanced_ball_status_return_error),
        @SerializedName("0")
        NOCHANGE(R.string.tennis_event_advanced_ball_status_no_change),
        @SerializedName("1")
        ACE(R.string.tennis_event_advanced_ball_status_ace),
        @SerializedName("2")
        WIN(R.string.tennis_event_advanced_ball_status_winner),
        @SerializedName("3")
        UNFORCEDERROR(R.string.tennis_event_advanced_ball_status_unforced_error),
        @SerializedName("4")
        DOUBLEFAULT(R.string.tennis_event_advanced_ball_status_double_fault);


        private String name;

        AdvanceBallStatus(int strResource) {
            this.name = AldeViaApp.Companion.getContext().getString(strResource);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValue() {
            try {
                return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // The fallback shifts the ordinal down by one to line up with the codes, e.g. ACE at
            // ordinal 2 gives 1.
            return ordinal() - 1;
        }
    }

    /**
     * Stroke codes run from -1 for RALLY to 17 for MANUAL_EVENT, each one below its ordinal.
     */
    public enum StrokeType implements ISimpleEnum {
        @SerializedName("-1")
        RALLY(R.string.tennis_event_stroke_type_rally),
        @SerializedName("0")
        NOCHANGE(R.string.tennis_event_stroke_type_no_change),
        @SerializedName("1")
        STAND(R.string.tennis_event_stroke_type_stand),
        @SerializedName("2")
        FOREHAND_CROSS(R.string.tennis_event_stroke_type_forehand_cross),
        @SerializedName("3")
        FOREHAND_ANGLE(R.string.tennis_event_stroke_type_forehand_angle),
        @SerializedName("4")
        FOREHAND_LINE(R.string.tennis_event_stroke_type_forehand_line),
        @SerializedName("5")
        FOREHAND_INSIDE_OUT(R.string.tennis_event_stroke_type_forehand_inside_out),
        @SerializedName("6")
        FOREHAND_INSIDE_IN(R.string.tennis_event_stroke_type_forehand_inside_in),
        @SerializedName("7")
        BACKHAND_CROSS(R.string.tennis_event_stroke_type_backhand_cross),
        @SerializedName("8")
        BACKHAND_LINE(R.string.tennis_event_stroke_type_backhand_line),
        @SerializedName("9")
        BACKHAND_SLICE(R.string.tennis_event_stroke_type_backhand_slice),
        @SerializedName("10")
        FIRST_SERVE(R.string.tennis_event_stroke_type_1st_serve),
        @SerializedName("11")
        SECOND_SERVE(R.string.tennis_event_stroke_type_second_serve),
        @SerializedName("12")
        VOLLEY_FOREHAND(R.string.tennis_event_stroke_type_volley_forehand),
        @SerializedName("13")
        VOLLEY_BACKHAND(R.string.tennis_event_stroke_type_volley_backhand),
        @SerializedName("14")
        LOB_FOREHAND(R.string.tennis_event_stroke_type_lob_forehand),
        @SerializedName("15")
        LOB_BACKHAND(R.string.tennis_event_stroke_type_lob_backhand),
        @SerializedName("16")
        SMASH(R.string.tennis_event_stroke_type_smash),
        @SerializedName("17")
        MANUAL_EVENT(R.string.tennis_event_stroke_type_manual_event);

        private String name;

        StrokeType(int strResource) {
            this.name = AldeViaApp.Companion.getContext().getString(strResource);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValue() {
            try {
                return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return ordinal() - 1;
        }
    }

    /**
     * Codes are not contiguous: TOPSPIN is coded 3 although its ordinal is 2.
     */
    public enum BallSpin implements ISimpleEnum {
        @SerializedName("0")
        FLAT(R.string.tennis_event_ball_spin_flat),
        @SerializedName("1")
        SLICE(R.string.tennis_event_ball_spin_slice),
        @SerializedName("3")
        TOPSPIN(R.string.tennis_event_ball_spin_top_spin);

        private String name;

        BallSpin(int strResource) {
            this.name = AldeViaApp.Companion.getContext().getString(strResource);
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Reads the annotation, so TOPSPIN returns 3 here rather than its ordinal.
         */
        @Override
        public int getValue() {
            try {
                return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return ordinal();
        }
    }

    /**
     * Net clearance levels with codes 0 to 2, equal to their ordinals.
     */
    public enum NetClearance implements ISimpleEnum {
        @SerializedName("0")
        LOW(R.string.tennis_event_net_clearance_low),
        @SerializedName("1")
        MEDIUM(R.string.tennis_event_net_clearance_medium),
        @SerializedName("2")
        HIGH(R.string.tennis_event_net_clearance_high);

        private String name;

        NetClearance(int strResource) {
            this.name = AldeViaApp.Companion.getContext().getString(strResource);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getValue() {
            try {
                return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return ordinal();
        }
    }

    /**
     * Shot result shown for the event, each with a name and a color resource; codes run from -1
     * for FAULT to 8 for LET, one below the ordinal.
     */
    public enum BallStatus implements IDisplayEnum {
        @SerializedName("-1")
        FAULT(R.string.tennis_event_ball_status_fault, R.color.base_red),
        /**
         * NOCHANGE has an empty name and no string resource, and it takes the default blue color.
         */
        @SerializedName("0")
        NOCHANGE(""),
        @SerializedName("1")
        IN(R.string.tennis_event_ball_status_in, R.color.base_green),
        @SerializedName("2")
        OUT(R.string.tennis_event_ball_status_out, R.color.base_red),
        @SerializedName("3")
        NET(R.string.tennis_event_ball_status_net, R.color.base_orange),
        @SerializedName("4")
        ACE(R.string.tennis_event_ball_status_ace),
        @SerializedName("5")
        WIN(R.string.tennis_event_ball_status_win),
        @SerializedName("6")
        UNFORCED_ERROR(R.string.tennis_event_ball_status_unforced_error),
        @SerializedName("7")
        DOUBLE_FAULTS(R.string.tennis_event_ball_status_double_faults),
        @SerializedName("8")
        LET(R.string.tennis_event_ball_status_let, R.color.base_orange),;

        private String name;
        private int color;

        /**
         * Resolves the string, then delegates so the color defaults to base_blue, as for ACE, WIN,
         * UNFORCED_ERROR and DOUBLE_FAULTS.
         */
        BallStatus(int strResource) {
            this(AldeViaApp.Companion.getContext().getString(strResource));
        }

        BallStatus(String str) {
            this.name = str;
            this.color = R.color.base_blue;
        }

        /**
         * Used for statuses that have their own color, such as red for FAULT and OUT and orange
         * for NET and LET.
         */
        BallStatus(int strResource, int color) {
            this.name = AldeViaApp.Companion.getContext().getString(strResource);
            this.color = color;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * Same annotation lookup as the other enums; e.g. OUT returns 2, and the fallback of
         * ordinal minus one also gives 2.
         */
        @Override
        public int getValue() {
            try {
                return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            return ordinal() - 1;
        }

        /**
         * Returns a color resource id, not a string.
         */
        @Override
        public int getResource() {
            return color;
        }

        /**
         * There is no separate short form, so the full localized name is returned.
         */
        @Override
        public String getAbbreviation() {
            return getName();
        }
    }

}
