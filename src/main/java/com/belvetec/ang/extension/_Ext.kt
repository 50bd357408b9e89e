package com.belvetec.ang.extension

import android.content.Context
import android.widget.Toast
import java.util.Locale

/** Bytes a second, in the largest unit that keeps the number at 1 or more, as "1.5 MB/s". */
fun Long.toSpeedString(): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = toDouble()
    var unit = 0
    // For example, 1536 gives 1.5 KB/s. Past TB the value keeps growing, since the units end
    // there.
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Locale.US keeps the decimal point a dot.
    return String.format(Locale.US, "%.1f %s/s", value, units[unit])
}

fun Context.toast(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
