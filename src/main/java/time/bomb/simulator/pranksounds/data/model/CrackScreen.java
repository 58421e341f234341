/*
 * Serializable model holding one int icon, read and written through a getter and setter; the
 * no-argument constructor leaves it at 0.
 */
package time.bomb.simulator.pranksounds.data.model;

import parcel.CrackScreenCreator;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class CrackScreen implements Serializable {
    public static final CrackScreenCreator CREATOR = new CrackScreenCreator();
    private int icon;

    public CrackScreen() {
    }

    public final int getIcon() {
        return icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Runs the empty constructor first, then stores the given icon.
     */
    public CrackScreen(int icon) {
        this();
        this.icon = icon;
    }
}
