/*
 * Holds two composable lambdas stored once in this object, each rendering one fixed text in a
 * RowScope.
 */
package com.dortaren.core.update

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Compose 单例 lambda 容器
object ComposableSingletonsAppUpdateCheckerKt {
    /**
     * Every read returns the same lambda instance.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text("\u7a0d\u540e")
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text("\u7acb\u5373\u66f4\u65b0")
    }
}
