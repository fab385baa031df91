/*
 * Pairs a Snackbar with a shown flag; these are the items MainPagerAdapter's ReplaySubject carries
 * to pages.
 */
package app.callback;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHolder {
  public Snackbar snackbar;
  public boolean shown;

  public SnackbarHolder(Snackbar snackbar, boolean shown) {
    this.snackbar = snackbar;
    this.shown = shown;
  }
}
