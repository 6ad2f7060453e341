// Stand-in for MPAndroidChart's ComponentBase (the base of Legend and Description).
package com.github.mikephil.charting.components;

/**
 * A chart component; a tells whether it is enabled.
 */
public abstract class ComponentBase {
    public boolean a = true;
}
