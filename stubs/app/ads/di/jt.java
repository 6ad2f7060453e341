// Stand-in for the Google Mobile Ads SDK's internal mediation adapter creator.
package app.ads.di;

public class jt {
}
