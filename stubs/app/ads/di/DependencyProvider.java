/*
 * Stand-in for the ads SDK's provider base: every factory of the ads graph (app.ads.di.AdsComponent)
 * is a provider that keeps the inputs it was built from and yields its value from get().
 */
package app.ads.di;

public class DependencyProvider {
    protected final Object[] args;

    public DependencyProvider(Object... args) {
        this.args = args;
    }

    /** This plain provider yields nothing; the factories that build a value override it. */
    public Object get() {
        return null;
    }
}
