/*
 * Lists the camera position types, each with an integer code, a Gson wire string and a label
 * resolved once from string resources when the enum class loads. get maps a code to its constant
 * by linear search and falls back to REGULAR, which carries code -1 and has no wire string.
 * getCameraTypeFromUrl chains getCameraTypeIndexFromUrl and get: the URL is split on double
 * underscores, the first three-character segment is parsed as the code, and anything unmatched
 * ends as REGULAR.
 */
package com.aldevia.main.consts.enums;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

public enum CourtCameraType implements ISimpleEnum {
    REGULAR(-1, R.string.camera_type_regular),
    /**
     * Each wire string equals the code passed to the constructor; the two are kept in step by
     * hand, and if they diverged, Gson and get would map the same number to different constants.
     */
    @SerializedName("0")
    OverviewSideA(0, R.string.camera_type_overview_side_a),
    @SerializedName("1")
    OverviewSideB(1, R.string.camera_type_overview_side_b),
    @SerializedName("2")
    BaselineSideARight(2, R.string.camera_type_base_line_side_a_right),
    @SerializedName("3")
    BaselineSideALeft(3, R.string.camera_type_base_line_side_a_left),
    @SerializedName("4")
    BaselineSideBRight(4, R.string.camera_type_base_line_side_b_right),
    @SerializedName("5")
    BaselineSideBLeft(5, R.string.camera_type_base_line_side_b_left),
    @SerializedName("6")
    ServelineSideARight(6, R.string.camera_type_serve_line_side_a_right),
    @SerializedName("7")
    ServelineSideALeft(7, R.string.camera_type_serve_line_side_a_left),
    @SerializedName("8")
    ServelineSideBRight(8, R.string.camera_type_serve_line_side_b_right),
    @SerializedName("9")
    ServelineSideBLeft(9, R.string.camera_type_serve_line_side_b_left),
    @SerializedName("10")
    SidecamKioskSide(10, R.string.camera_type_side_cam_kiosk_side),
    @SerializedName("11")
    SidecamOppositeSide(11, R.string.camera_type_side_cam_opposite_side),
    @SerializedName("12")
    CourtView(12, R.string.camera_type_court_view),
    @SerializedName("13")
    FrontView(13, R.string.camera_type_front_view),
    @SerializedName("14")
    TopView(14, R.string.camera_type_top_view),
    /**
     * Shares its label with CourtView, so getName cannot tell codes 12 and 15 apart; compare
     * getValue or the constant instead.
     */
    @SerializedName("15")
    CourtViewB(15, R.string.camera_type_court_view),
    @SerializedName("16")
    SideA(16, R.string.camera_type_side_a),
    @SerializedName("17")
    SideB(17, R.string.camera_type_side_b),
    @SerializedName("18")
    HalfCourtA(18, R.string.camera_type_half_court_a),
    @SerializedName("19")
    HalfCourtB(19, R.string.camera_type_half_court_b),
    @SerializedName("20")
    BeamSide(20, R.string.camera_type_beam_side),
    @SerializedName("21")
    BeamFront(21, R.string.camera_type_beam_front),
    @SerializedName("22")
    VaultSide(22, R.string.camera_type_vault_side),
    @SerializedName("23")
    VaultFront(23, R.string.camera_type_vault_front),
    @SerializedName("24")
    FloorFront(24, R.string.camera_type_floor_front),
    @SerializedName("25")
    FloorSide(25, R.string.camera_type_floor_side),
    @SerializedName("26")
    UnevenBarsSide(26, R.string.camera_type_uneven_bars_side),
    @SerializedName("27")
    UnevenBarsFront(27, R.string.camera_type_uneven_bars_front),
    @SerializedName("28")
    HorizontalBarFront(28, R.string.camera_type_horizontal_bar_front),
    @SerializedName("29")
    HorizontalBarSide(29, R.string.camera_type_horizontal_bar_side),
    @SerializedName("30")
    RingsFront(30, R.string.camera_type_rings_front),
    @SerializedName("31")
    RingsSide(31, R.string.camera_type_rings_side),
    @SerializedName("32")
    PommelHorseFront(32, R.string.camera_type_pommel_horse_front),
    @SerializedName("33")
    PommelHorseSide(33, R.string.camera_type_pommel_horse_side),
    @SerializedName("34")
    ParallelBarsFront(34, R.string.camera_type_parallel_bars_front),
    @SerializedName("35")
    ParallelBarsSide(35, R.string.camera_type_parallel_bars_side),
    @SerializedName("36")
    Overview(36, R.string.camera_type_overview),
    @SerializedName("37")
    OverviewA(37, R.string.camera_type_overview_a),
    @SerializedName("38")
    OverviewB(38, R.string.camera_type_overview_b),
    @SerializedName("39")
    Ring1(39, R.string.camera_type_ring_1),
    @SerializedName("40")
    Ring1SideA(40, R.string.camera_type_ring_1_side_a),
    @SerializedName("41")
    Ring1SideB(41, R.string.camera_type_ring_1_side_b),
    @SerializedName("42")
    Ring2(42, R.string.camera_type_ring_2),
    @SerializedName("43")
    Ring2SideA(43, R.string.camera_type_ring_2_side_a),
    @SerializedName("44")
    Ring2SideB(44, R.string.camera_type_ring_2_side_b),
    @SerializedName("45")
    Ring3(45, R.string.camera_type_ring_3),
    @SerializedName("46")
    Ring4(46, R.string.camera_type_ring_4),
    /**
     * ScoreBoardB here and ScoreBoardF at code 52 use the same label string.
     */
    @SerializedName("47")
    ScoreBoardB(47, R.string.camera_type_score_board),
    @SerializedName("48")
    BasketSideA(48, R.string.camera_type_basket_side_a),
    @SerializedName("49")
    BasketSideB(49, R.string.camera_type_basket_side_b),
    @SerializedName("50")
    HalfCourtSideA(50, R.string.camera_type_half_court_side_a),
    @SerializedName("51")
    HalfCourtSideB(51, R.string.camera_type_half_court_side_b),
    @SerializedName("52")
    ScoreBoardF(52, R.string.camera_type_score_board),
    @SerializedName("53")
    SideA16m(53, R.string.camera_type_16m_side_a),
    @SerializedName("54")
    SideB16m(54, R.string.camera_type_16m_side_b),
    @SerializedName("55")
    SideC16m(55, R.string.camera_type_16m_side_c),
    @SerializedName("56")
    GoalSideA(56, R.string.camera_type_goal_side_a),
    @SerializedName("57")
    GoalSideB(57, R.string.camera_type_goal_side_b),
    @SerializedName("58")
    CenterRing(58, R.string.camera_type_center_ring),
    @SerializedName("59")
    CenterRingSideA(59, R.string.camera_type_center_ring_side_a),
    @SerializedName("60")
    CenterRingSideB(60, R.string.camera_type_center_ring_side_b),
    @SerializedName("61")
    Vault(61, R.string.camera_type_vault),
    @SerializedName("62")
    Beam(62, R.string.camera_type_beam),
    @SerializedName("63")
    HorizontalBar(63, R.string.camera_type_horizontal_bar),
    @SerializedName("64")
    UnevenBars(64, R.string.camera_type_uneven_bars),
    @SerializedName("65")
    Floor(65, R.string.camera_type_floor),
    @SerializedName("66")
    PommelHorse(66, R.string.camera_type_pommel_horse),
    @SerializedName("67")
    Rings(67, R.string.camera_type_rings),
    @SerializedName("68")
    ParallelBars(68, R.string.camera_type_parallel_bars),
    @SerializedName("69")
    MirrorA(69, R.string.camera_type_mirror_a),
    @SerializedName("70")
    MirrorB(70, R.string.camera_type_mirror_b),
    @SerializedName("71")
    SideD16m(71, R.string.camera_type_16m_side_d),
    @SerializedName("72")
    BasketA2(72, R.string.camera_type_basket_a2),
    @SerializedName("73")
    BasketB2(73, R.string.camera_type_basket_b2),
    /**
     * Codes 74 and 75 share one label, and code 76 reuses the Overview label, so the displayed
     * name does not identify these constants.
     */
    @SerializedName("74")
    AutoDirectorSource(74, R.string.camera_type_smarttracker),
    @SerializedName("75")
    AutoDirectorOutput(75, R.string.camera_type_smarttracker),
    @SerializedName("76")
    FullResolution4K(76, R.string.camera_type_overview),
    @SerializedName("77")
    ScaledForStreaming4K(77, R.string.camera_type_scaledForStreaming4k),
    /**
     * Placeholder constants with their own label resources occupy codes 78 to 100, so the Camera
     * constants start at 101.
     */
    @SerializedName("78")
    Spare78(78, R.string.camera_type_spare78),
    @SerializedName("79")
    Spare79(79, R.string.camera_type_spare79),
    @SerializedName("80")
    Spare80(80, R.string.camera_type_spare80),
    @SerializedName("81")
    Spare81(81, R.string.camera_type_spare81),
    @SerializedName("82")
    Spare82(82, R.string.camera_type_spare82),
    @SerializedName("83")
    Spare83(83, R.string.camera_type_spare83),
    @SerializedName("84")
    Spare84(84, R.string.camera_type_spare84),
    @SerializedName("85")
    Spare85(85, R.string.camera_type_spare85),
    @SerializedName("86")
    Spare86(86, R.string.camera_type_spare86),
    @SerializedName("87")
    Spare87(87, R.string.camera_type_spare87),
    @SerializedName("88")
    Spare88(88, R.string.camera_type_spare88),
    @SerializedName("89")
    Spare89(89, R.string.camera_type_spare89),
    @SerializedName("90")
    Spare90(90, R.string.camera_type_spare90),
    @SerializedName("91")
    Spare91(91, R.string.camera_type_spare91),
    @SerializedName("92")
    Spare92(92, R.string.camera_type_spare92),
    @SerializedName("93")
    Spare93(93, R.string.camera_type_spare93),
    @SerializedName("94")
    Spare94(94, R.string.camera_type_spare94),
    @SerializedName("95")
    Spare95(95, R.string.camera_type_spare95),
    @SerializedName("96")
    Spare96(96, R.string.camera_type_spare96),
    @SerializedName("97")
    Spare97(97, R.string.camera_type_spare97),
    @SerializedName("98")
    Spare98(98, R.string.camera_type_spare98),
    @SerializedName("99")
    Spare99(99, R.string.camera_type_spare99),
    @SerializedName("100")
    Spare100(100, R.string.camera_type_spare100),
    /**
     * Codes from 100 up are the only ones whose plain decimal form has three characters; smaller
     * codes match from a URL only when zero-padded, as "005" for code 5, while a segment "101"
     * gives Camera1.
     */
    @SerializedName("101")
    Camera1(101, R.string.camera_type_camera1),
    @SerializedName("102")
    Camera2(102, R.string.camera_type_camera2),
    @SerializedName("103")
    Camera3(103, R.string.camera_type_camera3),
    @SerializedName("104")
    Camera4(104, R.string.camera_type_camera4),
    @SerializedName("105")
    Camera5(105, R.string.camera_type_camera5),
    @SerializedName("106")
    Camera6(106, R.string.camera_type_camera6),
    @SerializedName("107")
    Camera7(107, R.string.camera_type_camera7),
    @SerializedName("108")
    Camera8(108, R.string.camera_type_camera8),
    @SerializedName("109")
    Camera9(109, R.string.camera_type_camera9),
    @SerializedName("110")
    Camera10(110, R.string.camera_type_camera10),
    @SerializedName("111")
    Camera11(111, R.string.camera_type_camera11),
    @SerializedName("112")
    Camera12(112, R.string.camera_type_camera12);

