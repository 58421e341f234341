/*
 * Hosts the gun detail screen: inflateBinding inflates the layout and requires its frame
 * container, and onCreate takes a serialized Gun from the intent extra gunData and hands it, under
 * the same key, to a new GunDetailFragment in that container.
 */
package time.bomb.simulator.pranksounds.ui.activity.gun;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SwitchableBinding;

import app.ui.BaseActivity;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import time.bomb.simulator.pranksounds.data.model.Gun;
import time.bomb.simulator.pranksounds.ui.screen.gun.GunDetailFragment;

public final class TalraLinActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent or attaching; the root is cast to LinearLayout when the
        // binding is built.
        View view = this.getLayoutInflater().inflate(2131558441, null, false);
        FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(view, 2131362203);
        // A missing container throws a NullPointerException naming the ID's resource name.
        if (container == null) {
            String missingId = view.getResources().getResourceName(2131362203);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SwitchableBinding((LinearLayout)view, container, 5);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Typed as Serializable because the older overload returns that type; the value is only
        // stored again, never cast.
        Serializable gunData;
        super.onCreate(savedInstanceState);
        // From API 33 the typed overload is used, which yields null unless the stored object is a
        // Gun; older releases use the untyped call, which returns any stored Serializable.
        if (Build.VERSION.SDK_INT >= 33) {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    gunData = extras.getSerializable("gunData", Gun.class);
                } else {
                    gunData = null;
                }
            } else {
                // No intent, no extras or no gunData key all end in null, so no fragment is added.
                gunData = null;
            }
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    gunData = extras.getSerializable("gunData");
                } else {
                    gunData = null;
                }
            } else {
                gunData = null;
            }
        }

        // After a recreation the fragment manager restores the fragment, so it is added only once.
        if (gunData != null && savedInstanceState == null) {
            Fragment fragment = new GunDetailFragment();

            Bundle args = new Bundle();
            // Stored again under the same key gunData, so the argument bundle mirrors the intent
            // extra.
            args.putSerializable("gunData", gunData);
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // adds the fragment to the container
            transaction.add(2131362203, fragment, null);
            // commit() disallows state loss.
            transaction.commit();
        }

    }
}
