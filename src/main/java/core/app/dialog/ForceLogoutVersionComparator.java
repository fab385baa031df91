/*
 * Uses only the dialog's hasIndex. Each item's versionParts must be filled before sorting, for
 * instance by parseVersion.
 */
package core.app.dialog;

import java.util.Comparator;
import java.util.List;

/**
 * Orders force-logout versions from the newest to the oldest, part by part (a missing part
 * counts as 0).
 */
public class ForceLogoutVersionComparator implements Comparator<ForceLogoutVersionItem> {
    public final ForceLogoutDialog dialog;

    public ForceLogoutVersionComparator(ForceLogoutDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int compare(ForceLogoutVersionItem first, ForceLogoutVersionItem second) {
        List<Integer> a = first.versionParts;
        List<Integer> b = second.versionParts;
        int length = Math.max(a.size(), b.size());
        for (int i = 0; i < length; i++) {
            int x = dialog.hasIndex(a, i) ? a.get(i) : 0;
            int y = dialog.hasIndex(b, i) ? b.get(i) : 0;
            if (x != y) {
                // The arguments are swapped so the larger part sorts first: [2, 10] against [2, 9,
                // 5] differs at index 1 and puts 2.10 first. [1, 0] and [1] compare as equal.
                return Integer.compare(y, x);
            }
        }
        return 0;
    }
}
