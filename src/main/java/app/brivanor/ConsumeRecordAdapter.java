/*
 * Feeds OtherConsumeAdapter one list made of the custom-rule rows followed by the other rows.
 */
package app.brivanor;

import android.content.Context;

import com.torlanix.brivanor.models.MemberConsumeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumption record page: the custom-rule rows first, then the other members' rows.
 */
public class ConsumeRecordAdapter extends OtherConsumeAdapter {

    public ConsumeRecordAdapter(List<MemberConsumeInfo> customMemberData, Context context,
                                List<MemberConsumeInfo> otherMemberData) {
        super(join(customMemberData, otherMemberData));
    }

    /**
     * Rows keep their order, so 2 custom rows and 3 other rows land at positions 0 to 1 and 2 to
     * 4. A null list adds nothing, and two nulls give an empty list.
     */
    private static List<MemberConsumeInfo> join(List<MemberConsumeInfo> first, List<MemberConsumeInfo> second) {
        List<MemberConsumeInfo> rows = new ArrayList<>();
        if (first != null) {
            rows.addAll(first);
        }
        if (second != null) {
            rows.addAll(second);
        }
        return rows;
    }
}
