/*
 * Collects a username and password, remembers them locally through ELS, and posts them to the
 * login endpoint. Each button press saves the credentials before validating them, and saves the
 * password only when the remember box is ticked. A reply state of 0 stores the returned session
 * key and opens MainActivity; any other state shows an error toast. onResume refills the fields
 * from the stored values.
 */
package com.evnenor.liuxuemm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evnenor.liuxuemm.analysis.JSONParser;
import com.evnenor.liuxuemm.analysis.bean.LoginData;
import com.evnenor.liuxuemm.analysis.bean.StateAnalysis;
import com.evnenor.liuxuemm.appBase.BaseActivity;
import com.evnenor.liuxuemm.common.CommonHeader;
import com.evnenor.liuxuemm.http.APIConstants;
import com.evnenor.liuxuemm.http.LoadStatus;
import com.evnenor.liuxuemm.utils.ELS;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
	EditText et_name, et_password;
	Button btn_login;
	TextView tv_forget;

	CheckBox cb_remember;
	CommonHeader cHeader;
	ELS els;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		els = ELS.getInstance(this);
		// ButtonLogin attaches to btn_login, so initView must already have found the views before
		// this call.
		ButtonLogin();
	}

	@Override
	protected void onResume() {
		super.onResume();
		et_name.setText(els.getStringData("UserName"));
		// initView ticks the box by default, so a stored password is refilled unless the user
		// unticked it earlier. An empty stored password then unticks the box.
		if (cb_remember.isChecked()) {
			et_password.setText(els.getStringData("Password"));
		}
		if (TextUtils.isEmpty(els.getStringData("Password"))) {
			cb_remember.setChecked(false);
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_login);
		et_name = (EditText) findViewById(R.id.et_login_name);
		et_password = (EditText) findViewById(R.id.et_login_password);

		btn_login = (Button) findViewById(R.id.btn_login);
		cb_remember = (CheckBox) findViewById(R.id.cb_password);
		cb_remember.setChecked(true);

		tv_forget = (TextView) findViewById(R.id.tv_password);
		tv_forget.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(LoginActivity.this,
						FindPasswordActivity.class);
				startActivity(it);
			}
		});

		cHeader = new CommonHeader(this, new CommonHeader.HeaderOnClick() {

			@Override
			public void onClick(View v) {

			}
		});
		cHeader.h_left_tv.setVisibility(View.GONE);
		cHeader.h_center_tv.setText("登录");
		cHeader.h_right_bt.setVisibility(View.GONE);
	}

	public void ButtonLogin() {
		btn_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final String usr = et_name.getText().toString();
				final String password = et_password.getText().toString();
				// Saving before the empty checks means even a blank username overwrites the saved
				// one.
				els.saveStringData("UserName", usr);
				if (cb_remember.isChecked()) {
					els.saveStringData("Password", password);
				} else {
					// With the box off, the remembered password is overwritten with null.
					els.saveStringData("Password", null);
				}
				if (!TextUtils.isEmpty(usr)) {
					if (!TextUtils.isEmpty(password)) {
						RequestParams params = new RequestParams();
						params.addBodyParameter("username", usr);
						params.addBodyParameter("password", password);
						sendPost(
								APIConstants.LOGIN,
								params, new LoadStatus() {

									@Override
									public void onSuccess(String result) {
										JSONParser<LoginData> parser = new JSONParser<LoginData>(
												LoginData.class,
												new TypeToken<ArrayList<LoginData>>() {
												}.getType(), result);
										StateAnalysis sa = parser
												.getState(getBaseActivity());
										// State 0 means success: the first parsed LoginData
										// supplies session_key, which MainActivity's logout later
										// blanks. A state of -1 is reported as a wrong name or
										// password, and any other state as a general failure.
										if (sa.getState() == 0) {
											ArrayList<LoginData> loginDatas = parser
													.doParseToList();
											els.saveStringData("session_key",
													loginDatas.get(0)
															.getSession_key());
											toActivity(MainActivity.class, null);
										} else if (sa.getState() == -1) {
											showToast("用户名或密码错误");
										} else {
											showToast("登录失败");
										}
									}

									@Override
									public void onStart() {

									}

									@Override
									public void onLoading(String percent) {

									}

									// Transport failures show the message passed in by LoadStatus,
									// unchanged.
									@Override
									public void onFailure(String msg) {
										showToast(msg);
									}
								}, true);
					} else {
						showToast("密码不能为空");
					}
				} else {
					showToast("用户名不能为空");
				}
			}
		});
	}
}
