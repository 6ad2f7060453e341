/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package common;

import app.ads.di.DependencyProvider;

public class StaticFactories {
    public static final DependencyProvider EVENT_QUEUE = new DependencyProvider();
    public static final DependencyProvider FLAGS = new DependencyProvider();
}
