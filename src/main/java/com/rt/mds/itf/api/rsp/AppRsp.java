/*
 * Carries the application-level reply that CommonResponse parses from the HTTP body with fastjson,
 * along with status codes the client also uses. The body string can be turned into bytes through
 * ApiHex on demand.
 */
package com.rt.mds.itf.api.rsp;

import com.hkrt.cyp.util.ApiHex;

/**
 * 应用返回信息
 */
public class AppRsp
{
    /**
     * CommonClient sets a Response's HTTP-level code to 00 on success and 01 on failure.
     */
    public static final String APP_SUCCESS_CODE = "00";
    public static final String APP_ERROR_CODE = "01";
    public static final String APP_HOST_EXCEPTION_CODE = "02";
    public static final String APP_IO_EXCEPTION_WRITE_CODE = "03";
    public static final String APP_IO_EXCEPTION_READ_CODE = "04";

    // 返回码
    public String appCode;

    // 返回信息
    public String appMsg;

    // 返回报文字符串
    public String appBody;

    public String getAppCode()
    {
        return appCode;
    }

    public void setAppCode(String appCode)
    {
        this.appCode = appCode;
    }

    public String getAppMsg()
    {
        return appMsg;
    }

    public void setAppMsg(String appMsg)
    {
        this.appMsg = appMsg;
    }

    public String getAppBody()
    {
        return appBody;
    }

    public void setAppBody(String appBody)
    {
        this.appBody = appBody;
    }

    /**
     * Decodes appBody anew on every call instead of caching the bytes.
     */
    public byte[] getAppBodyCompressByts()
    {
        return ApiHex.fromString2Compress(appBody);
    }

}
