/*
 * Picks READ_PHONE_NUMBERS on API 26 and above and READ_PHONE_STATE below that. It checks the
 * grant once, and requests the permission on first composition if it is missing. The grant state
 * it returns recomposes callers when the dialog answers.
 */
package com.dortaren.core.phone

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun rememberPhoneNumberPermission(onResult: (Boolean) -> Unit = {}): Boolean {
  val context = LocalContext.current
  val permission = remember {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Manifest.permission.READ_PHONE_NUMBERS
    else Manifest.permission.READ_PHONE_STATE
  }
  // The check runs only when this enters composition, so a grant changed in settings later is not
  // seen here.
  val granted = remember { mutableStateOf(isGranted(context, permission)) }
  val launcher =
    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { value ->
      granted.value = value
      onResult(value)
    }

  // Runs once per entry into composition, so onResult fires once: true at once if already granted,
  // otherwise with the dialog's answer via the launcher callback.
  LaunchedEffect(Unit) {
    if (!granted.value) launcher.launch(permission) else onResult(true)
  }

  return granted.value
}

private fun isGranted(context: Context, permission: String): Boolean =
  ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
