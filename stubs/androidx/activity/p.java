/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package androidx.activity;

import app.ads.di.DependencyProvider;

public class p {
    public static final DependencyProvider i = new DependencyProvider();
}
