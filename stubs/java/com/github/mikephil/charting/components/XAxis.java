// Stand-in for MPAndroidChart: the x axis; the stand-in draws no x labels, so only switching it off matters.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
