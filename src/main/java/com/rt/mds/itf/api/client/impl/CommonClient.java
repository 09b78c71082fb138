/*
 * Sends a Request as an HTTP form POST through WebUtils and wraps the outcome in a new instance of
 * the request's own Response class. The three-argument execute stores its timeouts in instance
 * fields and then delegates. Later calls to the one-argument execute on the same client therefore
 * reuse the last timeouts given.
 */
package com.rt.mds.itf.api.client.impl;

import com.rt.mds.itf.api.client.Client;
import com.rt.mds.itf.api.req.Request;
import com.rt.mds.itf.api.rsp.AppRsp;
import com.rt.mds.itf.api.rsp.Response;
import com.rt.mds.itf.api.util.WebUtils;

/**
 * Client接口实现
 */
public class CommonClient implements Client
{

    /**
     * Timeouts in milliseconds, passed to WebUtils, where 0 means no limit.
     */
    private int connectTimeout = 0;
    private int readTimeout = 0;

    /* (non-Javadoc)
     * @see com.rt.mds.itf.api.client.Client#execute(com.rt.mds.itf.api.req.Request)
     */
    @SuppressWarnings("unchecked")
    public <T extends Response> T execute(Request<T> request)
    {
        String url = request.getUrl();
        String rspBody = null;
        // 返回对象
        T rsp = null;

        try
        {
            rsp = request.getResponseClass().newInstance();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            // If the Response class cannot be instantiated, for example because it lacks a public
            // no-arg constructor, execute returns null instead of a response.
            return null;
        }

        // 处理HTTP通讯
        try
        {
            rspBody = WebUtils.httpClientPost(url, request.getAllParams(), connectTimeout, readTimeout);
            rsp.setCode(AppRsp.APP_SUCCESS_CODE);
            rsp.setMsg("HTTP 通讯成功");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            rsp.setCode(AppRsp.APP_ERROR_CODE);
            rsp.setMsg(e.getMessage());
        }

        // After a failed POST, rspBody is still null here, so the response body stays null.
        rsp.setBody(rspBody);

        return rsp;
    }

    /* (non-Javadoc)
     * @see com.rt.mds.itf.api.client.Client#execute(com.rt.mds.itf.api.req.Request, int, int)
     */
    public <T extends Response> T execute(Request<T> request, int connectTimeout, int readTimeout)
    {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        return execute(request);
    }


    public static void main(String[] args)
    {

    }
}
