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

/**
 * Layout for the member level upgrade section: question hint, rate rows, description web content
 * and renewal rules.
 */
public class MemberLevelUpgradeView extends LinearLayout {

    public ImageView questionIcon;
    public TextView questionText;
    public LinearLayout rateLayout;
    public TextView descTitle;
    public TextView renewRuleTitle;
    public TextView renewRule;
    public WebView descWebView;

    public MemberLevelUpgradeView(Context context) {
        super(context);

        // Inflated with attachToRoot true, so root is this view and the fields come from its own
        // children.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.member_level_upgrade_view, this, true);

        questionIcon = root.findViewById(R.id.img_member_level_question);
        questionText = root.findViewById(R.id.txv_member_level_question);
        rateLayout = root.findViewById(R.id.member_level_upgrade_rate_layout);
        descTitle = root.findViewById(R.id.member_level_upgrade_desc_title);
        renewRuleTitle = root.findViewById(R.id.member_level_upgrade_renew_rule_title);
        renewRule = root.findViewById(R.id.member_level_upgrade_renew_rule);
        descWebView = root.findViewById(R.id.member_level_upgrade_desc);
        // Transparent so the description web content shows the surrounding background.
        descWebView.setBackgroundColor(Color.TRANSPARENT);
        // Hooks the web view into error reporting as soon as it is created, before any content
        // loads.
        ErrorReporter.attach(descWebView);
    }
}
