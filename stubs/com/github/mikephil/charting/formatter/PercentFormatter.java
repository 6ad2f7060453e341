// Stand-in for MPAndroidChart's PercentFormatter.
package com.github.mikephil.charting.formatter;

/**
 * Formats slice values as percentages.
 */
public class PercentFormatter {
}
