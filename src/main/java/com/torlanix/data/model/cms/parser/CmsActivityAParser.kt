/*
 * Turns a CMS activity module's attributes into a CmsActivityA that holds spacing, an optional
 * title, a start and end time window and font colours. Spacing is built first because the title
 * embeds it. The schedule strings are then parsed as UTC epoch milliseconds before the detail is
 * put together, and the result comes back in a CmsModuleWrapper tagged ActivityA.
 */
package com.torlanix.data.model.cms.parser

import app.cms.module.ModuleContent
import app.cms.module.activity.ActivityAAttributesResponse
import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsActivityA
import com.torlanix.data.model.cms.model.data.CmsActivityADetail
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle
import com.torlanix.data.model.cms.model.data.CmsTitleTextStyle
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CmsActivityAParser : ICmsDataParser<Any?, Any?, CmsActivityA> {

  override fun parse(response: ModuleContent<out Any?, out Any?>): List<CmsModuleWrapper<CmsActivityA>> {
    val attribute = response.attribute as ActivityAAttributesResponse
    val label = response.label

    // Missing spacing gives a default CmsSpaceInfo; spacing that is present but has no
    // spacingSetting gets "default".
    val spaceInfo = attribute.spaceInfo?.let {
      CmsSpaceInfo(
        it.spacingSetting ?: "default",
        it.backgroundColor,
        it.paddingTop,
        it.paddingBottom,
        it.paddingRight,
        it.paddingLeft)
    } ?: CmsSpaceInfo()

    val title = attribute.title?.let {
      // Only a switched-on title carries text, style and spacing; a switched-off or missing title
      // becomes a default-built title.
      if (it.isTurnOn) {
        CmsTitle.Builder()
          .title(it.text)
          .isTurnOn(true)
          .textStyle(CmsTitleTextStyle(it.textStyle.heading, it.textStyle.color, it.textStyle.align))
          .cmsSpaceInfo(spaceInfo)
          .build()
      } else CmsTitle.Builder().build()
    } ?: CmsTitle.Builder().build()

    val apiTimeformat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val locale = Locale.getDefault()
    val simpleDateFormat = SimpleDateFormat(apiTimeformat, locale)
    // The pattern quotes Z as a literal, so the zone has to be set to UTC for the string to be
    // read as UTC rather than as local time.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

    // A missing time becomes "0", which does not match the pattern, so parse throws and both times
    // stay 0.
    val startTimeString = attribute.scheduleInfo?.startTime ?: "0"
    val endTimeString = attribute.scheduleInfo?.endTime ?: "0"

    var startTime: Long = 0
    var endTime: Long = 0
    // Start is parsed before end, so if only the end fails, startTime keeps its parsed value and
    // endTime stays 0.
    try {
      startTime = simpleDateFormat.parse(startTimeString).time
      endTime = simpleDateFormat.parse(endTimeString).time
    } catch (e: ParseException) {
      e.printStackTrace()
    }

    val detail = CmsActivityADetail(
      startTime,
      endTime,
      attribute.fontStyle?.color ?: "",
      attribute.fontStyle?.backgroundColor ?: "")

    val result = CmsActivityA(title, label ?: "", detail, spaceInfo)

    return CoroutineUtils.listOf(CmsModuleWrapper(result, CmsModuleEnum.ActivityA))
  }
}
