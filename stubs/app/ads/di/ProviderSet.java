/*
 * Stand-in for the ads SDK's set of providers (built by collect.ProviderSetBuilder): the single
 * providers and the collection providers that were added, in order.
 */
package app.ads.di;

import collect.ProviderSetBuilder;
import java.util.ArrayList;
import java.util.List;

public final class ProviderSet {
    final List<DependencyProvider> providers;
    final List<DependencyProvider> collectionProviders;

    public ProviderSet(List<DependencyProvider> providers, List<DependencyProvider> collectionProviders) {
        this.providers = new ArrayList<>(providers);
        this.collectionProviders = new ArrayList<>(collectionProviders);
    }

    static ProviderSetBuilder builder(int single, int collection) {
        return new ProviderSetBuilder(single, collection);
    }
}
