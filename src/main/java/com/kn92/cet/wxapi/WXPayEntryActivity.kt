/*
 * Receives the results WeChat sends back to the app: the SDK parses each launching intent and
 * calls onResp, which forwards pay results to MainActivity.onWechatResp and then closes the
 * activity.
 */
package com.kn92.cet.wxapi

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
        // Stores the new intent so getIntent matches the one being handled when the activity is
        // reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Other response types are dropped, but the activity still finishes.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            MainActivity.onWechatResp(resp.errCode, resp.errStr)
        }
        finish()
    }
}
