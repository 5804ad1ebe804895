/*
 * Bundles status, response, modified date and member and family lists in public fields, which can
 * also be read through the getters.
 */
package com.allelia.stmtcmarathahalli.model;

import java.math.BigDecimal;
import java.util.List;

public class InitLoadData {
    public String status;
    public String response;
    public BigDecimal modified_date;
    public List<MemberData> members;

    public List<FamilyData> families;



    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Needs modified_date to be non-null; toPlainString writes no exponent, so a value of 1.5E+9
     * comes back as "1500000000".
     */
    public String getModified_date() {

        return modified_date.toPlainString();
    }

    public List<MemberData> getMembers() {
        return members;
    }

    public List<FamilyData> getFamilies() {
        return families;
    }

}
