/*
 * Stands in for the backend's sign-in: image captchas (a random code drawn into a PNG, kept per
 * captchaId and good for one check), the phone login that creates the user on first login
 * (keeping its invite code) and answers with real tokens, and the signed-in user's profile.
 */
package com.dortaren.stub

import com.dortaren.core.model.Captcha
import com.dortaren.core.model.LoginResult
import com.dortaren.core.model.UserLoginReq
import com.dortaren.core.model.UserProfile
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

class StubAuth {
    /** captchaId → its code, until a login checks it. */
    val captchas = ConcurrentHashMap<String, String>()
    @Volatile var lastCaptchaId = ""
    /** Lifetime of the access tokens a login issues. */
    @Volatile var accessTtlSeconds = 7200L
}

val StubServer.auth: StubAuth get() = area("auth") { StubAuth() }

/** The code of the captcha issued last. */
fun StubServer.lastCaptchaCode(): String = auth.captchas[auth.lastCaptchaId].orEmpty()

fun StubServer.installAuth() {
    val random = SecureRandom()
    route("GET", "/api/v1/auth/captcha") {
        val code = (1..4).joinToString("") { random.nextInt(10).toString() }
        val id = UUID.randomUUID().toString()
        auth.captchas[id] = code
        auth.lastCaptchaId = id
        okOf(Captcha(captchaId = id, image = "data:image/png;base64," + Base64.getEncoder().encodeToString(captchaPng(code))))
    }
    route("POST", "/api/v1/auth/login") { call ->
        val req = call.body<UserLoginReq>()
        if (req.phone.isBlank()) return@route fail(1001, "请输入手机号")
        if (!req.agreementAgreed) return@route fail(1001, "请先同意用户协议")
        val code = auth.captchas.remove(req.captchaId)
        if (code == null || code != req.captchaCode.trim()) return@route fail(1002, "验证码错误")
        val user = users.values.firstOrNull { it.phone == req.phone }
            ?: addUser(req.phone).also { it.inviteCode = req.inviteCode }
        val (access, refresh) = issueTokens(user.uid, auth.accessTtlSeconds)
        okOf(LoginResult(token = access, uid = user.uid.toString(), refreshToken = refresh, nickname = user.nickname))
    }
    route("GET", "/api/v1/user/profile") { call ->
        val user = call.user()
        okOf(UserProfile(uid = user.uid.toString(), phone = user.phone, nickname = user.nickname, avatar = user.avatar))
    }
}

private fun captchaPng(code: String): ByteArray {
    val image = BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply {
        color = Color.WHITE
        fillRect(0, 0, 120, 40)
        color = Color.DARK_GRAY
        font = Font(Font.MONOSPACED, Font.BOLD, 28)
        drawString(code, 18, 30)
        dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
