/*
 * Puts one home page fragment into the window's content view. The fragment is added only on the
 * first creation; after a recreation the fragment manager restores it, and adding it again would
 * stack a second copy.
 */
package debug

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.cms.ShopHomePageFragmentV4

/**
 * The settings page's debug entry "Shop home page config": shows the shop's CMS home page on its
 * own, with its modules as they are arranged now.
 */
class ShopHomePageArrangeActivty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ShopHomePageFragmentV4())
                .commit()
        }
    }
}
