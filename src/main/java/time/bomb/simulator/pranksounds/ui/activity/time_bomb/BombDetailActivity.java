/*
 * Inflates the detail layout for BaseActivity as a SwitchableBinding around its root and fragment
 * container. On a first creation it hands the intent's "timeBomb" extra to a new
 * BombDetailFragment as its arguments and adds the fragment to that container. The fragment
 * therefore reads the bomb from its own arguments, which the fragment manager keeps across
 * recreation, and not from the intent.
 */
package time.bomb.simulator.pranksounds.ui.activity.time_bomb;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.SwitchableBinding;

import app.ui.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import time.bomb.simulator.pranksounds.R;
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombDetailFragment;

/** Host of the bomb detail (timer) screen; reads the chosen bomb from the "timeBomb" extra. */
public final class BombDetailActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_bomb_detail, null, false);
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.bombDetailContainer);
        // A layout without bombDetailContainer fails at once, naming the missing view by its
        // resource name.
        if (container == null) {
            String missingId = view.getResources().getResourceName(R.id.bombDetailContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The layout root must be a LinearLayout, or this cast throws.
            return new SwitchableBinding((LinearLayout)view, container, 13);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // No fragment is shown without extras; after a recreation the fragment manager restores it.
        if (extras != null && savedInstanceState == null) {
            BombDetailFragment fragment = new BombDetailFragment();

            Bundle args = new Bundle();
            // If extras exist but lack "timeBomb", getSerializable gives null and the fragment is
            // given a null argument.
            args.putSerializable("timeBomb", extras.getSerializable("timeBomb"));
            fragment.setArguments(args);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bombDetailContainer, fragment)
                    .commit();
        }
    }
}
