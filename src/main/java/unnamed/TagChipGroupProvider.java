/*
 * Looks up one ChipGroup in an AwooTagView's rootView: type 0 finds awoo_looking_tag_list, 1 finds
 * awoo_tag_list_multi_line, and 2 finds awoo_tag_list.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;
import com.torlanix.category.ui.AwooTagView;

import com.torlanix.shop.s039996.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TagChipGroupProvider extends Lambda implements Function0 {

    // Selects which chip group this instance looks up.
    public final int type;
    public final Object tagView;

    public TagChipGroupProvider(int type, Object tagView) {
        super(0);
        this.type = type;
        this.tagView = tagView;
    }

    @Override // Function0
    public final Object invoke() {
        // Every invoke searches rootView again; an absent id gives null, and other types throw a
        // NullPointerException.
        switch (this.type) {
            case 0:
                return (ChipGroup) ((AwooTagView) this.tagView).rootView.findViewById(R.id.awoo_looking_tag_list);
            case 1:
                return (ChipGroup) ((AwooTagView) this.tagView).rootView.findViewById(R.id.awoo_tag_list_multi_line);
            case 2:
                return (ChipGroup) ((AwooTagView) this.tagView).rootView.findViewById(R.id.awoo_tag_list);
            default:
                throw null;
        }
    }
}
