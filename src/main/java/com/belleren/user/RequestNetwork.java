/*
 * Holds an activity and declares the callback shape for a network request: either a tagged
 * response body with its headers, or a tagged error message.
 */
package com.belleren.user;

import android.app.Activity;

import java.util.HashMap;

public class RequestNetwork {
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public interface RequestListener {
		
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		
		void onErrorResponse(String tag, String message);
	}
}
