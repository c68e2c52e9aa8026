package channel

import android.content.Context
import android.content.pm.PackageManager

/** Reads the install channel code that the build writes into the manifest's `CHANNEL` meta-data. */
object ChannelReader {
    fun read(context: Context): String? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")?.trim()?.takeIf { it.isNotEmpty() }
    }.getOrNull()
}
