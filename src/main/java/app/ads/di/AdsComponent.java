/*
 * Assembles the ad module's object graph. The constructor takes an app-level AppComponent together
 * with dialog, lifecycle, delegate, dispatcher, forms, reporter, billing and other modules. It
 * builds factories in dependency order, so each one receives the providers it reads. Shared nodes
 * are wrapped, mostly with ScopedProvider.wrap, and kept in public final fields; one-off factories
 * stay local and live on only inside the objects that consume them. Listener and handler factories
 * are gathered into ProviderSet and ProviderMap collections, which feed aggregate factories such
 * as the web view client, the controller and the renderer. getRenderer and getController resolve
 * the two roots of this graph, and createSession builds an AdSession around the app component and
 * this component.
 */
package app.ads.di;

import base.BaseFactories;
import collect.ProviderSetBuilder;
import common.StaticFactories;
import events.EventFactories;
import modules.ClickHandlerFactory;
import modules.CookieFactory;
import modules.ScreenFactory;
import params.DelegateModule;
import shared.CommonFactories;
import shared.DialogModule;
import shared.ValidatorFactories;
import signals.SignalFactories;
import util.UtilFactories;

/**
 * Every field is final and is set either by its initializer or once in the constructor, so the
 * graph is fixed once construction returns. The three methods below only read rendererFactory,
 * sdkProvider, appModule and self.
 */
public final class AdsComponent extends AdsComponentBase {

    /**
     * Set by the field initializer, which runs before the constructor body, so self already refers
     * to this component when the constructor starts; createSession passes it to each AdSession.
     */
    public final AdsComponent self = this;
    /**
     * Kept so that createSession can hand the same app-level component to every session; the
     * constructor itself reads the app argument directly.
     */
    public final AppComponent appModule;
    /**
     * The constructor also passes the dispatcher argument to many dispatch-side factories: state,
     * result, options, timeout, event, render options, banner and size.
     */
    public final DispatcherModule dispatcher;

    /**
     * Each DependencyProvider field holds a wrapped factory, and that same field object is passed
     * to every later factory that needs it. All consumers therefore share one provider rather than
     * each building its own.
     */
    public final DependencyProvider cacheProvider;
    public final DependencyProvider eventQueueProvider;
    public final DependencyProvider requestProvider;
    public final DependencyProvider permissionRequestProvider;
    public final DependencyProvider permissionListenerProvider;
    /**
     * Unlike most shared inputs, formsBinding is stored as a plain FormsBinding rather than a
     * wrapped provider, and this one instance is passed to many factories across the constructor.
     */
    public final FormsBinding formsBinding;
    public final DependencyProvider counterProvider;
    public final DependencyProvider loaderProvider;
    public final DependencyProvider loadListenerProvider;
    public final DependencyProvider eventProvider;
    public final DependencyProvider interstitialProvider;
    public final DependencyProvider pipelineProvider;
    public final DependencyProvider preferencesProvider;
    public final DependencyProvider queueSourceProvider;
    public final DependencyProvider signalsProvider;
    public final DependencyProvider rendererSignalsProvider;
    public final DependencyProvider signalCollectorProvider;
    public final DependencyProvider startListenerProvider;
    public final DependencyProvider eventSinkProvider;
    public final DependencyProvider progressProvider;
    public final DependencyProvider timerProvider;
    public final DependencyProvider fetchProvider;
    public final DependencyProvider adListenerProvider;
    public final DependencyProvider formsContextProvider;
    public final DependencyProvider webClientProvider;
    public final DependencyProvider bridgeProvider;
    public final DependencyProvider mediationProvider;
    public final DependencyProvider mediationQueueProvider;
    public final DependencyProvider screenProvider;
    public final DependencyProvider clickEventProvider;
    public final DependencyProvider handlerRegistryProvider;
    public final DependencyProvider webViewConfigProvider;
    public final DependencyProvider webViewPreferencesProvider;
    public final DependencyProvider sdkProvider;
    public final DependencyProvider urlOptOutProvider;
    public final DependencyProvider privacyConsentProvider;
    public final DependencyProvider formRequestProvider;
    public final DependencyProvider reportingProvider;
    public final DependencyProvider flagsProvider;
    public final DependencyProvider adLoaderProvider;
    public final DependencyProvider videoProvider;
    public final DependencyProvider firstPartyLoaderProvider;
    public final DependencyProvider rendererRegistryProvider;
    public final DependencyProvider permissionPreloadProvider;
    public final DependencyProvider preloadEventProvider;
    public final DependencyProvider permissionReaderProvider;
    public final DependencyProvider impressionProvider;
    public final DependencyProvider delegateImpressionProvider;
    public final DependencyProvider pipelineListenerProvider;
    public final DependencyProvider appInfoTaskProvider;
    /**
     * Root of the rendering side, built from the native ad, property handler, ad request, preload
     * event, network loader, web view client, adapter registry, cache and prefetch factories;
     * getRenderer resolves it.
     */
    public final DependencyProvider rendererFactory;
    /**
     * Fields in this block that are typed as concrete factories are stored unwrapped. The
     * DependencyProvider fields mixed in among them are wrapped like the fields above.
     */
    public final ProgressFactory activityProgress;
    public final DispatchStateFactory dispatchState;
    public final DialogStateFactory dialogState;
    public final ActivityResultFactory activityResult;
    public final DispatchResultFactory dispatchResult;
    public final DependencyProvider utilProvider;
    public final NpaFactory utilHandler;
    public final FormsOptionsFactory formsOptions;
    public final DialogOptionsFactory dialogOptions;
    public final DependencyProvider permissionPreferencesProvider;
    public final ResourceFactory activityResource;
    public final DispatchOptionsFactory dispatchOptions;
    public final TopicsInvokerFactory dispatchTopics;
    public final ControllerFactory dialogController;
    public final DependencyProvider permissionTrackerProvider;
    public final ErrorFactory activityError;
    public final DispatchErrorFactory dispatchError;
    public final PlaceholderFactory secondaryPlaceholder;
    public final DispatchTimeoutFactory dispatchTimeout;
    public final DependencyProvider dialogRequestProvider;
    public final DependencyProvider permissionFetchProvider;
    public final DependencyProvider pipelineScreenProvider;
    public final MediationFactory activityMediation;
    public final EventFactory dispatchEvent;
    public final RenderOptionsFactory dispatchRenderOptions;
    public final DependencyProvider webViewPreloadProvider;
    public final DependencyProvider closeListenerProvider;
    public final DispatchTimeoutFactory primaryDispatchTimeout;
    public final DefaultOptionsFactory defaultOptions;
    public final BannerFactory banner;
    public final DependencyProvider sizeReaderProvider;
    public final SizeFactory size;
    public final PlaceholderFactory placeholder;

