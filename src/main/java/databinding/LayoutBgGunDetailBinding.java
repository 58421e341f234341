package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of the gun screen's native-ad include (R.id.bgTalraLin): its root holds the ad. */
public final class LayoutBgGunDetailBinding implements ViewBinding {
  public final FrameLayout adContainer;

  private LayoutBgGunDetailBinding(FrameLayout adContainer) {
    this.adContainer = adContainer;
  }

  public static LayoutBgGunDetailBinding bind(View view) {
    return new LayoutBgGunDetailBinding((FrameLayout) view);
  }

  @Override
  public View getRoot() {
    return this.adContainer;
  }
}
