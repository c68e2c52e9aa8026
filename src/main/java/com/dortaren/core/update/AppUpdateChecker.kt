/*
 * Fetches a JSON manifest over HTTP, picks the entry keyed by the app name, decodes it as
 * AppVersionInfo and accepts it only if an ECDSA signature over its core fields verifies against a
 * built-in public key. check runs on the IO dispatcher and turns every failure into null.
 * openDownloadPage hands a download URL to a browser intent and reports failure as a string for
 * display. AppUpdateDialog shows a result and sends its confirm button through openDownloadPage.
 */
package com.dortaren.core.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object AppUpdateChecker {

    private const val MANIFEST_URL = com.dortaren.core.BuildConfig.UPDATE_MANIFEST_URL
    /**
     * Base64 of an X.509-encoded EC public key, decoded in verify; a manifest signed with any
     * other key fails verification.
     */
    private const val UPDATE_PUBLIC_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEqC2l0hcG4AaH6Om810IBEmpSBBw0yWkQuX2pOhn1TMbJBuaUBcE09e7/3GEqoQuzYoFH5IdrSwRJpFXZ1NsHKA=="
    private const val DEFAULT_DOWNLOAD_URL = com.dortaren.core.BuildConfig.UPDATE_FALLBACK_URL

    /**
     * Unknown manifest fields are skipped rather than failing the decode, so entries may carry
     * extra keys.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Returns the verified entry for app with the root overrides applied, or null; no comparison
     * with the installed version happens here.
     */
    suspend fun check(app: String): AppVersionInfo? {
        return withContext(Dispatchers.IO) {
            try {
                val connection = (URL(MANIFEST_URL).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 10000
                    readTimeout = 10000
                    requestMethod = "GET"
                }

                // On an error status such as 404, HttpURLConnection's inputStream throws, and the
                // catch turns that into null before the status check runs.
                val responseBody = connection.inputStream.bufferedReader().use { it.readText() }
                val statusCode = connection.responseCode

                if (statusCode !in 200..299) return@withContext null

                val rootElement = json.parseToJsonElement(responseBody)
                val root = rootElement as? JsonObject ?: return@withContext null
                // The manifest root maps app names to objects, so check("x") reads root["x"]; a
                // missing key or a value that is not an object yields null.
                val appJson = root[app] as? JsonObject ?: return@withContext null

                val versionInfo = json.decodeFromJsonElement(
                    AppVersionInfo.serializer(),
                    appJson
                )

                // The signature is checked against the per-app fields before the root overrides
                // are merged, so a badly signed entry never reaches callers.
                if (!verify(app, versionInfo)) return@withContext null

                // Top-level "force" and "changelog" entries override the per-app values.
                val rootForce = (root["force"] as? JsonPrimitive)
                    ?.content
                    ?.toBooleanStrictOrNull()

                // A JSON null gives null here and keeps the per-app changelog, but an empty string
                // is not null and does override it.
                val rootChangelog = (root["changelog"] as? JsonPrimitive)
                    ?.contentOrNull

                versionInfo.copy(
                    force = rootForce ?: versionInfo.force,
                    changelog = rootChangelog ?: versionInfo.changelog
                )
            } catch (_: Throwable) {
                // Network, parse, decode and cast errors all end here, so callers cannot tell a
                // failure from a missing entry.
                null
            }
        }
    }

    /**
     * Returns null once a browser activity starts, otherwise a message. Candidates are the entry's
     * URL (or the fallback if it is blank), then the fallback, with duplicates and blanks dropped.
     * With downloadUrl "A" and fallback "B", it tries A, then B. With a blank downloadUrl, it
     * tries B only once.
     */
    fun openDownloadPage(context: Context, info: AppVersionInfo): String? {
        val downloadUrl = info.downloadUrl.ifBlank { DEFAULT_DOWNLOAD_URL }

        // Reached only when both the entry URL and the fallback are blank.
        if (downloadUrl.isBlank()) {
            return "更新地址缺失，请稍后重试"
        }

        var lastError: String? = null

        for (url in listOf(downloadUrl, DEFAULT_DOWNLOAD_URL).distinct().filter { it.isNotBlank() }) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    // Starting an activity from a context that is not an Activity requires a new
                    // task, and context here may be an application context.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                return null
            } catch (_: ActivityNotFoundException) {
                // Each failure overwrites lastError, so the returned message describes the last
                // URL tried.
                lastError = "没有找到可用的浏览器，请手动访问 $url"
            } catch (error: Exception) {
                lastError = "无法打开下载页面：${error.message ?: error::class.java.simpleName}"
            }
        }

        return lastError ?: "无法打开下载页面"
    }

    /**
     * True only if the signature decodes and verifies against UPDATE_PUBLIC_KEY; any exception
     * from Base64 decoding, key parsing or verification becomes false.
     */
    private fun verify(app: String, info: AppVersionInfo): Boolean {
        return runCatching {
            // runCatching is inline, so this return leaves verify itself and skips the crypto
            // work.
            if (info.signature.isBlank() || UPDATE_PUBLIC_KEY.isBlank()) return false

            // Signed payload: the newline-joined version fields.
            val payload = listOf(
                app,
                info.latestVersionCode.toString(),
                info.latestVersionName,
                info.downloadUrl,
                info.sha256,
                info.minSupportedVersionCode.toString()
            ).joinToString("\n")

            val keyBytes = Base64.decode(UPDATE_PUBLIC_KEY, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("EC")
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes))
            // SHA256withECDSA expects the signature in ASN.1 DER form, so the manifest's Base64
            // signature must decode to DER bytes.
            val signature = Signature.getInstance("SHA256withECDSA")

            signature.initVerify(publicKey)
            // For app "x", code 12, name "1.2", url "u", sha256 "h" and minimum 10, the signed
            // bytes are the UTF-8 of "x\n12\n1.2\nu\nh\n10". The field order must match the signer
            // exactly.
            signature.update(payload.toByteArray(Charsets.UTF_8))
            signature.verify(Base64.decode(info.signature, Base64.DEFAULT))
        }.getOrDefault(false)
    }
}

