/*
 * Defines every sport the app knows, each with a numeric code, a localized display name and three
 * drawable resources, and maps sports to session categories. Gson reads and writes each constant
 * through its @SerializedName code, while getSport finds constants from a plain int. The session
 * methods build on one another: getAssociatedTypes and getSmartLoginTypes each pick arrays by
 * sport with a switch. getAssociatedMiniTypes, getSmartLoginGroupedTypes, getGroupedType and
 * getGroupedMini then cross-reference those two results through each grouped type's
 * getMiniTypes(). Names are resolved from string resources once, when the enum class is first
 * initialized.
 */
package com.aldevia.main.consts.enums;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.interfaces.ISimpleName;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public enum SportType implements ISimpleEnum, ISimpleName {
    Unknown(1000, R.string.sport_type_unknown, R.drawable.ic_bar_logo, R.drawable.ic_bar_logo, R.drawable.img_no_video_placeholder),
    /**
     * Gson reads and writes each annotated constant as the quoted code string, for example
     * MultiSport as "0" and Tennis as "1".
     */
    @SerializedName("0")
    MultiSport(0, R.string.sport_type_multisport, R.drawable.ic_sport_tennis, R.drawable.ic_tennis_v, R.drawable.img_placeholder_tennis),
    @SerializedName("1")
    Tennis(1, R.string.sport_type_tennis, R.drawable.ic_sport_tennis, R.drawable.ic_tennis_v, R.drawable.img_placeholder_tennis),
    @SerializedName("2")
    Squash(2, R.string.sport_type_squash, R.drawable.ic_sport_squash, R.drawable.ic_squash_v, R.drawable.img_placeholder_squash),
    @SerializedName("3")
    Hockey(3, R.string.sport_type_hockey, R.drawable.ic_sport_hockey, R.drawable.ic_hockey_v, R.drawable.img_placeholder_hockey),
    @SerializedName("4")
    Basketball(4, R.string.sport_type_basketball, R.drawable.ic_sport_basketball, R.drawable.ic_basketball_v, R.drawable.img_placeholder_basketball),
    @SerializedName("5")
    Football(5, R.string.sport_type_football, R.drawable.ic_sport_football, R.drawable.ic_football_v, R.drawable.img_placeholder_football),
    @SerializedName("6")
    Soccer(6, R.string.sport_type_soccer, R.drawable.ic_sport_soccer, R.drawable.ic_soccer_v, R.drawable.img_placeholder_soccer),
    @SerializedName("7")
    Volleyball(7, R.string.sport_type_volleyball, R.drawable.ic_sport_volleyball, R.drawable.ic_volleyball_v, R.drawable.img_placeholder_volleyball),
    @SerializedName("8")
    Handball(8, R.string.sport_type_handball, R.drawable.ic_sport_handball, R.drawable.ic_handball_v, R.drawable.img_placeholder_handball),
    @SerializedName("11")
    Dance(11, R.string.sport_type_dancing, R.drawable.ic_sport_dance, R.drawable.ic_dancing_v, R.drawable.img_placeholder_dancing),
    @SerializedName("12")
    MartialArts(12, R.string.sport_type_martial_arts, R.drawable.ic_sport_ma, R.drawable.ic_martialart_v, R.drawable.img_placeholder_ma),
    @SerializedName("13")
    Gymnastics(13, R.string.sport_type_gymnastics, R.drawable.ic_sport_gymnastics, R.drawable.ic_gymnastics_v, R.drawable.img_placeholder_gymnastics),
    @SerializedName("14")
    Wrestling(14, R.string.sport_type_wrestling, R.drawable.ic_sport_wrestling, R.drawable.ic_wrestling_v, R.drawable.img_placeholder_wrestling),
    @SerializedName("15")
    Golf(15, R.string.sport_type_golf, R.drawable.ic_sport_golf, R.drawable.ic_golf_v, R.drawable.img_placeholder_golf),
    @SerializedName("18")
    WaterPolo(18, R.string.sport_type_water_polo, R.drawable.ic_sport_waterpolo, R.drawable.ic_waterpolo_v, R.drawable.img_placeholder_waterpolo),
    @SerializedName("19")
    Rugby(19, R.string.sport_type_rugby, R.drawable.ic_sport_rugby, R.drawable.ic_rugby_v, R.drawable.img_placeholder_rugby),
    @SerializedName("20")
    Futsal(20, R.string.sport_type_futsal, R.drawable.ic_sport_futsal, R.drawable.ic_futsal_v, R.drawable.img_placeholder_futsal),
    @SerializedName("21")
    AldeViaGo(21, R.string.sport_type_aldevia_go, R.drawable.ic_sport_aldevia_go, R.drawable.ic_aldevia_go_v, R.drawable.img_placeholder_aldevia_go),
    @SerializedName("22")
    Baseball(22, R.string.sport_type_baseball_softball, R.drawable.ic_sport_baseball, R.drawable.ic_baseball_v, R.drawable.img_placeholder_baseball),
    @SerializedName("34")
    TrackAndFieldAthletics(34, R.string.sport_type_track_and_field, R.drawable.ic_track_and_field, R.drawable.ic_track_and_field_v, R.drawable.img_placeholder_track_and_field),
    /**
     * From here on, declaration order is not numeric (65, 64, 33, 41 and so on), and values() and
     * getAllSupportedSports follow declaration order, so lists built from them are not sorted by
     * code.
     */
    @SerializedName("65")
    Paddle(65, R.string.sport_type_paddle, R.drawable.ic_sport_padle, R.drawable.ic_paddle_v, R.drawable.img_placeholder_padle),
    @SerializedName("64")
    Cheerleading(64, R.string.sport_type_cheerleading, R.drawable.ic_sport_cheerleading, R.drawable.ic_cheerleading_v, R.drawable.img_placeholder_cheerleading),
    @SerializedName("33")
    TableTennis(33, R.string.sport_type_table_tennis, R.drawable.ic_sport_tabletenis, R.drawable.ic_tabletennis_v, R.drawable.img_placeholder_tabletennis),
    @SerializedName("41")
    FieldHockey(41, R.string.sport_type_field_hockey, R.drawable.ic_sport_fieldhockey, R.drawable.ic_filedhockey_v, R.drawable.img_placeholder_fieldhockey),
    @SerializedName("23")
    Cricket(23, R.string.sport_type_cricket, R.drawable.ic_sport_cricket, R.drawable.ic_cricket_v, R.drawable.img_placeholder_cricket),
    @SerializedName("37")
    Lacrosse(37, R.string.sport_type_lacrosse, R.drawable.ic_sport_lacrosse, R.drawable.ic_lacrosse_v, R.drawable.img_placeholder_lacrosse),
    @SerializedName("46")
    HorsebackRiding(46, R.string.sport_type_horseback_riding, R.drawable.ic_horseback_riding, R.drawable.ic_horseback_riding_v, R.drawable.img_placeholder_horseback_riding),
    @SerializedName("50")
    Swimming(50, R.string.sport_type_swimming, R.drawable.ic_sport_swimming, R.drawable.ic_swimming_v, R.drawable.img_placeholder_swimming),
    @SerializedName("63")
    StreetBall(63, R.string.sport_type_streetball, R.drawable.ic_sport_streetball, R.drawable.ic_streetball_v, R.drawable.img_placeholder_streetball),
    @SerializedName("51")
    Diving(51, R.string.sport_type_diving, R.drawable.ic_sport_diving, R.drawable.ic_diving_v, R.drawable.img_placeholder_diving),
    @SerializedName("53")
    Sports(53, R.string.sport_type_sports, R.drawable.ic_sport_sports, R.drawable.ic_sports_v,  R.drawable.img_placeholder_sports),
    @SerializedName("54")
    Pickleball(54, R.string.sport_type_pickleball, R.drawable.ic_sport_pickleball, R.drawable.ic_pickleball_v, R.drawable.img_placeholder_pickleball),
    @SerializedName("27")
    Ski(27, R.string.sport_type_ski, R.drawable.ic_sport_ski, R.drawable.ic_ski_v, R.drawable.img_placeholder_ski),
    @SerializedName("60")
    Shooting(60, R.string.sport_type_shooting, R.drawable.ic_sport_shooting, R.drawable.ic_shooting_v, R.drawable.img_placeholder_shooting),
    @SerializedName("66")
    PerformanceArts(66, R.string.sport_type_performing_arts, R.drawable.ic_sport_performing_arts, R.drawable.ic_performance_v, R.drawable.img_placeholder_performing_arts),
    @SerializedName("67")
    Netball(67, R.string.sport_type_netball, R.drawable.ic_sport_netball, R.drawable.ic_netball_v, R.drawable.img_placeholder_netball),
    @SerializedName("68")
    Floorball(68, R.string.sport_type_floorball, R.drawable.ic_sport_floorball, R.drawable.ic_floorball_v, R.drawable.img_placeholder_floorball),
    @SerializedName("69")
    Gym(69, R.string.sport_type_gym, R.drawable.ic_sport_gym, R.drawable.ic_gym_v, R.drawable.img_placeholder_gym),
    @SerializedName("26")
    Badminton(26, R.string.sport_type_badminton, R.drawable.ic_sport_badminton, R.drawable.ic_badminton_v, R.drawable.img_placeholder_badminton),
    @SerializedName("70")
    Surfing(70, R.string.sport_type_surfing, R.drawable.ic_sport_surfing, R.drawable.ic_surfing_v, R.drawable.img_placeholder_surfing);

    // supported sports for tags feature
    private final int[] supportedTags = {1, 2, 3, 4, 6, 7, 20, 21, 22, 37, 54, 63, 65};
    private int value;
    /**
     * Localized label, looked up once in the constructor, so it reflects the resources in effect
     * when the class loads and does not change afterwards.
     */
    private String name;
    /**
     * Drawable resource IDs: icon, vectorIcon and placeholder are stored as given and only handed
     * back by their getters.
     */
    private int icon;
    private int vectorIcon;
    private int placeholder;

    /**
     * Runs once per constant during enum class initialization. The application context from
     * AldeViaApp must already be available then, or the getString call throws and the enum class
     * fails to initialize.
     */
    SportType(int value, int name, int icon, int vectorIcon, int placeholder) {
        this.value = value;
        this.name = AldeViaApp.Companion.getContext().getString(name);
        this.icon = icon;
        this.vectorIcon = vectorIcon;
        this.placeholder = placeholder;
    }

    /**
     * Same as getSport(sportValue, false), so an unmatched code yields Tennis, never null.
     */
    public static SportType getSport(int sportValue) {
        return getSport(sportValue, false);
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals
     * sportValue. Example: getSport(6) gives Soccer and getSport(1000) gives Unknown. getSport(9),
     * which no constant uses, gives Tennis, or null when returnNullIfError is true.
     */
    public static SportType getSport(int sportValue, boolean returnNullIfError) {
        for (SportType t : SportType.values()) {
            if (t.getValue() == sportValue) {
                return t;
            }
        }

        return returnNullIfError ? null : SportType.Tennis; // default
    }

    /**
     * Returns a new mutable list of all constants in declaration order, minus MultiSport and
     * Unknown, which leaves 39 of the current 41; callers may change it without touching the enum.
     */
    public static List<SportType> getAllSupportedSports() {
        List<SportType> supportedTypes = new ArrayList<>(Arrays.asList(SportType.values()));
        supportedTypes.remove(MultiSport);
        supportedTypes.remove(Unknown);

        return supportedTypes;
    }

    /**
     * Chooses session categories by sport. The 22 sports listed first get {TPractice, Official},
     * and Tennis gets its own twelve categories. Every other constant, for example Soccer,
     * Basketball, FieldHockey, MultiSport and Unknown, reaches the three-element return below.
     * Each call builds a new array, and its order is the order that the lookups below search in.
     */
    public SessionGroupedType[] getAssociatedTypes() {
        switch (this) {
            case Squash:
            case Hockey:
            case Football:
            case Dance:
            case Gymnastics:
            case Golf:
            case WaterPolo:
            case Baseball:
            case TrackAndFieldAthletics:
            case Paddle:
            case Cheerleading:
            case TableTennis:
            case Cricket:
            case Lacrosse:
            case HorsebackRiding:
            case Swimming:
            case Diving:
            case Ski:
            case Shooting:
            case Floorball:
            case Gym:
            case Surfing:
                return new SessionGroupedType[] { SessionGroupedType.TPractice, SessionGroupedType.Official };
            case Tennis:
                return new SessionGroupedType[] { SessionGroupedType.Serve, SessionGroupedType.Match, SessionGroupedType.BasicStrokeDrill, SessionGroupedType.Stroke, SessionGroupedType.WarmupDrill, SessionGroupedType.GroundStrokeDrill, SessionGroupedType.VideoOnly, SessionGroupedType.Tournament, SessionGroupedType.Practice, SessionGroupedType.ServeDrill, SessionGroupedType.BaselinePoints, SessionGroupedType.WarmUp };
        }

        // Reached by any constant not named in the switch, since the switch has no default branch.
        return new SessionGroupedType[] { SessionGroupedType.TPractice, SessionGroupedType.NonOfficial, SessionGroupedType.Official };
    }

    /**
     * Calls getAssociatedTypes once and gathers each grouped type's getMiniTypes() into one row
     * per type, in the same order, before handing the rows to OSUtils.joinArrays.
     */
    public SessionGroupedType.SessionMiniType[] getAssociatedMiniTypes() {
        // Aggregation of SessionMiniType from all the associated types
        SessionGroupedType[] allAssociatedGroupedTypes = getAssociatedTypes();
        // Only the outer length is fixed here. Each row is whatever array getMiniTypes returns, so
        // rows can differ in length.
        SessionGroupedType.SessionMiniType[][] miniTypes = new SessionGroupedType.SessionMiniType[allAssociatedGroupedTypes.length][];
        for (int i = 0; i < miniTypes.length; i++) {
            miniTypes[i] = allAssociatedGroupedTypes[i].getMiniTypes();
        }
        return OSUtils.joinArrays(SessionGroupedType.SessionMiniType.class, miniTypes);
    }

    /**
     * Picks the session mini types offered at smart login. Tennis gets StrokeDrillWarmUp, Practice
     * and Match, and the listed sports get Serve and Tournament. Any other constant, for example
     * Basketball or Unknown, gets Serve, Tournament and Match. The listed set differs from
     * getAssociatedTypes: Soccer, Pickleball and PerformanceArts are listed here but reach the
     * default there.
     */
    public SessionGroupedType.SessionMiniType[] getSmartLoginTypes() {
        switch (this) {
            case Tennis:
                return new SessionGroupedType.SessionMiniType[] { SessionGroupedType.SessionMiniType.StrokeDrillWarmUp, SessionGroupedType.SessionMiniType.Practice, SessionGroupedType.SessionMiniType.Match };
            case Squash:
            case Hockey:
            case Football:
            case Soccer:
            case Dance:
            case Gymnastics:
            case Golf:
            case WaterPolo:
            case Baseball:
            case TrackAndFieldAthletics:
            case Paddle:
            case Cheerleading:
            case TableTennis:
            case Cricket:
            case Lacrosse:
            case HorsebackRiding:
            case Swimming:
            case Diving:
            case Pickleball:
            case Ski:
            case Shooting:
            case PerformanceArts:
            case Floorball:
            case Gym:
            case Surfing:
                return new SessionGroupedType.SessionMiniType[] { SessionGroupedType.SessionMiniType.Serve, SessionGroupedType.SessionMiniType.Tournament  };
            default:
                return new SessionGroupedType.SessionMiniType[] { SessionGroupedType.SessionMiniType.Serve, SessionGroupedType.SessionMiniType.Tournament, SessionGroupedType.SessionMiniType.Match };
        }
    }

    /**
     * Collects the associated grouped types that contain at least one smart-login mini type. The
     * outer loop walks smart-login mini types in order, so types come out ordered by the first
     * such mini type they contain. The LinkedHashSet keeps a single copy of a type that matches
     * several. A type matching none is left out, and the result can be empty.
     */
    public SessionGroupedType[] getSmartLoginGroupedTypes() {
        Set<SessionGroupedType> res = new LinkedHashSet<SessionGroupedType>();
        for (SessionGroupedType.SessionMiniType miniType : getSmartLoginTypes()) {
            // Iterate on grouped types
            for (SessionGroupedType type : getAssociatedTypes()) {
                // Iterate on mini types
                for (SessionGroupedType.SessionMiniType m : type.getMiniTypes()) {
                    if (miniType == m) {
                        res.add(type);
                    }
                }
            }
        }

        // The zero-length array only tells toArray the element type; toArray allocates a correctly
        // sized array itself.
        return res.toArray(new SessionGroupedType[] {});
    }

    /**
     * Returns the first grouped type, in getAssociatedTypes order, whose mini types include
     * miniType, so when two types share a mini type the earlier one wins. Returns null when no
     * associated type lists it.
     */
    public SessionGroupedType getGroupedType(SessionGroupedType.SessionMiniType miniType) {
        for (SessionGroupedType type : getAssociatedTypes()) {
            for (SessionGroupedType.SessionMiniType m : type.getMiniTypes()) {
                if (miniType == m) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Inverse lookup: returns the first of this sport's smart-login mini types, in
     * getSmartLoginTypes order, that groupedType also contains, or null when they share none.
     * groupedType must be non-null, because getMiniTypes() is called on it directly.
     */
    public SessionGroupedType.SessionMiniType getGroupedMini(SessionGroupedType groupedType) {
        for (SessionGroupedType.SessionMiniType m : getSmartLoginTypes()) {
            for (SessionGroupedType.SessionMiniType e : groupedType.getMiniTypes()) {
                if (e == m) {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Depends only on the argument, not on this sport, so every constant returns the same resource
     * for a given type. NonOfficial and every type other than TPractice and Official give -1,
     * which callers must check before using the result as a string resource.
     */
    public int getGroupedTypedDescription(SessionGroupedType type) {
        switch (type) {
            case TPractice:
                return R.string.sclogin_type_soccer_pract_desc;
            case NonOfficial:
                return -1;
            case Official:
                return R.string.sclogin_type_soccer_match_desc;
            default:
                return -1;
        }
    }

    /**
     * Same rule as getGroupedTypedDescription but for drawables: only TPractice and Official have
     * icons, and every other type gives -1.
     */
    public int getGroupedTypedIcon(SessionGroupedType type) {
        switch (type) {
            case TPractice:
                return R.drawable.ic_tacticaltracking_v;
            case NonOfficial:
                return -1;
            case Official:
                return R.drawable.ic_balltracking_v;
            default:
                return -1;
        }
    }

    /**
     * Singular form, equivalent to getCourtTerminology(false).
     */
    public int getCourtTerminology() {
        return getCourtTerminology(false);
    }

    /**
     * Returns a string resource naming where the sport is played, in singular or plural form.
     * Constants not named in any case (Unknown, Basketball, Netball, StreetBall, FieldHockey and
     * Cheerleading) reach default and get the court wording. Example: Rugby with isPlural true
     * returns the plural field string.
     */
    public int getCourtTerminology(boolean isPlural) {
        switch (this) {
            case Dance:
            case PerformanceArts:
                return isPlural ? R.string.sport_terminology_studio_plural : R.string.sport_terminology_studio;
            case MartialArts:
            case Wrestling:
                return isPlural ? R.string.sport_terminology_mat_plural : R.string.sport_terminology_mat;
            case Gymnastics:
            case Gym:
                return isPlural ? R.string.sport_terminology_gym_plural : R.string.sport_terminology_gym;
            case Football:
            case Rugby:
            case Baseball:
            case Cricket:
            case Lacrosse:
                return isPlural ? R.string.sport_terminology_field_plural : R.string.sport_terminology_field;
            case Hockey:
                return isPlural ? R.string.sport_terminology_rink_plural : R.string.sport_terminology_rink;
            case Golf:
                return isPlural ? R.string.sport_terminology_course_plural : R.string.sport_terminology_course;
            case Shooting:
                return isPlural ? R.string.sport_terminology_range_plural : R.string.sport_terminology_range;
            case Diving:
            case Swimming:
            case WaterPolo:
                return isPlural ? R.string.sport_terminology_pool_plural : R.string.sport_terminology_pool;
            case Soccer:
            case Futsal:
                return isPlural ? R.string.sport_terminology_pitch_plural : R.string.sport_terminology_pitch;
            case AldeViaGo:
            case HorsebackRiding:
            case Sports:
                return isPlural ? R.string.sport_terminology_venue_plural : R.string.sport_terminology_venue;
            case TrackAndFieldAthletics:
                return isPlural ? R.string.sport_terminology_track_and_field_plural : R.string.sport_terminology_track_and_field;
            case Ski:
                return isPlural ? R.string.sport_terminology_slope_plural : R.string.sport_terminology_slope;
            case Surfing:
                return isPlural ? R.string.sport_terminology_wave_plural : R.string.sport_terminology_wave;

            case MultiSport:
            case Tennis:
            case Volleyball:
            case Squash:
            case Handball:
            case Pickleball:
            case Badminton:
            case TableTennis:
            case Floorball:
            case Paddle:
            default:
                return isPlural ? R.string.sport_terminology_court_plural : R.string.sport_terminology_court;
        }
    }

    /**
     * Returns the localized label fixed at construction, not the constant identifier; use name()
     * when the identifier is needed.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }

    public int getVectorIcon() {
        return vectorIcon;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    @Override
    public String getNameToDisplay() {
        return getName();
    }

    /**
     * toString also returns the localized label, so string concatenation or any code calling
     * toString shows the display name instead of the constant name.
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Checks this sport's code against supportedTags. Example: Soccer has code 6, which is in the
     * array, so it returns true; Football has code 5, which is not, so it returns false.
     */
    public boolean isTagsSupported()
    {
        return ArrayUtils.contains(supportedTags, getValue());
    }
}
