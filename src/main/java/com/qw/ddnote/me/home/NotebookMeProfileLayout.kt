/*
 * Header view that shows the signed-in user's avatar, nickname and VIP status from AccountModel.
 * The binding is inflated during field initialisation, before init calls onUserUpdate, so the
 * first render happens at construction. onUserUpdate is public and can be run again to refresh the
 * view.
 */
package com.qw.ddnote.me.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.kotlinext.widget.setGone
import com.dorrolia.baseutil.kotlinext.widget.setVisible
import com.dorrolia.baseutil.screen.DensityUtil
import com.dorrolia.baseutil.time.TimeUtil
import com.dorrolia.framework.base.imageloader.loadImage
import com.teltador.core.axis.Axis
import com.ob.note.me.R
import com.ob.note.me.databinding.LayoutNotebookMeProfileBinding
import com.qw.ddnote.appbase.login.AccountModel
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.pay.api.IPayApiService

class NotebookMeProfileLayout : ConstraintLayout {

    /**
     * Inflating with this as the parent attaches the views to this layout; the field must stay
     * declared above init so that it exists when onUserUpdate runs.
     */
    private val vb: LayoutNotebookMeProfileBinding =
        LayoutNotebookMeProfileBinding.inflate(
            LayoutInflater.from(getContext()), this
        )


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        onUserUpdate()
    }

    fun onUserUpdate() {
        // With no user info the whole block is skipped, and the views keep what they showed
        // before, including any earlier avatar click listener.
        val userInfoModel = AccountModel.getUserInfo()
        userInfoModel?.also {
            vb.rivAvatar.loadImage(it.avatar)
            vb.tvNickname.text = it.name
            vb.rivAvatar.setOnClickListener {
                // If Axis has no IPayApiService, the tap does nothing.
                val payService = Axis.getService(IPayApiService::class.java) ?: return@setOnClickListener
                payService.toVipActivity(context)
            }
            // Forever-VIP is checked before isVip, so it wins when both are set; each branch also
            // shows or hides the ivVip badge.
            vb.tvVipStatus.text = if (it.isVipForever()) {
                vb.ivVip.setVisible()
                ResourceUtil.getString(R.string.vip_expired_forever)
            } else {
                if (it.isVip) {
                    vb.ivVip.setVisible()
                    // vipExpiredAt is multiplied by 1000 before formatting, so a stored 1500 is
                    // passed as 1500000.
                    ResourceUtil.getString(
                        R.string.vip_expired_format,
                        TimeUtil.formatYearMonthDay(it.vipExpiredAt * 1000)
                    )
                } else {
                    vb.ivVip.setGone()
                    ResourceUtil.getString(R.string.vip_unopened)
                }
            }
        }
        if (BuildConfigUtil.isFm()) {
            vb.rivAvatar.setCornerRadius(DensityUtil.dp2px(10))
            vb.rivAvatar.setCornerRadius(DensityUtil.dp2px(29))
        }
    }
}
