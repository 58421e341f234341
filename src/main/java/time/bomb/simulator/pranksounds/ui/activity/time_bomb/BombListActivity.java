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
import time.bomb.simulator.pranksounds.ui.screen.time_bomb.BombListFragment;

/** Host of the time-bomb list; opened from the home screen and by MainActivity's "home_time_boom" target. */
public final class BombListActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_bomb_list, null, false);
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.bombListContainer);
        if (container == null) {
            String missingId = view.getResources().getResourceName(R.id.bombListContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SwitchableBinding((LinearLayout)view, container, 12);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.bombListContainer, new BombListFragment())
                    .commit();
        }
    }
}
