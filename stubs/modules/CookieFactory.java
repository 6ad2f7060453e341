/* Stand-in for a factory of the ads SDK's graph (app.ads.di.AdsComponent); it keeps its inputs. */
package modules;

import app.ads.di.DependencyProvider;

public class CookieFactory extends DependencyProvider {
    public CookieFactory(Object... args) {
        super(args);
    }
}