/*
 * Shows a prompt for a newer version described by AppVersionInfo, with its changelog, a note on
 * downloading through the browser, and action buttons. The confirm button calls
 * AppUpdateChecker.openDownloadPage and takes the string it returns as an error to display. A null
 * return closes the dialog through onDismiss. The force flag decides whether the dialog can be
 * dismissed in any other way.
 */
/**
 * 更新提示弹窗。
 *
 * 强制更新时不显示「稍后再说」，点击外部也不会关闭；
 * 打开下载地址失败时在弹窗内显示原因。
 */
@Composable
fun AppUpdateDialog(info: AppVersionInfo, currentCode: Int, onDismiss: () -> Unit) {
    // Read during composition so the click lambda can pass it to openDownloadPage.
    val context = LocalContext.current
    // Set on each confirm tap from openDownloadPage's return value, so a later successful tap
    // clears an earlier message; remember keeps it across recompositions.
    var error by remember { mutableStateOf<String?>(null) }

    // onDismissRequest fires on a back press as well as on an outside tap, so a forced update
    // ignores both.
    AlertDialog(
        onDismissRequest = {
            if (!info.force) onDismiss()
        },
        title = { Text("发现新版本 ${info.latestVersionName}") },
        text = {
            Column(modifier = androidx.compose.ui.Modifier.padding(top = 4.dp)) {
                // A blank or whitespace-only changelog falls back to the default line.
                Text(
                    text = info.changelog.ifBlank { "修复已知问题，建议更新" }
                )
                Spacer(androidx.compose.ui.Modifier.height(10.dp))

                Text(
                    text = "点击「立即更新」会在浏览器中打开安装包下载地址，下载完成后按系统提示安装。",
                    style = MaterialTheme.typography.bodySmall
                )

                // The `?: ""` below only satisfies the nullable type, since this branch needs
                // error to be non-null.
                if (error != null) {
                    Spacer(androidx.compose.ui.Modifier.height(8.dp))
                    Text(error ?: "", style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    error = AppUpdateChecker.openDownloadPage(context, info)
                    if (error == null) onDismiss()
                }
            ) {
                Text("立即更新")
            }
        },
        dismissButton =
            if (!info.force) {
                {
                    // Calls onDismiss directly, without going through openDownloadPage or touching
                    // the error state.
                    TextButton(onClick = onDismiss) {
                        Text("稍后再说")
                    }
                }
            } else {
                // When force is set, a successful confirm is the only path that calls onDismiss.
                null
            }
    )
}
