/*
 * Entity holding a single url string.
 */
package com.evnenor.liuxuemm.analysis.bean;

public class UrlBean {
    public String url;
}
