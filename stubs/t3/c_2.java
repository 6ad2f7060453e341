// Stand-in for MPAndroidChart's PercentFormatter.
package t3;

/**
 * Formats slice values as percentages.
 */
public class c_2 {
}
