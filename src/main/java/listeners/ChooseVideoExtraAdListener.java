package listeners;

import b4.c_2;
import b4.j_2;

/**
 * Native ad load failures are ignored; nothing is retried or shown.
 */
public final class ChooseVideoExtraAdListener extends c_2 {
    @Override
    public final void b(j_2 error) {
    }
}
