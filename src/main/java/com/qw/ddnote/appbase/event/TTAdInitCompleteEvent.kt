/*
 * Event class carrying a single Boolean, succeed, that reports an outcome.
 */
package com.qw.ddnote.appbase.event

class TTAdInitCompleteEvent(val succeed: Boolean) {
}
