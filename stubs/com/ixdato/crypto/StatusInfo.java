/*
 * Stand-in for com.ixdato.crypto.StatusInfo of the vendor's native crypto and licence library
 * (libixdatocrypto), which cannot be had: the result of a licence check.
 */
package com.ixdato.crypto;

public class StatusInfo {
    private int statusCode;
    private String statusDescribe;
    private String expiredDate;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDescribe() {
        return statusDescribe;
    }

    public void setStatusDescribe(String statusDescribe) {
        this.statusDescribe = statusDescribe;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }
}
