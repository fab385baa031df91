/*
 * Lets a caller wrap a given Fragment and return a Fragment to use in its place.
 */
package app.cms;

import androidx.fragment.app.Fragment;

public interface FragmentWrapper {
    Fragment wrapFragment(Fragment fragment);
}
