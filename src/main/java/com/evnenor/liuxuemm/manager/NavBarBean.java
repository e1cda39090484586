package com.evnenor.liuxuemm.manager;

/**
 * 首页栏目的导航数据
 */
public class NavBarBean {
}
