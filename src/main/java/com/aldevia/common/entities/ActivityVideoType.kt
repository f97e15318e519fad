/*
 * Gives each kind of activity video a fixed numeric id, and the companion turns an id back into
 * its constant. Small ids cover general videos, the hundreds cover clip, tag and user highlight
 * kinds, and eight-digit ids cover auto-highlights. In most auto-highlight groups, a parent entry
 * is followed by subtypes whose ids count up from it. Any id without a matching constant resolves
 * to None.
 */
package com.aldevia.common.entities

/**
 *  Activity video types of various activity videos with their ids
 */
enum class ActivityVideoType(val id: Long) {
    /**
     * Id 0 is also the fallback of toVideoType, so id 0, a null id and every unmatched id all come
     * back as None.
     */
    None(0),
    Bio(1),
    Overview(2),
    Moments(3),
    AutoDirector(4),
    InstantReplay(5),
    CoachVideo(6),
    StreamCam(7),
    SideCam(8),
    AutoDirectorOverview(9),
    Panorama(10),
    HighlightGamePoint(11),
    HighlightSetPoint(12),
    HighlightPressurePoint(13),
    HighlightBasketballFirstPeriod(14),
    HighlightBasketballSecondPeriod(15),
    HighlightBasketballThirdPeriod(16),
    HighlightBasketballFourPeriod(17),
    HighlightBasketballFullVideo(18),
    /**
     * Ids jump here and in the blocks below, so they are not contiguous across the enum; only an
     * exact id maps back to a constant.
     */
    MYPCCroppedClip(100),
    MYPCClip(101),
    /**
     * Tag-button ids run from 200 to 209: the base entry, two team variants, then Type3 to Type9.
     */
    TagButtonHighlights(200),
    TagButtonHighlights_TeamA(201),
    TagButtonHighlights_TeamB(202),
    TagButtonHighlights_Type3(203),
    TagButtonHighlights_Type4(204),
    TagButtonHighlights_Type5(205),
    TagButtonHighlights_Type6(206),
    TagButtonHighlights_Type7(207),
    TagButtonHighlights_Type8(208),
    TagButtonHighlights_Type9(209),
    /**
     * 300 is the base watch highlight, and 301 and 302 are its per-platform variants.
     */
    UserHighlight_Watch(300),
    UserHighlight_Watch_iOS(301),
    UserHighlight_Watch_Android(302),
    UserHighlightRT(400),
    /**
     * Eight-digit auto-highlight ids start here, and 10000101 and 10000102 sit under this base.
     */
    AutoHighlights(10000100),
    AutoHighlights_SelectedCondensed(10000101),
    AutoHighlights_FullCondensed(10000102),

    //Tennis
    AutoHighlights_Tennis(10010100),

    //Tennis singles
    AutoHighlights_Tennis_Singles(10010200),
    /**
     * Singles subtypes run from 10010201 to 10010212 under parent 10010200; the doubles block
     * repeats the same twelve names in the same order at 10010401 to 10010412.
     */
    AutoHighlights_Tennis_Singles_AmazingSave(10010201),
    AutoHighlights_Tennis_Singles_Smash(10010202),
    AutoHighlights_Tennis_Singles_Winner(10010203),
    AutoHighlights_Tennis_Singles_LongRally(10010204),
    AutoHighlights_Tennis_Singles_BestServes(10010205),
    AutoHighlights_Tennis_Singles_Ace(10010206),
    AutoHighlights_Tennis_Singles_SelectedCondensed(10010207),
    AutoHighlights_Tennis_Singles_FullCondensed(10010208),
    AutoHighlights_Tennis_Singles_Intense(10010209),
    AutoHighlights_Tennis_Singles_Deep(10010210),
    AutoHighlights_Tennis_Singles_AllServes(10010211),
    AutoHighlights_Tennis_Singles_Spare(10010212),

    //Tennis doubles
    AutoHighlights_Tennis_Doubles(10010400),
    AutoHighlights_Tennis_Doubles_AmazingSave(10010401),
    AutoHighlights_Tennis_Doubles_Smash(10010402),
    AutoHighlights_Tennis_Doubles_Winner(10010403),
    AutoHighlights_Tennis_Doubles_LongRally(10010404),
    AutoHighlights_Tennis_Doubles_BestServes(10010405),
    AutoHighlights_Tennis_Doubles_Ace(10010406),
    AutoHighlights_Tennis_Doubles_SelectedCondensed(10010407),
    AutoHighlights_Tennis_Doubles_FullCondensed(10010408),
    AutoHighlights_Tennis_Doubles_Intense(10010409),
    AutoHighlights_Tennis_Doubles_Deep(10010410),
    AutoHighlights_Tennis_Doubles_AllServes(10010411),
    AutoHighlights_Tennis_Doubles_Spare(10010412),

