/*
 * Asks the server, by a GET request, to look up the password for a phone number and passes the
 * result to the caller's Handler. requestData builds the URL from string resources and sends the
 * query from initParams. The callback answers with code 100 and a "password" string only when the
 * reply's Status is 1. Any other Status, invalid JSON or an HTTP failure gives an empty code 404,
 * so the receiver cannot tell these cases apart.
 */
package com.talvovia.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talvovia.apple.R;
import com.talvovia.util.HttpUtil;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonForgetPassword {
	private Handler handler;
	private Context context;
	private String phoneNumber;

	public JsonForgetPassword(Handler handler, Context context ,String phoneNumber) {
		super();
		this.handler = handler;
		this.context = context;
		this.phoneNumber=phoneNumber;
	}
	
	public void requestData() {
		String url = context.getResources().getString(R.string.apple_address)
				+ context.getResources().getString(R.string.user_folder)
				+ context.getResources().getString(R.string.forgetpwd_api);
		// 根据提供的URL获取Json数据
		HttpUtil.get(url, initParams(), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String jsonStr = new String(responseBody);
				try {
					JSONObject jo = new JSONObject(jsonStr);
					if (jo != null) {
						RequestResult result = new RequestResult();
						// 数据转实体类
						result.resultCode = jo.getInt("Status");
						if(result.resultCode==1)
						{
							// optString yields an empty string when the reply has Status 1 but no
							// password field, so a 100 message may still carry an empty password.
							String password = jo.optString("password");
							// 把信息传出去
							Message mes=handler.obtainMessage(100); 
							Bundle b=new Bundle();
						    b.putString("password", password);
							mes.setData(b);
							// Dispatched directly through handleMessage, so the Handler runs it
							// synchronously within this callback rather than from its queue.
							handler.handleMessage(mes); 
						}
						else
						{
							// 传出消息，请求未成功
							Message message=handler.obtainMessage(404); 
							handler.handleMessage(message); 
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Message message=handler.obtainMessage(404); 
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
		// The phone number is put as given, unlike the change-password request, which concatenates
		// each value onto an empty string.
		params.put("phoneNumber", phoneNumber);	
		params.put("apiPassword",
				context.getResources().getString(R.string.api_pwd));
		return params;
	}
}
