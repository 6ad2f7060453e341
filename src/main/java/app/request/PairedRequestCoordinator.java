/*
 * Coordinates a full request and a thumbnail request as one request, keeping an integer state for
 * each under a lock shared with the caller. begin starts the thumbnail unless the full request is
 * already in state 4, then starts the full one. The children report back through
 * onRequestSucceeded and onRequestFailed, which set the matching state and forward only
 * full-request outcomes to the parent. isCleared, isComplete and isRunning read only the full
 * request's state. Both child fields must be assigned before begin, clear, pause or
 * isAnyResourceSet run, since those dereference them without a check.
 */
package app.request;

public final class PairedRequestCoordinator implements RequestCoordinator, Request {
    public final RequestCoordinator parent;
    /**
     * Assigned from outside after construction; volatile so that isEquivalentTo, which reads it
     * without the lock, sees the latest assignment.
     */
    public volatile Request fullRequest;
    public volatile Request thumbRequest;
    public final Object lock;
    /**
     * Both states start at 3, the value isCleared treats as cleared, and clear returns them to it.
     */
    public int fullState = 3;
    public int thumbState = 3;
    /**
     * Set true only for the span of begin and reset in its finally block, so it is false whenever
     * the lock is free.
     */
    public boolean isRestarting;

    /**
     * The caller supplies the lock, so it can be shared with other objects; the parent may be
     * null, and every parent lookup below then acts as if there were no parent.
     */
    public PairedRequestCoordinator(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        synchronized (lock) {
            return thumbRequest.isAnyResourceSet() || fullRequest.isAnyResourceSet();
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = true;
            // With no parent the answer starts as true; with one, the parent must allow this
            // coordinator as a whole.
            if (requestCoordinator == null || requestCoordinator.canSetImage(this)) {
            } else {
                z = false;
            }
            // The full request may always set its image; the thumbnail only until the full
            // request completes.
            z = z && (request.equals(this.fullRequest) || this.fullState != 4);
        }
        return z;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = true;
            if (requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) {
            } else {
                z = false;
            }
            // Same rule as canSetImage: once the full request is in state 4, only the full request
            // may still report being cleared.
            z = z && (request.equals(this.fullRequest) || this.fullState != 4);
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = true;
            if (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) {
            } else {
                z = false;
            }
            // Only the full request may notify, and not while it is in state 2, which pause sets;
            // a thumbnail asking always gets false.
            z = z && request.equals(this.fullRequest) && this.fullState != 2;
        }
        return z;
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            this.isRestarting = false;
            this.fullState = 3;
            this.thumbState = 3;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (lock) {
            RequestCoordinator requestCoordinator = this.parent;
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (lock) {
            z = this.fullState == 3;
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            z = this.fullState == 4;
        }
        return z;
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (lock) {
            z = this.fullState == 1;
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Each child is marked 2 and paused only when RequestState.isComplete returns false
            // for its state, so a finished child keeps its state.
            if (!RequestState.isComplete(this.thumbState)) {
                this.thumbState = 2;
                this.thumbRequest.pause();
            }
            if (!RequestState.isComplete(this.fullState)) {
                this.fullState = 2;
                this.fullRequest.pause();
            }
        }
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        boolean z;
        // Equivalent only to another PairedRequestCoordinator whose full and then thumbnail
        // requests are each equivalent, with null matching only null.
        if (request instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator pairedRequestCoordinator = (PairedRequestCoordinator) request;
            Request request2 = this.fullRequest;
            if (request2 == null) {
                z = pairedRequestCoordinator.fullRequest == null;
            } else {
                z = request2.isEquivalentTo(pairedRequestCoordinator.fullRequest);
            }
            if (z) {
                request2 = this.thumbRequest;
                if (request2 == null) {
                    z = pairedRequestCoordinator.thumbRequest == null;
                } else {
                    z = request2.isEquivalentTo(pairedRequestCoordinator.thumbRequest);
                }
                if (z) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            this.isRestarting = true;
            try {
                // The thumbnail starts only if the full request has not reached 4 and the
                // thumbnail is not already at 1; a restart after full success starts no thumbnail.
                if (this.fullState != 4 && this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumbRequest.begin();
                }
                // The full request starts unless already at 1, so a second begin does not start it
                // again.
                if (this.isRestarting && this.fullState != 1) {
                    this.fullState = 1;
                    this.fullRequest.begin();
                }
            } finally {
                this.isRestarting = false;
            }
        }
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (lock) {
            // Any request other than the full one counts as the thumbnail; its failure is recorded
            // but not passed to the parent.
            if (!request.equals(this.fullRequest)) {
                this.thumbState = 5;
                return;
            }
            this.fullState = 5;
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public final void onRequestSucceeded(Request request) {
        synchronized (lock) {
            // A thumbnail success only records state 4; the parent hears only about the full
            // request.
            if (request.equals(this.thumbRequest)) {
                this.thumbState = 4;
                return;
            }
            this.fullState = 4;
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSucceeded(this);
            }
            // With the full request now at 4, canSetImage refuses the thumbnail, so an unfinished
            // thumbnail is cleared.
            if (!RequestState.isComplete(this.thumbState)) {
                this.thumbRequest.clear();
            }
        }
    }
}
