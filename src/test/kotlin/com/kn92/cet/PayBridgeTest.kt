/*
 * Checks the pay bridge's Flutter method channel and its WeChat pay entry activities under
 * PayRunner, with the WeChat open SDK classes instrumented. callDart plays the Dart side and
 * payResponse builds the intent WeChat would send. Each assertion reads the text that DartReply
 * records.
 */
package com.kn92.cet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(PayRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class PayBridgeTest {
    @Test
    fun channelAnswersDartCalls() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pay = mapOf(
            "appId" to "wx01", "partnerId" to "1900000109", "prepayId" to "wx2014",
            "nonceStr" to "5K8264", "timeStamp" to "1700000000", "sign" to "C380",
        )
        // WeChat is absent under Robolectric, so a complete pay map gets past validation only to
        // fail with WECHAT_NOT_INSTALLED. A missing nonceStr or a non-numeric timeStamp is
        // rejected earlier, with INVALID_ARGS.
        assertEquals("success(false)", callDart(activity, "isWechatInstalled", null))
        assertTrue(callDart(activity, "wechatPay", pay - "nonceStr").startsWith("error(INVALID_ARGS,"))
        assertTrue(callDart(activity, "wechatPay", pay + ("timeStamp" to "abc")).startsWith("error(INVALID_ARGS,"))
        assertTrue(callDart(activity, "wechatPay", pay).startsWith("error(WECHAT_NOT_INSTALLED,"))
        assertEquals("notImplemented", callDart(activity, "refund", null))
    }

    @Test
    fun payResponseCompletesWaitingResultOnce() {
        val cases = listOf(
            Triple(com.kn92.cet.wxapi.WXPayEntryActivity::class.java, "用户取消", "success({errCode=-2, errStr=用户取消})"),
            Triple(com.mivator.app.wxapi.WXPayEntryActivity::class.java, null, "success({errCode=-2, errStr=})"),
        )
        for ((entry, errStr, expected) in cases) {
            val replies = mutableListOf<String>()
            MainActivity.pendingResult = DartReply { replies += it }
            val controller = Robolectric.buildActivity(entry, payResponse(entry, -2, errStr)).setup()
            // A second response, with errCode 0, must not reply again: the waiting result gets one
            // reply only.
            controller.newIntent(payResponse(entry, 0, "second"))
            assertEquals(listOf(expected), replies)
            assertTrue(controller.get().isFinishing)
        }
    }
}
