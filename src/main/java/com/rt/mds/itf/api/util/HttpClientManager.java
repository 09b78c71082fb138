/*
 * Hands out one lazily created HttpClientManager, and the private constructor blocks other
 * instances.
 */
package com.rt.mds.itf.api.util;

public class HttpClientManager {

	private HttpClientManager(){

	}

	private static HttpClientManager manager = null;

	public static HttpClientManager getInstance(){
		if(manager==null){
			manager = new HttpClientManager();
		}

		return manager;
	}
}
