// Stand-in for the Google Mobile Ads SDK's internal ad client factory.
package i4;

public class n_2 {
}
