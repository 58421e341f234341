/*
 * Packages one call, receiver.a(payload), as a Runnable. Every mode value leads to that same call,
 * with no result or exception handling around it.
 */
package app.tasks;

import Z4.d_2;

import p4.b_2;

public final class DeferredCall implements Runnable {
    public final int mode;
    public final b_2 receiver;
    public final d_2 payload;

    public DeferredCall(b_2 receiver, d_2 payload, int mode) {
        this.mode = mode;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.receiver.a(this.payload);
                return;
            default:
                this.receiver.a(this.payload);
                return;
        }
    }
}
