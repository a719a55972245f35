package com.dorrolia.share

/**
 * 分享内容: 文本或本地图片路径, 以及目标应用包名
 */
class ShareEntity(
    var text: String? = null,
    var imagePath: String? = null,
    var shareTargetPkg: String? = null,
    var shareSource: ShareSource = ShareSource.System
)
