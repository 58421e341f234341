/*
 * Completion listener that frees the activity's finished MediaPlayer and then runs an optional
 * callback.
 */
package app.ui;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final BaseActivity controller;
    public final Function0 onFinished;

    public PlayerCompletionListener(BaseActivity controller, Function0 onFinished) {
        this.controller = controller;
        this.onFinished = onFinished;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        BaseActivity controller = this.controller;
        MediaPlayer player = controller.mediaPlayer;

        if (player != null) {
            // The player is released before the field is nulled, so later code on the activity
            // sees no player rather than a released one; onFinished runs only after this cleanup.
            player.release();
        }
        controller.mediaPlayer = null;

        if (onFinished != null) {
            onFinished.invoke();
        }

    }
}
