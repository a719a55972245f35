/*
 * The implementations shown store platformPackage in the entity before sharing it.
 */
package com.dorrolia.share.platform

import android.content.Context
import com.dorrolia.share.ShareEntity

interface ISharePlatform {
    fun share(context: Context, data: ShareEntity)
    fun platformPackage(): String?
}
