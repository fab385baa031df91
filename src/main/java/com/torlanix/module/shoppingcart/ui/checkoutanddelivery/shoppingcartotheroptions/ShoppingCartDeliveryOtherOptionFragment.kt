/*
 * Lets the user pick delivery types for one shipping type of the cart, grouped by temperature, and
 * writes the choice back to the shared cart data manager on confirm. onAttach obtains the data
 * manager, onCreateView reads the shipping type index from the arguments and builds the adapter
 * list, and onActivityCreated sets the title from that same index. The confirm button stores the
 * selections, may switch the pay type to a free-of-charge one, asks the manager to recalculate and
 * closes the activity.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.data.cart.IShoppingCartDataManager
import app.ui.theme.createTintedDrawable
import app.main.module.shoppingcart.R
import app.shoppingcart.module.ShoppingCartModule
import i.a.a.a.session.DependencyHolder
import app.shoppingcart.delivery.viewholder.DeliveryOtherOptionAdapter
import app.shoppingcart.delivery.viewholder.DeliveryOtherOptionWrapper
import app.shipping.ShippingProfileType
import app.support.base.text.StringUtils
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import java.math.BigDecimal

class ShoppingCartDeliveryOtherOptionFragment : ActionBarFragment() {
    private lateinit var adapter: DeliveryOtherOptionAdapter
    /**
     * Index into the cart's displayShippingTypeList; set in onCreateView from the
     * "selected_position" argument, defaulting to 0, and read again by onActivityCreated and the
     * confirm click.
     */
    private var selectedPosition: Int = 0
    private lateinit var shoppingCartDataManager: IShoppingCartDataManager
    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        // Resolved before super.onAttach so that onCreateView and the click handlers, which run
        // later, can use it.
        shoppingCartDataManager =
            (ShoppingCartModule.getInstance().cartComponent as DependencyHolder).store as IShoppingCartDataManager
        super.onAttach(context)
    }

    private fun getShoppingCart(): ShoppingCartV4? {
        return shoppingCartDataManager.getShoppingCart()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun assignWrapperTypes(wrapperList: ArrayList<DeliveryOtherOptionWrapper>) {
        for (i in wrapperList.indices) {
            if (wrapperList.size == 1) {
                // Only one wrapper
                wrapperList[i].type = 3
            } else {
                if (i == 0) {
                    // First wrapper
                    wrapperList[i].type = 0
                } else if (i == wrapperList.lastIndex) {
                    // Last wrapper
                    wrapperList[i].type = 2
                } else {
                    // Middle wrapper
                    wrapperList[i].type = 1
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so selectedPosition already holds the argument value here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getShoppingCart()?.shoppingCartData?.checkoutType?.displayShippingTypeList?.get(
            selectedPosition
        )?.let {
            val type = ShippingProfileType.from(it.shippingProfileTypeDef)
            // An Unknown profile type leaves the action bar title unchanged; otherwise the
            // shipping type's name is used, or the type's own wording when the name is null or
            // empty.
            if (type != ShippingProfileType.Unknown) {
                if (StringUtils.isNullOrEmpty(it.name)) {
                    setActionBarTitle(type.getWording(requireActivity()))
                } else {
                    setActionBarTitle(it.name)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.otheroption_layout, null)
        recyclerView = view.findViewById(R.id.shoppingcart_other_options_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        ViewCompat.setElevation(recyclerView, 1f)

        view.findViewById<View>(R.id.shoppingcart_other_options_bottom_confirm).apply {
            setOnClickListener {
                // Maps each delivery type's id, written as an integer string, to whether it is
                // selected; header and spacer rows without a delivery type are skipped.
                HashMap<String, Boolean>().apply {
                    adapter.deliveryTypeList.forEach {
                        it.deliveryType?.let { deliveryType ->
                            this[deliveryType.id.toInt().toString()] = it.isSelected
                        }
                    }
                    shoppingCartDataManager.updateSelectedDeliveryTypes(
                        selectedPosition,
                        this
                    )
                }

                getShoppingCart()?.apply {
                    val payTypeList = shoppingCartData?.checkoutType?.displayPayTypeList ?: emptyList()
                    var selectFreeIndex = -1
                    // Keeps the last pay type marked FreeOfCharge; -1 means none exists.
                    for (typeIndex in payTypeList.indices) {
                        val type = payTypeList[typeIndex]
                        if (type.statisticsTypeDef == StatisticsTypeDef.FreeOfCharge.value) {
                            selectFreeIndex = typeIndex
                        }
                    }

                    // Check coupon type
                    val salePageGroupList = shoppingCartData?.salePageGroupList
                    val salePageGiftECouponGroupList = shoppingCartData?.salePageGiftECouponGroupList
                    // Applies only when the salePageGroupList is present but empty and there is at
                    // least one gift e-coupon group; a null salePageGroupList skips this block.
                    if (salePageGroupList != null && salePageGroupList.isEmpty() &&
                        salePageGiftECouponGroupList?.isNotEmpty() == true
                    ) {
                        var totalShippingFee = BigDecimal.ZERO
                        for (deliveryItem in adapter.deliveryTypeList) {
                            if (deliveryItem.deliveryType != null && deliveryItem.isSelected) {
                                // Only selected items contribute their totalFee to the sum.
                                totalShippingFee = totalShippingFee.add(deliveryItem.deliveryType.totalFee)
                            }
                        }
                        val isTotalShippingFeeZero =
                            totalShippingFee.compareTo(BigDecimal.ZERO) == 0

                        if (isTotalShippingFeeZero && selectFreeIndex >= 0) {
                            // With no fee to pay and a free-of-charge pay type available, that pay
                            // type is selected; otherwise the current pay type stays.
                            shoppingCartDataManager.setSelectedPayType(selectFreeIndex, 0L)
                        }
                    }
                }

                // Recalculation is requested after the selection and any pay type change have been
                // stored, and only then is the activity closed.
                shoppingCartDataManager.update(IShoppingCartDataManager.UpdateType.Calculate)
                activity?.finish()
            }

            // The tint is applied only while the fragment has a context.
            this@ShoppingCartDeliveryOtherOptionFragment.context?.let {
                background = createTintedDrawable(
                    R.drawable.bg_round_corner_submit_btn,
                    ContextCompat.getColor(it, R.color.shoppingcart_use_next_step),
                    ContextCompat.getColor(it, R.color.shoppingcart_use_next_step)
                )
            }
        }

        selectedPosition = arguments?.getInt("selected_position") ?: 0

        val normalInfoWrapperList = arrayListOf<DeliveryOtherOptionWrapper>()
        val fridgeInfoWrapperList = arrayListOf<DeliveryOtherOptionWrapper>()
        val freezerInfoWrapperList = arrayListOf<DeliveryOtherOptionWrapper>()

        // True when only normal-temperature delivery types exist; no section heads are added then
        var isAllHeadHide = false

        // Delivery types whose temperatureTypeDef is not one of the three known values are left
        // out of every group.
        getShoppingCart()?.shoppingCartData?.checkoutType?.displayShippingTypeList?.get(selectedPosition)
            ?.deliveryTypeList?.let {
            for (deliveryType in it) {
                DeliveryOtherOptionWrapper(deliveryType).also { wrapper ->

                    // Check and set default selected type.
                    if (deliveryType.isSelected) {
                        wrapper.deliveryType.isSelected = true
                    }

                    when (deliveryType.temperatureTypeDef) {
                        "Normal" -> {
                            normalInfoWrapperList.add(wrapper)
                        }
                        "Refrigerator" -> {
                            fridgeInfoWrapperList.add(wrapper)
                        }
                        "Freezer" -> {
                            freezerInfoWrapperList.add(wrapper)
                        }
                    }
                }
            }
        }

        // Types are assigned before the head and spacer rows are added, so positions count only
        // real delivery types.
        assignWrapperTypes(wrapperList = normalInfoWrapperList)
        assignWrapperTypes(wrapperList = freezerInfoWrapperList)
        assignWrapperTypes(wrapperList = fridgeInfoWrapperList)

        // Only normal-temperature items means no head or spacer rows; any refrigerated or frozen
        // item gives every non-empty group a head at the start and a spacer at the end.
        if (normalInfoWrapperList.size > 0 && freezerInfoWrapperList.size == 0 && fridgeInfoWrapperList.size == 0) {
            isAllHeadHide = true
        } else {
            if (normalInfoWrapperList.size > 0) {
                normalInfoWrapperList.add(0, DeliveryOtherOptionWrapper("NORMAL_HEAD"))
                normalInfoWrapperList.add(normalInfoWrapperList.size, DeliveryOtherOptionWrapper("SPACE"))
            }

            if (freezerInfoWrapperList.size > 0) {
                freezerInfoWrapperList.add(0, DeliveryOtherOptionWrapper("FREEZER_HEAD"))
                freezerInfoWrapperList.add(freezerInfoWrapperList.size, DeliveryOtherOptionWrapper("SPACE"))
            }

            if (fridgeInfoWrapperList.size > 0) {
                fridgeInfoWrapperList.add(0, DeliveryOtherOptionWrapper("REFRIGERATOR_HEAD"))
                fridgeInfoWrapperList.add(fridgeInfoWrapperList.size, DeliveryOtherOptionWrapper("SPACE"))
            }
        }

        // Merge 3 list into 1 list
        val wrapperList = arrayListOf<DeliveryOtherOptionWrapper>()
        // The shown order starts with a spacer and puts refrigerated items before frozen ones,
        // regardless of the order the groups were built in.
        wrapperList.add(DeliveryOtherOptionWrapper("SPACE"))
        wrapperList.addAll(normalInfoWrapperList)
        wrapperList.addAll(fridgeInfoWrapperList)
        wrapperList.addAll(freezerInfoWrapperList)

        adapter = DeliveryOtherOptionAdapter(wrapperList, isAllHeadHide)
        adapter.listener = object : DeliveryOtherOptionAdapter.OnDeliveryOtherOptionSelectedListener {
            override fun onDeliveryOtherOptionSelected(selectedWrapper: DeliveryOtherOptionWrapper) {
                // Among items sharing the tapped wrapper's groupKey, only the one with the same
                // delivery type id stays selected, giving one choice per group; items in other
                // groups keep their state.
                for (item in adapter.deliveryTypeList) {
                    if (item.groupKey == selectedWrapper.groupKey) {
                        item.deliveryType.isSelected = item.deliveryType.id ==
                            selectedWrapper.deliveryType.id
                    }
                }
                // The whole list is redrawn because a tap can change more than one row.
                adapter.notifyDataSetChanged()
            }
        }

        recyclerView.adapter = adapter

        return view
    }
}
