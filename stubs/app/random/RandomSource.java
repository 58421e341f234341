// Compile-only stand-in for kotlin.random's AbstractPlatformRandom (internal in the stdlib): reached by no job.
package app.random;

import java.util.Random;

public abstract class RandomSource {
    public abstract Random getRandom();

    public long nextLongInRange(long from, long until) {
        throw new UnsupportedOperationException();
    }
}
