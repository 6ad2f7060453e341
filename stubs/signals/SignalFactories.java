/* Stand-in for constant providers of the ads SDK's graph (app.ads.di.AdsComponent). */
package signals;

import app.ads.di.DependencyProvider;

public class SignalFactories {
    public static final DependencyProvider SIGNALS = new DependencyProvider();
}
