/*
 * A LinearLayout that inflates the member level upgrade layout into itself and exposes the child
 * views as public fields for callers to fill in. All setup happens in the constructor, so the
 * fields are ready as soon as the view is created.
 */
package i.a.h.a.level;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lib.core.report.ErrorReporter;
import app.main.R;

public class MemberLevelUpgradeView extends LinearLayout {

    public ImageView calculateDescriptionLabel;
    public TextView calculateDescriptionView;
    public LinearLayout upgradeConditionLayout;
    public TextView detailTitleView;
    public TextView renewRuleTitleView;
    public TextView renewConditionView;
    public WebView detailWebView;

    public MemberLevelUpgradeView(Context context) {
        super(context);

        // With attachToRoot true, the inflated children are added to this view and the call
        // returns this view itself, so root.findViewById searches those new children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.member_level_upgrade_view, this, true);

        calculateDescriptionLabel = root.findViewById(R.id.img_member_level_question);
        calculateDescriptionView = root.findViewById(R.id.txv_member_level_question);
        upgradeConditionLayout = root.findViewById(R.id.member_level_upgrade_rate_layout);
        detailTitleView = root.findViewById(R.id.member_level_upgrade_desc_title);
        renewRuleTitleView = root.findViewById(R.id.member_level_upgrade_renew_rule_title);
        renewConditionView = root.findViewById(R.id.member_level_upgrade_renew_rule);
        detailWebView = root.findViewById(R.id.member_level_upgrade_desc);
        // A transparent background lets whatever lies behind the web view show through instead of
        // its own default background.
        detailWebView.setBackgroundColor(Color.TRANSPARENT);
        ErrorReporter.attach(detailWebView);
    }
}
