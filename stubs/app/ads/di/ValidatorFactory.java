/* Stand-in for the ads SDK's validator factory (shared.ValidatorFactories.DEFAULT_VALIDATOR). */
package app.ads.di;

public class ValidatorFactory extends DependencyProvider {
}
