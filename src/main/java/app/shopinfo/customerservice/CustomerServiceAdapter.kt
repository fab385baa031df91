/*
 * Shows a shop's customer-service channels in a RecyclerView: each CustomerService becomes a
 * ServiceItem row, and one ExtraItem row may follow. getItemViewType reads the viewType stored on
 * each item, and onCreateViewHolder inflates the holder for that number. onBindViewHolder then
 * fills a CustomerServiceViewHolder according to the service type (phone, LINE, WhatsApp or other)
 * and attaches the click listener that opens the channel. The extra row is not bound here because
 * QuestionViewHolder wires its own click. Items are built once in the constructor, so later
 * changes to the list must be followed by an adapter notification.
 */
package app.shopinfo.customerservice

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.shop.s039996.R
import app.common.ui.text.appendWithSpan
import app.shopinfo.customerservice.action.CustomerServiceBaseViewHolder
import app.shopinfo.customerservice.action.CustomerServiceViewHolder
import app.shopinfo.customerservice.action.LineClickListener
import app.shopinfo.customerservice.action.PhoneClickListener
import app.shopinfo.customerservice.action.QuestionViewHolder
import app.shopinfo.customerservice.action.UrlClickListener
import com.torlanix.data.model.shopintroduction.CustomServiceType
import com.torlanix.data.model.shopintroduction.CustomerService
import unnamed.IntentClickListener

