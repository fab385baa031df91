/*
 * Builds a CmsActivityB from a CMS activity module, keeping only the promotions that are live at
 * this moment. Items are filtered by their epoch-millisecond window and their sale list before any
 * attribute is read. If nothing is left, the parser returns an empty list and no module. The
 * remaining items become CmsPromotion entries under a shared title and spacing, wrapped as
 * ActivityB.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.ModuleContent
import app.cms.module.activity.ActivityBAttributesResponse
import app.core.cms.content.module.item.ActivityBItemResponse
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsPromotion
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle
import java.util.Date

class CmsActivityBParser : ICmsDataParser<Any?, Any?, CmsActivityB> {

  override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsActivityB>> {
    // An item is kept when start <= now < end and its sale list is not empty. For example, with
    // start 1000 and end 2000, now 1500 keeps it and now 2000 drops it. A missing start counts as
    // 0, so the item has already started; a missing end also counts as 0, so the item is never
    // kept.
    val data = (response.data as List<ActivityBItemResponse>?)?.filter {
      val startTime = (it.startTime ?: "0").toLong()
      val endTime = (it.endTime ?: "0").toLong()
      val currentTime = Date().time

      startTime <= currentTime &&
        endTime > currentTime &&
        !it.promotionSaleList.isNullOrEmpty()
    }

    if (data.isNullOrEmpty()) return emptyList()

    val attribute = response.attribute as ActivityBAttributesResponse
    val spaceInfo = attribute.spaceInfo?.let {
      CmsSpaceInfo(
        it.spacingSetting ?: "default",
        it.backgroundColor,
        it.paddingTop,
        it.paddingBottom,
        it.paddingRight,
        it.paddingLeft)
    } ?: CmsSpaceInfo()

    // Unlike ActivityA, isTurnOn is passed through here, so a switched-off title still keeps its
    // text and style.
    val title: CmsTitle = attribute.title?.let {
      CmsTitle.Builder()
        .title(it.text)
        .isTurnOn(it.isTurnOn)
        .textStyle(CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align))
        .cmsSpaceInfo(spaceInfo)
        .build()
    } ?: CmsTitle.Builder().build()

    val dataList: MutableList<CmsPromotion> = ArrayList(data.size)
    for (item in data) {
      // The image comes from the first sale entry, and the filter above ensures that list is not
      // empty.
      dataList.add(
        CmsPromotion(
          item.title ?: "",
          item.index ?: 0,
          item.isHot ?: false,
          item.promotionSaleList?.get(0)?.salePageImageUrl ?: "",
          item.description ?: "",
          (item.startTime ?: "0").toLong(),
          (item.endTime ?: "0").toLong(),
          item.url ?: ""
        )
      )
    }
    val result = CmsActivityB(title, dataList, response.label ?: "", spaceInfo)

    return CoroutineUtils.listOf(CmsModuleWrapper(result, CmsModuleEnum.ActivityB))
  }
}
