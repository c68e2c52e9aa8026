/*
 * Hosts the provider's view in Compose at full size, creating it with createView and releasing it
 * with releaseView when the AndroidView leaves composition. previewAspect is collected only to log
 * each change and never sizes the view.
 */
package com.dortaren.core.live

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun LivePreviewSurface(viewProvider: LiveViewProvider, modifier: Modifier = Modifier) {
    val aspect by viewProvider.previewAspect.collectAsState()
    LaunchedEffect(aspect) {
        Log.i("LivePreview", "aspect=$aspect（视图固定 fillMaxSize，等比由 GL Adjust 处理）")
    }
    AndroidView(
        factory = { ctx: Context -> viewProvider.createView(ctx) },
        modifier = modifier.fillMaxSize(),
        onRelease = { viewProvider.releaseView() },
    )
}
