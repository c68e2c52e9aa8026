package com.dortaren.core.config

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandNameStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun nameIsTrimmedAndNeverCleared() {
        BrandNameStore(context).save("  Live ")
        BrandNameStore(context).save("   ")
        assertEquals("Live", BrandNameStore(context).last())
    }

    @Test
    fun colorIsNormalizedAndInvalidClearsIt() {
        val store = BrandNameStore(context)
        store.saveColor(" #ff00aa ")
        assertEquals("#FF00AA", BrandNameStore(context).lastColor())
        store.saveColor("#FFF")
        assertEquals("", BrandNameStore(context).lastColor())
    }
}