    //Pickle ball
    AutoHighlights_PickleBall(10540200),
    /**
     * Subtypes run from 10540201 to 10540215 and then 10540217; 10540216 has no singles constant,
     * so toVideoType(10540216) returns None.
     */
    AutoHighlights_PickleBall_FullCondensed(10540201),
    AutoHighlights_PickleBall_Intense(10540202),
    AutoHighlights_PickleBall_AmazingSave(10540203),
    AutoHighlights_PickleBall_ATP(10540204),
    AutoHighlights_PickleBall_Smash(10540205),
    AutoHighlights_PickleBall_WinningShot(10540206),
    AutoHighlights_PickleBall_LongRally(10540207),
    AutoHighlights_PickleBall_SelectedCondensed(10540208),
    AutoHighlights_PickleBall_BestServes(10540209),
    AutoHighlights_PickleBall_AllServes(10540210),
    AutoHighlights_PickleBall_All3rdShotsDrop(10540211),
    AutoHighlights_PickleBall_All3rdShotsDrive(10540212),
    AutoHighlights_PickleBall_All3rdShots(10540213),

    AutoHighlights_PickleBall_FireFight(10540214),
    AutoHighlights_PickleBall_Erne(10540215),
    AutoHighlights_PickleBall_Spare(10540217),

    //Pickleball doubles
    AutoHighlights_PickleBall_Doubles(10540400),
    /**
     * Doubles subtypes run without a gap from 10540401 to 10540417, with Poach at 10540416.
     */
    AutoHighlights_PickleBall_Doubles_FullCondensed(10540401),
    AutoHighlights_PickleBall_Doubles_Intense(10540402),
    AutoHighlights_PickleBall_Doubles_AmazingSave(10540403),
    AutoHighlights_PickleBall_Doubles_ATP(10540404),
    AutoHighlights_PickleBall_Doubles_Smash(10540405),
    AutoHighlights_PickleBall_Doubles_WinningShot(10540406),
    AutoHighlights_PickleBall_Doubles_LongRally(10540407),
    AutoHighlights_PickleBall_Doubles_SomeCondensed(10540408),
    AutoHighlights_PickleBall_Doubles_BestServes(10540409),
    AutoHighlights_PickleBall_Doubles_AllServes(10540410),
    AutoHighlights_PickleBall_Doubles_All3rdShotsDrop(10540411),
    AutoHighlights_PickleBall_Doubles_All3rdShotsDrive(10540412),
    AutoHighlights_PickleBall_Doubles_All3rdShots(10540413),
    AutoHighlights_PickleBall_Doubles_FireFight(10540414),
    AutoHighlights_PickleBall_Doubles_Erne(10540415),
    AutoHighlights_PickleBall_Doubles_Poach(10540416),
    AutoHighlights_PickleBall_Doubles_Spare(10540417),

    //Paddle
    AutoHighlights_Paddle(10650200),
    /**
     * Paddle subtypes run from 10650201 to 10650212 under parent 10650200.
     */
    AutoHighlights_Paddle_FullCondensed(10650201),
    AutoHighlights_Paddle_LongRally(10650202),
    AutoHighlights_Paddle_AmazingSave(10650203),
    AutoHighlights_Paddle_Intense(10650204),
    AutoHighlights_Paddle_AccurateDropShots(10650205),
    AutoHighlights_Paddle_SmashWinners(10650206),
    AutoHighlights_Paddle_ATP(10650207),
    AutoHighlights_Paddle_DivingSaves(10650208),
    AutoHighlights_Paddle_SelectedCondensed(10650209),
    AutoHighlights_Paddle_BestServes(10650210),
    AutoHighlights_Paddle_AllServes(10650211),
    AutoHighlights_Paddle_Spare(10650212);

    companion object {

        /**
         * Scans values() in declaration order and returns the first constant whose id equals the
         * argument, or None when nothing matches. For example, toVideoType(10650206) gives
         * AutoHighlights_Paddle_SmashWinners, toVideoType(7) gives StreamCam, and
         * toVideoType(null) gives None.
         */
        fun toVideoType(id: Long?): ActivityVideoType {
            ActivityVideoType.values().forEach {
                // A null id never matches, so the loop runs to the end and falls through to None.
                if (id != null && it.id == id) {
                    return it
                }
            }
            return None
        }
    }
}
