/*
 * Shows the signed-in user's avatar, nickname and VIP status at the top of the notebook home
 * screen. Each constructor inflates the profile layout into this view and then calls onUserUpdate
 * right away, so the header is filled from the current account when it is created. onUserUpdate is
 * public and can be called again to refresh the header.
 */
package com.qw.ddnote.note.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.time.TimeUtil
import com.dorrolia.framework.base.imageloader.loadImage
import com.dorrolia.framework.core.statistics.StatisticsUtil
import com.teltador.core.axis.Axis
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.note.NoteStatisticsKey
import com.qw.ddnote.note.R
import com.qw.ddnote.note.databinding.LayoutNotebookHomeProfileBinding
import com.qw.ddnote.pay.api.IPayApiService

class NotebookHomeProfileLayout : ConstraintLayout {
    private val vb: LayoutNotebookHomeProfileBinding

    constructor(context: Context) : super(context) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeProfileBinding.inflate(layoutInflater, this)
        onUserUpdate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeProfileBinding.inflate(layoutInflater, this)
        onUserUpdate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeProfileBinding.inflate(layoutInflater, this)
        onUserUpdate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutNotebookHomeProfileBinding.inflate(layoutInflater, this)
        onUserUpdate()
    }

    /**
     * When AccountModel has no user info, nothing is changed. The avatar, name, click listener and
     * VIP text from any earlier call stay as they were.
     */
    fun onUserUpdate() {
        AccountModel.getUserInfo()?.let { user ->
            vb.rivAvatar.loadImage(user.avatar)
            vb.tvNickname.text = user.name
            // Setting the listener again on each call replaces the previous one, so only one
            // listener is attached. Tapping records a statistics event and then opens the VIP
            // screen through the pay service. If Axis returns no service, nothing opens.
            vb.rivAvatar.setOnClickListener {
                StatisticsUtil.onEvent(NoteStatisticsKey.NOTEBOOK_LIST_AVATAR_CLICK)
                Axis.getService(IPayApiService::class.java)
                    ?.toVipActivity(context)
            }
            // This if expression does two things: each branch sets the VIP icon's visibility and
            // also returns the status text. The lifetime check comes first, so a user who is both
            // lifetime and isVip sees the lifetime text and not an expiry date.
            vb.tvVipStatus.text = if (user.isVipForever()) {
                vb.ivVip.setVisible()
                ResourceUtil.getString(R.string.vip_expired_forever)
            } else if (user.isVip) {
                vb.ivVip.setVisible()
                ResourceUtil.getString(
                    R.string.vip_expired_format,
                    TimeUtil.formatYearMonthDay(user.vipExpiredAt * 1000)
                )
            } else {
                vb.ivVip.setGone()
                ResourceUtil.getString(R.string.vip_unopened)
            }
        }
    }
}
