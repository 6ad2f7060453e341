/*
 * Stand-in for the ads SDK's internal object graph that app.ads.di.AdsComponent wires: its component
 * base and session types, the provider machinery (scoped, lazy and instance providers, provider maps),
 * the app-level component and modules, and the factory classes. The factories only keep their inputs;
 * AdRendererFactory and ControllerFactory build the renderer and controller from them. Only
 * AdsComponent uses these types, so they share this file as package-private classes.
 */
package app.ads.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

abstract class AdsComponentBase {
    abstract AdRenderer getRenderer();

    abstract AdController getController();

    abstract AdSession createSession(SessionConfig config, AdDataHandler adDataHandler);
}

class AdRenderer {
    final Object[] inputs;

    AdRenderer(Object[] inputs) {
        this.inputs = inputs;
    }
}

class AdController {
    final Object[] inputs;

    AdController(Object[] inputs) {
        this.inputs = inputs;
    }
}

class AdSession {
    final AppComponent app;
    final AdsComponent ads;
    final SessionConfig config;
    final AdDataHandler adDataHandler;

    AdSession(AppComponent app, AdsComponent ads, SessionConfig config, AdDataHandler adDataHandler) {
        this.app = app;
        this.ads = ads;
        this.config = config;
        this.adDataHandler = adDataHandler;
    }
}

class SessionConfig {
}

class AdDataHandler {
}

/**
 * The app-level component. Its providers are not part of this stand-in: the fields stay unset and
 * the lookups below answer null.
 */
class AppComponent {
    Object adLoadProvider, applicationInstance, attributionConfigProvider, attributionProvider;
    Object clickConfigProvider, clickProvider, clickTrackerProvider, clock, configProvider, connectivity;
    Object context, cookieProvider, deviceProvider, executor, mediationProvider, pixelExecutorProvider;
    Object pixelProvider, preferencesProvider, scheduler, screenConfigProvider, screenProvider;
    Object sdkConfigProvider, storageProvider, topicsProvider, uiExecutorProvider;

    static DependencyProvider adLoadConfigProvider(AppComponent app) { return null; }
    static DependencyProvider adLoadExecutorProvider(AppComponent app) { return null; }
    static DependencyProvider adRequestProvider(AppComponent app) { return null; }
    static DependencyProvider adapterProvider(AppComponent app) { return null; }
    static DependencyProvider appInfoProvider(AppComponent app) { return null; }
    static DependencyProvider browserProvider(AppComponent app) { return null; }
    static DependencyProvider clickHandlers(AppComponent app) { return null; }
    static DependencyProvider contextFactory(AppComponent app) { return null; }
    static DependencyProvider customHandler(AppComponent app) { return null; }
    static DependencyProvider deviceInfo(AppComponent app) { return null; }
    static DependencyProvider deviceInfoProvider(AppComponent app) { return null; }
    static DependencyProvider executorFactory(AppComponent app) { return null; }
    static DependencyProvider firstPartyConfigProvider(AppComponent app) { return null; }
    static DependencyProvider firstPartyExecutorProvider(AppComponent app) { return null; }
    static DependencyProvider handlerConfigProvider(AppComponent app) { return null; }
    static DependencyProvider handlerProvider(AppComponent app) { return null; }
    static DependencyProvider inspectorProvider(AppComponent app) { return null; }
    static DependencyProvider locale(AppComponent app) { return null; }
    static DependencyProvider measurement(AppComponent app) { return null; }
    static DependencyProvider networkClient(AppComponent app) { return null; }
    static DependencyProvider networkConfigProvider(AppComponent app) { return null; }
    static DependencyProvider networkProvider(AppComponent app) { return null; }
    static DependencyProvider networkState(AppComponent app) { return null; }
    static DependencyProvider renderOptions(AppComponent app) { return null; }
    static DependencyProvider rendererProvider(AppComponent app) { return null; }
    static DependencyProvider reportingProvider(AppComponent app) { return null; }
    static DependencyProvider requestConfigProvider(AppComponent app) { return null; }
    static DependencyProvider requestParamsProvider(AppComponent app) { return null; }
    static DependencyProvider requestProvider(AppComponent app) { return null; }
    static DependencyProvider requestTimeoutProvider(AppComponent app) { return null; }
    static DependencyProvider resourceProvider(AppComponent app) { return null; }
    static DependencyProvider schedulerFactory(AppComponent app) { return null; }
    static DependencyProvider thirdPartyConfigProvider(AppComponent app) { return null; }
    static DependencyProvider topics(AppComponent app) { return null; }
    static DependencyProvider versionInstance(AppComponent app) { return null; }
    static DependencyProvider videoHandler(AppComponent app) { return null; }
}

