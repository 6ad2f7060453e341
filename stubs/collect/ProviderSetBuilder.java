/*
 * Stand-in for the ads SDK's builder of an app.ads.di.ProviderSet: single providers and collection
 * providers, sized by the counts given.
 */
package collect;

import app.ads.di.DependencyProvider;
import app.ads.di.ProviderSet;
import java.util.ArrayList;
import java.util.List;

public final class ProviderSetBuilder {
    private final List<DependencyProvider> providers;
    private final List<DependencyProvider> collectionProviders;

    public ProviderSetBuilder(int single, int collection) {
        providers = new ArrayList<>(single);
        collectionProviders = new ArrayList<>(collection);
    }

    public void add(DependencyProvider provider) {
        providers.add(provider);
    }

    public void addCollection(DependencyProvider provider) {
        collectionProviders.add(provider);
    }

    public ProviderSet build() {
        return new ProviderSet(providers, collectionProviders);
    }
}
