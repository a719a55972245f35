/*
 * Shows the about page. getAFConfigure gives the framework the binding root as its content, with
 * page-coloured title and background, and initListener wires up the rows. The case-number row
 * opens a dialog that copies mAppRecordNumber and opens a query page. The third-party row opens an
 * external URL, and the upgrade row only shows a toast. initListener also fills in the version
 * text and the year-stamped bottom label.
 */
package com.qw.ddnote.me.home

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.dorrolia.baseutil.ResourceUtil
import com.dorrolia.baseutil.toast.AppToastUtil
import com.dorrolia.baseutil.ClipboardManagerCompat
import com.dorrolia.framework.core.AFConfigure
import com.dorrolia.framework.core.AFTitleData
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.framework.kotlinext.onClick
import com.ob.note.me.R
import com.ob.note.me.databinding.ActivityAboutUsBinding
import com.qw.ddnote.appbase.dialog.CommonDialog1
import com.qw.ddnote.appbase.dialog.CommonDialogConfig
import com.qw.ddnote.appbase.network.UrlConstant
import com.qw.ddnote.appbase.route.FMRouter
import com.qw.ddnote.appbase.util.BuildConfigUtil
import com.qw.ddnote.me.SettingStatisticsKey
import java.util.Calendar
import java.util.Date

class AboutUsActivity : BaseActivity() {

    /**
     * Inflated once, on first access, with no parent; getAFConfigure and initListener share this
     * instance, so the listeners act on the same views that were handed over as content.
     */
    private val vb by lazy {
        ActivityAboutUsBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun getAFConfigure(): AFConfigure {
        val aFConfigure = AFConfigure(contentLayout = vb.root)
        aFConfigure.titleData = AFTitleData(
            title = ResourceUtil.getString(R.string.me_about_us),
            backgroundColor = ResourceUtil.getColor(R.color.page_color)
        )
        aFConfigure.backgroundColor = ResourceUtil.getColor(R.color.page_color)
        // statusBarColor gets the resource id itself, while backgroundColor above gets the
        // resolved colour value.
        aFConfigure.statusBarColor = R.color.page_color
        return aFConfigure
    }

    /**
     * Resolved once, so the dialog message and the copied clipboard text are the same string.
     */
    private val mAppRecordNumber by lazy {
        ResourceUtil.getString(R.string.app_record_number)
    }

    override fun initListener() {
        vb.vCaseNumber.onClick({
            CommonDialog1(
                this@AboutUsActivity,
                CommonDialogConfig(
                    title = "App备案",
                    message = mAppRecordNumber,
                    negativeButton = "取消",
                    positiveButton = "复制并查询",
                    true,
                    true
                ),
                object : CommonDialog1.IDialogListener {

                    // Dismisses first, then copies the number before routing, so it is already on
                    // the clipboard when the query page opens.
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                        ClipboardManagerCompat.from(this@AboutUsActivity).setText(mAppRecordNumber)
                        FMRouter.route("https://beian.miit.gov.cn")
                    }

                    override fun onNegativeButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                }).show()
        })
        // Prefixes the build's version name with V, so 1.2.0 shows as V1.2.0.
        vb.tvVersion.text = "V${BuildConfigUtil.versionName}"
        vb.layoutCheckUpgrade.onClick({
            // Shows the current_is_latest_version toast on every tap.
            AppToastUtil.show(ResourceUtil.getString(R.string.current_is_latest_version))
        })
        // A VIEW intent lets the system pick a handler for the third-party URL, and NEW_TASK
        // starts it in its own task; SETTING_THIRD_PARTY_CLICK is passed to onClick as its second
        // argument.
        vb.layoutThirdParty.onClick({
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UrlConstant.getThirdPartyMessage()))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        },SettingStatisticsKey.SETTING_THIRD_PARTY_CLICK)
        // The current year fills the first placeholder of about_bottom_label, and copy_right_name
        // fills the second.
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        vb.tvBottomLabel.text =
            ResourceUtil.getString(R.string.about_bottom_label, calendar.get(Calendar.YEAR), ResourceUtil.getString(R.string.copy_right_name))

    }

    private companion object {
        @Deprecated(message = "可由Java.class 内部替代使用")
        const val TAG = "com.qw.ddnote.me.home.AboutUsActivity"
    }
}
