/*
 * Keeps a global, manually maintained list of open activities and can finish the older instances
 * of one activity class.
 */
package app.util

import android.app.Activity

object ActivityStack {

    @JvmField
    val activities: MutableList<Activity> = ArrayList()

    fun finishActivities(clsName: String, keepCount: Int) {

        val top = ArrayList<Activity>().apply {
            activities.forEach {
                val component = it.componentName
                if (component.className == clsName) {
                    add(it)
                }
            }
        }

        // Number of matches to keep, capped at the match count, so the earliest matches in list
        // order are finished; for example, 5 matches with keepCount 2 finish the first 3 and keep
        // the last 2.
        val finishedSize = if (keepCount > top.size) top.size else keepCount

        for (activity in top.subList(0, top.size - finishedSize)) {
            try {
                activity.finish()
                activities.remove(activity)
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }
}
