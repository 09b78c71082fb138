package com.rt.mds.itf.api.client;

import com.rt.mds.itf.api.req.Request;
import com.rt.mds.itf.api.rsp.Response;

/**
 * Client接口
 */
public interface Client
{
    /**
     * 执行请求
     *
     * @param request 请求实例
     * @return Response实例
     */
    <T extends Response> T execute(Request<T> request);

    /**
     * 执行请求
     *
     * @param request        请求实例
     * @param connectTimeout http连接超时时间
     * @param readTimeout    http读取数据超时时间
     * @return Response实例
     */
    <T extends Response> T execute(Request<T> request, int connectTimeout, int readTimeout);

}
