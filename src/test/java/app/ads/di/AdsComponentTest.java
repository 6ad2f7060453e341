/*
 * Checks AdsComponent's wiring: getRenderer and getController each hand back one instance per
 * component. The renderer's second input is formsBinding; the controller's inputs are the
 * dispatcher passed in, then a ProviderSet holding pipelineProvider. createSession passes the app,
 * the component, the config and the handler into the session unchanged.
 */
package app.ads.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.activity.n_2;
import org.junit.Test;
import params.DelegateModule;
import shared.DialogModule;

public class AdsComponentTest {
    private final AppComponent app = new AppComponent();
    private final DispatcherModule dispatcher = new DispatcherModule();

    /**
     * Each call gives a new component over the same app and dispatcher, which lets the test
     * compare renderers across components.
     */
    private AdsComponent build() {
        return new AdsComponent(app, new DialogModule(), new LifecycleModule(), new DelegateModule(), new n_2(), dispatcher, new FormsModule(), new ReporterModule(), new BillingModule(), null, null);
    }

    @Test
    public void handsOutOneRendererAndControllerAndSessionsHoldBothComponents() {
        AdsComponent ads = build();
        AdRenderer renderer = ads.getRenderer();
        assertNotNull(renderer);
        assertSame(renderer, ads.getRenderer());
        assertSame(ads.formsBinding, renderer.inputs[1]);
        AdController controller = ads.getController();
        assertSame(controller, ads.getController());
        assertSame(dispatcher, controller.inputs[0]);
        assertTrue(((ProviderSet) controller.inputs[1]).providers.contains(ads.pipelineProvider));
        // A second component builds its own renderer, so the single instance is per component, not
        // shared.
        assertNotSame(renderer, build().getRenderer());

        SessionConfig config = new SessionConfig();
        AdDataHandler handler = new AdDataHandler();
        AdSession session = ads.createSession(config, handler);
        assertSame(app, session.app);
        assertSame(ads, session.ads);
        assertSame(config, session.config);
        assertSame(handler, session.adDataHandler);
    }
}
