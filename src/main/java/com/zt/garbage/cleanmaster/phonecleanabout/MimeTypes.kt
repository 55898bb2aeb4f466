/*
 * Answers yes-or-no questions that sort a file into a junk category. The suffix checks compare the
 * lower-cased file name, and the size check reads the file's length on disk.
 */
package com.zt.garbage.cleanmaster.phonecleanabout

import java.io.File
import java.util.Locale

/**
 * Sorts a scanned file into a junk category by its name suffix or its size.
 */
class MimeTypes {

    /**
     * 50 MiB, i.e. 52,428,800 bytes; a file of exactly this length already counts as big.
     */
    private val bigFileSize: Long = 50L * 1024 * 1024
    private val tempSuffixes = arrayOf(".tmp", ".temp", ".bak", ".cache")

    fun isApk(file: File): Boolean {
        return lowerName(file).endsWith(".apk")
    }

    fun isLog(file: File): Boolean {
        return lowerName(file).endsWith(".log")
    }

    fun isBigFile(file: File): Boolean {
        return file.length() >= bigFileSize
    }

    fun isTempFile(file: File): Boolean {
        val name = lowerName(file)
        return tempSuffixes.any { name.endsWith(it) }
    }

    private fun lowerName(file: File): String {
        // Locale.ROOT keeps lower-casing independent of the device language; "APP.APK" becomes
        // "app.apk" in every locale.
        return file.name.lowercase(Locale.ROOT)
    }
}
