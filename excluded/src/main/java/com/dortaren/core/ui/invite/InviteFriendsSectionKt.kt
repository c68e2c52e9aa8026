/*
 * Renders the invited-friends section of a Compose list and a detail panel with one friend's
 * recharge and commission breakdown. inviteFriendsItems adds a header with a total and optional
 * summary stats, then either one empty-state message or one InviteFriendRowItem per friend, whose
 * tap reports the friend's uid to onOpenFriend. InviteFriendDetailSheet hands onDismiss and its
 * content to D1_2.a: a message while detail is null, otherwise a header, a row of StatCell values,
 * and a list that InviteFriendDetailRows fills with InviteFriendFlowRow entries. Every composable
 * here takes a composer and a changed bitmask, may skip its body, and ends by storing a lambda in
 * scope.d that calls it again with the same arguments. Times are shown through formatInviteTime in
 * the Asia/Shanghai zone.
 */
package com.dortaren.core.ui.invite

import C.e_2

import C0.i_2

import N.D1_2
import N.P2_2
import N.U2_2
import N.V2_2

import P1.q_2

import R.m_2
import R.n_2
import R.r_2

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2

import com.dortaren.core.model.InviteFriend
import com.dortaren.core.model.InviteFriendDetail
import com.dortaren.core.model.InviteFriendPage
import com.dortaren.core.model.InviteFriendRow
import com.dortaren.core.ui.theme.ColorKt
import com.dortaren.core.ui.theme.DortaRenText

import com.dortaren.user.ModifierExt

import d0.b_2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import k0.N_2

import q.s_2

import t3.l_2

import v.U_2
import v.k_2
import v.u_2
import v.w_2

/**
 * Renders an avatar at the given size: the avatar string goes to q_2.c when l_2.a0(avatar) is
 * false, otherwise an initial is drawn. Each parameter owns one slot in changed (6, 48, 384). When
 * the caller leaves a slot at zero, the h or e check fills it, so avatar gives 4 or 2, nickname 32
 * or 16, and size 256 or 128.
 */
private fun InviteAvatar(avatar: String, nickname: String, size: Float, composer: n_2, changed: Int) {
    var dirty = changed
    val composerImpl = composer as r_2
    composerImpl.d0(2119986962)
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(avatar)) 4 else 2) or changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.h(nickname)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.e(size)) 256 else 128)
    }
    // 147 is 128+16+2+1. dirty matches 146 only when the slots hold 2, 16 and 128 and bit 1 is
    // clear. Only then, and only if G also returns true, does V stand in for the whole body.
    if ((dirty and 147) == 146 && composerImpl.G()) composerImpl.V() else {
        val hasAvatar = !l_2.a0(avatar)
        val clipped = ModifierExt.clip(d_2.l(d0.l_2.b, size), e_2.a)
        if (hasAvatar) {
            // Each branch sits between b0, with its own key, and s(false). Keep that pairing
            // intact when editing either branch.
            composerImpl.b0(202742337)
            // dirty and 14 forwards only the avatar slot, since avatar is the first argument of
            // q_2.c; 48 is ORed in on top.
            q_2.c(avatar, null, androidx.compose.foundation.a_2.b(clipped, N_2.c(536870911), N_2.a), null, composerImpl, dirty and 14 or 48, 4088)
            composerImpl.s(false)
        } else {
            // No avatar: a tinted circle with the nickname's first letter
            composerImpl.b0(202997281)
            val boxModifier = androidx.compose.foundation.a_2.b(clipped, N_2.c(866618362), N_2.a)
            val measurePolicy = v.p_2.e(b_2.l, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val materialized = d0.a_2.d(composerImpl, boxModifier)
            val factory = i_2.b
            // Building a node requires the composer's a field to be an R.e_2. If it is not,
            // R.d_2.M runs and a NullPointerException is thrown before f0.
            if (composerImpl.a !is R.e_2) {
                R.d_2.M()
                throw NullPointerException()
            }
            // This sequence recurs for every node in the file. f0 comes first, then n with the
            // factory when O is true or o0 otherwise. Y then writes the policy, the local map and
            // the modifier through the i_2 members. A matching s(true) closes the node after its
            // children.
            composerImpl.f0()
            if (composerImpl.O) {
                composerImpl.n(factory)
            } else {
                composerImpl.o0()
            }
            R.d_2.Y(composerImpl, measurePolicy, i_2.e)
            R.d_2.Y(composerImpl, localMap, i_2.d)
            val setCompositeKeyHash = i_2.f
            // The hash write through a_2.q runs only when O is true or Q returns a value other
            // than the P captured above.
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                android.support.v4.media.session.a_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            R.d_2.Y(composerImpl, materialized, i_2.c)
            // The initial comes from l_2.w0 and l_2.x0 applied to the nickname. When l_2.a0 holds
            // for that result, '?' is used instead. Locale.ROOT keeps the uppercasing independent
            // of the device locale.
            val firstChar = l_2.w0(1, l_2.x0(nickname).toString())
            val initial = (if (l_2.a0(firstChar)) "?" else firstChar).uppercase(Locale.ROOT)
            P2_2.b(initial, null, ColorKt.getBrandPurple(), 0L, null, Q0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getCaption(), composerImpl, 196992, 1572864, 65498)
            // The first s(true) closes the box node and the following s(false) closes the b0 group
            // of this branch.
            composerImpl.s(true)
            composerImpl.s(false)
        }
    }
    // Runs for both the skipped and the rendered path. The stored lambda passes the original
    // arguments and changed or 1, through R.d_2.c0.
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            InviteAvatar(avatar, nickname, size, restartComposer, R.d_2.c0(changed or 1))
        }
    }
}

