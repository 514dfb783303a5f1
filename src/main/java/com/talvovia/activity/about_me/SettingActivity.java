/*
 * Shows a settings screen with the installed version name, logs the user out, and checks a server
 * for a newer version. Logout posts the stored userid and the Umeng registration id; on status 1
 * it clears the "users" preferences and opens UsersLoginActivity. The version check compares the
 * server's version string with versionName by exact equality. When they differ and the user
 * confirms, DownloadTask1 fetches the package as three byte ranges into cache files, merges them,
 * and offers the result for install only if its package name and signatures match this app. The
 * progressDialog field starts as the spinner for the version request, is replaced by a horizontal
 * bar before the download, and the download callbacks update and dismiss whichever dialog it holds
 * at that moment.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.talvovia.activity.login_register.UsersLoginActivity;
import com.talvovia.activity.util.MyFileHandler;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.Aboutme;
import com.talvovia.activity.vo.VersionUpdate;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.umeng.message.UmengRegistrar;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;

public class SettingActivity extends Activity implements View.OnClickListener {
	private ImageView shezhi_fanhui;
	private RelativeLayout banben;
	private RelativeLayout guanyuwomen;
	private RelativeLayout jieshoye;
	private RelativeLayout yinsi;
	private ImageView Logout;
	/**
	 * Holds the re-decoded response body; the logout and version callbacks both write it, so it
	 * only reflects the most recent response.
	 */
	private String requese;
	private SharePreferenceUtil sharePreferenceUtil;
	/**
	 * Kept as a field because the "立即更新" button listener runs after the response callback returns
	 * and still needs getUpdateUrl from it.
	 */
	private VersionUpdate question;
	private PackageInfo info;
	private String version;
	private TextView pageName_version_number; // apk 的版本号
	/**
	 * Shared with DownloadTask1 through the outer instance, so it must hold the horizontal dialog
	 * before execute is called or the progress calls reach the old spinner.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; the platform rejects feature
		// requests once content has been added.
		SetNoTitle();
		setContentView(R.layout.aboute_setting);
		pageName_version_number = (TextView) findViewById(R.id.pageName_version_number);
		PackageManager manager = this.getPackageManager();
		try {
			// Flags 0 return only the basic package fields, which is enough because versionName is
			// the only one read.
			info = manager.getPackageInfo(this.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		version = info.versionName;
		// version is kept because getVersionUpdate later compares it with the server's version
		// string.
		pageName_version_number.setText("当前版本" + version);
		Logout = (ImageView) findViewById(R.id.Logout);
		Logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getmLogOut();
			}

		});
		banben = (RelativeLayout) findViewById(R.id.banben);
		banben.setOnClickListener(this);
		shezhi_fanhui = (ImageView) findViewById(R.id.shezhi_fanhui);
		shezhi_fanhui.setOnClickListener(this);
		yinsi = (RelativeLayout) findViewById(R.id.yinsi);
		yinsi.setOnClickListener(this);
		guanyuwomen = (RelativeLayout) findViewById(R.id.guanyuwomen);
		guanyuwomen.setOnClickListener(this);
		jieshoye = (RelativeLayout) findViewById(R.id.jieshoye);
		jieshoye.setOnClickListener(this);

	}

	private void SetNoTitle() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Reads the downloaded archive's package name and signatures without installing it. It returns
	 * false when the archive cannot be parsed, carries no signatures, or names a different
	 * package. Otherwise it compares the installed signature array with the archive's.
	 */
	private boolean isSignedLikeThisApp(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals needs the same count in the same order; one archive signature against
			// two installed ones gives false.
			return Arrays.equals(installed.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * 注销
	 */
	private void getmLogOut() {

		Map<String, String> params = new HashMap<String, String>();
		sharePreferenceUtil = new SharePreferenceUtil(SettingActivity.this,
				"users");
		int userid = sharePreferenceUtil.getInt("userid");
		// userid is sent as its decimal text.
		params.put("userId", userid + "");
		String device_token = UmengRegistrar.getRegistrationId(this);
		params.put("deviceTokens", device_token);
		params.put("apiPassword", "YOUR_API_PASSWORD");
		// A local final dialog, separate from the progressDialog field, so the version flow cannot
		// replace the one these callbacks dismiss.
		final ProgressDialog progressDialog = ProgressDialog.show(
				SettingActivity.this, "请稍后...", "正在注销...");
		VolleyHttpClient.getInstance(SettingActivity.this).post(
				"https://app.service.example/svc//User/User.asmx/Logout", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {

						// The response is handled only while the dialog is still showing; once it
						// has been dismissed, the body is ignored.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								// Turns each character back into one byte and decodes the bytes as
								// UTF-8. This gives the right text only when the characters came
								// from the raw bytes one per byte, as ISO-8859-1 decoding produces
								// them; three such characters can then become one.
								requese = new String(res.getBytes("iso-8859-1"),
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							Aboutme question = JSONObject.parseObject(requese,
									Aboutme.class);
							// Status 1 means success; any other value only shows the server's
							// message and keeps the user signed in.
							if (question.getStatus() == 1) {
								ToastUtil.showSortToast(SettingActivity.this,
										question.getMessage());
								Intent intent = new Intent();
								sharePreferenceUtil = new SharePreferenceUtil(
										SettingActivity.this,
										"users");
								// Clears every key in the "users" file, not just userid, and
								// commit writes it synchronously before the login screen opens.
								sharePreferenceUtil.getEditor().clear()
										.commit();
								intent.setClass(SettingActivity.this,
										UsersLoginActivity.class);
								// CLEAR_TOP finishes activities above an existing
								// UsersLoginActivity in the task; this activity is not finished
								// explicitly here.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								SettingActivity.this.startActivity(intent);

							} else {
								ToastUtil.showSortToast(SettingActivity.this,
										question.getMessage());
							}
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(SettingActivity.this,
								arg0.getMessage());
						progressDialog.dismiss();
					}
				});

	}

	/**
	 * 获取更新的版本信息
	 */
	private void getVersionUpdate() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("apiPassword", "YOUR_API_PASSWORD");
		// Assigns the field rather than a local so the download flow can later swap in its own
		// dialog.
		progressDialog = ProgressDialog.show(SettingActivity.this, "请稍后...",
				"正在更新版本...");
		VolleyHttpClient.getInstance(SettingActivity.this).post(
				"https://app.service.example/svc//Html/Html.asmx/VersionUpdate", params, null,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String res) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(res.getBytes("iso-8859-1"),
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							question = JSONObject.parseObject(requese,
									VersionUpdate.class);
							// Any status other than 1 dismisses the spinner and shows nothing
							// further.
							if (question.getStatus() == 1) {
								String versions = question.getVersion();// 获取服务器版本号
								// Exact string equality, so any difference prompts an update; a
								// server version of "1.0" against an installed "1.1" still shows
								// the dialog.
								if (version.equals(versions)) {
									ToastUtil.showSortToast(
											SettingActivity.this, "没有新版本");
								} else {
									AlertDialog.Builder builder2 = new AlertDialog.Builder(
											SettingActivity.this);
									builder2.setMessage("有新的版本，是否更新")
											.setIcon(R.drawable.apple_icon)
											.setTitle("温馨提示!")
											.setPositiveButton(
													"立即更新",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															dialog.dismiss();
															// The field is replaced before DownloadTask1 starts,
															// because caculateLength and updateProgress set max
															// and progress on whatever it holds.
															progressDialog = new ProgressDialog(
																	SettingActivity.this);
															progressDialog
																	.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
															progressDialog
																	.show();
															// 下载更新文件
															if (Environment.getExternalStorageState().equals(
																	Environment.MEDIA_MOUNTED)) {

																// Three range requests; the merged package goes to
																// bb.apk in the external storage root, while the
																// parts live in the app's cache directory.
																new DownloadTask1(
																		question.getUpdateUrl(),
																		new File(Environment.getExternalStorageDirectory()
																				.getAbsolutePath(), "bb.apk"), 3, SettingActivity.this).execute();

															} else {
																Toast.makeText(SettingActivity.this, "没有检查到你的内存卡", Toast.LENGTH_LONG).show();
																SystemClock.sleep(1000);
															}
														}
													});
									// The negative button adds no action of its own; the dialog
									// just closes.
									builder2.setNegativeButton("下次更新",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {

												}
											});
									builder2.show();

								}
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(SettingActivity.this,
								arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shezhi_fanhui:
			finish();
			break;
		case R.id.banben:
			getVersionUpdate();
			break;
		case R.id.yinsi:// 用户条款
			Intent id = new Intent();
			id.setClass(SettingActivity.this, DoctorZheci.class);
			startActivity(id);
			break;
		case R.id.guanyuwomen: // 我们
			Intent intent = new Intent();
			intent.setClass(SettingActivity.this, AboutMeActivity.class);
			startActivity(intent);
			break;
		case R.id.jieshoye: // 简介
			Intent intentone = new Intent();
			intentone.setClass(SettingActivity.this, AboutDoctorInfo.class);
			startActivity(intentone);
			break;
		}
	}

	// 多线程下载安装包并显示下载进度
	public class DownloadTask1 {
		// 缓存文件集合，每个线程生成一个
		private ArrayList<File> cacheList = new ArrayList<File>();
		private ArrayList<MyFileHandler> handlerList = new ArrayList<MyFileHandler>();
		// 目标下载地址
		private String targetUrl;
		// 本地文件
		private File localFile;
		// 线程数量
		private int threadCount;
		private Context context;
		private ProgressBar pbDownload;
		private TextView tvProgress;
		private TextView tvPercent;
		// 文件总长度
		private long contentLength;
		// 每个线程负责下载的字节数
		private long threadLength;

		/**
		 * threadAmount must be at least 1 because caculateLength divides by it. The context
		 * supplies the cache directory and the toast target.
		 */
		public DownloadTask1(String targetUrl, File localFile,
				int threadAmount, Context context) {
			this.targetUrl = targetUrl;
			this.localFile = localFile;
			this.threadCount = threadAmount;
			this.context = context;
			pbDownload = new ProgressBar(context);
		}

		public DownloadTask1(String url) {
		}

		/**
		 * Sends a HEAD request first to learn the total size. On success it computes the per-part
		 * length and then starts the range downloads; on failure it dismisses the progress dialog.
		 */
		public void execute() {
			AsyncHttpClient client = new AsyncHttpClient();
			client.head(targetUrl, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					caculateLength(headers);
					beginDownload();
				}

				@Override
				public void onFailure(final int statusCode,
						final Header[] headers, final byte[] responseBody,
						final Throwable error) {
					progressDialog.dismiss();
					ToastUtil.showSortToast(context, "下载失败");
				}

			});
		}

		// 计算文件的总长度，以及每个线程负责下载的长度
		private void caculateLength(Header[] headers) {
			// Only an exact "Content-Length" name matches. If it is absent, contentLength stays 0
			// and threadLength becomes 0, so beginDownload starts no request.
			for (Header h : headers) {
				if ("Content-Length".equals(h.getName())) {
					Log.i("length", "header.getName()" + h.getName());
					contentLength = Long.parseLong(h.getValue());
					Log.i("length", "contentLength" + contentLength);
				}
			}

			// Ceiling division: 1000 bytes over 3 parts gives 334, so the ranges are 0-333,
			// 334-667 and 668-1001. Servers answer a last position past the end with the bytes
			// that exist.
			threadLength = (contentLength + threadCount - 1) / threadCount;

			// 设置进度条的最大值
			pbDownload.setMax((int) contentLength);
			// Cast to int, so the bar's maximum is correct only for sizes below 2^31 bytes.
			progressDialog.setMax((int) contentLength);
		}

		private void beginDownload() {

			for (int i = 0; i < threadCount; i++) {
				// Part i is named after the target plus ".temp" and i, for example bb.apk.temp0,
				// so a later run finds the same files.
				File targetFile = new File(context.getCacheDir(), localFile
						.getName() + ".temp" + i);
				cacheList.add(targetFile);

				// Resumes after what an earlier run left in the part. With threadLength 334 and
				// 100 bytes already in part 1, the request covers 434 through 667.
				long startPos = threadLength * i + targetFile.length();
				long endPos = threadLength * i + threadLength - 1;
				if (startPos <= endPos) {// 每个文件可能已经下载了一部分，如果缓存文件长度比本该下载的文件还要大，就没必要再创建线程

					MyFileHandler myHandler = new MyFileHandler(targetFile) {
						// ms starts at 0, so the first progress callback always updates.
						private long ms;

						@Override
						public void onSuccess(final int statusCode,
								final Header[] headers, final File file) {
							// Every finished part calls checkOtherThread, but only the call that
							// sees the full length merges and installs.
							checkOtherThread();
						}

						@Override
						public void onFailure(final int statusCode,
								final Header[] headers,
								final Throwable throwable, final File file) {
							progressDialog.dismiss();
							ToastUtil.showSortToast(context, "下载失败");
						}

						@Override
						public void onProgress(final int writted, int count) {
							// 每隔100毫秒调用一次进度更新方法，避免调用频率过高
							if (System.currentTimeMillis() - ms > 100) {
								ms = System.currentTimeMillis();
								updateProgress();
							}
						}
					};
					handlerList.add(myHandler);
					AsyncHttpClient client = new AsyncHttpClient();
					// HTTP byte ranges are inclusive at both ends, which is why endPos subtracts
					// 1.
					client.addHeader("Range", "bytes=" + startPos + "-"
							+ endPos);
					client.get(targetUrl, myHandler);
				}

			}
		}

		private void updateProgress() {
			long finishLength = getFinishLength();
			// A total of 0 is skipped, so the bar is left unchanged until some bytes exist.
			if (finishLength != 0) {
				pbDownload.setProgress((int) finishLength);
				progressDialog.setProgress((int) finishLength);
			}
		}

		/**
		 * Sums the current sizes of the part files, including bytes from earlier runs, so the
		 * progress shown covers resumed data.
		 */
		private long getFinishLength() {
			long finishLength = 0;
			for (File f : cacheList) {
				finishLength += f.length();
			}
			return finishLength;
		}

		// 如果所有线程都完成，则将文件合并，签名与本应用一致时启动安装
		private void checkOtherThread() {
			// Requires exact equality with the header length; a part that came back short or long
			// leaves the download unmerged.
			if (getFinishLength() == contentLength) {
				updateProgress();
				merge();
				if (isSignedLikeThisApp(localFile)) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.addCategory(Intent.CATEGORY_DEFAULT);
					// A file URI with the package-archive MIME type hands the merged file to the
					// installer, and the settings screen then finishes.
					i.setDataAndType(Uri.fromFile(localFile), "application/vnd.android.package-archive");
					startActivity(i);
					finish();
				} else {
					// When the check fails, the merged file is deleted; merge has already removed
					// the parts.
					localFile.delete();
					progressDialog.dismiss();
					ToastUtil.showSortToast(context, "安装包校验失败");
				}
			}
		}

		/**
		 * Concatenates the parts in list order, which is also their range order, and deletes each
		 * part after copying it. An IOException stops the copy and leaves the remaining parts in
		 * place, and finally closes whatever stream is still open.
		 */
		private void merge() {
			FileOutputStream fos = null;
			FileInputStream fis = null;
			try {
				fos = new FileOutputStream(localFile);
				for (File f : cacheList) {
					fis = new FileInputStream(f);
					byte[] buf = new byte[8192];
					int len = 0;
					while ((len = fis.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fis.close();
					// Setting the stream to null after closing keeps the finally block from
					// closing it again.
					fis = null;
					f.delete();
				}
				fos.close();
				fos = null;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
				closeQuietly(fos);
			}
		}

		private void closeQuietly(Closeable c) {
			if (c != null) {
				try {
					c.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	};
}
