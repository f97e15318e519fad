/*
 * Groups server session subtype codes (SessionMiniType) under a PRACTICE or MATCH super type, and
 * gives each group a label chosen per sport. Each constant overrides getName(SportType) with its
 * own resource lookup, and several of them switch on the sport. The no-argument getName and
 * getNameToDisplay feed it the sport current at call time. getValue reports a group by the code of
 * its first mini type, so groups that share a first mini type report the same value.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.interfaces.ISimpleName;
import com.aldevia.main.utils.AldeViaUtils;

public enum SessionGroupedType implements ISimpleEnum, ISimpleName {
    /**
     * NULL passes a null super type to the single-argument constructor, which leaves it with an
     * empty mini type array; its label is the empty string for any sport.
     */
    NULL(null) {
        @Override
        public String getName(SportType sport) {
            return "";
        }
    },
    /**
     * A single-mini-type group whose label ignores the sport argument.
     */
    Serve(SessionSuperType.PRACTICE, SessionMiniType.Serve) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.serve_and_return_practice);
        }
    },
    //serve_drill
    ServeDrill(SessionSuperType.PRACTICE, SessionMiniType.ServeDrill) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.serve_and_retrun_drills);
        }
    },
    /**
     * Match and NonOfficial share SessionMiniType.Match, so both report value 1 from getValue.
     */
    Match(SessionSuperType.MATCH, SessionMiniType.Match) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.match);
        }
    },
    BasicStrokeDrill(SessionSuperType.PRACTICE, SessionMiniType.BasicStrokeDrill) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.basic_stroke_drill);
        }
    },
    //stroke
    Stroke(SessionSuperType.PRACTICE, SessionMiniType.Stroke) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.stroke);
        }
    },
    //BasicStrokeDrillWarmUp
    WarmupDrill(SessionSuperType.PRACTICE, SessionMiniType.BasicStrokeDrillWarmUp) {
        // WarmupDrill wraps BasicStrokeDrillWarmUp, code 10, while WarmUp below wraps
        // StrokeDrillWarmUp, code 11.
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.warm_up_drill);
        }
    },
    //StrokeDrill
    GroundStrokeDrill(SessionSuperType.PRACTICE, SessionMiniType.StrokeDrill) {
        // GroundStrokeDrill is the group for StrokeDrill, code 7.
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.ground_stroke_drill);
        }
    },
    //tournament
    Tournament(SessionSuperType.MATCH, SessionMiniType.Tournament) {
        // Tournament and Official both wrap SessionMiniType.Tournament, so getValue returns 4 for
        // each.
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.playfair_match);
        }
    },
    //video_only
    VideoOnly(SessionSuperType.PRACTICE, SessionMiniType.VideoOnly) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.video_only);
        }
    },
    //baseline_points
    BaselinePoints(SessionSuperType.PRACTICE, SessionMiniType.BaseLinePoints) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.baseline_points);
        }
    },
    //StrokeDrillWarmUp
    WarmUp(SessionSuperType.PRACTICE, SessionMiniType.StrokeDrillWarmUp) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.warm_up);
        }
    },
    //practice
    Practice(SessionSuperType.PRACTICE, SessionMiniType.Practice) {
        @Override
        public String getName(SportType sport) {
            return AldeViaApp.Companion.getContext().getString(R.string.practice);
        }
    },
    // all practice
    TPractice(SessionSuperType.PRACTICE, SessionMiniType.Serve, SessionMiniType.ServeDrill, SessionMiniType.Practice,
            SessionMiniType.BasicStrokeDrill, SessionMiniType.Stroke, SessionMiniType.BasicStrokeDrillWarmUp,
            SessionMiniType.StrokeDrillWarmUp, SessionMiniType.BaseLinePoints, SessionMiniType.StrokeDrill,
            com.aldevia.main.consts.enums.SessionGroupedType.SessionMiniType.VideoOnly) {
        // TPractice spans ten practice mini types, every one except Match and Tournament, and
        // getValue returns the first of them, Serve, code 0. Its label switches on the sport: for
        // example, Gym gives the workout string, while a sport without a case falls to the generic
        // practice string. A null sport throws NullPointerException at the switch.
        @Override
        public String getName(SportType currentSport) {
            switch (currentSport) {
                case Wrestling:
                    return AldeViaApp.Companion.getContext().getString(R.string.group_training);

                case Gym:
                    return AldeViaApp.Companion.getContext().getString(R.string.workout);
                case PerformanceArts:
                    return AldeViaApp.Companion.getContext().getString(R.string.rehersal);
                case Surfing:
                    return AldeViaApp.Companion.getContext().getString(R.string.surf);
                case MartialArts:
                    return AldeViaApp.Companion.getContext().getString(R.string.randori);
                default:
                    return AldeViaApp.Companion.getContext().getString(R.string.practice);
            }
        }
    },

    // match - non official
    NonOfficial(SessionSuperType.MATCH, SessionMiniType.Match) {
        // The label varies by sport: Wrestling maps to the practice string, MartialArts and
        // Badminton to match, Sports to the official game string, and any sport without a case to
        // scrimmage.
        @Override
        public String getName(SportType sport) {
            switch (sport) {
                case Wrestling:
                    return AldeViaApp.Companion.getContext().getString(R.string.practice);
                case MartialArts:
                case Badminton:
                    return AldeViaApp.Companion.getContext().getString(R.string.match);
                case AldeViaGo:
                    return AldeViaApp.Companion.getContext().getString(R.string.video_only);
                case Sports:
                    return AldeViaApp.Companion.getContext().getString(R.string.official_game);

                default:
                    return AldeViaApp.Companion.getContext().getString(R.string.scrimmage);
            }
        }
    },

    // official
    Official(SessionSuperType.MATCH, SessionMiniType.Tournament) {
        // Cases fall through in runs, so the sports in one run share a label; for example,
        // Swimming, Diving, Ski and TrackAndFieldAthletics all get the meet string. Shooting alone
        // returns the plain match string, and sports without a case get the official game string.
        @Override
        public String getName(SportType sport) {
            switch (sport) {
                case Wrestling:
                case MartialArts:
                case Badminton:
                case AldeViaGo:
                case Soccer:
                case Squash:
                case Futsal:
                case Paddle:
                case Rugby:
                case Cricket:
                case Pickleball:
                case TableTennis:
                case Floorball:
                    return AldeViaApp.Companion.getContext().getString(R.string.official_match);
                case Gym:
                    return AldeViaApp.Companion.getContext().getString(R.string.ream_workout);
                case PerformanceArts:
                case Dance:
                    return AldeViaApp.Companion.getContext().getString(R.string.performance);
                case Surfing:
                case Sports:
                case Cheerleading:
                case HorsebackRiding:
                    return AldeViaApp.Companion.getContext().getString(R.string.competition);

                case Gymnastics:
                    return AldeViaApp.Companion.getContext().getString(R.string.official_competition);

                case Swimming:
                case Diving:
                case Ski:
                case TrackAndFieldAthletics:
                    return AldeViaApp.Companion.getContext().getString(R.string.meet);

                case Golf:
                    return AldeViaApp.Companion.getContext().getString(R.string.round);
                case Shooting:
                    return AldeViaApp.Companion.getContext().getString(R.string.match);
                default:
                    return AldeViaApp.Companion.getContext().getString(R.string.official_game);
            }
        }
    };

    /**
     * Server mini type codes in this group, in the order given to the constructor; getValue reads
     * index 0.
     */
    private SessionMiniType[] miniTypes;
    /**
     * PRACTICE or MATCH for every group except NULL, whose super type is null.
     */
    private SessionSuperType superType;

    /**
     * Delegates with an empty array, so miniTypes is non-null for every constant.
     */
    SessionGroupedType(SessionSuperType superType) {
        this(superType, new SessionMiniType[]{});
    }

    SessionGroupedType(SessionSuperType superType, SessionMiniType... types) {
        miniTypes = types;
        this.superType = superType;
    }

    public SessionMiniType[] getMiniTypes() {
        return miniTypes;
    }

    public SessionSuperType getSuperType() {
        return superType;
    }

    /**
     * Reads the current sport from AldeViaUtils at each call. getNameToDisplay goes through this
     * path too.
     */
    @Override
    @Deprecated
    public String getName() {
        return getName(AldeViaUtils.getCurrentSport());
    }

    /**
     * Each constant supplies its own body; only TPractice, NonOfficial and Official choose a label
     * by sport, and the others ignore the argument.
     */
    public abstract String getName(SportType sport);

    @Override
    public int getValue() {
        // Reads the code of the first mini type, for example 4 for Official and 0 for TPractice.
        return miniTypes[0].getValue();
    }

    @Override
    public String getNameToDisplay() {
        return getName();
    }

    /**
     * Server-side subtype codes 0 to 11; each value equals its Gson code string.
     */
    public enum SessionMiniType {
        @SerializedName("0")
        Serve(0),
        @SerializedName("1")
        Match(1),
        @SerializedName("2")
        BasicStrokeDrill(2),
        @SerializedName("3")
        VideoOnly(3),
        @SerializedName("4")
        Tournament(4),
        @SerializedName("5")
        ServeDrill(5),
        @SerializedName("6")
        Stroke(6),
        @SerializedName("7")
        StrokeDrill(7),
        @SerializedName("8")
        BaseLinePoints(8),
        @SerializedName("9")
        Practice(9),
        @SerializedName("10")
        BasicStrokeDrillWarmUp(10),
        @SerializedName("11")
        StrokeDrillWarmUp(11);
        private int value;

        SessionMiniType(int value) {
            this.value = value;
        }

        /**
         * Linear scan; an unknown code such as 12 or -1 yields VideoOnly, code 3, instead of null.
         */
        public static SessionMiniType getMiniType(int value) {
            for (SessionMiniType miniType : SessionMiniType.values()) {
                if (miniType.getValue() == value) {
                    return miniType;
                }
            }

            return VideoOnly;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * The two broad categories of groups: NonOfficial, Official, Match and Tournament are MATCH,
     * and the rest, except NULL, are PRACTICE.
     */
    public enum SessionSuperType {
        PRACTICE,
        MATCH
    }
}
