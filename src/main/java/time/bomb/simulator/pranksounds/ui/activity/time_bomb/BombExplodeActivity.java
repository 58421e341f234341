/*
 * Inflates the explosion layout as a SwitchableBinding over its LinearLayout root and container,
 * and on a first creation adds a BombExplodeFragment to that container. Unlike the detail host it
 * reads no intent extras, so the fragment gets no arguments.
 */
package time.bomb.simulator.pranksounds.ui.activity.time_bomb;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SwitchableBinding;

import app.ui.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombExplodeFragment;

/** Host of the explosion screen, started when the bomb's countdown reaches zero. */
public final class BombExplodeActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_bomb_explode, null, false);
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.bombExplodeContainer);
        // A layout without bombExplodeContainer fails here, naming the missing view by its
        // resource name.
        if (container == null) {
            String missingId = view.getResources().getResourceName(R.id.bombExplodeContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The cast requires the layout root to be a LinearLayout.
            return new SwitchableBinding((LinearLayout)view, container, 14);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            // commit() schedules the add, so the fragment is attached after onCreate returns
            // rather than within it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bombExplodeContainer, new BombExplodeFragment())
                    .commit();
        }
    }
}
