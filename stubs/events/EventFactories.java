/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package events;

import app.ads.di.DependencyProvider;

public class EventFactories {
    public static final DependencyProvider LISTENER = new DependencyProvider();
}
