/*
 * Registers a new account by POSTing a phone number and password, then reports the result to the
 * caller's Handler as a Users object. The flow matches the login request: requestData joins the
 * URL from string resources and initParams supplies the form. The response callback maps Status 1
 * to code 100 carrying the new userId, and any other Status to code 101 carrying userId -1.
 * Invalid JSON or an HTTP failure gives an empty code 404. Receivers read the user from the "user"
 * key of the message data.
 */
package com.talvovia.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talvovia.apple.R;
import com.talvovia.pojo.Users;
import com.talvovia.util.HttpUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRegister {
	private Handler handler;
	private Context context;
	private String phoneNumber;
	private String password;

	public JsonRegister(Handler handler, Context context, String phoneNumber,String password) {
		super();
		this.handler = handler;
		this.context = context;
		this.password = password;
		this.phoneNumber =phoneNumber;
	}
	
	public void requestData() {
		String url = context.getResources().getString(R.string.apple_address)
				+ context.getResources().getString(R.string.user_folder)
				+ context.getResources().getString(R.string.reg_api);
		// 根据提供的URL获取Json数据
		HttpUtil.post(url, initParams(), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String jsonStr = new String(responseBody);
				Log.v("jsonTxt", jsonStr);
				try {
					JSONObject jo = new JSONObject(jsonStr);
					if (jo != null) {
						RequestResult result = new RequestResult();
						// 数据转实体类
						result.resultCode = jo.getInt("Status");
						if(result.resultCode==1)
						{
							// A missing userId field reads as 0 through optInt rather than
							// throwing, so code 100 can carry id 0.
							int userID = jo.optInt("userId");
							Users user=new Users();
							user.setUserId(userID);
							// 把信息传出去
							Message mes=handler.obtainMessage(100); 
							Bundle b=new Bundle();
						    b.putSerializable("user", user);
							mes.setData(b);
							handler.handleMessage(mes); 
						}else
						{
							Users user=new Users();
							// -1 is the value for a failed registration and matches the default
							// getUser returns when no id is stored.
							user.setUserId(-1);
							// 把信息传出去
							Message mes=handler.obtainMessage(101); 
							Bundle b=new Bundle();
						    b.putSerializable("user", user);
							mes.setData(b);
							handler.handleMessage(mes); 
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// 传出消息，数据解析出错
					Message message=handler.obtainMessage(404); 
					// Like the other messages here, this one is handled synchronously through
					// handleMessage rather than posted to the Handler's queue.
					handler.handleMessage(message);   
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				 // 传出消息，数据请求出错
			    Message message=handler.obtainMessage(404); 
			    handler.handleMessage(message);   
				
			}
		});
	}

	public RequestParams initParams() {
		// 传入的数据
		RequestParams params = new RequestParams();
		params.put("phoneNumber", phoneNumber);	
		params.put("password", password);	
		params.put("apiPassword",
				context.getResources().getString(R.string.api_pwd));
		return params;
	}
}
