/*
 * Splash screen that shows the stored brand name, or "DortaRen" when that is blank. The name is
 * drawn in the stored color, or in the theme's primary color when the stored value doesn't parse.
 * onFinish is called once LaunchAdViewModel reports that its bootstrap load has ended.
 */
package com.dortaren.user

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortaren.core.ui.theme.toColorOrNull

@Composable
fun SplashScreen(onFinish: () -> Unit, vm: LaunchAdViewModel = hiltViewModel()) {
    val done by vm.done.collectAsState()
    // Keyed on done, so the effect reruns when done flips to true and calls onFinish once from
    // there.
    LaunchedEffect(done) { if (done) onFinish() }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // brandName and brandColor are getters on the store, read at each recomposition rather
        // than observed as state.
        Text(
            text = vm.brandName.ifBlank { "DortaRen" },
            style = MaterialTheme.typography.headlineMedium,
            color = vm.brandColor.toColorOrNull() ?: MaterialTheme.colorScheme.primary,
        )
    }
}
