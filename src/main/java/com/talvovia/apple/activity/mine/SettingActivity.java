/*
 * Settings screen: it binds its views, sets the title bar, shows the app version and routes taps
 * through one onClick switch. The rating entry opens the app's store page. Three text entries open
 * WebViewActivity with a url and a title placed in one shared Bundle. The exit button writes a
 * fixed value to the stored user id and then finishes the screen.
 */
package com.talvovia.apple.activity.mine;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.AppUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.talvovia.apple.R;
import com.talvovia.apple.utils.TitleBarUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;

public class SettingActivity extends AutoLayoutActivity implements View.OnClickListener {
	@Bind(R.id.tvPolicy)
	TextView tvPolicy;
	@Bind(R.id.tvAboutUs)
	TextView tvAboutUs;
	@Bind(R.id.tvRated)
	TextView tvRated;
	@Bind(R.id.tvIntroduceUs)
	TextView tvIntroduceUs;
	@Bind(R.id.tvVersionName)
	TextView tvVersionName;
	@Bind(R.id.btExit)
	Button btExit;

	/**
	 * This one Bundle is reused for every web page launch. Each branch overwrites both the url and
	 * moduleName keys before launching, so a value from an earlier tap is never carried into a
	 * later one.
	 */
	private Bundle mBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Binding must come before initView and initListener, because both of them dereference the
		// bound views.
		ButterKnife.bind(this);
		PushAgent.getInstance(this).onAppStart();
		TitleBarUtil.getInstance().setHeader(this, "设置", true);
		initView();
		initListener();
	}

	private void initListener() {
		tvPolicy.setOnClickListener(this);
		tvRated.setOnClickListener(this);
		tvAboutUs.setOnClickListener(this);
		tvIntroduceUs.setOnClickListener(this);
		btExit.setOnClickListener(this);
	}

	private void initView() {
		mBundle = new Bundle();
		String version = AppUtil.getVersionName(this);
		// Prefixes the version name, so a version name of 1.2.0 is shown as v1.2.0.
		tvVersionName.setText("v".concat(version));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvRated:
				// A market: URI is handled only when a store app is installed. Otherwise
				// startActivity throws ActivityNotFoundException, and a short toast is shown
				// instead of the store page.
				try {
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(this, "没有应用市场 !", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.tvPolicy:// 隐私政策
				mBundle.putString("url", "https://app.service.example/api/Html/Html.asmx/PrivacyPolicy");
				mBundle.putString("moduleName", "隐私政策");
				skipActivity(this, WebViewActivity.class, mBundle);
				break;
			case R.id.tvAboutUs:
				mBundle.putString("url", "https://app.service.example/api/Html/Html.asmx/AboutMe");
				mBundle.putString("moduleName", "关于我们");
				skipActivity(this, WebViewActivity.class, mBundle);
				break;
			case R.id.tvIntroduceUs:
				mBundle.putString("url", "https://app.service.example/api/Html/Html.asmx/IntroductionPageUser");
				mBundle.putString("moduleName", "介绍页");
				skipActivity(this, WebViewActivity.class, mBundle);
				break;
			case R.id.btExit:
				SPUtil.put(this, "SHARE_USER_USERID", "1");
				finish();
				break;
		}

	}
}
