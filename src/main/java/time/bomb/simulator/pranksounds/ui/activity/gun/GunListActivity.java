package time.bomb.simulator.pranksounds.ui.activity.gun;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SwitchableBinding;

import app.ui.BaseActivity;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import time.bomb.simulator.pranksounds.ui.screen.gun.GunListFragment;

public final class GunListActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        // A null root with attachToRoot false returns the inflated view unattached.
        View view = this.getLayoutInflater().inflate(2131558442, null, false);
        FrameLayout viewById = (FrameLayout)ViewBindings.findChildViewById(view, 2131362204);
        if (viewById == null) {
            // Fails fast, naming the resource of the missing container.
            String missingId = view.getResources().getResourceName(2131362204);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SwitchableBinding((LinearLayout)view, viewById, 6);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Adds the list fragment, without a back-stack entry. After a recreation the fragment
        // manager restores it, so it is added only once.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // adds the fragment to the container
            transaction.add(2131362204, new GunListFragment(), null);
            // commit() disallows state loss.
            transaction.commit();
        }
    }

    // Called by the list's watcher of backPressed once the gun screen was left with back. The
    // code names no reaction to that return, so nothing is done here.
    public final void onDetailClosed() {
    }
}
