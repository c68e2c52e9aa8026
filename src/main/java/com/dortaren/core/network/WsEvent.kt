/*
 * Holds a socket event's type and JSON payload, with readers that fall back instead of failing.
 */
package com.dortaren.core.network

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

data class WsEvent(val type: String, val data: JsonObject) {
  /**
   * A missing, null or non-integer value such as "1.5" returns default.
   */
  fun int(key: String, default: Int = 0): Int = data[key]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: default

  /**
   * A missing or JSON-null value gives "".
   */
  fun text(key: String): String = data[key]?.jsonPrimitive?.contentOrNull.orEmpty()
}
