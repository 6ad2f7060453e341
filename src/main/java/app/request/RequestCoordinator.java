package app.request;

/**
 * Decides for the requests it holds whether they may set an image or report a change, and hears
 * when one of them succeeds or fails.
 */
public interface RequestCoordinator {
    boolean canSetImage(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyCleared(Request request);

    boolean isAnyResourceSet();

    RequestCoordinator getRoot();

    void onRequestSucceeded(Request request);

    void onRequestFailed(Request request);
}