class LifecycleModule {
}

class DispatcherModule {
}

class FormsModule {
}

class ReporterModule {
}

/** Billing state is never asked for here; this stand-in has none, as an unpaid install. */
class BillingModule {
}

class PermissionAccess {
}

class YearClass {
}

class FormsBinding {
    FormsBinding(FormsModule forms) {
    }
}

/** Keeps the first instance its delegate yields and hands it out on every later call (Dagger's DoubleCheck). */
final class ScopedProvider extends DependencyProvider {
    private final dagger.internal.Provider<Object> scoped;

    private ScopedProvider(DependencyProvider delegate) {
        this.scoped = DoubleCheck.provider((dagger.internal.Provider<Object>) delegate::get);
    }

    static DependencyProvider wrap(DependencyProvider delegate) {
        return new ScopedProvider(delegate);
    }

    @Override
    public Object get() {
        return scoped.get();
    }
}

/** Asks its provider on first use only, then keeps the answer (Dagger's lazy DoubleCheck). */
final class LazyProvider extends DependencyProvider {
    private final Lazy<Object> lazy;

    private LazyProvider(DependencyProvider provider) {
        this.lazy = DoubleCheck.lazy((dagger.internal.Provider<Object>) provider::get);
    }

    static DependencyProvider wrap(DependencyProvider provider) {
        return new LazyProvider(provider);
    }

    @Override
    public Object get() {
        return lazy.get();
    }
}

final class InstanceProvider extends DependencyProvider {
    private final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    static InstanceProvider of(Object instance) {
        return new InstanceProvider(Objects.requireNonNull(instance));
    }

    static InstanceProvider ofNullable(Object instance) {
        return new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}

class ProviderMap {
    final Map<Object, DependencyProvider> providers;

    ProviderMap(Map<Object, DependencyProvider> providers) {
        this.providers = providers;
    }

    static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }
}

/** Collects keyed providers; build() takes a copy, so later puts do not reach a built map. */
class ProviderMapBuilder {
    final Map<Object, DependencyProvider> providers;

    ProviderMapBuilder(int size) {
        providers = new LinkedHashMap<>(size);
    }

    void put(String key, DependencyProvider provider) {
        providers.put(key, provider);
    }

    void putKey(SignalType key, DependencyProvider provider) {
        providers.put(key, provider);
    }

    ProviderMap build() {
        return new ProviderMap(new LinkedHashMap<>(providers));
    }
}

class ProviderMapOfProviders extends ProviderMap {
    ProviderMapOfProviders(Map<Object, DependencyProvider> providers) {
        super(providers);
    }

    static ProviderMapOfProvidersBuilder builder() {
        return new ProviderMapOfProvidersBuilder();
    }
}

class ProviderMapOfProvidersBuilder extends ProviderMapBuilder {
    ProviderMapOfProvidersBuilder() {
        super(1);
    }

    @Override
    ProviderMapOfProviders build() {
        return new ProviderMapOfProviders(new LinkedHashMap<>(providers));
    }
}

enum SignalType {
    SIGNALS, RENDERER
}

class ConsentFlags {
    static final DependencyProvider DEFAULT = new DependencyProvider();
}

class AdRendererFactory extends DependencyProvider {
    AdRendererFactory(Object... args) {
        super(args);
    }

    @Override
    public Object get() {
        return new AdRenderer(args);
    }
}

class ControllerFactory extends DependencyProvider {
    ControllerFactory(Object... args) {
        super(args);
    }

    @Override
    public Object get() {
        return new AdController(args);
    }
}