/**
 * Shows nothing while visible is false. Otherwise the content shows a message while detail is null
 * and the full breakdown once detail is present. loading is read only to choose that message, so
 * it has no effect once detail arrives. Slots: visible 6, detail 48, loading 384, onDismiss 3072;
 * detail and onDismiss are checked with j, the flags with i.
 */
fun InviteFriendDetailSheet(visible: Boolean, detail: InviteFriendDetail?, loading: Boolean, onDismiss: () -> Unit, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(-1310371933)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.i(visible)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.j(detail)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.i(loading)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        dirty = dirty or (if (composerImpl.j(onDismiss)) 2048 else 1024)
    }
    // 1171 is 1024+128+16+2+1. All four slots must hold their low value (1170) and bit 1 must be
    // clear before G is consulted.
    if ((dirty and 1171) == 1170 && composerImpl.G()) composerImpl.V() else {
        // This returns before the shared registration at the end of the function, so the hidden
        // path stores its own lambda in scope.d first. Without it, that path would leave scope.d
        // unset.
        if (!visible) {
            val hiddenScope = composerImpl.w()
            if (hiddenScope != null) {
                hiddenScope.d = { restartComposer: n_2, _: Int ->
                    InviteFriendDetailSheet(visible, detail, loading, onDismiss, restartComposer, R.d_2.c0(changed or 1))
                }
            }
            return
        }
        // The content lambda is wrapped by Z.f_2.b with key 2085961024, and D1_2.f(true, ...) is
        // rebuilt on every call. The trailing argument, dirty shr 9 and 14, moves the onDismiss
        // slot down to the first slot, because onDismiss is the first argument of D1_2.a: 2048
        // becomes 4 and 1024 becomes 2.
        D1_2.a(onDismiss, null, D1_2.f(true, composerImpl, 6, 2), 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null, Z.f_2.b(2085961024, sheet@{ sheetScope: w_2, sheetComposer: n_2, sheetChanged: Int ->
            val sheetImpl = sheetComposer as r_2
            // The content has its own skip test: when sheetChanged and 17 equals 16 and G is true,
            // V stands in for everything below.
            if ((sheetChanged and 17) == 16 && sheetImpl.G()) {
                sheetImpl.V()
                return@sheet
            }
            sheetImpl.b0(-578975108)
            val modifier = d0.l_2.b
            val applier = sheetImpl.a
            // A null detail covers both an in-flight load and a failed one. The b0 group opened
            // above is closed by s(false) before this branch returns, and by the s(false) after
            // the branch on the other path.
            if (detail == null) {
                val boxModifier = androidx.compose.foundation.layout.a_2.k(d_2.b(modifier, 1.0f), 0.0f, 48f, 1)
                val boxPolicy = v.p_2.e(b_2.l, false)
                val boxHash = sheetImpl.P
                val boxLocals = sheetImpl.o()
                val boxMaterialized = d0.a_2.d(sheetImpl, boxModifier)
                val factory = i_2.b
                if (applier !is R.e_2) {
                    R.d_2.M()
                    throw NullPointerException()
                }
                sheetImpl.f0()
                if (sheetImpl.O) {
                    sheetImpl.n(factory)
                } else {
                    sheetImpl.o0()
                }
                R.d_2.Y(sheetImpl, boxPolicy, i_2.e)
                R.d_2.Y(sheetImpl, boxLocals, i_2.d)
                val setHash = i_2.f
                if (sheetImpl.O || sheetImpl.Q() != boxHash) {
                    android.support.v4.media.session.a_2.q(boxHash, sheetImpl, boxHash, setHash)
                }
                R.d_2.Y(sheetImpl, boxMaterialized, i_2.c)
                // The first text reads "Loading…" and the second "Load failed, please retry".
                // Which one appears depends only on loading.
                val msg = if (loading) "加载中…" else "加载失败，请重试"
                P2_2.b(msg, null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getCaption(), sheetImpl, 384, 1572864, 65530)
                sheetImpl.s(true)
                sheetImpl.s(false)
                return@sheet
            }
            sheetImpl.s(false)
            // From here on detail is non-null. An outer column holds the header row, the stats
            // row, the rows label and the list, in that order, and is closed by the last s(true)
            // of the lambda.
            val columnModifier = androidx.compose.foundation.layout.a_2.k(modifier, 16f, 0.0f, 2)
            val verticalArrangement = k_2.c
            val startAlignment = b_2.t
            val columnPolicy = u_2.a(verticalArrangement, startAlignment, sheetImpl, 0)
            val columnHash = sheetImpl.P
            val columnLocals = sheetImpl.o()
            val columnMaterialized = d0.a_2.d(sheetImpl, columnModifier)
            val factory = i_2.b
            // validApplier is computed once and reused by every nested node below, each of which
            // checks it before f0.
            val validApplier = applier is R.e_2
            if (!validApplier) {
                R.d_2.M()
                throw NullPointerException()
            }
            sheetImpl.f0()
            if (sheetImpl.O) {
                sheetImpl.n(factory)
            } else {
                sheetImpl.o0()
            }
            val setMeasurePolicy = i_2.e
            R.d_2.Y(sheetImpl, columnPolicy, setMeasurePolicy)
            val setLocals = i_2.d
            R.d_2.Y(sheetImpl, columnLocals, setLocals)
            val setHash = i_2.f
            if (sheetImpl.O || sheetImpl.Q() != columnHash) {
                android.support.v4.media.session.a_2.q(columnHash, sheetImpl, columnHash, setHash)
            }
            val setModifier = i_2.c
            R.d_2.Y(sheetImpl, columnMaterialized, setModifier)
            // The header row holds a 44 avatar, a 12 spacer and a weighted name column.
            val headerPolicy = U_2.a(k_2.a, b_2.r, sheetImpl, 48)
            val headerHash = sheetImpl.P
            val headerLocals = sheetImpl.o()
            val headerMaterialized = d0.a_2.d(sheetImpl, modifier)
            if (!validApplier) {
                R.d_2.M()
                throw NullPointerException()
            }
            sheetImpl.f0()
            if (sheetImpl.O) {
                sheetImpl.n(factory)
            } else {
                sheetImpl.o0()
            }
            R.d_2.Y(sheetImpl, headerPolicy, setMeasurePolicy)
            R.d_2.Y(sheetImpl, headerLocals, setLocals)
            if (sheetImpl.O || sheetImpl.Q() != headerHash) {
                android.support.v4.media.session.a_2.q(headerHash, sheetImpl, headerHash, setHash)
            }
            R.d_2.Y(sheetImpl, headerMaterialized, setModifier)
            // 384 fills both bits of the size slot, so InviteAvatar skips the e check for size and
            // compares only avatar and nickname.
            InviteAvatar(detail.avatar, detail.nickname, 44f, sheetImpl, 384)
            val gap = 12f
            v.c_2.b(sheetImpl, d_2.p(modifier, gap))
            // The weight is the constant 1.0, so this never throws. A weight edited to zero or
            // below would raise IllegalArgumentException here.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // fill is true, so the name column takes the width left over after the avatar and the
            // spacer.
            val weight = LayoutWeightElement(c3.g_2.x(1.0f, Float.MAX_VALUE), true)
            val nameColumnPolicy = u_2.a(verticalArrangement, startAlignment, sheetImpl, 0)
            val nameColumnHash = sheetImpl.P
            val nameColumnLocals = sheetImpl.o()
            val nameColumnMaterialized = d0.a_2.d(sheetImpl, weight)
            if (!validApplier) {
                R.d_2.M()
                throw NullPointerException()
            }
            sheetImpl.f0()
            if (sheetImpl.O) {
                sheetImpl.n(factory)
            } else {
                sheetImpl.o0()
            }
            R.d_2.Y(sheetImpl, nameColumnPolicy, setMeasurePolicy)
            R.d_2.Y(sheetImpl, nameColumnLocals, setLocals)
            if (sheetImpl.O || sheetImpl.Q() != nameColumnHash) {
                android.support.v4.media.session.a_2.q(nameColumnHash, sheetImpl, nameColumnHash, setHash)
            }
            R.d_2.Y(sheetImpl, nameColumnMaterialized, setModifier)
            val nickname = detail.nickname
            // When l_2.a0 holds for the nickname, detail.uid is shown instead.
            val displayName = if (l_2.a0(nickname)) detail.uid else nickname
            P2_2.b(displayName, null, ColorKt.getTextPrimary(), 0L, null, Q0.l_2.l, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, sheetImpl, 196992, 3120, 120794)
            // Bound friends see "绑定于 " ("bound at ") followed by formatInviteTime(bindAt), which
            // is a dash when bindAt is zero or negative. Unbound friends see a note that there is
            // no binding and the commission is historical.
            val bindText = if (detail.bound) android.support.v4.media.session.a_2.y("绑定于 ", formatInviteTime(detail.bindAt)) else "无绑定关系（历史返佣）"
            P2_2.b(bindText, null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), sheetImpl, 384, 1572864, 65530)
            // These close the name column and then the header row, in that order.
            sheetImpl.s(true)
            sheetImpl.s(true)
            v.c_2.b(sheetImpl, d_2.d(modifier, 14f))
            // gap (12) is reused here as the argument to e_2.a and as the vertical padding of the
            // stats row.
            val statsModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(ModifierExt.clip(d_2.b(modifier, 1.0f), e_2.a(gap)), N_2.c(268435455), N_2.a), 0.0f, gap, 1)
            val statsPolicy = U_2.a(k_2.e, b_2.q, sheetImpl, 6)
            val statsHash = sheetImpl.P
            val statsLocals = sheetImpl.o()
            val statsMaterialized = d0.a_2.d(sheetImpl, statsModifier)
            if (!validApplier) {
                R.d_2.M()
                throw NullPointerException()
            }
            sheetImpl.f0()
            if (sheetImpl.O) {
                sheetImpl.n(factory)
            } else {
                sheetImpl.o0()
            }
            R.d_2.Y(sheetImpl, statsPolicy, setMeasurePolicy)
            R.d_2.Y(sheetImpl, statsLocals, setLocals)
            if (sheetImpl.O || sheetImpl.Q() != statsHash) {
                android.support.v4.media.session.a_2.q(statsHash, sheetImpl, statsHash, setHash)
            }
            R.d_2.Y(sheetImpl, statsMaterialized, setModifier)
            // Amounts use String.format with the default locale and two decimals, so rechargeYuan
            // 12.5 shows ¥12.50. 390 fills the label and accent slots, leaving only value to be
            // compared inside StatCell.
            StatCell("累计充值", String.format("¥%.2f", detail.totals.rechargeYuan), ColorKt.getTextPrimary(), sheetImpl, 390)
            StatCell("为你返佣", String.format("¥%.2f", detail.totals.commissionYuan), ColorKt.getBrandGold(), sheetImpl, 390)
            // The count is interpolated as it is, so 3 reads "3 笔".
            StatCell("返佣笔数", "${detail.totals.commissionCount} 笔", ColorKt.getTextSecondary(), sheetImpl, 390)
            sheetImpl.s(true)
            v.c_2.b(sheetImpl, d_2.d(modifier, gap))
            // An empty rows list changes only this label, to "no recharge records yet".
            // InviteFriendDetailRows still appends its closing note.
            val rowsLabel = if (detail.rows.isEmpty()) "暂无充值记录" else "充值 / 返佣明细"
            P2_2.b(rowsLabel, null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getCaption(), sheetImpl, 384, 1572864, 65530)
            v.c_2.b(sheetImpl, d_2.d(modifier, 6f))
            val listModifier = d_2.f(modifier, 0.0f, 420f, 1)
            // The item-building lambda is cached between b0 and s(false). It is rebuilt and stored
            // with l0 only when j(detail) reports a change or Q returns m_2.a, so an unchanged
            // detail reuses the same lambda.
            sheetImpl.b0(1527818377)
            val detailChanged = sheetImpl.j(detail)
            var rememberedValue = sheetImpl.Q()
            if (detailChanged || rememberedValue == m_2.a) {
                rememberedValue = { lazyScope: w.r_2 ->
                    InviteFriendDetailRows(detail, lazyScope)
                }
                sheetImpl.l0(rememberedValue)
            }
            val block = rememberedValue as (w.r_2) -> Unit
            sheetImpl.s(false)
            b3.b_2.b(listModifier, null, null, false, null, null, null, false, block, sheetImpl, 6, 254)
            // Closes the outer column opened for a non-null detail.
            sheetImpl.s(true)
        }, composerImpl), composerImpl, dirty shr 9 and 14, 384, 4090)
    }
    // Reached when visible is true or the body was skipped; the hidden path has already returned
    // after its own registration.
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            InviteFriendDetailSheet(visible, detail, loading, onDismiss, restartComposer, R.d_2.c0(changed or 1))
        }
    }
}

