/*
 * Plain holder for a reply's code, message and body strings. Each field is read and written only
 * through its getter and setter, with no checks, so any of them may be null.
 */
package com.rt.mds.itf.api.rsp;

/**
 * 返回对象基类
 */
public class Response
{
    // 返回码
    private String code;

    // 返回信息
    private String msg;

    // 返回报文
    private String body;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

}
