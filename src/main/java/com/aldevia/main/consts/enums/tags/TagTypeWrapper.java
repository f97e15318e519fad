/*
 * Maps each sport to its tag enum and wraps single tag constants so callers can handle every
 * sport's tags as one IDisplayEnum type. Static lookups choose the enum by sport and return either
 * all its constants or a curated, ordered subset for tagging. They also find a tag by numeric id
 * through either list. Creation support comes from a fixed static set, while plain and offline
 * tagging add six more sports to it. Each wrapper instance holds one constant and forwards name,
 * value, colour resource and abbreviation to it.
 */
package com.aldevia.main.consts.enums.tags;

import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.tags.sports.BasketballTag;
import com.aldevia.main.consts.enums.tags.sports.HockeyTag;
import com.aldevia.main.consts.enums.tags.sports.SoccerTag;
import com.aldevia.main.consts.enums.tags.sports.TennisTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wraps a sport-specific tag enum so that the tags of all sports can be handled through IDisplayEnum.
 */
public final class TagTypeWrapper<T extends Enum<T> & IDisplayEnum> implements IDisplayEnum {

    /**
     * Sports that allow creating tags; the set is not changed after the static block and is the
     * base of the tagging check.
     */
    private static final Set<SportType> creationSupported;

    static {
        creationSupported = new HashSet<>(Arrays.asList(
                SportType.Basketball,
                SportType.StreetBall,
                SportType.Soccer,
                SportType.AldeViaGo,
                SportType.Futsal,
                SportType.Tennis,
                SportType.Hockey
        ));
    }

    /**
     * The wrapped tag constant; every instance method reads it.
     */
    private T type;

    public TagTypeWrapper(T type) {
        this.type = type;
    }

    public static boolean isTaggingSupported(SportType sportType) {
        // Copies the creation set so that adding the extra sports never changes creationSupported;
        // the copy is rebuilt on every call.
        final Set<SportType> taggingSupported = new HashSet<>(creationSupported);

        taggingSupported.addAll(Arrays.asList(
                SportType.Paddle,
                SportType.Lacrosse,
                SportType.Volleyball,
                SportType.Baseball,
                SportType.Squash,
                SportType.Pickleball
        ));

        return taggingSupported.contains(sportType);
    }

    public static boolean isTagCreationSupported(SportType sportType) {
        return creationSupported.contains(sportType);
    }

    public static boolean isOfflineTaggingSupported(SportType sportType) {
        // Offline tagging covers exactly the same sports as tagging.
        return isTaggingSupported(sportType);
    }

    /**
     * The cast is unchecked, so T is whatever the caller infers. Sports without a case get
     * DefaultTag.Bookmark (value 0).
     */
    public static <T extends Enum<T> & IDisplayEnum> TagTypeWrapper<T> getBookMark(SportType sportType) {
        switch (sportType) {
            case Basketball:
            case StreetBall:
                return new TagTypeWrapper<>((T) BasketballTag.Bookmark);
            case Soccer:
            case AldeViaGo:
            case Futsal:
                return new TagTypeWrapper<>((T) SoccerTag.Bookmark);
            case Tennis:
                return new TagTypeWrapper<>((T) TennisTag.Bookmark);
            case Hockey:
                return new TagTypeWrapper<>((T) HockeyTag.Bookmark);
            case Paddle:
            default:
                return new TagTypeWrapper<>((T) DefaultTag.Bookmark);
        }
    }

    public static <T extends Enum<T> & IDisplayEnum> TagTypeWrapper<T> fromComplex(int tagType, SportType sportType) {
        // Scans every constant of the sport's enum, deprecated and unlisted ones included, and
        // returns the first whose value equals tagType, or null. For example, fromComplex(7,
        // Basketball) finds BasketballTag.Shot1Pt.
        for (T tag : TagTypeWrapper.<T>getTagsForSport(sportType)) {
            if (((ISimpleEnum) tag).getValue() == tagType)
                return new TagTypeWrapper<>(tag);
        }

        return null;
    }


    public static <T extends Enum<T> & IDisplayEnum> TagTypeWrapper<T> supportedById(int tagId, SportType sportType) {
        // Searches only the curated list, so supportedById(7, Basketball) returns null even though
        // Shot1Pt has value 7, while supportedById(24, Basketball) wraps Bookmark.
        for (IDisplayEnum tag : getSupportedTagsForSport(sportType)) {
            if(tag instanceof Enum && tag.getValue() == tagId) {
                return new TagTypeWrapper<>((T) tag);
            }
        }

        return null;
    }

    /**
     * StreetBall reuses basketball tags, and AldeViaGo and Futsal reuse soccer tags. Any other
     * sport gets DefaultTag.
     */
    public static <T extends IDisplayEnum> T[] getTagsForSport(SportType sportType) {
        switch (sportType) {
            case Basketball:
            case StreetBall:
                return (T[]) BasketballTag.values();
            case Soccer:
            case AldeViaGo:
            case Futsal:
                return (T[]) SoccerTag.values();
            case Tennis:
                return (T[]) TennisTag.values();
            case Hockey:
                return (T[]) HockeyTag.values();
            case Paddle:
            default:
                return (T[]) DefaultTag.values();
        }
    }