    /**
     * get returns the first constant carrying a code, so codes must stay unique.
     */
    private int value;
    /**
     * Fixed at class load from the application context; later resource or locale changes do not
     * update it.
     */
    private String name;

    /**
     * Runs once per constant during class initialization, so the application context must already
     * be reachable through AldeViaApp.Companion when any constant is first used.
     */
    CourtCameraType(int enumValue, int name) {
        this.value = enumValue;
        this.name = AldeViaApp.Companion.getContext().getString(name);
    }

    /**
     * Linear scan over all constants; an unknown index, including -1, returns REGULAR, so the
     * result is never null.
     */
    public static CourtCameraType get(int index) {
        for (CourtCameraType courtCameraType : CourtCameraType.values()) {
            if (courtCameraType.getValue() == index) {
                return courtCameraType;
            }
        }
        return REGULAR;
    }

    /**
     * A URL with no matching segment resolves to REGULAR through the -1 index.
     */
    public static CourtCameraType getCameraTypeFromUrl(String url) {
        return get(getCameraTypeIndexFromUrl(url));
    }

    /**
     * Example: "court__012__x" splits into "court", "012" and "x"; "012" is the first
     * three-character segment, parsed to 12, which get maps to CourtView.
     */
    public static int getCameraTypeIndexFromUrl(String url) {
        // url must be non-null because split is called on it; split takes a regular expression,
        // and "__" contains no special characters, so it splits on each literal double underscore.
        String[] segments = url.split("__");
        for (String segment : segments) {
            // Only length is checked before parsing, so a three-character segment that is not a
            // number makes Integer.valueOf throw NumberFormatException instead of returning -1;
            // the first three-character segment wins even if a later one would parse.
            if (segment.length() == 3)
                return Integer.valueOf(segment);
        }
        // Same value as REGULAR's code, so get turns a miss into REGULAR.
        return -1;
    }

    /**
     * Satisfies ISimpleEnum with the same code that get and the wire string use.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the cached label; shared labels make it unsuitable as a lookup key.
     */
    @Override
    public String getName() {
        return name;
    }
}
