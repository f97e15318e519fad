// Stand-in for MPAndroidChart: the legend; the stand-in draws none, so only switching it off matters.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
