package com.kn92.cet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kn92.cet.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Properties

/**
 * Starts the pay bridge in Robolectric, calls the `cet/app_pay` channel as Dart would and prints each
 * reply, then delivers an unpaid WeChat pay response to a WXPayEntryActivity and prints what reaches the
 * waiting result. Run: `mvn -B test -Dtest=PayBridgeStart`
 */
@RunWith(PayRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class PayBridgeStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("started ${activity.componentName.flattenToShortString()} in package ${activity.packageName}")
        val pay = mapOf(
            "appId" to "wx0123456789abcdef", "partnerId" to "1900000109", "prepayId" to "wx20141027200939552265",
            "nonceStr" to "5K8264ILTKCH16CQ", "timeStamp" to 1700000000, "sign" to "C380BEC2BFD727A4B6845133519F3AD6",
        )
        val calls = listOf(
            "isWechatInstalled" to null, "wechatPay" to pay, "wechatPay" to pay - "prepayId",
            "wechatPay" to pay + ("timeStamp" to "abc"), "openMiniProgram" to null,
        )
        for ((method, arguments) in calls) {
            println("Dart -> $method $arguments\n  <- ${callDart(activity, method, arguments)}")
        }
        // WeChat being absent, no pay call waits here: park one as a sent pay call would.
        MainActivity.pendingResult = DartReply { println("waiting result <- $it") }
        // A stand-in pays nothing: WeChat answers that the user cancelled (errCode -2).
        val response = payResponse(WXPayEntryActivity::class.java, -2, null)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, response).setup()
        println("WXPayEntryActivity finishing: ${entry.get().isFinishing}")
    }
}

/**
 * Runs a test class as the pay bridge, a program of its own: Robolectric reads it from
 * target/android/pay.ap_ (aapt over src/pay/AndroidManifest.xml, in tools/android-prepare.sh)
 * instead of the user app of test_config.properties. Its classes also take
 * `@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])`: the open SDK ships Java 7 classes
 * without stack map frames, which Robolectric writes when it instruments them.
 */
class PayRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getBuildSystemApiProperties() = Properties().apply {
        setProperty("android_merged_manifest", "src/pay/AndroidManifest.xml")
        setProperty("android_resource_apk", "target/android/pay.ap_")
    }
}

/** A Dart-side reply, as text. */
class DartReply(private val onReply: (String) -> Unit) : MethodChannel.Result {
    override fun success(result: Any?) = onReply("success($result)")
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
        onReply("error($errorCode, $errorMessage)")
    override fun notImplemented() = onReply("notImplemented")
}

/** Plays Dart's part: one method call on the pay channel of [activity]'s engine, and its reply. */
fun callDart(activity: MainActivity, method: String, arguments: Any?): String {
    var reply = "no reply"
    activity.flutterEngine.dartExecutor.binaryMessenger
        .send(MainActivity.CHANNEL, MethodCall(method, arguments), DartReply { reply = it })
    return reply
}

/** Plays WeChat's part: the intent the open SDK's channel sends [entry] with a pay response. */
fun payResponse(entry: Class<out Activity>, errCode: Int, errStr: String?): Intent {
    val app = RuntimeEnvironment.getApplication()
    val bundle = Bundle()
    PayResp().apply { this.errCode = errCode; this.errStr = errStr }.toBundle(bundle)
    bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
    MMessageActV2.send(app, MMessageActV2.Args().apply {
        targetPkgName = app.packageName
        targetClassName = entry.name
        content = "weixin://pay"
        this.bundle = bundle
    })
    return shadowOf(app).nextStartedActivity
}
