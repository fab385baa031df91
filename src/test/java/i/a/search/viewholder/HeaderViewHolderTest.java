/*
 * Builds a bare row holding only a TextView with the id search_header_title, wraps it in
 * HeaderViewHolder and checks the text bind writes. 102 gives "Hot searches" and 101 gives "Search
 * history"; no server or app class is needed, so a plain Application runs it.
 */
package i.a.search.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.setting.value.IntValue;
import app.shop.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderViewHolderTest {

    @Test
    public void headerTitleIsTheStringResourceThatItsCodePicks() {
        Context context = ApplicationProvider.getApplicationContext();
        FrameLayout row = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setId(R.id.search_header_title);
        row.addView(title);
        HeaderViewHolder holder = new HeaderViewHolder(row);

        holder.bind(new IntValue(102), 0);
        assertEquals("Hot searches", title.getText().toString());

        // The same holder is bound again, so this second bind must overwrite the first text.
        holder.bind(new IntValue(101), 0);
        assertEquals("Search history", title.getText().toString());
    }
}
