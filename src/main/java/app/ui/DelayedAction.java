/*
 * Runnable that calls a stored no-argument Function0, so a Kotlin lambda can be used where a
 * Runnable is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Runnable {

    public final Function0 action;
    public final int kind;

    public DelayedAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind end in the same invoke call.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
