// Stand-in for MPAndroidChart's ComponentBase (the base of Legend and Description).
package r3;

/**
 * A chart component; a tells whether it is enabled.
 */
public abstract class ComponentBase {
    public boolean a = true;
}
