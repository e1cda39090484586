package com.evnenor.liuxuemm.appBase;

/**
 * app参数配置
 * 
 */
public class Config {

    /**
     * 操作系统的类型
     */
    public static final String MOBILE_TYPE = "android";

    /**
     * APP版本号; 例如：1.0;1.1
     */
    public static String VERSION = "1.0";

    /**
     * SD卡缓存文件夹名称
     */
    public static final String ROOTPATH = "/liuxuemm/";
    /**
     * WEB缓存文件夹名称
     */
    public static final String WEBCACHEPATH = "/webcache/";

    /**
     * app的安卓版本号
     */
    public static int VERSION_SDK_INT = 19;
}
