/*
 * Holds this-year and total fund and problem values plus depNumber, all nullable.
 */
package com.core.lib_common.bean.yglz

import java.io.Serializable

data class CollectionData(
    val thisYearFund: String?,
    val thisYearProblem: String?,
    val totalFund: String?,
    val totalProblem: String?,
    val depNumber: Int?
):Serializable