    /**
     * Every factory is constructed in a single pass. Each statement reads only arguments,
     * constants, and fields or locals assigned above it, so a statement cannot move above an
     * assignment it reads. permAccess and yearClass pass through InstanceProvider.ofNullable; the
     * other module arguments go straight into factory constructors.
     */
    public AdsComponent(AppComponent app, DialogModule dialogs, LifecycleModule lifecycle, DelegateModule delegates, androidx.activity.n_2 activityHost, DispatcherModule dispatcher, FormsModule forms, ReporterModule reporter, BillingModule billingManager, PermissionAccess permAccess, YearClass yearClass) {
        this.appModule = app;
        this.dispatcher = dispatcher;

        // cacheProvider comes first because lifecycleBinding and mediationHandler read it.
        // CacheFactory is built again below with other arguments for permissionRequestProvider. A
        // factory here is identified by its whole constructor call, including its trailing
        // integer, not by its class name alone.
        this.cacheProvider = ScopedProvider.wrap(new CacheFactory(app.context, app.clock, 4));
        // lifecycleBinding stays local; its only use is as a member of the controller listener set
        // that feeds sdkProvider.
        LifecycleBindingFactory lifecycleBinding = new LifecycleBindingFactory(lifecycle, this.cacheProvider, 2);
        StorageFactory storage = new StorageFactory(app.context);
        // The event queue is read by requestProvider, eventProvider, the eventQueueBridge handler
        // and webViewClient, so it must be assigned before all four.
        this.eventQueueProvider = ScopedProvider.wrap(StaticFactories.EVENT_QUEUE);
        // requestProvider is read by permissionRequestProvider, by signalCollector and by
        // firstPartyLoaderProvider.
        this.requestProvider = ScopedProvider.wrap(new RequestFactory(app.context, storage, app.executor, DelegateModule.PARSER, this.eventQueueProvider));
        // Wrapped once here, and the same permissionInstance feeds both permissionRequestProvider
        // and the permission handler in the web view handler set.
        InstanceProvider permissionInstance = InstanceProvider.ofNullable(permAccess);
        this.permissionRequestProvider = ScopedProvider.wrap(new CacheFactory(this.requestProvider, permissionInstance, 3));
        // backgroundExecutor is a static constant of DelegateModule, so every factory here that
        // takes it shares that single object, in every AdsComponent instance.
        BackgroundExecutorFactory backgroundExecutor = DelegateModule.BACKGROUND_EXECUTOR;
        this.permissionListenerProvider = ScopedProvider.wrap(new ListenerFactory(this.permissionRequestProvider, backgroundExecutor, 1));
        this.formsBinding = new FormsBinding(forms);
        this.counterProvider = ScopedProvider.wrap(CommonFactories.COUNTER);
        ValidatorFactory validator = ValidatorFactories.DEFAULT_VALIDATOR;
        // loaderProvider combines config, clock, forms binding, counter and the default validator.
        // Load listeners, start listeners, mediationHandler and nativeAd read it later.
        this.loaderProvider = ScopedProvider.wrap(new LoaderFactory(app.configProvider, app.clock, this.formsBinding, this.counterProvider, validator));
        this.loadListenerProvider = ScopedProvider.wrap(new LoadListenerFactory(this.loaderProvider, app.configProvider, 1));
        // Both interstitialProvider and eventSinkProvider take eventProvider, so it is assigned
        // before either of them.
        this.eventProvider = ScopedProvider.wrap(new EventFactory(4, this.eventQueueProvider));
        this.interstitialProvider = ScopedProvider.wrap(new InterstitialFactory(this.eventProvider, app.storageProvider, app.clock, 3));
        // pipelineListenerProvider and pipelineScreenProvider are later built from the same three
        // inputs, the load listener, backgroundExecutor and interstitialProvider, through
        // different factory classes, so they are separate nodes from this one.
        this.pipelineProvider = ScopedProvider.wrap(new PipelineFactory(this.loadListenerProvider, backgroundExecutor, this.interstitialProvider, 1));
        this.preferencesProvider = ScopedProvider.wrap(new PreferencesFactory(app.preferencesProvider, app.applicationInstance, 3));
        // Each factory in this constructor that takes activityHost also takes preferencesProvider:
        // listener, click listener, state, progress, result, resource, error, mediation and
        // interstitial.
        ActivityListenerFactory activityListener = new ActivityListenerFactory(activityHost, this.preferencesProvider, 1);
        DispatchListenerFactory dispatchListener = new DispatchListenerFactory(2, dispatcher);
        // queueSourceProvider is an InterstitialFactory over SDK config, forms binding and
        // counter. It feeds queueListener in the controller set and queueTask in the event
        // listener set.
        this.queueSourceProvider = ScopedProvider.wrap(new InterstitialFactory(app.sdkConfigProvider, this.formsBinding, this.counterProvider, 2));
        QueueFactory queueListener = new QueueFactory(this.queueSourceProvider, backgroundExecutor, 3);
        this.signalsProvider = ScopedProvider.wrap(SignalFactories.SIGNALS);
        this.rendererSignalsProvider = ScopedProvider.wrap(DelegateModule.RENDERER);

        // ProviderMap.builder(2) matches the two putKey calls that follow. SignalCollectorFactory
        // receives the finished map, keyed by SignalType, together with requestProvider.
        ProviderMapBuilder signalMapBuilder = ProviderMap.builder(2);
        signalMapBuilder.putKey(SignalType.SIGNALS, this.signalsProvider);
        signalMapBuilder.putKey(SignalType.RENDERER, this.rendererSignalsProvider);
        ProviderMap signalMap = signalMapBuilder.build();
        SignalCollectorFactory signalCollector = new SignalCollectorFactory(this.requestProvider, signalMap);
        // Stored as a field so that the ad listener set can add it through addCollection.
        this.signalCollectorProvider = ScopedProvider.wrap(new CollectorFactory(backgroundExecutor, signalCollector, 3));

        // In every ProviderSet.builder call here, the first argument equals the number of add
        // calls and the second the number of addCollection calls before build. This set is 2 and 0
        // for two adds; the web view handler set is 37 and 1; the close listener set is 0 and 2.
        // Keep both numbers in step when changing a set.
        ProviderSetBuilder startListenersBuilder = ProviderSet.builder(2, 0);
        startListenersBuilder.add(androidx.activity.p.i);
        startListenersBuilder.add(EventFactories.LISTENER);
        ProviderSet startListeners = startListenersBuilder.build();
        // The start listener set is joined with loaderProvider and the UI executor provider.
        // progressProvider then reads the result.
        this.startListenerProvider = ScopedProvider.wrap(new ListenerSetFactory(this.loaderProvider, startListeners, app.uiExecutorProvider, 3));

        // A one-member set holding only DelegateModule.EVENT_SINK. ListenerFactory ties it to
        // eventProvider.
        ProviderSetBuilder eventSinksBuilder = ProviderSet.builder(1, 0);
        eventSinksBuilder.add(DelegateModule.EVENT_SINK);
        ProviderSet eventSinks = eventSinksBuilder.build();
        this.eventSinkProvider = ScopedProvider.wrap(new ListenerFactory(eventSinks, this.eventProvider, 3));
        // progressProvider reads both startListenerProvider and eventSinkProvider, which is why
        // both sets are built just above it.
        this.progressProvider = ScopedProvider.wrap(new ProgressFactory(this.startListenerProvider, backgroundExecutor, this.eventSinkProvider, 1));
        ClickListenerFactory clickListener = new ClickListenerFactory(activityHost, this.preferencesProvider);
        this.timerProvider = ScopedProvider.wrap(CommonFactories.TIMER);
        // The cookie chain runs store, manager, HTTP client, HTTP, fetch. cookieManager is reused
        // by webViewConfig further down, so the fetch path and the web view config are given the
        // same cookie manager factory.
        CookieStoreFactory cookieStore = new CookieStoreFactory(app.context);
        CookieManagerFactory cookieManager = new CookieManagerFactory(cookieStore, app.cookieProvider);
        HttpClientFactory httpClient = new HttpClientFactory(cookieManager, app.scheduler);
        // timerProvider is shared by the HTTP factory, webViewConfig and networkAdapter.
        HttpFactory http = new HttpFactory(this.timerProvider, httpClient);
        this.fetchProvider = ScopedProvider.wrap(new FetchFactory(http, backgroundExecutor, 5));

        // Sized 2 and 2: signalCollectorProvider and clickListener contribute collections, while
        // progressProvider and fetchProvider are single members. ListenerAggregatorFactory wraps
        // the finished set.
        ProviderSetBuilder adListenersBuilder = ProviderSet.builder(2, 2);
        adListenersBuilder.addCollection(this.signalCollectorProvider);
        adListenersBuilder.add(this.progressProvider);
        adListenersBuilder.addCollection(clickListener);
        adListenersBuilder.add(this.fetchProvider);
        ProviderSet adListeners = adListenersBuilder.build();
        ListenerAggregatorFactory listenerAggregator = new ListenerAggregatorFactory(adListeners);
        // This ClickListenerFactory takes different arguments from the local clickListener. Its
        // result is read by the bridge, the web view client, the ad request, cachedAd,
        // prefetchLoader, three renderer factories and AdRendererFactory.
        this.adListenerProvider = ScopedProvider.wrap(new ClickListenerFactory(backgroundExecutor, app.adLoadProvider, listenerAggregator, 4));
        this.formsContextProvider = ScopedProvider.wrap(new FormsContextFactory(forms, app.context, 2));
        // webView stays local but is passed to webClientProvider, webViewListener and
        // webViewClient, so all three share this one factory object.
        WebViewFactory webView = new WebViewFactory(this.formsContextProvider);
        this.webClientProvider = ScopedProvider.wrap(new WebClientFactory(this.formsContextProvider, webView, 3));
        this.bridgeProvider = ScopedProvider.wrap(new BridgeFactory(this.adListenerProvider, this.formsContextProvider, 4));
        // adapterTask, built from this adapter and app.adLoadProvider, is the single collection
        // contributor of the web view handler set.
        AdapterFactory adapter = new AdapterFactory(backgroundExecutor, 6);
        TaskFactory adapterTask = new TaskFactory(adapter, app.adLoadProvider, 6);
        // mediationProvider only feeds mediationQueueProvider. That queue is shared by
        // mediationBinding, mediationHandler and every factory built from the dialogs module:
        // listener, context, state, options, controller and request.
        this.mediationProvider = ScopedProvider.wrap(new MediationFactory(app.uiExecutorProvider, app.clock, this.formsBinding, 0));
        this.mediationQueueProvider = ScopedProvider.wrap(new QueueFactory(app.uiExecutorProvider, this.mediationProvider, 1));
        // mediationBinding is used twice: by mediationHandler in the handler set and by
        // adLoaderProvider.
        MediationBindingFactory mediationBinding = new MediationBindingFactory(this.mediationQueueProvider);
        GmsgHandlerFactory mediationHandler = new GmsgHandlerFactory(mediationBinding, app.mediationProvider, this.mediationQueueProvider, this.cacheProvider, this.formsBinding, this.loaderProvider, 0);
        PixelFactory pixel = new PixelFactory(app.pixelProvider, this.formsBinding, app.context, app.pixelExecutorProvider, 1);
        QueueFactory uiQueue = new QueueFactory(app.uiExecutorProvider, this.formsBinding, 4);

        // validators holds only the default validator. errorHandler and configReader take this
        // set, while several other factories take validator directly.
        ProviderSetBuilder validatorsBuilder = ProviderSet.builder(1, 0);
        validatorsBuilder.add(validator);
        ProviderSet validators = validatorsBuilder.build();
        ErrorFactory errorHandler = new ErrorFactory(backgroundExecutor, app.context, validators, 1);
        CustomRenderFactory clickHandler = new CustomRenderFactory(backgroundExecutor, app.clickProvider, app.clickTrackerProvider, app.clickConfigProvider, 3);
        PreloadFactory preload = new PreloadFactory(this.formsContextProvider, 3);
        ConfigReaderFactory configReader = new ConfigReaderFactory(validators, 3);
        FormsReaderFactory formsReader = new FormsReaderFactory(forms);
        AdapterFactory formsAdapter = new AdapterFactory(formsReader, 7);
        TrackerFactory tracker = new TrackerFactory(app.context, backgroundExecutor, 4);
        ListenerFactory webViewListener = new ListenerFactory(webView, this.webClientProvider, 5);
        PermissionFactory permission = new PermissionFactory(permissionInstance, 1);
        OfflineFactory offline = new OfflineFactory(this.formsBinding, app.executor, app.clock);
        TaskFactory contextTask = new TaskFactory(backgroundExecutor, app.context, 5);
        // Within the constructor, only screenPreferences in the web view handler set reads
        // screenProvider.
        this.screenProvider = ScopedProvider.wrap(new ScreenFactory(app.screenProvider, app.context, backgroundExecutor, 3));
        PreferencesFactory screenPreferences = new PreferencesFactory(this.screenProvider, backgroundExecutor, 5);
        VideoFactory video = new VideoFactory(backgroundExecutor, app.context, app.executor, app.connectivity, 1);
        SettingsFactory settings = new SettingsFactory(backgroundExecutor, app.context, 5);
        EventFactory backgroundEvent = new EventFactory(7, backgroundExecutor);
        ScreenFactory screenConfig = new ScreenFactory(app.screenConfigProvider, backgroundExecutor, app.context, 4);
        TopicsInvokerFactory backgroundTopics = new TopicsInvokerFactory(5, backgroundExecutor);
        TopicsInvokerFactory topics = new TopicsInvokerFactory(6, app.topicsProvider);
        ListenerFactory pixelListener = new ListenerFactory(backgroundExecutor, app.pixelExecutorProvider, 4);
        this.clickEventProvider = ScopedProvider.wrap(new EventFactory(5, app.clickProvider));
        ClickHandlerFactory clickHandlers = new ClickHandlerFactory(backgroundExecutor, app.adLoadProvider, validator, app.attributionProvider, this.formsContextProvider, this.formsBinding, this.clickEventProvider, app.clickProvider, app.attributionConfigProvider, 1);
        ListenerFactory contextListener = new ListenerFactory(backgroundExecutor, app.context, 6);
        // yearClass is wrapped the same way as permAccess. Its only consumer is yearClassEvent in
        // the handler set.
        InstanceProvider yearClassInstance = InstanceProvider.ofNullable(yearClass);
        EventFactory yearClassEvent = new EventFactory(6, yearClassInstance);
        BridgeFactory eventQueueBridge = new BridgeFactory(this.eventQueueProvider, this.counterProvider, 5);
        AttributionFactory deviceAttribution = new AttributionFactory(backgroundExecutor, app.deviceProvider, this.formsBinding, validator, 0);
        WebClientFactory inspector = new WebClientFactory(backgroundExecutor, AppComponent.inspectorProvider(app), 5);
        GmsgHandlerFactory requestHandler = new GmsgHandlerFactory(backgroundExecutor, AppComponent.requestProvider(app), validator, this.formsContextProvider, this.formsBinding, AppComponent.versionInstance(app), 1);
        CollectorFactory formsCollector = new CollectorFactory(backgroundExecutor, this.formsBinding, 5);
        DeviceFactory device = new DeviceFactory(AppComponent.contextFactory(app), AppComponent.deviceInfoProvider(app), AppComponent.requestProvider(app), backgroundExecutor, 4);
        ResourceFactory resource = new ResourceFactory(backgroundExecutor, this.formsBinding, AppComponent.resourceProvider(app), 1);
        TopicsInvokerFactory contextTopics = new TopicsInvokerFactory(4, AppComponent.contextFactory(app));
        AttributionFactory contextAttribution = new AttributionFactory(AppComponent.contextFactory(app), backgroundExecutor, this.formsBinding, AppComponent.executorFactory(app), 1);
        ExceptionFactory exception = new ExceptionFactory(backgroundExecutor, 3);
        TopicsReaderFactory topicsReader = new TopicsReaderFactory(AppComponent.contextFactory(app));
        // topicsReader is shared by topicsHandler here and by topicsInvoker in the settings map.
        TopicsHandlerFactory topicsHandler = new TopicsHandlerFactory(AppComponent.schedulerFactory(app), AppComponent.contextFactory(app), backgroundExecutor, AppComponent.requestProvider(app), topicsReader, 1);

        // Handlers for messages coming from the ad web view
        ProviderSetBuilder handlersBuilder = ProviderSet.builder(37, 1);
        // The builder above was sized 37 and 1: adapterTask is the single addCollection call, and
        // 37 add calls follow. Adding or removing a handler means changing those counts.
        handlersBuilder.addCollection(adapterTask);
        handlersBuilder.add(mediationHandler);
        handlersBuilder.add(pixel);
        handlersBuilder.add(uiQueue);
        handlersBuilder.add(errorHandler);
        handlersBuilder.add(clickHandler);
        handlersBuilder.add(preload);
        handlersBuilder.add(configReader);
        handlersBuilder.add(formsAdapter);
        handlersBuilder.add(tracker);
        handlersBuilder.add(webViewListener);
        handlersBuilder.add(permission);
        handlersBuilder.add(offline);
        handlersBuilder.add(contextTask);
        handlersBuilder.add(screenPreferences);
        handlersBuilder.add(video);
        handlersBuilder.add(AppComponent.videoHandler(app));
        handlersBuilder.add(settings);
        handlersBuilder.add(AppComponent.customHandler(app));
        handlersBuilder.add(backgroundEvent);
        handlersBuilder.add(screenConfig);
        handlersBuilder.add(backgroundTopics);
        handlersBuilder.add(topics);
        handlersBuilder.add(pixelListener);
        handlersBuilder.add(clickHandlers);
        handlersBuilder.add(contextListener);
        handlersBuilder.add(yearClassEvent);
        handlersBuilder.add(eventQueueBridge);
        handlersBuilder.add(deviceAttribution);
        handlersBuilder.add(inspector);
        handlersBuilder.add(requestHandler);
        handlersBuilder.add(formsCollector);
        handlersBuilder.add(device);
        handlersBuilder.add(resource);
        handlersBuilder.add(contextTopics);
        handlersBuilder.add(contextAttribution);
        handlersBuilder.add(exception);
        handlersBuilder.add(topicsHandler);
        // The handler set's only consumer is handlerSet.
        ProviderSet handlers = handlersBuilder.build();
        // handlerRegistryProvider is one of the most widely shared nodes: handlerSet, nativeAd,
        // videoProvider, networkAdapter, prefetchLoader and adRequest all take it.
        this.handlerRegistryProvider = ScopedProvider.wrap(new HandlerRegistryFactory(AppComponent.handlerProvider(app), 4));
        HandlerSetFactory handlerSet = new HandlerSetFactory(AppComponent.contextFactory(app), handlers, this.handlerRegistryProvider, AppComponent.handlerConfigProvider(app));
        // webViewClient gathers the ad listener, web view, storage, web client, bridge, event
        // queue, handler set and forms binding. It is passed both to webViewConfig and directly to
        // AdRendererFactory.
        WebViewClientFactory webViewClient = new WebViewClientFactory(this.adListenerProvider, AppComponent.executorFactory(app), webView, storage, this.webClientProvider, this.bridgeProvider, AppComponent.schedulerFactory(app), this.eventQueueProvider, handlerSet, this.formsBinding);
        WebViewConfigFactory webViewConfig = new WebViewConfigFactory(AppComponent.contextFactory(app), webViewClient, this.timerProvider, cookieManager, AppComponent.schedulerFactory(app));
        // SettingsFactory wraps webViewConfig. webViewPreferencesProvider joins the controller
        // listener set, and webViewPreloadProvider at the end also reads webViewConfigProvider.
        this.webViewConfigProvider = ScopedProvider.wrap(new SettingsFactory(webViewConfig, AppComponent.schedulerFactory(app), 4));
        this.webViewPreferencesProvider = ScopedProvider.wrap(new PreferencesFactory(this.webViewConfigProvider, backgroundExecutor, 4));

        // Sized 5 and 2: activityListener and dispatchListener contribute collections, and the
        // other five are single members.
        ProviderSetBuilder controllerListenersBuilder = ProviderSet.builder(5, 2);
        controllerListenersBuilder.add(lifecycleBinding);
        controllerListenersBuilder.add(this.permissionListenerProvider);
        controllerListenersBuilder.add(this.pipelineProvider);
        controllerListenersBuilder.addCollection(activityListener);
        controllerListenersBuilder.addCollection(dispatchListener);
        controllerListenersBuilder.add(queueListener);
        controllerListenersBuilder.add(this.webViewPreferencesProvider);
        ProviderSet controllerListeners = controllerListenersBuilder.build();
        // getController casts this provider's result to AdController; adRequest also reads
        // sdkProvider. It binds the dispatcher to the controller listener set built just above.
        this.sdkProvider = ScopedProvider.wrap(new ControllerFactory(dispatcher, controllerListeners, 3));

        // nativeAd's only consumer is AdRendererFactory.
        NativeAdFactory nativeAd = new NativeAdFactory(AppComponent.versionInstance(app), AppComponent.contextFactory(app), AppComponent.executorFactory(app), this.formsBinding, validator, this.handlerRegistryProvider, this.loaderProvider);
        NpaFactory npa = new NpaFactory(AppComponent.measurement(app), 0);
        ConfigReaderFactory inspectorServer = new ConfigReaderFactory(AppComponent.inspectorProvider(app), 0);
        // Two handlers keyed by string. PropertyHandlerFactory takes this map and the settings map
        // below as its two inputs.
        ProviderMapBuilder measurementMapBuilder = ProviderMap.builder(2);
        measurementMapBuilder.put("setAppMeasurementNPA", npa);
        measurementMapBuilder.put("setInspectorServerData", inspectorServer);
        ProviderMap measurementHandlers = measurementMapBuilder.build();
        // CookieFactory is also used for urlOptOutProvider with other arguments; the two are
        // unrelated nodes.
        CookieFactory cookie = new CookieFactory(this.formsContextProvider, 2);
        BrowserFactory browser = new BrowserFactory(AppComponent.browserProvider(app), 0);
        // One of two settings entries that are also kept in fields; the other is
        // privacyConsentProvider.
        this.urlOptOutProvider = ScopedProvider.wrap(new CookieFactory(AppComponent.schedulerFactory(app), 1));
        OptOutFactory verticalOptOut = new OptOutFactory(1, AppComponent.schedulerFactory(app));
        ConsentConfigFactory consentConfig = new ConsentConfigFactory(AppComponent.contextFactory(app), 0);
        AdapterFactory inspectorGesture = new AdapterFactory(AppComponent.inspectorProvider(app), 1);
        OptOutFactory testMode = new OptOutFactory(2, AppComponent.inspectorProvider(app));
        // The only provider in this constructor wrapped with LazyProvider.wrap rather than
        // ScopedProvider.wrap. It wraps the ConsentFlags.DEFAULT constant.
        this.privacyConsentProvider = LazyProvider.wrap(ConsentFlags.DEFAULT);
        TopicsInvokerFactory topicsInvoker = new TopicsInvokerFactory(0, topicsReader);
        // The string keys are stored exactly as written. ProviderMap.builder(9) matches the nine
        // put calls, just as builder(2) does for the measurement map and builder(6) for the
        // renderer map.
        ProviderMapBuilder settingMapBuilder = ProviderMap.builder(9);
        settingMapBuilder.put("setCookie", cookie);
        settingMapBuilder.put("setRenderInBrowser", browser);
        settingMapBuilder.put("contentUrlOptedOutSetting", this.urlOptOutProvider);
        settingMapBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        settingMapBuilder.put("setAppMeasurementConsentConfig", consentConfig);
        settingMapBuilder.put("setInspectorGesture", inspectorGesture);
        settingMapBuilder.put("setTestMode", testMode);
        settingMapBuilder.put("setPrivacyPreservingApiConsent", this.privacyConsentProvider);
        settingMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
        ProviderMap settingHandlers = settingMapBuilder.build();
        // propertyHandler's only consumer is AdRendererFactory.
        PropertyHandlerFactory propertyHandler = new PropertyHandlerFactory(measurementHandlers, settingHandlers);

        // requestParams feeds only reportingProvider.
        RequestParamsFactory requestParams = new RequestParamsFactory(AppComponent.requestParamsProvider(app), AppComponent.requestConfigProvider(app), AppComponent.handlerConfigProvider(app), AppComponent.requestTimeoutProvider(app));
        this.formRequestProvider = ScopedProvider.wrap(new FormRequestFactory(forms, this.counterProvider, 2));
        // reportingProvider is shared by adLoaderProvider, recursiveRenderer and adRequest.
        this.reportingProvider = ScopedProvider.wrap(new ReportingFactory(reporter, AppComponent.reportingProvider(app), requestParams, this.formRequestProvider, AppComponent.adRequestProvider(app)));
        FormsMetaFactory formsMeta = new FormsMetaFactory(forms);
        this.flagsProvider = ScopedProvider.wrap(StaticFactories.FLAGS);
        // adLoaderProvider reads reportingProvider, mediationBinding and flagsProvider, so all
        // three come first. adRequest later reads adLoaderProvider.
        this.adLoaderProvider = ScopedProvider.wrap(new AdLoaderFactory(this.reportingProvider, AppComponent.executorFactory(app), mediationBinding, AppComponent.adLoadConfigProvider(app), this.formsContextProvider, formsMeta, this.flagsProvider, AppComponent.reportingProvider(app), AppComponent.adLoadExecutorProvider(app)));

        // selfInstance wraps this while the constructor is still running, and several renderer and
        // loader factories receive it. Fields assigned below this point are unset at this moment,
        // so anything that reads the component through selfInstance depends on the constructor
        // having returned.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        InterstitialRendererFactory interstitialRenderer = new InterstitialRendererFactory(this.formsContextProvider, selfInstance);
        ThirdPartyAdapterFactory thirdPartyAdapter = new ThirdPartyAdapterFactory(this.clickEventProvider, AppComponent.adapterProvider(app));
        // rtbInterstitialRenderer combines interstitialRenderer and thirdPartyAdapter and becomes
        // the "RtbRendererInterstitial" entry of the renderer map.
        RtbInterstitialRendererFactory rtbInterstitialRenderer = new RtbInterstitialRendererFactory(this.adListenerProvider, AppComponent.rendererProvider(app), interstitialRenderer, thirdPartyAdapter, 0);
        ThirdPartyLoaderFactory thirdPartyLoader = new ThirdPartyLoaderFactory(this.formsContextProvider, AppComponent.executorFactory(app), selfInstance, backgroundExecutor, 1);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.adListenerProvider, AppComponent.rendererProvider(app), AppComponent.thirdPartyConfigProvider(app), thirdPartyLoader);
        // videoProvider feeds firstPartyLoaderProvider, which in turn feeds firstPartyRenderer, so
        // the three are built in that order.
        this.videoProvider = ScopedProvider.wrap(new VideoFactory(AppComponent.contextFactory(app), AppComponent.requestProvider(app), AppComponent.renderOptions(app), this.handlerRegistryProvider, 0));
        EventFactory topicsEvent = new EventFactory(0, AppComponent.topics(app));
        this.firstPartyLoaderProvider = ScopedProvider.wrap(new FirstPartyLoaderFactory(this.formsContextProvider, AppComponent.adLoadExecutorProvider(app), this.videoProvider, AppComponent.executorFactory(app), AppComponent.clickHandlers(app), this.requestProvider, topicsEvent, AppComponent.firstPartyConfigProvider(app)));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.formsContextProvider, AppComponent.executorFactory(app), this.formsBinding, AppComponent.firstPartyExecutorProvider(app), selfInstance, this.firstPartyLoaderProvider, BaseFactories.DEFAULT_SPEC, AppComponent.firstPartyConfigProvider(app), 1);
        // billingManager feeds two factories: billingRenderer for customRenderer, and billingTabs
        // for recursiveRenderer.
        BillingRendererFactory billingRenderer = new BillingRendererFactory(billingManager);
        ComponentRendererFactory componentRenderer = new ComponentRendererFactory(selfInstance);
        CustomRenderFactory customRenderer = new CustomRenderFactory(this.adListenerProvider, AppComponent.rendererProvider(app), billingRenderer, componentRenderer, 2);
        CustomRenderFactory customTabsRenderer = new CustomRenderFactory(this.formsContextProvider, AppComponent.firstPartyExecutorProvider(app), selfInstance, AppComponent.browserProvider(app), 1);
        FormsRendererFactory formsRenderer = new FormsRendererFactory(forms);
        BillingTabsFactory billingTabs = new BillingTabsFactory(billingManager);
        DispatchRendererFactory dispatchRenderer = new DispatchRendererFactory(dispatcher);
        // recursiveRenderer reads reportingProvider and formRequestProvider, the same two
        // providers that adRequest takes.
        RecursiveRendererFactory recursiveRenderer = new RecursiveRendererFactory(AppComponent.versionInstance(app), formsRenderer, billingTabs, dispatchRenderer, this.reportingProvider, this.formRequestProvider);
        // Six renderer factories keyed by name. The finished map goes into NpaFactory to form
        // rendererRegistryProvider, which adRequest reads.
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(6);
        rendererMapBuilder.put("RtbRendererInterstitial", rtbInterstitialRenderer);
        rendererMapBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.put("CustomRenderer", customRenderer);
        rendererMapBuilder.put("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.put("RecursiveRenderer", recursiveRenderer);
        ProviderMap renderers = rendererMapBuilder.build();
        this.rendererRegistryProvider = ScopedProvider.wrap(new NpaFactory(renderers, 1));
        // adRequest pulls in sdkProvider, adLoaderProvider and rendererRegistryProvider, so all
        // three must be assigned above it. Its only consumer is AdRendererFactory.
        AdRequestFactory adRequest = new AdRequestFactory(AppComponent.contextFactory(app), this.adListenerProvider, this.reportingProvider, this.sdkProvider, this.adLoaderProvider, AppComponent.adRequestProvider(app), this.rendererRegistryProvider, AppComponent.requestProvider(app), this.formRequestProvider, this.handlerRegistryProvider);

        // dialogListener and permissionPreloadProvider are the two members of the preload set.
        // preloadEventProvider wraps that set and is passed to AdRendererFactory.
        DialogListenerFactory dialogListener = new DialogListenerFactory(dialogs, this.mediationQueueProvider, 1);
        this.permissionPreloadProvider = ScopedProvider.wrap(new PreloadFactory(this.permissionRequestProvider, 1));
        ProviderSetBuilder preloadListenersBuilder = ProviderSet.builder(2, 0);
        preloadListenersBuilder.add(dialogListener);
        preloadListenersBuilder.add(this.permissionPreloadProvider);
        ProviderSet preloadListeners = preloadListenersBuilder.build();
        this.preloadEventProvider = ScopedProvider.wrap(new EventFactory(1, preloadListeners));
        // emptyInstance wraps null and fills one argument position of AdRendererFactory.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);

        // networkStateReader is shared by networkRequest and prefetchRequest. networkRequest in
        // turn is shared by networkLoader and adapterResolver.
        NetworkInfoFactory networkInfo = new NetworkInfoFactory(AppComponent.contextFactory(app));
        NetworkStateReaderFactory networkStateReader = new NetworkStateReaderFactory(AppComponent.networkState(app));
        NetworkRequestFactory networkRequest = new NetworkRequestFactory(AppComponent.contextFactory(app), AppComponent.networkClient(app), networkStateReader, AppComponent.networkProvider(app), AppComponent.handlerProvider(app));
        NetworkLoaderFactory networkLoader = new NetworkLoaderFactory(networkInfo, networkRequest, AppComponent.handlerProvider(app), AppComponent.contextFactory(app), AppComponent.executorFactory(app));
        AdapterLookupFactory adapterLookup = new AdapterLookupFactory(this.formsContextProvider);
        AdapterResolverFactory adapterResolver = new AdapterResolverFactory(adapterLookup, networkRequest);
        NetworkAdapterFactory networkAdapter = new NetworkAdapterFactory(AppComponent.contextFactory(app), this.formsBinding, adapterResolver, AppComponent.requestProvider(app), this.timerProvider, this.handlerRegistryProvider);
        // Only the "Network" entry is registered. adapters and eventListeners together form
        // adapterRegistry.
        ProviderMapOfProvidersBuilder adaptersBuilder = ProviderMapOfProviders.builder();
        adaptersBuilder.put("Network", networkAdapter);
        ProviderMapOfProviders adapters = adaptersBuilder.build();

        // dialogContext is a FormsContextFactory built from the dialogs module, unlike
        // formsContextProvider, which is built from forms; delegateImpressionProvider is a third,
        // separate FormsContextFactory.
        FormsContextFactory dialogContext = new FormsContextFactory(dialogs, this.mediationQueueProvider, 0);
        this.permissionReaderProvider = ScopedProvider.wrap(new PreferenceReaderFactory(this.permissionRequestProvider, backgroundExecutor, 1));
        this.impressionProvider = ScopedProvider.wrap(new ImpressionFactory(AppComponent.contextFactory(app), this.formsBinding, AppComponent.executorFactory(app), AppComponent.schedulerFactory(app), AppComponent.networkConfigProvider(app), AppComponent.handlerProvider(app)));
        this.delegateImpressionProvider = ScopedProvider.wrap(new FormsContextFactory(delegates, this.impressionProvider, 1));
        this.pipelineListenerProvider = ScopedProvider.wrap(new PipelineListenerFactory(this.loadListenerProvider, backgroundExecutor, this.interstitialProvider, 1));
        ActivityStateFactory activityState = new ActivityStateFactory(activityHost, this.preferencesProvider);
        DispatchStateFactory dispatchStateListener = new DispatchStateFactory(dispatcher, 1);
        TaskFactory queueTask = new TaskFactory(this.queueSourceProvider, backgroundExecutor, 3);
        AppInfoFactory appInfo = new AppInfoFactory(AppComponent.contextFactory(app), AppComponent.appInfoProvider(app));
        this.appInfoTaskProvider = ScopedProvider.wrap(new TaskFactory(appInfo, backgroundExecutor, 4));

        // Sized 6 and 2: activityState and dispatchStateListener contribute collections. The
        // single eventListeners object made from this set is shared by adapterRegistry and
        // prefetchLoader.
        ProviderSetBuilder eventListenersBuilder = ProviderSet.builder(6, 2);
        eventListenersBuilder.add(dialogContext);
        eventListenersBuilder.add(this.permissionReaderProvider);
        eventListenersBuilder.add(this.delegateImpressionProvider);
        eventListenersBuilder.add(this.pipelineListenerProvider);
        eventListenersBuilder.addCollection(activityState);
        eventListenersBuilder.addCollection(dispatchStateListener);
        eventListenersBuilder.add(queueTask);
        eventListenersBuilder.add(this.appInfoTaskProvider);
        ProviderSet eventListenerSet = eventListenersBuilder.build();
        EventListenerSetFactory eventListeners = new EventListenerSetFactory(eventListenerSet);
        AdapterRegistryFactory adapterRegistry = new AdapterRegistryFactory(adapters, eventListeners);

        // The cache path runs reader, loader, then cachedAd with adListenerProvider. The prefetch
        // path joins a reader and a request in prefetch, then prefetchLoader.
        CacheReaderFactory cacheReader = new CacheReaderFactory(AppComponent.contextFactory(app), AppComponent.requestProvider(app));
        CacheLoaderFactory cacheLoader = new CacheLoaderFactory(cacheReader);
        CachedAdFactory cachedAd = new CachedAdFactory(cacheLoader, this.adListenerProvider);
        PrefetchReaderFactory prefetchReader = new PrefetchReaderFactory(AppComponent.contextFactory(app), AppComponent.requestProvider(app));
        PrefetchRequestFactory prefetchRequest = new PrefetchRequestFactory(AppComponent.contextFactory(app), AppComponent.deviceInfo(app), AppComponent.locale(app), networkStateReader);
        PrefetchFactory prefetch = new PrefetchFactory(prefetchReader, prefetchRequest);
        PrefetchLoaderFactory prefetchLoader = new PrefetchLoaderFactory(eventListeners, prefetch, this.adListenerProvider, this.formsBinding, AppComponent.executorFactory(app), AppComponent.handlerProvider(app), this.handlerRegistryProvider, AppComponent.contextFactory(app));
        // AdRendererFactory takes thirteen inputs by position, from nativeAd to prefetchLoader, so
        // each argument must keep its place.
        this.rendererFactory = ScopedProvider.wrap(new AdRendererFactory(nativeAd, this.formsBinding, this.adListenerProvider, propertyHandler, adRequest, this.preloadEventProvider, emptyInstance, networkLoader, webViewClient, adapterRegistry, this.formRequestProvider, cachedAd, prefetchLoader));

        // All outside inputs of this final block are assigned earlier. Within the block, only
        // utilHandler, closeListenerProvider and sizeReaderProvider read values created in the
        // block itself.
        this.activityProgress = new ProgressFactory(activityHost, this.preferencesProvider);
        this.dispatchState = new DispatchStateFactory(dispatcher, 0);
        this.dialogState = new DialogStateFactory(dialogs, this.mediationQueueProvider, 1);
        this.activityResult = new ActivityResultFactory(activityHost, this.preferencesProvider, 1);
        this.dispatchResult = new DispatchResultFactory(0, dispatcher);
        this.utilProvider = ScopedProvider.wrap(UtilFactories.DEFAULT);
        this.utilHandler = new NpaFactory(this.utilProvider, 3);
        this.formsOptions = new FormsOptionsFactory(forms);
        this.dialogOptions = new DialogOptionsFactory(dialogs, this.mediationQueueProvider, 1);
        this.permissionPreferencesProvider = ScopedProvider.wrap(new PreferencesFactory(this.permissionRequestProvider, backgroundExecutor, 2));
        this.activityResource = new ResourceFactory(activityHost, this.preferencesProvider);
        this.dispatchOptions = new DispatchOptionsFactory(0, dispatcher);
        this.dispatchTopics = new TopicsInvokerFactory(7, dispatcher);
        this.dialogController = new ControllerFactory(dialogs, this.mediationQueueProvider, 1);
        this.permissionTrackerProvider = ScopedProvider.wrap(new TrackerFactory(this.permissionRequestProvider, backgroundExecutor, 3));
        this.activityError = new ErrorFactory(activityHost, this.preferencesProvider);
        this.dispatchError = new DispatchErrorFactory(0, dispatcher);
        this.secondaryPlaceholder = new PlaceholderFactory(1);
        this.dispatchTimeout = new DispatchTimeoutFactory(dispatcher, 1);
        this.dialogRequestProvider = ScopedProvider.wrap(new FormRequestFactory(dialogs, this.mediationQueueProvider, 1));
        this.permissionFetchProvider = ScopedProvider.wrap(new FetchFactory(this.permissionRequestProvider, backgroundExecutor, 2));
        this.pipelineScreenProvider = ScopedProvider.wrap(new ScreenFactory(this.loadListenerProvider, backgroundExecutor, this.interstitialProvider, 2));
        this.activityMediation = new MediationFactory(activityHost, this.preferencesProvider);
        this.dispatchEvent = new EventFactory(8, dispatcher);
        this.dispatchRenderOptions = new RenderOptionsFactory(0, dispatcher);
        this.webViewPreloadProvider = ScopedProvider.wrap(new PreloadFactory(this.webViewConfigProvider, 2));
        InterstitialFactory activityInterstitial = new InterstitialFactory(activityHost, this.preferencesProvider);
        RenderOptionsFactory dispatchCloseOptions = new RenderOptionsFactory(1, dispatcher);
        // Sized 0 and 2: two collections and no single members. The set goes into
        // HandlerRegistryFactory, the same class that built handlerRegistryProvider from other
        // inputs.
        ProviderSetBuilder closeListenersBuilder = ProviderSet.builder(0, 2);
        closeListenersBuilder.addCollection(activityInterstitial);
        closeListenersBuilder.addCollection(dispatchCloseOptions);
        ProviderSet closeListeners = closeListenersBuilder.build();
        this.closeListenerProvider = ScopedProvider.wrap(new HandlerRegistryFactory(closeListeners, 1));
        // Differs from dispatchTimeout only in its trailing integer, as placeholder differs from
        // secondaryPlaceholder; each pair consists of two separate factory objects.
        this.primaryDispatchTimeout = new DispatchTimeoutFactory(dispatcher, 0);
        this.defaultOptions = new DefaultOptionsFactory();
        this.banner = new BannerFactory(1, dispatcher);
        SizeReaderFactory sizeReader = new SizeReaderFactory(1, dispatcher);
        // Sized 0 and 1 for the single sizeReader collection.
        ProviderSetBuilder sizeReadersBuilder = ProviderSet.builder(0, 1);
        sizeReadersBuilder.addCollection(sizeReader);
        ProviderSet sizeReaders = sizeReadersBuilder.build();
        // Like rendererRegistryProvider and utilHandler, this is an NpaFactory, here built over
        // the size reader set.
        this.sizeReaderProvider = ScopedProvider.wrap(new NpaFactory(sizeReaders, 2));
        this.size = new SizeFactory(2, dispatcher);
        this.placeholder = new PlaceholderFactory(0);
    }

    @Override
    public final AdRenderer getRenderer() {
        // Casts whatever rendererFactory.get() returns; if that object is not an AdRenderer, the
        // cast throws ClassCastException here.
        return (AdRenderer) rendererFactory.get();
    }

    @Override
    public final AdController getController() {
        // Resolves the controller root, the ControllerFactory over the dispatcher and the
        // controller listener set, and casts it to AdController.
        return (AdController) sdkProvider.get();
    }

    @Override
    public final AdSession createSession(SessionConfig config, final AdDataHandler adDataHandler) {
        final AppComponent appModule = this.appModule;
        return new AdSession(appModule, this.self, config, adDataHandler);
    }
}
