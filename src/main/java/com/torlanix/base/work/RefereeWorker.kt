/*
 * Sends a referral binding to the web API from a WorkManager job, using IDs and a click timestamp
 * from the input data. doWork fails without calling the API when the click is more than one day
 * old, and otherwise passes the reply body to toResult. toResult succeeds only on return code
 * API0001. HTTP errors lead to a retry.
 */
package com.torlanix.base.work

import android.content.Context
import android.text.format.DateUtils

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters

import com.torlanix.data.model.referee.RefereeInsert

import app.api.client.ApiClientCoroutines
import app.api.ApiReturnCode

import retrofit2.HttpException

class RefereeWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    // -1 marks a missing value
    private fun getOptionalInt(key: String): Int? =
        inputData.getInt(key, -1).let { value ->
            if (value == -1) null else value
        }

    /**
     * Failure output carries the API return code under "reason", or "no data" when the body was
     * null, so the reason for the rejection can be read from the output data.
     */
    private fun toResult(returnData: RefereeInsert?): Result {
        return if (returnData != null) {
            "returnData $returnData"

            if (returnData.returnCode == ApiReturnCode.API0001.name)
                Result.success()
            else
                Result.failure(Data.Builder().putString("reason", returnData.returnCode).build())
        } else
            Result.failure(Data.Builder().putString("reason", "no data").build())
    }

    override suspend fun doWork(): Result {
        return try {
            val guidKey = inputData.getString("GUID_Key")
            val shopId =
                inputData.getInt("ShopId", 0)
            val locationId = getOptionalInt("LocationId")
            val employeeId = getOptionalInt("EmployeeId")
            val clickTime =
                inputData.getLong("RefereeClickTime", 0L)

            // If the job runs 25 hours after the click, the elapsed time exceeds DAY_IN_MILLIS and
            // the work fails. A missing RefereeClickTime defaults to 0, which also fails.
            if (System.currentTimeMillis() - clickTime > DateUtils.DAY_IN_MILLIS)
                Result.failure(Data.Builder().putString("reason", "over one day").build())
            else {

                val returnData = ApiClientCoroutines.webApiClient.insertAppReferee(
                    refereeGuid = guidKey.orEmpty(),
                    shopId = shopId,
                    offlineStoreId = locationId ?: -1,
                    staffId = employeeId,
                    isKolActive = true,
                    appReferralTypeId = "ReferrerBindingLink"
                )?.body()

                toResult(returnData)
            }
        } catch (ex: HttpException) {
            Result.retry()
        }
    }
}