/**
 * Renders one recharge or commission entry. A weighted left column holds the amount line and a
 * detail line, and the commission sits on the right. ratePercent is the current rate, used only to
 * decide whether the row's own rate is shown.
 */
internal fun InviteFriendFlowRow(row: InviteFriendRow, ratePercent: Double, composer: n_2, changed: Int) {
    var dirty = changed
    val composerImpl = composer as r_2
    composerImpl.d0(-541513797)
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(row)) 4 else 2) or changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.d(ratePercent)) 32 else 16)
    }
    // 19 is 16+2+1, so a result of 18 needs both slots at their low value and bit 1 clear.
    if ((dirty and 19) == 18 && composerImpl.G()) composerImpl.V() else {
        val modifier = d0.l_2.b
        val fillWidth = d_2.b(modifier, 1.0f)
        val spacing = 8f
        val rowModifier = androidx.compose.foundation.layout.a_2.k(fillWidth, 0.0f, spacing, 1)
        val rowPolicy = U_2.a(k_2.a, b_2.r, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.o()
        val rowMaterialized = d0.a_2.d(composerImpl, rowModifier)
        val factory = i_2.b
        val validApplier = composerImpl.a is R.e_2
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = i_2.e
        R.d_2.Y(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = i_2.d
        R.d_2.Y(composerImpl, rowLocals, setLocals)
        val setHash = i_2.f
        if (composerImpl.O || composerImpl.Q() != rowHash) {
            android.support.v4.media.session.a_2.q(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = i_2.c
        R.d_2.Y(composerImpl, rowMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val weight = LayoutWeightElement(c3.g_2.x(1.0f, Float.MAX_VALUE), true)
        val columnPolicy = u_2.a(k_2.c, b_2.t, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.o()
        val columnMaterialized = d0.a_2.d(composerImpl, weight)
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        R.d_2.Y(composerImpl, columnPolicy, setMeasurePolicy)
        R.d_2.Y(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.Q() != columnHash) {
            android.support.v4.media.session.a_2.q(columnHash, composerImpl, columnHash, setHash)
        }
        R.d_2.Y(composerImpl, columnMaterialized, setModifier)
        // Rows with noRechargeOrder show a commission-without-recharge label instead of an amount.
        // Otherwise amountYuan is shown to two decimals, so 30 gives "充值 ¥30.00".
        val rechargeText = if (row.noRechargeOrder) "返佣（无对应充值单）" else String.format("充值 ¥%.2f", row.amountYuan)
        P2_2.b(rechargeText, null, ColorKt.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 384, 0, 131066)
        v.c_2.b(composerImpl, d_2.d(modifier, 2f))
        // The detail line grows in a fixed order: time, diamonds, channel, then the historical
        // rate, each after " · ". A row with paidAt 0, 60 diamonds and l_2.a0(channel) true yields
        // "— · 60 钻".
        val sb = StringBuilder()
        sb.append(formatInviteTime(row.paidAt))
        if (row.diamonds > 0L) {
            sb.append(" · ")
            sb.append(row.diamonds)
            sb.append(" 钻")
        }
        if (!l_2.a0(row.channel)) {
            sb.append(" · ")
            sb.append(row.channel)
        }
        // Show the historical rate only when it differs from the current one
        val rate = row.rate
        // All four conditions must hold, and differences of 0.001 or less count as equal.
        // rate.toInt() truncates, so a rate of 7.5 against a current 10.0 appends " · 当时返佣 7%".
        if (rate != null && row.hasCommission && ratePercent > 0.0 && kotlin.math.abs(rate - ratePercent) > 0.001) {
            sb.append(" · 当时返佣 ")
            sb.append(rate.toInt())
            sb.append('%')
        }
        P2_2.b(sb.toString(), null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), composerImpl, 384, 1572864, 65530)
        composerImpl.s(true)
        v.c_2.b(composerImpl, d_2.p(modifier, spacing))
        // hasCommission decides the text, the colour and the Q0.l_2 argument together.
        // commissionYuan 1.2 shows +¥1.20; without a commission a dash appears in the secondary
        // colour.
        val commissionText = if (row.hasCommission) String.format("+¥%.2f", row.commissionYuan) else "—"
        P2_2.b(commissionText, null, if (row.hasCommission) N_2.d(4281652121L) else ColorKt.getTextSecondary(), 0L, null, if (row.hasCommission) Q0.l_2.l else Q0.l_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131034)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            InviteFriendFlowRow(row, ratePercent, restartComposer, R.d_2.c0(changed or 1))
        }
    }
}

/**
 * Renders one invited friend: an avatar, a weighted column with the display name and a bind
 * subtitle, and a column with the commission and recharge state. onOpen reaches the outer modifier
 * chain through foundation.a_2.f.
 */
private fun InviteFriendRowItem(friend: InviteFriend, onOpen: () -> Unit, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(-654149197)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(friend)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.j(onOpen)) 32 else 16)
    }
    if ((dirty and 19) == 18 && composerImpl.G()) composerImpl.V() else {
        val modifier = d0.l_2.b
        val fillWidth = d_2.b(modifier, 1.0f)
        val corner = 12f
        // The full-width modifier is wrapped in order by the clip, the background, and a_2.f
        // carrying onOpen. corner 12 and gap 10 are then reused as the two padding arguments to
        // layout.a_2.j.
        val clickable = androidx.compose.foundation.a_2.f(7, androidx.compose.foundation.a_2.b(ModifierExt.clip(fillWidth, e_2.a(corner)), N_2.c(184549375), N_2.a), null, onOpen, false)
        val gap = 10f
        val rowModifier = androidx.compose.foundation.layout.a_2.j(clickable, corner, gap)
        val rowPolicy = U_2.a(k_2.a, b_2.r, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.o()
        val rowMaterialized = d0.a_2.d(composerImpl, rowModifier)
        val factory = i_2.b
        val validApplier = composerImpl.a is R.e_2
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = i_2.e
        R.d_2.Y(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = i_2.d
        R.d_2.Y(composerImpl, rowLocals, setLocals)
        val setHash = i_2.f
        if (composerImpl.O || composerImpl.Q() != rowHash) {
            android.support.v4.media.session.a_2.q(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = i_2.c
        R.d_2.Y(composerImpl, rowMaterialized, setModifier)
        InviteAvatar(friend.avatar, friend.nickname, 36f, composerImpl, 384)
        v.c_2.b(composerImpl, d_2.p(modifier, gap))
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        val weight = LayoutWeightElement(c3.g_2.x(1.0f, Float.MAX_VALUE), true)
        val verticalArrangement = k_2.c
        val nameColumnPolicy = u_2.a(verticalArrangement, b_2.t, composerImpl, 0)
        val nameColumnHash = composerImpl.P
        val nameColumnLocals = composerImpl.o()
        val nameColumnMaterialized = d0.a_2.d(composerImpl, weight)
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        R.d_2.Y(composerImpl, nameColumnPolicy, setMeasurePolicy)
        R.d_2.Y(composerImpl, nameColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.Q() != nameColumnHash) {
            android.support.v4.media.session.a_2.q(nameColumnHash, composerImpl, nameColumnHash, setHash)
        }
        R.d_2.Y(composerImpl, nameColumnMaterialized, setModifier)
        val nickname = friend.nickname
        // When l_2.a0 holds for the nickname, the uid is shown instead.
        val displayName = if (l_2.a0(nickname)) friend.uid else nickname
        P2_2.b(displayName, null, ColorKt.getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl, 384, 3120, 120826)
        val smallGap = 2f
        v.c_2.b(composerImpl, d_2.d(modifier, smallGap))
        val subtitle = StringBuilder()
        val bindPart: String
        // Bound friends get "绑定于 " plus the formatted bindAt; unbound ones get 仅返佣记录 ("commission
        // records only"). Only level 2 appends " · 二级", so a bound level-2 friend with bindAt 0
        // reads "绑定于 — · 二级".
        if (friend.bound) {
            subtitle.append("绑定于 ")
            bindPart = formatInviteTime(friend.bindAt)
        } else {
            bindPart = "仅返佣记录"
        }
        subtitle.append(bindPart)
        if (friend.level == 2) {
            subtitle.append(" · 二级")
        }
        P2_2.b(subtitle.toString(), null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), composerImpl, 384, 1572864, 65530)
        composerImpl.s(true)
        v.c_2.b(composerImpl, d_2.p(modifier, 8f))
        val amountColumnPolicy = u_2.a(verticalArrangement, b_2.v, composerImpl, 48)
        val amountColumnHash = composerImpl.P
        val amountColumnLocals = composerImpl.o()
        val amountColumnMaterialized = d0.a_2.d(composerImpl, modifier)
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        R.d_2.Y(composerImpl, amountColumnPolicy, setMeasurePolicy)
        R.d_2.Y(composerImpl, amountColumnLocals, setLocals)
        if (composerImpl.O || composerImpl.Q() != amountColumnHash) {
            android.support.v4.media.session.a_2.q(amountColumnHash, composerImpl, amountColumnHash, setHash)
        }
        R.d_2.Y(composerImpl, amountColumnMaterialized, setModifier)
        // The commission always carries a plus sign, even when zero: 0.0 becomes +¥0.00.
        P2_2.b(String.format("+¥%.2f", friend.commissionYuan), null, ColorKt.getBrandGold(), 0L, null, Q0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196992, 0, 131034)
        v.c_2.b(composerImpl, d_2.d(modifier, smallGap))
        // recharged picks both the text and the colour. When true, 已充值 is shown with rechargeYuan
        // to two decimals; when false, 未充值 is shown in the N_2.d colour.
        val rechargeText = if (friend.recharged) String.format("已充值 ¥%.2f", friend.rechargeYuan) else "未充值"
        P2_2.b(rechargeText, null, if (friend.recharged) ColorKt.getTextSecondary() else N_2.d(4292911934L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), composerImpl, 0, 1572864, 65530)
        // These close the amount column and then the outer row.
        composerImpl.s(true)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            InviteFriendRowItem(friend, onOpen, restartComposer, R.d_2.c0(changed or 1))
        }
    }
}

/**
 * Stacks value above label in one column: the value in the accent colour, the label in the
 * secondary colour. accent is a Long checked with g, so callers pass colours as raw longs. Slots:
 * label 6, value 48, accent 384.
 */
private fun StatCell(label: String, value: String, accent: Long, composer: n_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.d0(2083505079)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composerImpl.h(value)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composerImpl.g(accent)) 256 else 128)
    }
    if ((dirty and 147) == 146 && composerImpl.G()) composerImpl.V() else {
        val centerAlignment = b_2.u
        val modifier = d0.l_2.b
        val columnPolicy = u_2.a(k_2.c, centerAlignment, composerImpl, 48)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.o()
        val columnMaterialized = d0.a_2.d(composerImpl, modifier)
        val factory = i_2.b
        if (composerImpl.a !is R.e_2) {
            R.d_2.M()
            throw NullPointerException()
        }
        composerImpl.f0()
        if (composerImpl.O) {
            composerImpl.n(factory)
        } else {
            composerImpl.o0()
        }
        R.d_2.Y(composerImpl, columnPolicy, i_2.e)
        R.d_2.Y(composerImpl, columnLocals, i_2.d)
        val setHash = i_2.f
        if (composerImpl.O || composerImpl.Q() != columnHash) {
            android.support.v4.media.session.a_2.q(columnHash, composerImpl, columnHash, setHash)
        }
        R.d_2.Y(composerImpl, columnMaterialized, i_2.c)
        // dirty shr 3 and 14 moves the value slot into the first position for P2_2.b, so 32
        // becomes 4 and 16 becomes 2. dirty and 896 keeps the accent slot in the third position,
        // where the colour argument's slot lies.
        P2_2.b(value, null, accent, 0L, null, Q0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty shr 3) and 14 or 196608 or (dirty and 896), 0, 131034)
        v.c_2.b(composerImpl, d_2.d(modifier, 2f))
        // label is already in the first slot, so dirty and 14 is passed without shifting.
        P2_2.b(label, null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), composerImpl, dirty and 14 or 384, 1572864, 65530)
        composerImpl.s(true)
    }
    val scope = composerImpl.w()
    if (scope != null) {
        scope.d = { restartComposer: n_2, _: Int ->
            StatCell(label, value, accent, restartComposer, R.d_2.c0(changed or 1))
        }
    }
}

