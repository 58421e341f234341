/*
 * Shows one taser gun detail screen: onCreate copies the int extra taserGunImage from the
 * launching intent into the arguments of a new TaserGunDetailFragment, which goes into the frame
 * container that inflateBinding requires in the layout.
 */
package time.bomb.simulator.pranksounds.ui.activity.taser_gun;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SwitchableBinding;

import app.ui.BaseActivity;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import time.bomb.simulator.pranksounds.ui.screen.taser_gun.TaserGunDetailFragment;

public final class TaserTalraLinActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without parent or attaching; the returned root is the view cast to LinearLayout
        // below.
        View view = this.getLayoutInflater().inflate(2131558454, null, false);
        FrameLayout flContainer = (FrameLayout)ViewBindings.findChildViewById(view, 2131362776);
        // Without the container, a NullPointerException names the missing ID by its resource name.
        if (flContainer == null) {
            String missingId = view.getResources().getResourceName(2131362776);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SwitchableBinding((LinearLayout)view, flContainer, 10);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Boxed so null can mean there were no extras.
        Integer taserGunImage = null;
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // getInt falls back to 0 when the key is absent, so extras without taserGunImage
                // still add the fragment, with 0 as its argument.
                taserGunImage = extras.getInt("taserGunImage");
            }
        }

        // No fragment is shown when there were no extras.
        // After a recreation the fragment manager restores the fragment, so it is added only once.
        if (taserGunImage != null && savedInstanceState == null) {
            Fragment fragment = new TaserGunDetailFragment();

            Bundle args = new Bundle();
            // Stored under the same key as the intent extra.
            args.putInt("taserGunImage", taserGunImage);
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // adds the fragment to the container
            transaction.add(2131362776, fragment, null);
            // commit() disallows state loss.
            transaction.commit();
        }
    }
}
