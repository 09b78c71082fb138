/*
 * Adds the parsed application reply to the generic Response. getAppRsp reparses a non-null body on
 * each call and returns null when no body came back.
 */
package com.rt.mds.itf.api.rsp;

import com.alibaba.fastjson.JSON;

/**
 * 单接口返回对象类
 */
public class CommonResponse extends Response
{

    /**
     * 接口返回信息
     */
    private AppRsp appRsp;

    /**
     * 获取接口返回信息
     *
     * @return 接口返回信息
     */
    public AppRsp getAppRsp()
    {
        if (getBody() != null)
        {
            appRsp = JSON.parseObject(getBody(), AppRsp.class);
        }

        return appRsp;
    }

}