/**
 * Fills the list scope with one entry per detail row, then an optional unmatched-commission line
 * and a closing note that is always present. Entries go through G with null where the friend list
 * passes a key function, and every content type is null.
 */
private fun InviteFriendDetailRows(detail: InviteFriendDetail, lazyScope: w.r_2) {
    val rows = detail.rows
    val contentType: (InviteFriendRow) -> Any? = { null }
    val size = rows.size
    (lazyScope as w.i_2).G(size, null, { index: Int -> contentType(rows[index]) }, Z.a_2(-632812321, item@{ itemScope: androidx.compose.foundation.lazy.a_2, index: Int, itemComposer: n_2, itemChanged: Int ->
        val itemImpl = itemComposer as r_2
        var itemDirty: Int
        if ((itemChanged and 6) == 0) {
            itemDirty = (if (itemImpl.h(itemScope)) 4 else 2) or itemChanged
        } else {
            itemDirty = itemChanged
        }
        if ((itemChanged and 48) == 0) {
            itemDirty = itemDirty or (if (itemImpl.f(index)) 32 else 16)
        }
        // The entry skip test compares the itemScope slot (h) and the index slot (f), together
        // with bits 1 and 128 of itemChanged, against 146.
        if ((itemDirty and 147) == 146 && itemImpl.G()) {
            itemImpl.V()
            return@item
        }
        val row = rows[index]
        itemImpl.b0(963613312)
        // 0 leaves both slots empty, so InviteFriendFlowRow compares row and ratePercent itself.
        InviteFriendFlowRow(row, detail.ratePercent, itemImpl, 0)
        itemImpl.s(false)
    }, true))
    // The line appears only for a positive unmatchedCommissionCount; zero or a negative count
    // omits it.
    if (detail.totals.unmatchedCommissionCount > 0) {
        w.r_2.a(lazyScope, null, Z.a_2(769336059, unmatched@{ itemScope: androidx.compose.foundation.lazy.a_2, itemComposer: n_2, itemChanged: Int ->
            val itemImpl = itemComposer as r_2
            if ((itemChanged and 17) == 16 && itemImpl.G()) {
                itemImpl.V()
                return@unmatched
            }
            // unmatchedCommissionDiamonds is divided by 10.0 and shown to two decimals, so a count
            // of 2 with 125 reads "另有 2 笔返佣无对应充值单（¥12.50）".
            val text = "另有 " + detail.totals.unmatchedCommissionCount + " 笔返佣无对应充值单" + String.format("（¥%.2f）", detail.totals.unmatchedCommissionDiamonds / 10.0)
            P2_2.b(text, androidx.compose.foundation.layout.a_2.m(d0.l_2.b, 0.0f, 6f, 0.0f, 0.0f, 13), ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), itemComposer, 432, 1572864, 65528)
        }, true), 3)
    }
    w.r_2.a(lazyScope, null, Z.a_2(-1072142986, note@{ itemScope: androidx.compose.foundation.lazy.a_2, itemComposer: n_2, itemChanged: Int ->
        val itemImpl = itemComposer as r_2
        if ((itemChanged and 17) == 16 && itemImpl.G()) {
            itemImpl.V()
            return@note
        }
        // ratePercent is concatenated as a Double, so 10.0 prints "返佣比例 10.0%". The note says
        // withdrawals are account-level, with the withdrawable amount computed account-wide as
        // total commission minus transferred minus under review.
        val text = "返佣比例 " + detail.ratePercent + "%；提现是账户级操作，可提金额按整户（累计返佣 − 已转账 − 审核中）计算。"
        P2_2.b(text, androidx.compose.foundation.layout.a_2.m(d0.l_2.b, 0.0f, 10f, 0.0f, 24f, 5), ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getTiny(), itemComposer, 432, 1572864, 65528)
    }, true), 3)
}

