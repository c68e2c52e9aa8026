/*
 * Shows a prompt for a newer version described by AppVersionInfo, with its changelog, a note on
 * downloading through the browser, and action buttons. The confirm button calls
 * AppUpdateChecker.openDownloadPage and takes the string it returns as an error to display. A null
 * return closes the dialog through onDismiss. The force flag decides whether the dialog can be
 * dismissed in any other way.
 */
package com.dortaren.core.update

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

/**
 * 更新提示弹窗。
 *
 * 强制更新时不显示「稍后再说」，点击外部也不会关闭；
 * 打开下载地址失败时在弹窗内显示原因。
 */
@Composable
fun AppUpdateDialog(info: AppVersionInfo, currentCode: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Set on each confirm tap from openDownloadPage's return value, so a later successful tap
    // clears an earlier message; remember keeps it across recompositions.
    var error by remember { mutableStateOf<String?>(null) }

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
