/*
 * Bean carrying one session_key string, read through its getter.
 */
package com.evnenor.liuxuemm.analysis.bean;

public class LoginData {
    private String session_key;

    public String getSession_key() {
        return session_key;
    }
}
