// Stand-in for the Google Mobile Ads SDK's internal part of its fallback ad loader.
package i4;

public class d3_2 {
}
