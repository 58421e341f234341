// Compile-only stand-in for androidx.profileinstaller's receiver (not a dependency): reached by no job.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
