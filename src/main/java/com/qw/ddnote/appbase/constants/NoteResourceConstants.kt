/*
 * Hardcodes remote image URLs for stationery backgrounds, stickers and notebook covers, each group
 * with its own width and height arrays. Dimension arrays line up with the other arrays only by
 * position. In the sticker group and the cover group, the arrays have equal lengths of 12 and 3.
 * NoteBookCache turns one of the two cover URL arrays into default notebooks, choosing between
 * them with BuildConfigUtil.isCandy().
 */
package com.qw.ddnote.appbase.constants

object NoteResourceConstants {

    /**
     * Stationery widths. This array has the same length (35) as the height array below, so the
     * entries at one index form a width and height pair.
     */
    val STATIONERY_RES_WIDTH_ARR = arrayOf(
        736, 640, 736, 640, 650, 640, 640, 640,
        736, 650, 736, 640, 736, 736, 640, 603,
        735, 736, 636, 735, 700, 736, 736, 736,
        714, 640, 595, 675, 720, 736, 598, 736,
        590, 736, 650
    )
    val STATIONERY_RES_HEIGHT_ARR = arrayOf(
        1107, 960, 1308, 856, 1027, 960, 960, 960,
        1308, 975, 1104, 961, 1104, 1308, 1140, 1080,
        1148, 1308, 1272, 1104, 1200, 1041, 1308, 1061,
        1270, 856, 1077, 1200, 1280, 1308, 1088, 1201,
        983, 1103, 1155
    )
    /**
     * Stationery image URLs. They are tied to the two dimension arrays above only by position, so
     * adding, removing or reordering an entry needs the matching change there.
     */
    val STATIONERY_RES_ARR = arrayOf(
        "https://static.notes.example/wallpaper/1.jpeg",
        "https://static.notes.example/wallpaper/2.jpg",
        "https://static.notes.example/wallpaper/3.jpeg",
        "https://static.notes.example/wallpaper/4.jpeg",
        "https://static.notes.example/wallpaper/5.jpeg",
        "https://static.notes.example/wallpaper/6.jpeg",
        "https://static.notes.example/wallpaper/7.jpeg",
        "https://static.notes.example/wallpaper/8.jpeg",
        "https://static.notes.example/wallpaper/10.jpeg",
        "https://static.notes.example/wallpaper/11.jpeg",
        "https://static.notes.example/wallpaper/12.jpeg",
        "https://static.notes.example/wallpaper/13.jpeg",
        "https://static.notes.example/wallpaper/14.jpeg",
        "https://static.notes.example/wallpaper/15.jpeg",
        "https://static.notes.example/wallpaper/16.jpeg",
        "https://static.notes.example/wallpaper/17.jpeg",
        "https://static.notes.example/wallpaper/18.jpeg",
        "https://static.notes.example/wallpaper/19.jpeg",
        "https://static.notes.example/wallpaper/20.jpeg",
        "https://static.notes.example/wallpaper/21.jpeg",
        "https://static.notes.example/wallpaper/22.jpeg",
        "https://static.notes.example/wallpaper/23.jpeg",
        "https://static.notes.example/wallpaper/24.jpeg",
        "https://static.notes.example/wallpaper/25.jpeg",
        "https://static.notes.example/wallpaper/26.jpeg",
        "https://static.notes.example/wallpaper/27.jpeg",
        "https://static.notes.example/wallpaper/28.jpeg",
        "https://static.notes.example/wallpaper/29.jpeg",
        "https://static.notes.example/wallpaper/30.jpeg",
        "https://static.notes.example/wallpaper/31.jpeg",
        "https://static.notes.example/wallpaper/32.jpeg",
        "https://static.notes.example/wallpaper/33.jpeg",
        "https://static.notes.example/wallpaper/34.jpeg",
        "https://static.notes.example/wallpaper/35.jpeg"
    )

    /**
     * Sticker widths. Together with the heights on the next line and STICKER_RES_ARR, all three
     * arrays hold 12 entries that are matched by index.
     */
    val STICKER_RES_WIDTH_ARR = arrayOf(666, 666, 743, 666, 703, 666, 756, 756, 756, 756, 756, 731)
    val STICKER_RES_HEIGHT_ARR = arrayOf(667, 667, 708, 679, 683, 666, 652, 652, 652, 652, 652, 644)
    /**
     * Sticker PNG URLs. The list order, not the numbers in the file names, is what pairs each URL
     * with its size.
     */
    val STICKER_RES_ARR = arrayOf(
        "https://static.notes.example/wallpaper/s_l_44.png",
        "https://static.notes.example/wallpaper/s_l_43.png",
        "https://static.notes.example/wallpaper/s_l_42.png",
        "https://static.notes.example/wallpaper/s_l_41.png",
        "https://static.notes.example/wallpaper/s_l_40.png",
        "https://static.notes.example/wallpaper/s_l_39.png",
        "https://static.notes.example/wallpaper/s_l_38.png",
        "https://static.notes.example/wallpaper/s_l_37.png",
        "https://static.notes.example/wallpaper/s_l_36.png",
        "https://static.notes.example/wallpaper/s_l_35.png",
        "https://static.notes.example/wallpaper/gaunzhu.png",
        "https://static.notes.example/wallpaper/tianla.png",
    )

    /**
     * Sizes for three covers. Both cover URL arrays also hold three entries, so either one lines
     * up with these sizes by index.
     */
    val COVER_RES_WIDTH_ARR = arrayOf(736, 736, 675)
    val COVER_RES_HEIGHT_ARR = arrayOf(1308, 1112, 1200)
    /**
     * Covers used when BuildConfigUtil.isCandy() is true. NoteBookCache makes one default notebook
     * per entry, with ids 0 to 2.
     */
    val COVER_RES_ARR_CANDY = arrayOf(
        "https://static.notes.example/wallpaper/20250300302.jpg",
        "https://static.notes.example/wallpaper/20250300303.jpg",
        "https://static.notes.example/wallpaper/20250300304.jpg"
    )

    /**
     * Covers for the other build. This array has the same count, so the default notebook list has
     * three entries in both builds.
     */
    val COVER_RES_ARR_FM = arrayOf(
        "https://static.notes.example/wallpaper/dranelix_note_1.jpg",
        "https://static.notes.example/wallpaper/dranelix_note_2.jpg",
        "https://static.notes.example/wallpaper/dranelix_note_3.jpg",
    )
}