/**
 * Formats epoch milliseconds as MM-dd HH:mm, with no year, in the Asia/Shanghai zone. Zero and
 * negative inputs return a dash. A new SimpleDateFormat is built on every call, so calls share no
 * formatter.
 */
private fun formatInviteTime(epochMs: Long): String {
    if (epochMs <= 0L) return "—"
    val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    sdf.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    return sdf.format(Date(epochMs))
}

/**
 * Adds a header keyed "invite-friends-header", then either one empty-state item or one item per
 * friend. A null page is treated as loading: the total shows 0, no summary appears and the list is
 * empty.
 */
fun w.r_2.inviteFriendsItems(page: InviteFriendPage?, onOpenFriend: (String) -> Unit) {
    w.r_2.a(this, "invite-friends-header", Z.a_2(-235324136, header@{ itemScope: androidx.compose.foundation.lazy.a_2, headerComposer: n_2, headerChanged: Int ->
        if ((headerChanged and 17) == 16) {
            val skipImpl = headerComposer as r_2
            if (skipImpl.G()) {
                skipImpl.V()
                return@header
            }
        }
        val modifier = d0.l_2.b
        val fillWidth = d_2.b(modifier, 1.0f)
        val spacing = 8f
        val columnModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, spacing, 0.0f, 0.0f, 13)
        val columnPolicy = u_2.a(k_2.c, b_2.t, headerComposer, 0)
        val headerImpl = headerComposer as r_2
        val columnHash = headerImpl.P
        val columnLocals = headerImpl.o()
        val columnMaterialized = d0.a_2.d(headerComposer, columnModifier)
        val factory = i_2.b
        val validApplier = headerImpl.a is R.e_2
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        headerImpl.f0()
        if (headerImpl.O) {
            headerImpl.n(factory)
        } else {
            headerImpl.o0()
        }
        val setMeasurePolicy = i_2.e
        R.d_2.Y(headerComposer, columnPolicy, setMeasurePolicy)
        val setLocals = i_2.d
        R.d_2.Y(headerComposer, columnLocals, setLocals)
        val setHash = i_2.f
        if (headerImpl.O || headerImpl.Q() != columnHash) {
            android.support.v4.media.session.a_2.q(columnHash, headerImpl, columnHash, setHash)
        }
        val setModifier = i_2.c
        R.d_2.Y(headerComposer, columnMaterialized, setModifier)
        val titleRowPolicy = U_2.a(k_2.a, b_2.r, headerComposer, 48)
        val titleRowHash = headerImpl.P
        val titleRowLocals = headerImpl.o()
        val titleRowMaterialized = d0.a_2.d(headerComposer, modifier)
        if (!validApplier) {
            R.d_2.M()
            throw NullPointerException()
        }
        headerImpl.f0()
        if (headerImpl.O) {
            headerImpl.n(factory)
        } else {
            headerImpl.o0()
        }
        R.d_2.Y(headerComposer, titleRowPolicy, setMeasurePolicy)
        R.d_2.Y(headerComposer, titleRowLocals, setLocals)
        if (headerImpl.O || headerImpl.Q() != titleRowHash) {
            android.support.v4.media.session.a_2.q(titleRowHash, headerImpl, titleRowHash, setHash)
        }
        R.d_2.Y(headerComposer, titleRowMaterialized, setModifier)
        val titleStyle = (headerImpl.m(V2_2.a) as U2_2).i
        P2_2.b("我邀请的好友", null, ColorKt.getTextPrimary(), 0L, null, Q0.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, headerComposer, 196998, 0, 65498)
        v.c_2.b(headerComposer, d_2.p(modifier, spacing))
        // page?.total ?: 0 keeps a number visible while page is null; s_2.b receives it together
        // with the "共 " and " 人" pieces.
        val totalText = s_2.b(page?.total ?: 0, "共 ", " 人")
        P2_2.b(totalText, null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getCaption(), headerComposer, 384, 1572864, 65530)
        headerImpl.s(true)
        val summary = page?.summary
        // This group opens whether or not the summary shows and closes with s(false) after the if,
        // so both outcomes sit inside the same group.
        headerImpl.b0(-1523678045)
        // The stats need a non-null summary with a positive registeredCount; a summary with zero
        // registered friends hides both the stats and the totals line.
        if (summary != null && summary.registeredCount > 0) {
            v.c_2.b(headerComposer, d_2.d(modifier, spacing))
            val statsModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(ModifierExt.clip(d_2.b(modifier, 1.0f), e_2.a(12f)), N_2.c(268435455), N_2.a), 0.0f, 10f, 1)
            val statsPolicy = U_2.a(k_2.e, b_2.q, headerComposer, 6)
            val statsHash = headerImpl.P
            val statsLocals = headerImpl.o()
            val statsMaterialized = d0.a_2.d(headerComposer, statsModifier)
            if (!validApplier) {
                R.d_2.M()
                throw NullPointerException()
            }
            headerImpl.f0()
            if (headerImpl.O) {
                headerImpl.n(factory)
            } else {
                headerImpl.o0()
            }
            R.d_2.Y(headerComposer, statsPolicy, setMeasurePolicy)
            R.d_2.Y(headerComposer, statsLocals, setLocals)
            if (headerImpl.O || headerImpl.Q() != statsHash) {
                android.support.v4.media.session.a_2.q(statsHash, headerImpl, statsHash, setHash)
            }
            R.d_2.Y(headerComposer, statsMaterialized, setModifier)
            StatCell("已注册", summary.registeredCount.toString(), ColorKt.getTextPrimary(), headerComposer, 390)
            StatCell("已充值", summary.rechargedCount.toString(), N_2.d(4281652121L), headerComposer, 390)
            StatCell("未充值", summary.notRechargedCount.toString(), N_2.d(4292911934L), headerComposer, 390)
            headerImpl.s(true)
            v.c_2.b(headerComposer, d_2.d(modifier, 6f))
            // Both totals use the default locale and two decimals, so 100 and 8.5 read ¥100.00 and
            // ¥8.50.
            val totalsText = String.format("累计充值 ¥%.2f · 累计返佣 ¥%.2f", summary.rechargeYuan, summary.commissionYuan)
            P2_2.b(totalsText, null, ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getCaption(), headerComposer, 384, 1572864, 65530)
        }
        headerImpl.s(false)
        headerImpl.s(true)
    }, true), 2)
    // A null page and an empty list both lead to the empty item; only the message differs.
    val list = page?.list ?: emptyList()
    if (list.isEmpty()) {
        w.r_2.a(this, "invite-friends-empty", Z.a_2(-1699049379, empty@{ itemScope: androidx.compose.foundation.lazy.a_2, emptyComposer: n_2, emptyChanged: Int ->
            if ((emptyChanged and 17) == 16) {
                val skipImpl = emptyComposer as r_2
                if (skipImpl.G()) {
                    skipImpl.V()
                    return@empty
                }
            }
            // A null page shows 加载中… ("Loading…"); a loaded but empty page suggests sending the
            // invite code to friends.
            val message = if (page == null) "加载中…" else "还没有邀请好友，把邀请码发给朋友吧"
            P2_2.b(message, androidx.compose.foundation.layout.a_2.k(d0.l_2.b, 0.0f, 6f, 1), ColorKt.getTextSecondary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DortaRenText.INSTANCE.getCaption(), emptyComposer, 432, 1572864, 65528)
        }, true), 2)
        // Returning here means no per-friend items are added.
        return
    }
    // Keys are "invite-friend-" plus the uid, so each uid must appear once in the list for the
    // keys to be distinct.
    val key: (InviteFriend) -> Any = { friend -> android.support.v4.media.session.a_2.y("invite-friend-", friend.uid) }
    val contentType: (InviteFriend) -> Any? = { null }
    val size = list.size
    (this as w.i_2).G(size, { index: Int -> key(list[index]) }, { index: Int -> contentType(list[index]) }, Z.a_2(-632812321, item@{ itemScope: androidx.compose.foundation.lazy.a_2, index: Int, itemComposer: n_2, itemChanged: Int ->
        var itemDirty: Int
        if ((itemChanged and 6) == 0) {
            itemDirty = (if ((itemComposer as r_2).h(itemScope)) 4 else 2) or itemChanged
        } else {
            itemDirty = itemChanged
        }
        if ((itemChanged and 48) == 0) {
            itemDirty = itemDirty or (if ((itemComposer as r_2).f(index)) 32 else 16)
        }
        if ((itemDirty and 147) == 146) {
            val skipImpl = itemComposer as r_2
            if (skipImpl.G()) {
                skipImpl.V()
                return@item
            }
        }
        val friend = list[index]
        val itemImpl = itemComposer as r_2
        // Two nested groups open here. 791177722 brackets the cached callback and closes before
        // the row; -1243339527 closes after InviteFriendRowItem.
        itemImpl.b0(-1243339527)
        itemImpl.b0(791177722)
        // The non-short-circuit or runs both h checks on every pass. The cached lambda is rebuilt
        // when either onOpenFriend or the friend changes, or when the slot holds m_2.a.
        val invalid = itemImpl.h(onOpenFriend) or itemImpl.h(friend)
        var rememberedValue = itemImpl.Q()
        if (invalid || rememberedValue == m_2.a) {
            // The lambda captures the friend and passes only friend.uid to onOpenFriend.
            rememberedValue = { onOpenFriend(friend.uid) }
            itemImpl.l0(rememberedValue)
        }
        val onOpen = rememberedValue as () -> Unit
        itemImpl.s(false)
        // 0 leaves both slots to InviteFriendRowItem's own checks of friend and onOpen.
        InviteFriendRowItem(friend, onOpen, itemImpl, 0)
        itemImpl.s(false)
    }, true))
}
