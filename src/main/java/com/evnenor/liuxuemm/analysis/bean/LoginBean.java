/*
 * Login response entity that adds to StateAnalysis a list of LoginData, with a getter and setter
 * for it.
 */
package com.evnenor.liuxuemm.analysis.bean;

import java.util.ArrayList;

/**
 * 登录通讯的实体类
 */
public class LoginBean extends StateAnalysis {
    public ArrayList<LoginData> loginDatas;

    public ArrayList<LoginData> getLoginDatas() {
        return loginDatas;
    }

    public void setLoginDatas(ArrayList<LoginData> loginDatas) {
        this.loginDatas = loginDatas;
    }
}
