package listeners;

import g4.c_2;

/**
 * Initialization completion needs no action; the screen requests its ad without waiting for it.
 */
public final class AudioAdsInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
