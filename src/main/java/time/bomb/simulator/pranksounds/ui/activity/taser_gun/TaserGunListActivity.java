package time.bomb.simulator.pranksounds.ui.activity.taser_gun;

import uibinding.BindingRef;

import app.ui.binding.SwitchableBinding;

import app.ui.BaseActivity;

import views.ViewLookup;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunListFragment;

public final class TaserGunListActivity extends BaseActivity {
    @Override
    public final BindingRef inflateBinding() {
        // A null root with attachToRoot false returns the inflated view unattached.
        View view = this.getLayoutInflater().inflate(2131558455, null, false);
        FrameLayout container = (FrameLayout)ViewLookup.findChildViewById(2131362777, view);
        if (container == null) {
            // Fails fast, naming the resource of the missing container.
            String missingId = view.getResources().getResourceName(2131362777);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SwitchableBinding((LinearLayout)view, container, 11);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Adds a new list fragment on every onCreate, without a back-stack entry.
        BackStackRecord transaction = new BackStackRecord(fragmentManager);

        // op 1 adds the fragment to the container
        transaction.doAddOp(2131362777, new TaserGunListFragment(), null, 1);
        // false disallows state loss, as commit() does.
        transaction.commitInternal(false);
    }
}
