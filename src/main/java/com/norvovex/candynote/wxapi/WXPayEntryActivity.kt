/*
 * Concrete pay entry activity in this package that inherits everything from
 * BaseWXPayEntryActivity.
 */
package com.norvovex.candynote.wxapi

import com.qw.ddnote.wxapi.BaseWXPayEntryActivity

class WXPayEntryActivity : BaseWXPayEntryActivity()
