/*
 * Builds every endpoint URL by appending a path to one shared host base, so changing that single
 * host constant redirects all the request URLs below.
 */
package com.evnenor.liuxuemm.http;

public class APIConstants 
{
	private static final String HOST = "http://manage.service.example:8088/";
	public static final String FINDPASSWORD = HOST + "webapp/password/forget"; //忘记密码验证
	public static final String LOGIN = HOST + "login/verify";// 登陆
	public static final String GETHOME = HOST + "apidata/gethomeurl";// 获取首页地址
	public static final String GETTASK = HOST + "apidata/gettaskurl";// 获取任务
	
	public static final String GETMESSAGE = HOST + "apidata/getmessageurl";// 获取消息
	
	
	
}
