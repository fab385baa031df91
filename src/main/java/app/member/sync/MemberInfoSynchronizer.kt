/*
 * Copies member profile fields from a VipMemberItemData response into MemberHelper storage.
 * syncMemberData walks the member items, matches each column name case-insensitively against the
 * first name, last name, full name, email and birthday columns, and writes matching values; other
 * columns are ignored.
 */
package app.member.sync

import android.content.Context
import app.brivanor.MemberColumns.Column
import com.torlanix.data.model.brivanor.VipMemberItemData

class MemberInfoSynchronizer(context: Context) {

    private val preferences = MemberHelper(context)

    /**
     * 同步會員資料
     */
    fun syncMemberData(vipMemberInfo: VipMemberItemData) {
        val vipMemberItemDatum = vipMemberInfo.getDatum()
        val members = vipMemberItemDatum.members
        for (item in members) {
            // Null or empty values are skipped, so they never reach the setters.
            if (item.value.isNullOrEmpty()) {
                continue
            }
            // 會員中心
            // first name
            if (item.columnName.equals(
                    Column.FIRST_NAME.columnName,
                    ignoreCase = true
                )
            ) {
                preferences.setFirstName(item.value)
            }
            // last name
            if (item.columnName.equals(
                    Column.LAST_NAME.columnName,
                    ignoreCase = true
                )
            ) {
                preferences.setLastName(item.value)
            }
            // full name
            if (item.columnName.equals(
                    Column.FULL_NAME.columnName,
                    ignoreCase = true
                )
            ) {
                preferences.setFullName(item.value)
            }
            // email
            if (item.columnName.equals(Column.EMAIL.columnName, ignoreCase = true)) {
                preferences.setEmail(item.value)
            }

            if (item.columnName.equals(
                    Column.BIRTHDAY.columnName,
                    ignoreCase = true
                )
            ) {
                preferences.setBirthday(item.value)
            }
        }
    }

}
