/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package shared;

import app.ads.di.DependencyProvider;

public class CommonFactories {
    public static final DependencyProvider COUNTER = new DependencyProvider();
    public static final DependencyProvider TIMER = new DependencyProvider();
}
