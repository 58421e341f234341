/*
 * Empty final class with no members, marked with @Keep to be retained.
 */
package time.bomb.simulator.pranksounds.data.model;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

@SuppressLint("ParcelCreator")
@Keep
public final class ElectricTouch {

}
