package com.rt.mds.itf.api.req;

import com.rt.mds.itf.api.rsp.Response;

import java.util.Map;

/**
 * Ties a request to its response type T; getResponseClass must name a class with a public
 * no-argument constructor.
 */
public interface Request<T extends Response>
{
    /**
     * 请求URL
     *
     * @return 相应的URL
     */
    public String getUrl();

    /**
     * 获取全部请求参数
     *
     * @return 相应的Map对象
     */
    public Map<String, String> getAllParams();

    /**
     * 返回Response的类型
     * @return 相应Response的类型
     */
    public Class<T> getResponseClass();

}
