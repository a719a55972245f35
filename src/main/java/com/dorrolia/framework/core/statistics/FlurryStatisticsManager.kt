/*
 * Declares an empty class with no members.
 */
package com.dorrolia.framework.core.statistics

class FlurryStatisticsManager
