package com.dortaren.core.update

import kotlinx.serialization.Serializable

/**
 * 版本信息模型
 */
@Serializable
data class AppVersionInfo(
    /** 最新版本号（versionCode） */
    val latestVersionCode: Int = 0,
    /** 最新版本名 */
    val latestVersionName: String = "",
    /** APK 下载地址 */
    val downloadUrl: String = "",
    /** 安装包 SHA-256 哈希 */
    val sha256: String = "",
    /** 是否强制更新 */
    val force: Boolean = false,
    /** 最低可用版本号 */
    val minSupportedVersionCode: Int = 0,
    /** 签名 */
    val signature: String = "",
    /** 更新日志 */
    val changelog: String = "",
)
