/*
 * Sends device events to the server through ApiClient.saveAppOperationLog and pulls app display
 * settings through ApiClient.getAppColor. reportRegistration and reportLogin build nearly the same
 * parameters (Android device type, operation type 1 or 2, province id, and the JPush registration
 * id, or -1 when JPush has none yet) and ignore the reply. syncDefaultPics stores the returned
 * service phone number and the default pictures keyed by code in AppPrefs. When the returned color
 * differs from the stored one, it saves the new color and posts an event on the default EventBus.
 */
package com.misatia.sxpt.Utils.toast;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushReporter {
	public static void reportRegistration(final Context context) {
		
		RequestParams params=new RequestParams();
		params.put("m_devicetype", "2");//1=苹果，2=android，3=其他
		params.put("m_appid", "");//APP的KEY
		params.put("m_opertype", "1");// 1：APP安装 2：APP打开
		params.put("provinceId", MyApplication.getInstance().getProvinceId2());
		params.put("m_devicename", "");
		params.put("m_deviceversion", "");
		// An empty registration id means JPush has not registered yet, and -1 is sent in its
		// place.
		if(JPushInterface.getRegistrationID(context).equals("")){
			params.put("m_token","-1");//JPUSH消息标识
		}else{
			params.put("m_token", JPushInterface
				.getRegistrationID(context));//JPUSH消息标识
		}
		// Both callbacks are empty, so the outcome of the call is not acted on.
		ApiClient.saveAppOperationLog(context, params, new HttpObserver(new ResultCallback() {
			@Override
			public void onError(String errorMsg) {
			}

			@Override
			public void onSuccess(JSONObject jsonObject) {
			}
		}));
	}
	
	public static void reportLogin(final Context context) {
		RequestParams params = new RequestParams();
		params.put("m_devicetype", "2");//1=苹果，2=android，3=其他
		params.put("m_appid", "Drugdisc");
		params.put("m_opertype", "2");//1：APP安装 2：APP打开
		params.put("provinceId", MyApplication.getInstance().getProvinceId2());
		params.put("m_devicename", "");
		params.put("m_deviceversion", "");
		params.put("userId", MyApplication.getInstance().isLoggedIn()?MyApplication.getInstance().getUserInfo().getUserId():"");//消息接收人id(没登录传空值)
		if(JPushInterface.getRegistrationID(context).equals("")){
			params.put("m_token","-1");//JPUSH消息标识
		}else{
			params.put("m_token", JPushInterface
				.getRegistrationID(context));//JPUSH消息标识
		}
		ApiClient.saveAppOperationLog(context, params, new HttpObserver(new ResultCallback() {
			@Override
			public void onError(String errorMsg) {
			}

			@Override
			public void onSuccess(JSONObject jsonObject) {
			}
		}));
	}
	
	public static void syncDefaultPics(final Context context) {
		Map<String, String> map = new HashMap<String, String>();
    	map.put("provinceId", MyApplication.getInstance().getProvinceId2());
    	ApiClient.getAppColor(context, new RequestParams(), new HttpObserver(new ResultCallback() {
			@Override
			public void onError(String errorMsg) {
			}

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String appColor = "";
					// optString returns "" for a missing key, so a missing color is handled the
					// same as an empty one.
					if(jsonObject.optString("color").equals("")){
						appColor = "";
					}else{
						appColor = jsonObject.optString("color");
					}
					// getString throws JSONException when mobile or appDefaultPic is absent, and
					// the catch then skips every later step; if only appDefaultPic is missing, the
					// phone number has already been saved.
					String mobile = jsonObject.getString("mobile");
					AppPrefs.getInstance().setServiceTel(mobile);
					List<DefaultPicBean> defaultpics = JsonUtils.fromJsonList(jsonObject.getString("appDefaultPic"), DefaultPicBean.class);
					Map<String, Object> defaultPics = new HashMap<String, Object>();
					// A later picture with the same code replaces an earlier one in the map.
					for(int i=0; i<defaultpics.size(); i++) {
						defaultPics.put(defaultpics.get(i).getCode(), defaultpics.get(i));
					}
					AppPrefs.getInstance().setDefaultPic(JsonUtils.toJson(defaultPics));
					// Posting only on a change means a reply with an identical color triggers no
					// event.
					if(!AppPrefs.getInstance().getAppColor().equals(appColor)) {
						AppPrefs.getInstance().setAppColor(appColor);
						org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanX());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}));
	}
}
