/*
 * Shows a list of fan page posts and turns taps into EventBus events instead of handling them
 * itself. onBindViewHolder fills each row from its FBData, hiding parts the post lacks, and
 * attaches listeners that post a FanpageViewClickEvent with a type constant or, for the link line,
 * a FanpageTextLinkClickEvent carrying the address. The post list is held by reference and read on
 * every bind.
 */
package app.core.fanpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.facebook.model.FBData;
import com.torlanix.fanpage.event.FanpageTextLinkClickEvent;
import com.torlanix.fanpage.event.FanpageViewClickEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.R;
import app.core.token.TokenHolder;
import app.util2.ImageLoader;
import de.greenrobot.event.EventBus;

/**
 * The posts of the fan page. Taps are posted on the event bus for the fan page screen: the page
 * name opens the fan page, the text the post, the picture its media, the link preview the link,
 * and the link line the link itself.
 */
public class FanPageAdapter extends RecyclerView.Adapter<FanPageAdapter.PostViewHolder> {

    public final List<FBData> posts;
    public final TokenHolder tokenHolder;

    public FanPageAdapter(List<FBData> posts, TokenHolder tokenHolder) {
        this.posts = posts;
        this.tokenHolder = tokenHolder;
    }

    /**
     * Finds every row view once when the row is created, so binding only sets values.
     */
    static class PostViewHolder extends RecyclerView.ViewHolder {
        final TextView pageName;
        final TextView time;
        final TextView message;
        final ImageView picture;
        final View linkBox;
        final TextView linkName;
        final TextView linkDescription;
        final TextView linkUrl;

        PostViewHolder(View itemView) {
            super(itemView);
            pageName = itemView.findViewById(R.id.web_fanpage_item_page_name);
            time = itemView.findViewById(R.id.web_fanpage_item_time);
            message = itemView.findViewById(R.id.web_fanpage_item_message);
            picture = itemView.findViewById(R.id.web_fanpage_item_picture);
            linkBox = itemView.findViewById(R.id.web_fanpage_item_link_box);
            linkName = itemView.findViewById(R.id.web_fanpage_item_link_name);
            linkDescription = itemView.findViewById(R.id.web_fanpage_item_link_description);
            linkUrl = itemView.findViewById(R.id.web_fanpage_item_link_url);
        }
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.web_fanpage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        final FBData post = posts.get(position);
        // A post without a sender shows an empty name rather than keeping a reused row's old text.
        holder.pageName.setText(post.from != null ? post.from.name : "");
        holder.time.setText(postTime(post.created_time));
        setTextOrHide(holder.message, post.message);
        // Rows are reused, so the image is hidden explicitly when absent; otherwise a recycled row
        // could show another post's picture.
        if (post.picture != null && !post.picture.isEmpty()) {
            holder.picture.setVisibility(View.VISIBLE);
            ImageLoader.with(holder.itemView.getContext()).displayImage(post.picture, holder.picture);
        } else {
            holder.picture.setVisibility(View.GONE);
        }
        // The preview box shows only for posts of type link or video that carry a non-empty link;
        // a post of any other type gets no box even with a link.
        boolean hasLink = post.link != null && !post.link.isEmpty()
                && ("link".equals(post.type) || "video".equals(post.type));
        holder.linkBox.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        // Link texts are set only when the box shows; when it is gone, stale texts from a reused
        // row stay invisible.
        if (hasLink) {
            setTextOrHide(holder.linkName, post.name);
            setTextOrHide(holder.linkDescription, post.description);
            holder.linkUrl.setText(post.link);
        }

        // Listeners are set on every bind so that each refers to this row's current post, not the
        // one it showed before recycling.
        holder.pageName.setOnClickListener(clickOf(post, FanpageViewClickEvent.DEFAULT_TYPE));
        holder.message.setOnClickListener(clickOf(post, FanpageViewClickEvent.TYPE_FAN_PAGE));
        holder.picture.setOnClickListener(clickOf(post, FanpageViewClickEvent.TYPE_VIEW_MORE));
        holder.linkBox.setOnClickListener(clickOf(post, FanpageViewClickEvent.TYPE_SHARE_IMAGE));
        // The link line posts the raw link as its own event type rather than a
        // FanpageViewClickEvent.
        holder.linkUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FanpageTextLinkClickEvent(post.link));
            }
        });
    }

    /** The Graph API's created_time ("2026-12-10T08:00:00+0000") in the device's zone, as "2026/12/10 16:00". */
    private static String postTime(String createdTime) {
        // The input pattern's Z accepts offsets such as +0000, and formatting uses the device's
        // default time zone, so 08:00 at +0000 reads 16:00 on a device at +0800.
        try {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(createdTime));
        } catch (ParseException | NullPointerException e) {
            // Text that cannot be parsed is shown as it came, and a null time gives an empty
            // string.
            return createdTime != null ? createdTime : "";
        }
    }

    /**
     * Empty and null text both hide the view; shown views are made visible again because rows are
     * reused.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (text != null && !text.isEmpty()) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Captures the post and type in a fresh listener; the event carries the whole FBData so the
     * receiver can pick what it needs.
     */
    private static View.OnClickListener clickOf(final FBData post, final int clickType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FanpageViewClickEvent(post, clickType));
            }
        };
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}
