/*
 * Holds a company's mall settings as five strings, and is Serializable so Java serialization can
 * write it.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

data class CompanyInfoBean(
    val hasMall: String,
    val hasSelfMade: String,
    val integralMallUrl: String,
    val mallEnterpriseID: String,
    val mallEnterpriseInnerCode: String,
) : Serializable {
    /**
     * Replaces the generated data-class toString, quoting every field except mallEnterpriseID.
     */
    override fun toString(): String {
        return "CompanyInfoBean(hasMall='$hasMall', hasSelfMade='$hasSelfMade', integralMallUrl='$integralMallUrl', mallEnterpriseID=$mallEnterpriseID, mallEnterpriseInnerCode='$mallEnterpriseInnerCode')"
    }
}
