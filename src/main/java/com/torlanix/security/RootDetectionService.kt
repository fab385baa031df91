/*
 * Serves a bound-service check for Magisk. Binding returns a Stub whose isRooted reads this
 * process's mount table and reports whether any line contains a marker from magiskMarkers. Read
 * failures are printed and yield false.
 */
package com.torlanix.security

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process
import app.RootDetectionService as IRootDetectionService
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

class RootDetectionService : Service() {

    /**
     * Substrings searched for in each mount line; adding an entry extends the check to more
     * markers.
     */
    private val magiskMarkers = arrayOf(".magisk")

    private val rootCheckBinder = object : IRootDetectionService.Stub() {
        override fun isRooted(): Boolean {
            var isMagisk = false
            try {
                // Scan this process's mount table for Magisk traces
                val path = "/proc/" + Process.myPid() + "/mounts"
                val inputStream = FileInputStream(File(path))
                BufferedReader(InputStreamReader(inputStream)).forEachLine { line ->
                    for (marker in magiskMarkers) {
                        if (line.contains(marker)) {
                            isMagisk = true
                            // break leaves only the marker loop for this line; forEachLine still
                            // reads the remaining lines, and the flag stays true once set.
                            break
                        }
                    }
                }

                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return isMagisk
        }
    }

    override fun onBind(intent: Intent): IBinder = rootCheckBinder
}