// The other factories only keep their inputs.
class ActivityListenerFactory extends DependencyProvider { ActivityListenerFactory(Object... args) { super(args); } }
class ActivityResultFactory extends DependencyProvider { ActivityResultFactory(Object... args) { super(args); } }
class ActivityStateFactory extends DependencyProvider { ActivityStateFactory(Object... args) { super(args); } }
class AdLoaderFactory extends DependencyProvider { AdLoaderFactory(Object... args) { super(args); } }
class AdRequestFactory extends DependencyProvider { AdRequestFactory(Object... args) { super(args); } }
class AdapterFactory extends DependencyProvider { AdapterFactory(Object... args) { super(args); } }
class AdapterLookupFactory extends DependencyProvider { AdapterLookupFactory(Object... args) { super(args); } }
class AdapterRegistryFactory extends DependencyProvider { AdapterRegistryFactory(Object... args) { super(args); } }
class AdapterResolverFactory extends DependencyProvider { AdapterResolverFactory(Object... args) { super(args); } }
class AppInfoFactory extends DependencyProvider { AppInfoFactory(Object... args) { super(args); } }
class AttributionFactory extends DependencyProvider { AttributionFactory(Object... args) { super(args); } }
class BannerFactory extends DependencyProvider { BannerFactory(Object... args) { super(args); } }
class BillingRendererFactory extends DependencyProvider { BillingRendererFactory(Object... args) { super(args); } }
class BillingTabsFactory extends DependencyProvider { BillingTabsFactory(Object... args) { super(args); } }
class BridgeFactory extends DependencyProvider { BridgeFactory(Object... args) { super(args); } }
class BrowserFactory extends DependencyProvider { BrowserFactory(Object... args) { super(args); } }
class CacheFactory extends DependencyProvider { CacheFactory(Object... args) { super(args); } }
class CacheLoaderFactory extends DependencyProvider { CacheLoaderFactory(Object... args) { super(args); } }
class CacheReaderFactory extends DependencyProvider { CacheReaderFactory(Object... args) { super(args); } }
class CachedAdFactory extends DependencyProvider { CachedAdFactory(Object... args) { super(args); } }
class ClickListenerFactory extends DependencyProvider { ClickListenerFactory(Object... args) { super(args); } }
class CollectorFactory extends DependencyProvider { CollectorFactory(Object... args) { super(args); } }
class ComponentRendererFactory extends DependencyProvider { ComponentRendererFactory(Object... args) { super(args); } }
class ConfigReaderFactory extends DependencyProvider { ConfigReaderFactory(Object... args) { super(args); } }
class ConsentConfigFactory extends DependencyProvider { ConsentConfigFactory(Object... args) { super(args); } }
class CookieManagerFactory extends DependencyProvider { CookieManagerFactory(Object... args) { super(args); } }
class CookieStoreFactory extends DependencyProvider { CookieStoreFactory(Object... args) { super(args); } }
class CustomRenderFactory extends DependencyProvider { CustomRenderFactory(Object... args) { super(args); } }
class DefaultOptionsFactory extends DependencyProvider { DefaultOptionsFactory(Object... args) { super(args); } }
class DeviceFactory extends DependencyProvider { DeviceFactory(Object... args) { super(args); } }
class DialogListenerFactory extends DependencyProvider { DialogListenerFactory(Object... args) { super(args); } }
class DialogOptionsFactory extends DependencyProvider { DialogOptionsFactory(Object... args) { super(args); } }
class DialogStateFactory extends DependencyProvider { DialogStateFactory(Object... args) { super(args); } }
class DispatchErrorFactory extends DependencyProvider { DispatchErrorFactory(Object... args) { super(args); } }
class DispatchListenerFactory extends DependencyProvider { DispatchListenerFactory(Object... args) { super(args); } }
class DispatchOptionsFactory extends DependencyProvider { DispatchOptionsFactory(Object... args) { super(args); } }
class DispatchRendererFactory extends DependencyProvider { DispatchRendererFactory(Object... args) { super(args); } }
class DispatchResultFactory extends DependencyProvider { DispatchResultFactory(Object... args) { super(args); } }
class DispatchStateFactory extends DependencyProvider { DispatchStateFactory(Object... args) { super(args); } }
class DispatchTimeoutFactory extends DependencyProvider { DispatchTimeoutFactory(Object... args) { super(args); } }
class ErrorFactory extends DependencyProvider { ErrorFactory(Object... args) { super(args); } }
class EventFactory extends DependencyProvider { EventFactory(Object... args) { super(args); } }
class EventListenerSetFactory extends DependencyProvider { EventListenerSetFactory(Object... args) { super(args); } }
class ExceptionFactory extends DependencyProvider { ExceptionFactory(Object... args) { super(args); } }
class FetchFactory extends DependencyProvider { FetchFactory(Object... args) { super(args); } }
class FirstPartyLoaderFactory extends DependencyProvider { FirstPartyLoaderFactory(Object... args) { super(args); } }
class FirstPartyRendererFactory extends DependencyProvider { FirstPartyRendererFactory(Object... args) { super(args); } }
class FormRequestFactory extends DependencyProvider { FormRequestFactory(Object... args) { super(args); } }
class FormsContextFactory extends DependencyProvider { FormsContextFactory(Object... args) { super(args); } }
class FormsMetaFactory extends DependencyProvider { FormsMetaFactory(Object... args) { super(args); } }
class FormsOptionsFactory extends DependencyProvider { FormsOptionsFactory(Object... args) { super(args); } }
class FormsReaderFactory extends DependencyProvider { FormsReaderFactory(Object... args) { super(args); } }
class FormsRendererFactory extends DependencyProvider { FormsRendererFactory(Object... args) { super(args); } }
class GmsgHandlerFactory extends DependencyProvider { GmsgHandlerFactory(Object... args) { super(args); } }
class HandlerRegistryFactory extends DependencyProvider { HandlerRegistryFactory(Object... args) { super(args); } }
class HandlerSetFactory extends DependencyProvider { HandlerSetFactory(Object... args) { super(args); } }
class HttpClientFactory extends DependencyProvider { HttpClientFactory(Object... args) { super(args); } }
class HttpFactory extends DependencyProvider { HttpFactory(Object... args) { super(args); } }
class ImpressionFactory extends DependencyProvider { ImpressionFactory(Object... args) { super(args); } }
class InterstitialFactory extends DependencyProvider { InterstitialFactory(Object... args) { super(args); } }
class InterstitialRendererFactory extends DependencyProvider { InterstitialRendererFactory(Object... args) { super(args); } }
class LifecycleBindingFactory extends DependencyProvider { LifecycleBindingFactory(Object... args) { super(args); } }
class ListenerAggregatorFactory extends DependencyProvider { ListenerAggregatorFactory(Object... args) { super(args); } }
class ListenerFactory extends DependencyProvider { ListenerFactory(Object... args) { super(args); } }
class ListenerSetFactory extends DependencyProvider { ListenerSetFactory(Object... args) { super(args); } }
class LoadListenerFactory extends DependencyProvider { LoadListenerFactory(Object... args) { super(args); } }
class LoaderFactory extends DependencyProvider { LoaderFactory(Object... args) { super(args); } }
class MediationBindingFactory extends DependencyProvider { MediationBindingFactory(Object... args) { super(args); } }
class MediationFactory extends DependencyProvider { MediationFactory(Object... args) { super(args); } }
class NativeAdFactory extends DependencyProvider { NativeAdFactory(Object... args) { super(args); } }
class NetworkAdapterFactory extends DependencyProvider { NetworkAdapterFactory(Object... args) { super(args); } }
class NetworkInfoFactory extends DependencyProvider { NetworkInfoFactory(Object... args) { super(args); } }
class NetworkLoaderFactory extends DependencyProvider { NetworkLoaderFactory(Object... args) { super(args); } }
class NetworkRequestFactory extends DependencyProvider { NetworkRequestFactory(Object... args) { super(args); } }
class NetworkStateReaderFactory extends DependencyProvider { NetworkStateReaderFactory(Object... args) { super(args); } }
class NpaFactory extends DependencyProvider { NpaFactory(Object... args) { super(args); } }
class OfflineFactory extends DependencyProvider { OfflineFactory(Object... args) { super(args); } }
class OptOutFactory extends DependencyProvider { OptOutFactory(Object... args) { super(args); } }
class PermissionFactory extends DependencyProvider { PermissionFactory(Object... args) { super(args); } }
class PipelineFactory extends DependencyProvider { PipelineFactory(Object... args) { super(args); } }
class PipelineListenerFactory extends DependencyProvider { PipelineListenerFactory(Object... args) { super(args); } }
class PixelFactory extends DependencyProvider { PixelFactory(Object... args) { super(args); } }
class PlaceholderFactory extends DependencyProvider { PlaceholderFactory(Object... args) { super(args); } }
class PreferenceReaderFactory extends DependencyProvider { PreferenceReaderFactory(Object... args) { super(args); } }
class PreferencesFactory extends DependencyProvider { PreferencesFactory(Object... args) { super(args); } }
class PrefetchFactory extends DependencyProvider { PrefetchFactory(Object... args) { super(args); } }
class PrefetchLoaderFactory extends DependencyProvider { PrefetchLoaderFactory(Object... args) { super(args); } }
class PrefetchReaderFactory extends DependencyProvider { PrefetchReaderFactory(Object... args) { super(args); } }
class PrefetchRequestFactory extends DependencyProvider { PrefetchRequestFactory(Object... args) { super(args); } }
class PreloadFactory extends DependencyProvider { PreloadFactory(Object... args) { super(args); } }
class ProgressFactory extends DependencyProvider { ProgressFactory(Object... args) { super(args); } }
class PropertyHandlerFactory extends DependencyProvider { PropertyHandlerFactory(Object... args) { super(args); } }
class QueueFactory extends DependencyProvider { QueueFactory(Object... args) { super(args); } }
class RecursiveRendererFactory extends DependencyProvider { RecursiveRendererFactory(Object... args) { super(args); } }
class RenderOptionsFactory extends DependencyProvider { RenderOptionsFactory(Object... args) { super(args); } }
class ReportingFactory extends DependencyProvider { ReportingFactory(Object... args) { super(args); } }
class RequestFactory extends DependencyProvider { RequestFactory(Object... args) { super(args); } }
class RequestParamsFactory extends DependencyProvider { RequestParamsFactory(Object... args) { super(args); } }
class ResourceFactory extends DependencyProvider { ResourceFactory(Object... args) { super(args); } }
class RtbInterstitialRendererFactory extends DependencyProvider { RtbInterstitialRendererFactory(Object... args) { super(args); } }
class SettingsFactory extends DependencyProvider { SettingsFactory(Object... args) { super(args); } }
class SignalCollectorFactory extends DependencyProvider { SignalCollectorFactory(Object... args) { super(args); } }
class SizeFactory extends DependencyProvider { SizeFactory(Object... args) { super(args); } }
class SizeReaderFactory extends DependencyProvider { SizeReaderFactory(Object... args) { super(args); } }
class StorageFactory extends DependencyProvider { StorageFactory(Object... args) { super(args); } }
class TaskFactory extends DependencyProvider { TaskFactory(Object... args) { super(args); } }
class ThirdPartyAdapterFactory extends DependencyProvider { ThirdPartyAdapterFactory(Object... args) { super(args); } }
class ThirdPartyLoaderFactory extends DependencyProvider { ThirdPartyLoaderFactory(Object... args) { super(args); } }
class ThirdPartyRendererFactory extends DependencyProvider { ThirdPartyRendererFactory(Object... args) { super(args); } }
class TopicsHandlerFactory extends DependencyProvider { TopicsHandlerFactory(Object... args) { super(args); } }
class TopicsInvokerFactory extends DependencyProvider { TopicsInvokerFactory(Object... args) { super(args); } }
class TopicsReaderFactory extends DependencyProvider { TopicsReaderFactory(Object... args) { super(args); } }
class TrackerFactory extends DependencyProvider { TrackerFactory(Object... args) { super(args); } }
class VideoFactory extends DependencyProvider { VideoFactory(Object... args) { super(args); } }
class WebClientFactory extends DependencyProvider { WebClientFactory(Object... args) { super(args); } }
class WebViewClientFactory extends DependencyProvider { WebViewClientFactory(Object... args) { super(args); } }
class WebViewConfigFactory extends DependencyProvider { WebViewConfigFactory(Object... args) { super(args); } }
class WebViewFactory extends DependencyProvider { WebViewFactory(Object... args) { super(args); } }
