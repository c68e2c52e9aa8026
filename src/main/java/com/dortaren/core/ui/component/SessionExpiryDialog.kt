/*
 * Asks the user to log in again after the session expires; the single confirm button calls
 * onRelogin, and there is no dismiss button.
 */
package com.dortaren.core.ui.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * 登录状态失效弹窗，只提供"重新登录"一个按钮。
 */
@Composable
fun SessionExpiryDialog(
    onRelogin: () -> Unit,
    // 弹窗被请求关闭时回调
    onDismiss: () -> Unit = {},
) {
    // onDismissRequest, raised by a back press or an outside tap, only forwards to onDismiss; with
    // the default no-op the dialog stays shown until the caller hides it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onRelogin) {
                Text("重新登录")
            }
        },
        dismissButton = null,
        title = {
            Text(
                text = "登录状态失效",
                style = MaterialTheme.typography.titleMedium,
            )
        },
        text = {
            Text(
                text = "登录认证已过期，请重新登录后继续使用。",
                style = MaterialTheme.typography.bodyMedium,
            )
        },
    )
}
