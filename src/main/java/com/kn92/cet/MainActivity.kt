/*
 * Bridges Flutter to the WeChat pay SDK over the cet/app_pay method channel.
 * configureFlutterEngine creates the SDK handle and routes calls: the install check answers at
 * once, while a pay call checks its arguments, builds a PayReq and parks the Flutter result in the
 * static pendingResult. The answer comes later, when a WeChat pay entry activity passes the SDK
 * response to onWechatResp, which hands errCode and errStr back to Dart. There is one slot, so a
 * newer pay call takes it over, after answering the result that was waiting with PAY_REPLACED.
 */
package com.kn92.cet

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import kotlin.jvm.JvmStatic

class MainActivity : FlutterActivity() {
    /**
     * Null until configureFlutterEngine runs, and the handlers treat null as WeChat being
     * unavailable.
     */
    private var wxApi: IWXAPI? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        wxApi =
            WXAPIFactory.createWXAPI(applicationContext, null, true)

        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL)
            .setMethodCallHandler { call, result ->
                when (call.method) {
                    "isWechatInstalled" -> {
                        // A null handle gives false rather than an error, since null == true is
                        // false.
                        result.success(wxApi?.isWXAppInstalled == true)
                    }

                    "wechatPay" -> {
                        // Completes later through pendingResult, or at once with an error.
                        handleWechatPay(call.arguments, result)
                    }

                    else -> {
                        result.notImplemented()
                    }
                }
            }
    }

    private fun handleWechatPay(args: Any?, result: MethodChannel.Result) {
        // Arguments that are not a map become null, so every field below reads as absent and the
        // call ends with INVALID_ARGS.
        val map = args as? Map<*, *>
        // A missing or empty appId falls back to DEFAULT_WECHAT_APP_ID; packageValue is the only
        // other field with a fallback.
        val appId = map?.get("appId")?.toString()?.takeIf { it.isNotEmpty() } ?: DEFAULT_WECHAT_APP_ID
        val partnerId = map?.get("partnerId")?.toString()
        val prepayId = map?.get("prepayId")?.toString()
        // Only a missing key gets Sign=WXPay; an empty string from Dart is kept as is.
        val packageValue = map?.get("packageValue")?.toString() ?: "Sign=WXPay"
        val nonceStr = map?.get("nonceStr")?.toString()
        // The timestamp may arrive either as a number or as a numeric string.
        val timeStamp = when (val timeRaw = map?.get("timeStamp")) {
            is Number -> timeRaw.toLong()
            else -> map?.get("timeStamp")?.toString()?.toLongOrNull()
        }
        val sign = map?.get("sign")?.toString()

        // A timeStamp such as 1700000000 passes whether it is sent as an Int or as the string
        // "1700000000", but "abc" parses to null and fails here.
        if (appId.isEmpty() ||
            partnerId.isNullOrEmpty() ||
            prepayId.isNullOrEmpty() ||
            nonceStr.isNullOrEmpty() ||
            timeStamp == null ||
            sign.isNullOrEmpty()
        ) {
            result.error("INVALID_ARGS", "缺少微信调起参数（appId/partnerId/prepayId/nonceStr/timeStamp/sign）", null)
            return
        }

        // Copied to a local so the null check smart-casts for the calls below.
        val api = wxApi
        if (api == null || !api.isWXAppInstalled) {
            result.error("WECHAT_NOT_INSTALLED", "未安装微信或微信初始化失败", null)
            return
        }

        // The appId from this call is registered, so a per-call id from Dart is the one used for
        // this request.
        api.registerApp(appId)
        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = packageValue
            this.nonceStr = nonceStr
            // PayReq takes the timestamp as text, so the parsed Long is turned back into decimal,
            // e.g. 1700000000.
            this.timeStamp = timeStamp.toString()
            this.sign = sign
        }

        // Set before sendReq so that a response reaching onWechatResp finds this result to
        // complete. A result still waiting from an earlier call is answered first, so its Dart
        // future ends instead of hanging.
        pendingResult?.error("PAY_REPLACED", "已有新的微信支付请求，本次结果不再回传", null)
        pendingResult = result
        val ok = api.sendReq(req)
        // On a failed send the slot is cleared before the error reply, so a later onWechatResp
        // cannot answer the same result a second time.
        if (!ok) {
            pendingResult = null
            result.error("SEND_FAILED", "微信调起失败，请检查开放平台应用配置与签名", null)
        }
    }

    companion object {
        const val CHANNEL = "cet/app_pay"
        const val DEFAULT_WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        // Result waiting for the WeChat pay response.
        @JvmStatic
        var pendingResult: MethodChannel.Result? = null

        /**
         * Reads and clears the slot before replying, so a repeated response is ignored instead of
         * replying twice to one Flutter result, and with nothing pending it does nothing. A null
         * errStr reaches Dart as an empty string.
         */
        @JvmStatic
        fun onWechatResp(errCode: Int, errStr: String?) {
            val pending = pendingResult
            pendingResult = null
            pending?.success(
                mapOf(
                    "errCode" to errCode,
                    "errStr" to (errStr ?: ""),
                ),
            )
        }
    }
}
