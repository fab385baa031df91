/*
 * getCacheTime and getExpireTime stamp the activity's matching field with the current time and
 * return it. getSyncTime and getRetryTime return the milliseconds elapsed since those stamps.
 */
package app.login.ui

import login.firstdownload.TimestampSource
import com.torlanix.module.login.LoginMainActivity

/**
 * 取時間的小幫手
 */
class TimeTrackerAdapter(
    val activity: LoginMainActivity
) : TimestampSource {
    override fun getCacheTime(): Long {
        activity.cacheTime = System.currentTimeMillis()
        return activity.cacheTime
    }

    override fun getExpireTime(): Long {
        activity.expireTime = System.currentTimeMillis()
        return activity.expireTime
    }

    /**
     * For example, with cacheTime stamped at 1000 and a call at 4500, this returns 3500.
     */
    override fun getSyncTime(): Long = System.currentTimeMillis() - activity.cacheTime

    override fun getRetryTime(): Long = System.currentTimeMillis() - activity.expireTime
}
