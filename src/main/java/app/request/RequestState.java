package app.request;

/**
 * The state codes of a request: 1 running, 2 paused, 3 cleared, 4 complete, 5 failed.
 */
public final class RequestState {
    /**
     * A request that finished, whether it succeeded (4) or failed (5), counts as complete: it is
     * neither paused nor cleared again by its coordinator.
     */
    public static boolean isComplete(int state) {
        return state == 4 || state == 5;
    }
}
