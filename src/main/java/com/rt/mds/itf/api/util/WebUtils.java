package com.rt.mds.itf.api.util;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * 单接口资源工具类
 */
public class WebUtils
{
	
	/**
	 * Opens a new HttpClient per call, with the given connect and read timeouts in milliseconds
	 * (0 for no limit), and sends every map entry as a form field; any status other than 200
	 * throws an HttpException naming that status.
	 */
	public static String httpClientPost(String url, Map<String, String> params
			, int connectTimeout, int readTimeout) throws HttpException, IOException{
		
		HttpClient client = new HttpClient();
		client.getHttpConnectionManager().getParams().setConnectionTimeout(connectTimeout);
		client.getHttpConnectionManager().getParams().setSoTimeout(readTimeout);
		PostMethod postMethod = new  PostMethod(url);
		
		Set<Map.Entry<String, String>> entries = params.entrySet();
		for (Map.Entry<String, String> entry : entries)
        {
            String name = entry.getKey();
            String value = entry.getValue();
            // Prints every parameter, including the content, to standard output.
            System.out.println("name:" + name + "| value:" + value);
            postMethod.addParameter(name, value);
        }
		

        
        String rspBodyStr;
        try
        {
            int statusCode = client.executeMethod(postMethod);
            if(statusCode != HttpStatus.SC_OK){
            	throw new HttpException("HTTP status " + statusCode);
            } 

            // The body must be read before releaseConnection, after which it is no longer available.
            rspBodyStr = postMethod.getResponseBodyAsString();
        }
        finally
        {
            // 释放连接，失败时也释放
            postMethod.releaseConnection();
        }
       
        return rspBodyStr;
	}

}
