package com.dortaren.user

import android.content.Context

private const val PREFS = "dortaren_channel"
private const val KEY_CODE = "code"

/** The channel code bound to this install, or "" while none is bound. */
fun boundChannelCode(context: Context): String =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CODE, "").orEmpty()

/** Binds [code] once: a code already bound stays. */
fun bindChannelCode(context: Context, code: String) {
    if (boundChannelCode(context).isNotEmpty()) return
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CODE, code).apply()
}
