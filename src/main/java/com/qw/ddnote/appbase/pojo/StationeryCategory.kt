/*
 * Groups stationery items under one category name, appended in call order.
 */
package com.qw.ddnote.appbase.pojo

data class StationeryCategory(val name: String = "") {
    val stationeryList = mutableListOf<StationeryData>()

    fun addStationery(data: StationeryData) {
        stationeryList.add(data)
    }
}
