/*
 * Shows one crack detail screen: inflateBinding builds the view tree and demands its frame
 * container, and onCreate copies the int extra crackScreenImage from the launching intent into the
 * arguments of a new CrackDetailFragment placed in that container.
 */
package time.bomb.simulator.pranksounds.ui.activity.crack;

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
import androidx.fragment.app.FragmentManager;

import time.bomb.simulator.pranksounds.ui.screen.crack.CrackDetailFragment;

public final class CrackDetailActivity extends BaseActivity {
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and without attaching, so the root returned is the layout's own
        // root, which is cast to LinearLayout below.
        View view = this.getLayoutInflater().inflate(2131558433, null, false);
        FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(view, 2131362109);
        // A layout lacking the container fails at once, with the ID's resource name in the
        // exception message.
        if (container == null) {
            String missingId = view.getResources().getResourceName(2131362109);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new SwitchableBinding((LinearLayout)view, container, 3);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Boxed and left null unless extras exist, so the check below can skip adding the
        // fragment.
        Integer crackScreenImage = null;
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // getInt returns 0 when the key is absent, so any extras bundle gives a value;
                // extras lacking this key still add the fragment, with 0 as its argument.
                crackScreenImage = extras.getInt("crackScreenImage");
            }
        }

        // No fragment is shown when there were no extras.
        // After a recreation the fragment manager restores the fragment, so it is added only once.
        if (crackScreenImage != null && savedInstanceState == null) {
            CrackDetailFragment fragment = new CrackDetailFragment();

            Bundle args = new Bundle();
            args.putInt("crackScreenImage", crackScreenImage);
            fragment.setArguments(args);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // adds the fragment to the container
            transaction.add(2131362109, fragment, null);
            // commit() disallows state loss.
            transaction.commit();
        }
    }
}
