/*
 * Click action that sends one list item to the selection callback of the adapter it was built
 * with. The int kind chooses both the adapter class that holder is cast to and the model class
 * that item is cast to. Kinds 0, 2 and 3 use ItemAdapter's cb, kind 1 uses LanguageAdapter's
 * onSelect, and kinds 4, 5 and any other value use LightSaberAdapter's onItemClick.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import listener.ClickAction;
import app.model.LanguageItem;
import app.language.LanguageAdapter;
import app.saber.LightSaberAdapter;
import kotlin.jvm.functions.Function1;
import ui.actions.SelectionCallback;

import time.bomb.simulator.pranksounds.data.model.Category;
import time.bomb.simulator.pranksounds.data.model.CrackScreen;
import time.bomb.simulator.pranksounds.data.model.Gun;
import time.bomb.simulator.pranksounds.data.model.LightSaber;
import time.bomb.simulator.pranksounds.data.model.TaserGun;
import time.bomb.simulator.pranksounds.data.model.TimeBomb;

public final class ItemClickTask extends ClickAction {

    public final RecyclerView.Adapter<?> holder;
    /**
     * Kind must agree with holder and item: the casts run only in execute, so a wrong pairing
     * throws ClassCastException at click time, not at construction.
     */
    public final int kind;
    public final Object item;

    public ItemClickTask(RecyclerView.Adapter<?> holder, Object item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    // Passes the clicked item to the listener of the adapter that matches this kind.
    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                // A null callback means the click is dropped; every branch repeats this null
                // check.
                Function1 function1 = ((ItemAdapter) this.holder).getCb();

                if (function1 != null) {
                    function1.invoke((Category) this.item);
                }
                break;
            case 1:
                // Kind 1 reads onSelect rather than cb because its holder is cast to
                // LanguageAdapter.
                Function1 dispatchLambda = ((LanguageAdapter) this.holder).getOnSelect();

                if (dispatchLambda != null) {
                    dispatchLambda.invoke((LanguageItem) this.item);
                }
                break;
            case 2:

                // Kinds 2 and 3 share ItemAdapter with kind 0 but expect its cb to be a
                // SelectionCallback.
                SelectionCallback crackScreenCallback = (SelectionCallback) ((ItemAdapter) this.holder).getCb();
                if (crackScreenCallback != null) {
                    crackScreenCallback.invoke((CrackScreen) this.item);
                }
                break;
            case 3:

                SelectionCallback gunCallback = (SelectionCallback) ((ItemAdapter) this.holder).getCb();
                if (gunCallback != null) {
                    gunCallback.invoke((Gun) this.item);
                }
                break;
            case 4:

                // Kinds 4 and 5 and the default share LightSaberAdapter's onItemClick and differ
                // only in the item cast: LightSaber, TaserGun, then TimeBomb.
                SelectionCallback saberCallback = (SelectionCallback) ((LightSaberAdapter) this.holder).getOnItemClick();
                if (saberCallback != null) {
                    saberCallback.invoke((LightSaber) this.item);
                }
                break;
            case 5:

                SelectionCallback taserCallback = (SelectionCallback) ((LightSaberAdapter) this.holder).getOnItemClick();
                if (taserCallback != null) {
                    taserCallback.invoke((TaserGun) this.item);
                }
                break;
            default:

                // Any kind above 5, or below 0, lands here and is treated as a TimeBomb click.
                SelectionCallback bombCallback = (SelectionCallback) ((LightSaberAdapter) this.holder).getOnItemClick();
                if (bombCallback != null) {
                    bombCallback.invoke((TimeBomb) this.item);
                }
                break;
        }
    }
}