class CustomerServiceAdapter(showExtraItem: Boolean, data: List<CustomerService>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows keep the input order with the extra row last. For example, two services with
     * showExtraItem true give three items, and position 2 is the extra row. The star-typed mutable
     * list lets both item kinds share one list.
     */
    val items = data
        .map { CustomerServiceItem.ServiceItem(it) }
        .toMutableList<CustomerServiceItem<*>>()
        .apply {
            if (showExtraItem) add(CustomerServiceItem.ExtraItem())
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns TYPE_ITEM or TYPE_EXTRA from the item itself, the number onCreateViewHolder
        // switches on.
        return items[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CustomerServiceBaseViewHolder or
        // its subclasses.
        val viewHolder = holder as CustomerServiceBaseViewHolder
        val item = items[position]

        when (item) {
            is CustomerServiceItem.ServiceItem -> {
                if (viewHolder is CustomerServiceViewHolder) {
                    // Holders are recycled, so the previous row's listener is cleared first.
                    // Phone, Line and WhatsApp rows always set a new one, but Other rows set one
                    // only for email or web links, so plain Other rows stay unclickable instead of
                    // opening a stale target.
                    viewHolder.titleContent.setOnClickListener(null)
                    // A null display time shows as empty text.
                    viewHolder.messageContent.text = item.service.displayTime ?: ""
                    // Visibility is set in both branches because a recycled view may still be in
                    // the other state.
                    if (item.service.note.isNullOrEmpty()) {
                        viewHolder.description.visibility = View.GONE
                    } else {
                        viewHolder.description.apply {
                            visibility = View.VISIBLE
                            text = item.service.note
                        }
                    }
                    when (item.service.type) {
                        CustomServiceType.Phone -> {
                            val serviceName = item.service.name ?: ""
                            val serviceLink = item.service.link ?: ""
                            viewHolder.title.text =
                                viewHolder.context.getString(R.string.shop_customer_phone)
                            viewHolder.icon.setImageResource(R.drawable.icon_phone)
                            viewHolder.titleContent.text = serviceName
                            // The extension line appears only for a non-empty link. For example,
                            // link "123" shows the extension label followed by "123" in blue under
                            // the name.
                            if (serviceLink.isNotEmpty()) {
                                viewHolder.subTitleContent.visibility = View.VISIBLE
                                viewHolder.subTitleContent.text = SpannableStringBuilder(
                                    viewHolder.context.getString(R.string.shop_customer_phone_ext)
                                ).apply {
                                    appendWithSpan(
                                        serviceLink,
                                        ForegroundColorSpan(
                                            viewHolder.context.resources.getColor(
                                                R.color.cms_color_regularBlue,
                                                null
                                            )
                                        )
                                    )
                                }
                            } else {
                                // Hidden again because a recycled row may still show another
                                // phone's extension.
                                viewHolder.subTitleContent.visibility = View.GONE
                            }

                            // Dials the name field, not the link, so the extension is not passed
                            // to the dialer.
                            viewHolder.titleContent.setOnClickListener(PhoneClickListener(viewHolder, serviceName))
                        }
                        CustomServiceType.Line -> {
                            val serviceName = item.service.name ?: ""
                            val serviceLink = item.service.link ?: ""
                            viewHolder.title.text =
                                viewHolder.context.getString(R.string.shop_customer_line)
                            viewHolder.icon.setImageResource(R.drawable.icon_line)
                            // The name is shown in blue, while the link is what LineClickListener
                            // turns into the profile URL.
                            viewHolder.titleContent.text = SpannableStringBuilder().apply {
                                appendWithSpan(
                                    serviceName,
                                    ForegroundColorSpan(
                                        viewHolder.context.resources.getColor(
                                            R.color.cms_color_regularBlue,
                                            null
                                        )
                                    )
                                )
                            }
                            viewHolder.subTitleContent.visibility = View.GONE
                            viewHolder.titleContent.setOnClickListener(
                                LineClickListener(
                                    viewHolder,
                                    serviceLink
                                )
                            )
                        }
                        CustomServiceType.WhatsApp -> {
                            val serviceName = item.service.name ?: ""
                            val serviceLink = item.service.link ?: ""
                            viewHolder.title.text =
                                viewHolder.context.getString(R.string.shop_customer_whatsapp)
                            viewHolder.icon.setImageResource(R.drawable.icon_whatsapp)
                            viewHolder.titleContent.text = SpannableStringBuilder().apply {
                                appendWithSpan(
                                    serviceName,
                                    ForegroundColorSpan(
                                        viewHolder.context.resources.getColor(
                                            R.color.cms_color_regularBlue,
                                            null
                                        )
                                    )
                                )
                            }
                            viewHolder.subTitleContent.visibility = View.GONE
                            // On tap, the link opens only if its host or scheme matches the
                            // whitelist in UrlClickListener; otherwise nothing happens.
                            viewHolder.titleContent.setOnClickListener(
                                UrlClickListener(
                                    viewHolder,
                                    serviceLink
                                )
                            )
                        }
                        CustomServiceType.Other -> {
                            val serviceName = item.service.name ?: ""
                            val serviceLink = item.service.link ?: ""
                            viewHolder.title.text =
                                viewHolder.context.getString(R.string.shop_customer_other)
                            viewHolder.icon
                                .setImageResource(R.drawable.icon_other_customer_service)

                            // contentColor is assigned in every branch of the when below, which
                            // lets it be declared without an initial value.
                            val contentColor: Int
                            // Email is tested before URL. A link matching the email pattern takes
                            // the first branch, and one with an http or https scheme the second.
                            // Anything else, such as "0800", shows name, colon and link as black
                            // text with no listener.
                            val contentText: String = when {
                                isEmail(serviceLink) -> {
                                    contentColor = viewHolder.context.resources.getColor(
                                        R.color.cms_color_regularBlue,
                                        null
                                    )
                                    // Email links get an IntentClickListener built with 0, while
                                    // web links below get one built with 1, together with the
                                    // holder and the raw link.
                                    viewHolder.titleContent.setOnClickListener(
                                        IntentClickListener(
                                            0,
                                            viewHolder,
                                            serviceLink
                                        )
                                    )
                                    serviceName
                                }
                                isUrl(serviceLink) -> {
                                    contentColor = viewHolder.context.resources.getColor(
                                        R.color.cms_color_regularBlue,
                                        null
                                    )
                                    viewHolder.titleContent.setOnClickListener(
                                        IntentClickListener(
                                            1,
                                            viewHolder,
                                            serviceLink
                                        )
                                    )
                                    serviceName
                                }
                                else -> {
                                    contentColor = viewHolder.context.resources.getColor(
                                        R.color.cms_color_black,
                                        null
                                    )
                                    "$serviceName${viewHolder.context.getString(R.string.colon)}$serviceLink"
                                }
                            }
                            viewHolder.titleContent.text = SpannableStringBuilder().apply {
                                appendWithSpan(contentText, ForegroundColorSpan(contentColor))
                            }
                            viewHolder.subTitleContent.visibility = View.GONE
                        }
                        else -> Unit
                    }
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Unknown view types get a holder around an empty View, which onBindViewHolder leaves
        // alone since it only fills CustomerServiceViewHolder.
        return when (viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            TYPE_ITEM -> CustomerServiceViewHolder(
                layoutInflater.inflate(
                    R.layout.shop_info_customer_item,
                    parent,
                    false
                )
            )
            TYPE_EXTRA -> QuestionViewHolder(
                layoutInflater.inflate(
                    R.layout.shop_info_customer_send_message_item,
                    parent,
                    false
                )
            )
            else -> CustomerServiceBaseViewHolder(View(parent.context))
        }
    }

    private fun isEmail(link: String): Boolean {
        // matches() requires the whole link to fit the pattern, so an address with surrounding
        // text is not treated as email.
        return Patterns.EMAIL_ADDRESS.matcher(link).matches()
    }

    // Only http and https links count as web links; an unparsable link does not.
    private fun isUrl(link: String): Boolean {
        val uri = try {
            Uri.parse(link)
        } catch (e: Exception) {
            null
        }
        // The scheme comparison is exact, so an upper-case "HTTP" link is not counted as a URL and
        // falls to the plain-text branch.
        val scheme = uri?.scheme
        return scheme == "http" || scheme == "https"
    }

    companion object {
        /**
         * These numbers link CustomerServiceItem.viewType to onCreateViewHolder and must stay
         * distinct.
         */
        const val TYPE_ITEM = 1
        const val TYPE_EXTRA = 2
    }
}
