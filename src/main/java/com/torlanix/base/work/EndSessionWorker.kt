/*
 * Runs the logout call in a WorkManager background job and maps the outcome to a work result: an
 * HttpException asks WorkManager to retry, while a completed call or any other exception ends the
 * work as successful.
 */
package com.torlanix.base.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.api.client.ApiClientCoroutines
import app.common.core.env.provider.ApplicationProvider

import retrofit2.HttpException

class EndSessionWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            val response = ApiClientCoroutines
                .loginApiService
                .logout("text/html")

            with(ApplicationProvider.getInstance()) {
                if (appConfig.isLogEnabled) {
                    val statusCode = response?.code()
                }
            }

            Result.success()
        } catch (ex: HttpException) {
            // Only HttpException leads to a retry; every other failure falls through to the
            // success below, so the job is neither rescheduled nor marked failed.
            Result.retry()
        } catch (ex: Exception) {
            // We don't notify error to server, just ignore.
            with(ApplicationProvider.getInstance()) {
                if (appConfig.isLogEnabled) {
                    "${this@EndSessionWorker.javaClass.name} do work, return error $ex"
                }
            }
            Result.success()
        }
    }
}
