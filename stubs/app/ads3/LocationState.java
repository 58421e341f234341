// Compile-only stand-in for androidx.appcompat's TwilightManager.TwilightState: reached by no job.
package app.ads3;

public class LocationState {
}
