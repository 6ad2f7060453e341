/* Stand-in for the ads SDK's background executor factory (params.DelegateModule.BACKGROUND_EXECUTOR). */
package app.ads.di;

public class BackgroundExecutorFactory extends DependencyProvider {
}
