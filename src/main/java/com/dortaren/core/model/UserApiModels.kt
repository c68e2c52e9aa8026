/*
 * Bodies and replies of UserApi endpoints that no screen of the app uses yet: declared so the
 * interface compiles, with no fields until a caller needs them.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable class FeedbackReq

@Serializable class FollowTargetReq

@Serializable class Notify

@Serializable class NotifyReadReq

@Serializable class NotifySetting

@Serializable class NotifySettingReq

@Serializable class NotifyUnreadCount

@Serializable class RecommendCreator
