/*
 * Named, indexed entry whose constructor passes both values straight to NamedEntry.
 */
package app.model;

import app.core.NamedEntry;

public final class SoundMode extends NamedEntry {
    public SoundMode(String name, int index) {
        super(name, index);
    }
}
