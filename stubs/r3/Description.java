// Stand-in for MPAndroidChart's Description.
package r3;

/**
 * The chart's description text component.
 */
public class Description extends ComponentBase {
}
