/* Stand-in for the ads SDK's validator constants (app.ads.di.AdsComponent). */
package shared;

import app.ads.di.ValidatorFactory;

public class ValidatorFactories {
    public static final ValidatorFactory DEFAULT_VALIDATOR = new ValidatorFactory();
}
