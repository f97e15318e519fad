/*
 * Converts height, weight and speed between metric and imperial units. Heights are clamped to
 * 50–225 cm and weights to 10–150 kg, zero passes through unclamped, and results are rounded to
 * two decimals by formateDouble.
 */
package com.aldevia.main.utils;

public class UnitConversionHelper {
    private static final int INCHES_IN_FT = 12;
    private static final Double MIN_HEIGHT = 50d;
    private static final Double MAX_HEIGHT = 225d;
    private static final Double MIN_WEIGHT = 10d;
    private static final Double MAX_WEIGHT = 150d;
    private static final Double INCHES_IN_CM = 0.3937;
    private static final Double POUNDS_IN_KG = 0.4536;
    private static final Double KG_IN_POUNDS = 2.2046;
    private static final Double INCH_IN_CM = 2.54;
    private static final Double KPH_IN_MPH = 1.609;

    // ================================================================================================
    // Public Methods
    // ================================================================================================

    public static Double getPoundsFromKg(Integer inKg) {
        // For example, 70 kg times 2.2046 is 154.322, which rounds to 154.32.
        return formateDouble(getValidWeightKG(inKg.doubleValue()) * KG_IN_POUNDS);
    }

    public static Double getInchesFromCm(Integer inCm) {
        // Returns only the inches left after whole feet. 180 cm is 70.866 in, 5 ft take 60, and
        // 10.866 rounds to 10.87; getFootFromCm supplies the 5.
        double inInches = getValidHeightCM(inCm.doubleValue()) * INCHES_IN_CM;
        return formateDouble(inInches - (int) (inInches / INCHES_IN_FT) * INCHES_IN_FT);
    }

    public static int getFootFromCm(Integer inCm) {
        return (int) ((float) (getValidHeightCM(inCm.doubleValue()) * INCHES_IN_CM) / INCHES_IN_FT);
    }

    public static Double getKgFromPounds(Double inPounds) {
        // Converts first, then clamps in kilograms: 154 lb gives 69.8544, which rounds to 69.85.
        return formateDouble(getValidWeightKG(getValidWeightKG(inPounds * POUNDS_IN_KG)));
    }

    public static Double getCmFromFtAndIn(Double inFt, Double inInch) {
        // For example, 5 ft 11 in is 71 in, and 71 times 2.54 gives 180.34 cm.
        return formateDouble(getValidHeightCM(((inFt * INCHES_IN_FT) + inInch) * INCH_IN_CM));
    }

    public static Double formateDouble(double value) {
        // Rounds half up at two decimals; a whole result passes through an int cast, so 2.999
        // becomes 3.0.
        double roundOff = (double) Math.round(value * 100) / 100;
        if (roundOff % 1 == 0) {
            return (double) (int) roundOff;
        } else {
            return roundOff;
        }
    }

    public static Double getValidHeightCM(Double height) {
        // Zero is returned without clamping; otherwise 30 becomes 50 and 240 becomes 225.
        if (height == 0) {
            return height;
        }
        if (height < MIN_HEIGHT) {
            height = MIN_HEIGHT;
        } else if (height > MAX_HEIGHT) {
            height = MAX_HEIGHT;
        }
        return height;
    }

    public static Double getValidWeightKG(Double weight) {
        if (weight == 0) {
            return weight;
        }
        if (weight < MIN_WEIGHT) {
            weight = MIN_WEIGHT;
        } else if (weight > MAX_WEIGHT) {
            weight = MAX_WEIGHT;
        }
        return weight;
    }

    public static int getMphFromKph(double kph) {
        // Truncates rather than rounds: 100 kph gives 62.15, returned as 62.
        return (int) (kph / KPH_IN_MPH);
    }

}
