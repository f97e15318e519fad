// Stand-in for MPAndroidChart: the description label; the stand-in draws none, so only switching it off matters.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
