/*
 * Calls the session keep-alive endpoint from a WorkManager background job and turns the outcome
 * into a work result. An HttpException maps to retry; a completed call or any other exception is
 * reported as success.
 */
package com.torlanix.base.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.api.client.ApiClientCoroutines
import app.common.core.env.provider.ApplicationProvider

import retrofit2.HttpException

internal class KeepSessionAliveWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        return try {
            val response = ApiClientCoroutines
                .loginApiService
                .keepSessionAlive()

            with(ApplicationProvider.getInstance()) {
                if (appConfig.isLogEnabled) {
                    val loggerString = "${this@KeepSessionAliveWorker.javaClass.name} ${response?.code()}" +
                        " ${Thread.currentThread().name} " +
                        this@KeepSessionAliveWorker.javaClass.name
                }
            }

            Result.success()
        } catch (ex: HttpException) {
            // Only HTTP errors thrown by Retrofit are retried.
            Result.retry()
        } catch (ex: Exception) {
            // We don't notify error to server, just ignore.
            with(ApplicationProvider.getInstance()) {
                if (appConfig.isLogEnabled) {
                    "${this@KeepSessionAliveWorker.javaClass.name} do work, return error $ex"
                }
            }
            // Non-HTTP failures return success rather than failure, so WorkManager does not retry
            // them or mark the work failed.
            Result.success()
        }
    }
}
