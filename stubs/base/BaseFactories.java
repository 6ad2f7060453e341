/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package base;

import app.ads.di.DependencyProvider;

public class BaseFactories {
    public static final DependencyProvider DEFAULT_SPEC = new DependencyProvider();
}
