/*
 * Concrete entry activity in this package that inherits all its behaviour from
 * BaseWXEntryActivity.
 */
package com.fenvotec.candynote.wxapi

import com.qw.ddnote.appbase.wxapi.BaseWXEntryActivity

class WXEntryActivity : BaseWXEntryActivity()
