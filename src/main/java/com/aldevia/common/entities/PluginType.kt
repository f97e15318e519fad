/*
 * Plugin kinds, each with a numeric code and a display name, plus a lookup from code to kind.
 */
package com.aldevia.common.entities

@Suppress("unused")
enum class PluginType(val value: Long, val typeName: String) {
    Daktronics(0, "Daktronics"),
    SonyRacketSensor(1, "Sony racket sensor"),
    TennisTicker(2, "Tennis ticker"),
    ShotTracker(3, "Shot tracker"),
    SportzCast(4, "Sportzcast"),
    MPCX2(5, "MPCX2"),
    ScoreBoardAnalyzer(6, "ScoreBoard analyzer"),
    RSPCT(7, "RSPCT"),
    ScoreBoardAnalyzerOcr(8, "ScoreBoardAnalyzerOcr"),
    TennisTicker19(9, "TennisTicker19"),
    ScoreboardAnalyzerYolo(10, "ScoreboardAnalyzerYolo"),
    SprotRadar(11,"Sport radar"),
    CrionetMatchScorer(12, "CrionetMatchScorer"),
    FIBA(13, "FIBA"),
    FlightScope(14, "FlightScope"),
    PluginTypeNameReserved6(15, "PluginTypeNameReserved6"),
    PluginTypeNameReserved7(16, "PluginTypeNameReserved7"),
    PluginTypeNameReserved8(17, "PluginTypeNameReserved8"),
    SbOverlay(100,"SB overlay"),
    IOnCourt(101, "IOnCourt"),
    TestFlightScope(-14, "TestFlightScope");

    companion object {
        fun toPluginType(value: Long): PluginType {
            // Any unlisted code, such as 18 or 99, maps to TestFlightScope instead of failing.
            return values().find { it.value == value } ?: TestFlightScope
        }
    }
}
