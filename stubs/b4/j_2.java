// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package b4;

public class j_2 {
}
