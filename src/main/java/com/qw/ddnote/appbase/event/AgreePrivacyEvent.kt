/*
 * Declares an empty event class with no fields; its type alone carries meaning.
 */
package com.qw.ddnote.appbase.event

class AgreePrivacyEvent
