/*
 * Stand-in for the ads SDK's delegate module, handed to app.ads.di.AdsComponent, and its constant
 * providers.
 */
package params;

import app.ads.di.BackgroundExecutorFactory;
import app.ads.di.DependencyProvider;

public class DelegateModule {
    public static final DependencyProvider PARSER = new DependencyProvider();
    public static final BackgroundExecutorFactory BACKGROUND_EXECUTOR = new BackgroundExecutorFactory();
    public static final DependencyProvider RENDERER = new DependencyProvider();
    public static final DependencyProvider EVENT_SINK = new DependencyProvider();
}
