/*
 * Pairs a page title with a factory that builds that page's fragment.
 */
package app.productfilter.selected

import androidx.fragment.app.Fragment

data class FragmentProvider(val name: String, val provider: () -> Fragment)
