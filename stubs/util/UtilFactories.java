/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package util;

import app.ads.di.DependencyProvider;

public class UtilFactories {
    public static final DependencyProvider DEFAULT = new DependencyProvider();
}
