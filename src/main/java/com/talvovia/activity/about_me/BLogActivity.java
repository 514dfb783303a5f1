/*
 * Fetches one doctor blog entry with a GET request and writes the reply to the log; nothing is
 * shown on screen or returned. onCreate calls InitDate, which starts MytTask with five arguments
 * in a fixed order: blog id, page, count, apiPassword and base URL. doInBackground reads them back
 * by position, builds a query string from them, reads the body only on HTTP 200, and logs it with
 * the password masked.
 */
package com.talvovia.activity.about_me;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.talvovia.apple.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BLogActivity extends Activity{

	
	public int page=1;
	
	public int count=4;
	
	public int doctorBlogId=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_people_qi);
		InitDate();
	}
	
	private void InitDate(){
		// The argument order must match the indexes read in doInBackground, and the first three
		// must print as integers because they go through parseInt.
		new MytTask().execute(doctorBlogId,page,count,"YOUR_API_PASSWORD","https://203.0.113.10:725/api/Doctor/Doctor.asmx/DoctorBlogDetail");
	}
	
	class MytTask extends AsyncTask{
		@Override
		protected Object doInBackground(Object... params) {
			int doctorBlogId=Integer.parseInt(params[0].toString());
			int page=Integer.parseInt(params[1].toString());
			int count=Integer.parseInt(params[2].toString());
			String apiPassword=params[3].toString();
			String doctor_path=params[4].toString();
			
			// With id 1, page 1 and count 4, the URL becomes
			// base?doctorBlogId=1&page=1&count=4&apiPassword=….
			StringBuffer sb=new StringBuffer(doctor_path);
			sb.append("?doctorBlogId=").append(doctorBlogId);
			sb.append("&page=").append(page);
			sb.append("&count=").append(count);
			sb.append("&apiPassword=").append(apiPassword);
			URL url;
			HttpURLConnection conn = null;
			InputStream is = null;
			try {
				 url = new URL(sb.toString());
				 conn = (HttpURLConnection)url.openConnection();
				 conn.setRequestMethod("GET");
				 int responseCode=conn.getResponseCode();
				if(responseCode==200){
					is=conn.getInputStream();
					// Copies the body in chunks of up to 1024 bytes until read returns -1 at the
					// end of the stream.
					byte[] b=new byte[1024];
					int len=0;
					ByteArrayOutputStream bos=new ByteArrayOutputStream();
					// 响应内容追加在请求地址之后
					while ((len=is.read(b))!=-1) {
						bos.write(b, 0, len);
					}
					sb.append(bos.toString());
					Log.i("sb", sb.toString().replace(apiPassword, "***"));
					// url.toString() has the same length as the request part of sb, so this
					// substring is just the body; for example, a 90-char URL followed by a
					// 200-char body yields chars 90 to 290.
					String doctorstring222=sb.substring(url.toString().length(), sb.toString().length());
					Log.i("wwwww", doctorstring222);
				}
			} catch (Exception e) {
				
				e.printStackTrace();
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
			
			return null;
		}
	}

}
