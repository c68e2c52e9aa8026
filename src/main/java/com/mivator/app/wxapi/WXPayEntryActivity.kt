/*
 * Handles WeChat callback intents in this package: the SDK decodes each one and calls onResp,
 * which passes pay results to MainActivity.onWechatResp and closes the activity.
 */
package com.mivator.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.kn92.cet.MainActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance gets the newer intent here, and setIntent keeps getIntent in step
        // before it is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Completes the Dart pay call waiting in MainActivity, if there is one.
            MainActivity.onWechatResp(resp.errCode, resp.errStr)
        }
        finish()
    }
}
