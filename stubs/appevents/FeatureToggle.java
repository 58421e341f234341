// Compile-only stand-in for a Facebook SDK feature flag: reached by no job.
package appevents;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureToggle {
    public static AtomicBoolean enabled;
}
