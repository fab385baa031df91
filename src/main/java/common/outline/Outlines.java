/*
 * Static helpers added to those inherited from CommonHelpers. appendParts chains four appends onto
 * the builder it is given, and newInstanceOf passes the class and an empty Bundle to
 * CoroutineUtils.createActionRouter.
 */
package common.outline;

import android.os.Bundle;

import app.prompt.CoroutineUtils;
import app.router.ActionRouter;
import app.util3.CommonHelpers;

/**
 * The string and bundle helpers of CommonHelpers as CoroutineUtils calls them; newInstanceOf gives
 * the content redirect of a page with no arguments.
 */
public class Outlines extends CommonHelpers {

    public static StringBuilder appendParts(StringBuilder builder, String a, String b, String c, String d) {
        // Returns the same builder, so calls can chain; a null part is appended as the text null.
        return builder.append(a).append(b).append(c).append(d);
    }

    public static ActionRouter newInstanceOf(Class actionClass) {
        return CoroutineUtils.createActionRouter(actionClass, new Bundle());
    }
}