    public static <T extends IDisplayEnum> T[] getSupportedTagsForSport(SportType sportType, boolean excludeBookmark) {
        T[] supportedTags = getSupportedTagsForSport(sportType);
        if (excludeBookmark) {
            List<IDisplayEnum> bookmarkExcludedTags = new ArrayList<>();
            for (IDisplayEnum supportedTag : supportedTags) {
                // Compares the resolved display name with "bookmark", ignoring case, so a tag is
                // dropped only when its name resource reads that way, whatever its constant is.
                if (!supportedTag.getName().equalsIgnoreCase("bookmark")) {
                    bookmarkExcludedTags.add(supportedTag);
                }
            }
            // Builds a new IDisplayEnum[] that keeps the remaining tags in their original order.
            return (T[]) bookmarkExcludedTags.toArray(new IDisplayEnum[0]);
        }
        return supportedTags;
    }

    public static <T extends IDisplayEnum> T[] getSupportedTagsForSport(SportType sportType) {
        // Each case returns a new array in display order. Constants such as the deprecated
        // basketball shots, TipOff, Period and the tennis score updates are left out.
        switch (sportType) {
            case Basketball:
            case StreetBall:
                // The runtime array type is IDisplayEnum[] whatever T is, so callers should hold
                // the result as IDisplayEnum[].
                return (T[]) new IDisplayEnum[] {
                        BasketballTag.Shot2PtMake, BasketballTag.Shot3PtMake, BasketballTag.Shot1PtMake,
                        BasketballTag.Shot2PtMiss, BasketballTag.Shot3PtMiss, BasketballTag.Shot1PtMiss,
                        BasketballTag.ReboundDeff, BasketballTag.ReboundOff, BasketballTag.Assist,
                        BasketballTag.Turnover, BasketballTag.Steal, BasketballTag.Foul, BasketballTag.Block,
                        BasketballTag.Substitute, BasketballTag.Timeout, BasketballTag.Bookmark
                };
            case Soccer:
            case AldeViaGo:
            case Futsal:
                return (T[]) new IDisplayEnum[] {
                        SoccerTag.Goal, SoccerTag.GoalMiss, SoccerTag.Assist, SoccerTag.Foul, SoccerTag.PenaltyKickMake,
                        SoccerTag.PenaltyKickMiss, SoccerTag.Corner, SoccerTag.FreeKick, SoccerTag.CardRed,
                        SoccerTag.CardYellow, SoccerTag.Pass, SoccerTag.IncompletePass, SoccerTag.Bookmark
                };
            case Tennis:
                return (T[]) new IDisplayEnum[] {
                        TennisTag.Winner, TennisTag.Ace, TennisTag.DoubleFault, TennisTag.UnforcedError,
                        TennisTag.ForcedError, TennisTag.FirstServe, TennisTag.SecondServe, TennisTag.Bookmark
                };
            case Hockey:
                return (T[]) new IDisplayEnum[] {
                        HockeyTag.Shot, HockeyTag.Goal, HockeyTag.Faceoff, HockeyTag.Powerplay, HockeyTag.Penalty,
                        HockeyTag.Save, HockeyTag.BreakOut, HockeyTag.Turnover, HockeyTag.PressingDeff,
                        HockeyTag.PressingMid, HockeyTag.PressingOff, HockeyTag.Regroup, HockeyTag.Rush,
                        HockeyTag.Bookmark
                };
            case Paddle:
            case Volleyball:
            default:
                // Paddle, Volleyball and every other unlisted sport get the full enum from
                // getTagsForSport, which here is DefaultTag.values(), holding only Bookmark.
                return getTagsForSport(sportType);
        }
    }

    public T getType() {
        return type;
    }

    @Override
    public String getName() {
        return ((ISimpleEnum)getType()).getName();
    }

    @Override
    public boolean equals(Object o) {
        // Matches another wrapper around an equal constant, or the bare constant itself by
        // identity, so a wrapper compares equal to the tag it holds.
        return (o instanceof TagTypeWrapper && ((TagTypeWrapper) o).getType().equals(getType())) || o == getType();
    }

    @Override
    public int hashCode() {
        // Uses the constant's hash, so wrappers of the same tag share a hash, in line with equals.
        return getType().hashCode();
    }

    @Override
    public int getValue() {
        // Returns the wrapped tag's Gson id, for example 5 for BasketballTag.Shot2PtMake.
        return ((ISimpleEnum)getType()).getValue();

    }

    @Override
    public int getResource() {
        return ((IDisplayEnum) getType()).getResource();
    }

    @Override
    public String getAbbreviation() {
        return ((IDisplayEnum) this.type).getAbbreviation();
    }
}
