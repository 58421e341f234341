/*
 * Click handler for SettingActivity in which kind picks the action: 0 goes back through the
 * activity's back-press dispatcher, 1 opens FeedbackActivity, and any other value opens
 * LanguageActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import time.bomb.simulator.pranksounds.ui.activity.FeedbackActivity;
import time.bomb.simulator.pranksounds.ui.activity.SettingActivity;
import time.bomb.simulator.pranksounds.ui.language.LanguageActivity;

public final class SettingClickListener implements View.OnClickListener {

    public final int kind;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int kind) {
        this.kind = kind;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int value = SettingActivity.DEFAULT_VALUE;
                // Going through the dispatcher lets any registered back callbacks run first; with
                // none registered, the activity's default back handling applies.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                int value = SettingActivity.DEFAULT_VALUE;
                this.activity.startActivity(new Intent(this.activity, FeedbackActivity.class));
                break;
            }
            default: {
                int value = SettingActivity.DEFAULT_VALUE;
                this.activity.startActivity(new Intent(this.activity, LanguageActivity.class));
                break;
            }
        }
    }
}
