package com.evnenor.liuxuemm.analysis.bean;

/**
 * 应答的状态：0 成功，-1 用户名或密码错误，-2 session_key 失效
 */
public class StateAnalysis {
    public int state;

    public int getState() {
        return state;
    }
}
