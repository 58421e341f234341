/*
 * Holds the gun detail layout's views as final fields set once by the constructor, with no lookup
 * of its own. The views are a weapon image, a background image, fire-mode radio buttons in a
 * RadioGroup, a category list, flash and shoot views, and banner and native ad areas with a nested
 * binding. A second set of fields repeats some of these views under other names, so both sets
 * always refer to the same objects. getRoot returns the RelativeLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of R.layout.fragment_gun_detail (GunDetailFragment). */
public final class FragmentGunDetailBinding implements ViewBinding {
  public final RelativeLayout root;
  public final LayoutBgGunDetailBinding bgTalraLin;
  public final FrameLayout bannerContainer;
  public final ShimmerFrameLayout containerShimmer;
  public final LinearLayout bannerView;
  public final RelativeLayout rlNativeAd;
  public final ImageView ivBackground;
  public final ImageView ivBack;
  public final ImageView ivAddFavourite;
  public final ImageView viewFire;
  public final AppCompatRadioButton rbBurst;
  public final AppCompatRadioButton rbHold;
  public final AppCompatRadioButton rbShake;
  public final AppCompatRadioButton rbOneShot;
  public final LinearLayout layoutFire;
  public final RadioGroup rg;
  public final ImageView ivWeapon;
  public final LinearLayout cvFlash;
  public final RecyclerView rvCategory;
  public final View viewShoot;
  public final View viewBottom;

  // The gun screen's helpers name some of the same views otherwise.
  public final LayoutBgGunDetailBinding nativeAdLayout;
  public final AppCompatRadioButton burstRadio;
  public final AppCompatRadioButton holdRadio;
  public final AppCompatRadioButton shakeRadio;
  public final ImageView effectImage;
  public final ImageView flashView;
  public final ImageView backgroundImage;
  public final RecyclerView categoryList;

  /**
   * Takes twenty-one positional arguments, several of one type (five ImageViews, four radio
   * buttons), so swapping two of them still compiles but wires the wrong view. They are stored as
   * given, without null checks.
   */
  public FragmentGunDetailBinding(RelativeLayout root, LayoutBgGunDetailBinding bgTalraLin,
      FrameLayout bannerContainer, ShimmerFrameLayout containerShimmer, LinearLayout bannerView,
      RelativeLayout rlNativeAd, ImageView ivBackground, ImageView ivBack, ImageView ivAddFavourite,
      ImageView viewFire, AppCompatRadioButton rbBurst, AppCompatRadioButton rbHold,
      AppCompatRadioButton rbShake, AppCompatRadioButton rbOneShot, LinearLayout layoutFire,
      RadioGroup rg, ImageView ivWeapon, LinearLayout cvFlash, RecyclerView rvCategory,
      View viewShoot, View viewBottom) {
    this.root = root;
    this.bgTalraLin = bgTalraLin;
    this.bannerContainer = bannerContainer;
    this.containerShimmer = containerShimmer;
    this.bannerView = bannerView;
    this.rlNativeAd = rlNativeAd;
    this.ivBackground = ivBackground;
    this.ivBack = ivBack;
    this.ivAddFavourite = ivAddFavourite;
    this.viewFire = viewFire;
    this.rbBurst = rbBurst;
    this.rbHold = rbHold;
    this.rbShake = rbShake;
    this.rbOneShot = rbOneShot;
    this.layoutFire = layoutFire;
    this.rg = rg;
    this.ivWeapon = ivWeapon;
    this.cvFlash = cvFlash;
    this.rvCategory = rvCategory;
    this.viewShoot = viewShoot;
    this.viewBottom = viewBottom;
    // The aliases copy fields already set above; rbOneShot is the only radio button with no second
    // name.
    this.nativeAdLayout = bgTalraLin;
    this.burstRadio = rbBurst;
    this.holdRadio = rbHold;
    this.shakeRadio = rbShake;
    // effectImage and flashView are both viewFire, so one ImageView answers to three names, and a
    // change made through any of them shows under all three.
    this.effectImage = viewFire;
    this.flashView = viewFire;
    this.backgroundImage = ivBackground;
    this.categoryList = rvCategory;
  }

  @Override
  public View getRoot() {
    return this.root;
  }
}
