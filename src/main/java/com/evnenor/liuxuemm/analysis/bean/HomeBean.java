/*
 * Adds to StateAnalysis a data list of UrlBean entries.
 */
package com.evnenor.liuxuemm.analysis.bean;

import java.util.ArrayList;

public class HomeBean extends StateAnalysis {

    public ArrayList<UrlBean>data;
}
