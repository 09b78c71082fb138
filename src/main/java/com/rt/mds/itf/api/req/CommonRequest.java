/*
 * Holds everything one MDS call needs (target address, message bytes and header settings) and
 * flattens it into string form fields for CommonClient to post. Values come in through setters,
 * and getAllParams reads them all at send time. It turns the content bytes into a string through
 * ApiHex and the compress flag into 0 or 1. getResponseClass tells the client to build a
 * CommonResponse.
 */
package com.rt.mds.itf.api.req;

import com.hkrt.cyp.util.ApiHex;
import com.rt.mds.itf.api.rsp.CommonResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 单接口请求对象类
 */
public class CommonRequest implements Request<CommonResponse>
{

    /**
     * 自定义参数
     */
    private Map<String, String> udfParams;

    /**
     * 请求URL
     */
    private String url;

    /**
     * 目标IP
     */
    private String targetIp;

    /**
     * 目标端口号
     */
    private String targetPort;

    /**
     * 报文字符串
     */
    private String content;

    /**
     * 报文字节流
     */
    private byte[] contentBytes;

    /**
     * mds报文头部字节流 长度
     */
    private int headBytsLen = 4;

    /**
     * mds报文头部字节流 进制
     */
    private int headLenRadix = 10;

    /**
     * Sent as the headLenCompressInt field. Only setHeadLenCompress changes it: 1 for true, 0 for
     * false.
     */
    private int headLenCompressInt = 0;

    /**
     * Builds a fresh HashMap on each call. Custom parameters are added last, so one whose key
     * matches a built-in field, such as url, replaces that field's value.
     */
    public Map getAllParams()
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", getUrl());
        params.put("targetIp", getTargetIp());
        params.put("targetPort", getTargetPort());
        // getContent recomputes content from contentBytes on every call, so the string sent
        // reflects the bytes set last.
        params.put("content", getContent());
        params.put("headBytsLen", String.valueOf(getHeadBytsLen()));
        params.put("headLenRadix", String.valueOf(getHeadLenRadix()));
        params.put("headLenCompressInt", String.valueOf(getHeadLenCompressInt()));

        if (udfParams != null)
        {
            params.putAll(udfParams);
        }
        return params;
    }

    /**
     * 添加自定义参数
     *
     * @param key   KEY
     * @param value VALUE
     */
    public void putOtherParams(String key, String value)
    {
        // The map is created only on first use, which is why getAllParams must allow udfParams to
        // be null.
        if (udfParams == null)
        {
            udfParams = new HashMap<String, String>();
        }
        udfParams.put(key, value);
    }

    /**
     * 获取 url
     *
     * @return url
     */
    public String getUrl()
    {
        return url;
    }

    /**
     * 设置 url
     *
     * @param url url
     */
    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * @return 目标IP
     */
    public String getTargetIp()
    {
        return targetIp;
    }

    /**
     * @param targetIp 目标IP
     */
    public void setTargetIp(String targetIp)
    {
        this.targetIp = targetIp;
    }

    /**
     * @return 目标端口号
     */
    public String getTargetPort()
    {
        return targetPort;
    }

    /**
     * @param targetPort 目标端口号
     */
    public void setTargetPort(String targetPort)
    {
        this.targetPort = targetPort;
    }

    /**
     * 获取 字符串状态的报文
     *
     * @return 字符串状态的报文
     */
    public String getContent()
    {
        // There is no setter for the string form; content is always derived here from
        // contentBytes.
        this.content = ApiHex.toString(this.contentBytes);
        return content;
    }

    /**
     * 设置 字节状态的报文
     *
     * @param contentBytes 字节状态的报文
     */
    public void setContentBytes(byte[] contentBytes)
    {
        this.contentBytes = contentBytes;
    }

    /**
     * @return mds报文头部字节流 长度
     */
    public int getHeadBytsLen()
    {
        return headBytsLen;
    }

    /**
     * @param headBytsLen mds报文头部字节流 长度
     */
    public void setHeadBytsLen(int headBytsLen)
    {
        this.headBytsLen = headBytsLen;
    }

    /**
     * @return mds报文头部字节流 进制
     */
    public int getHeadLenRadix()
    {
        return headLenRadix;
    }

    /**
     * @param headLenRadix 进制
     */
    public void setHeadLenRadix(int headLenRadix)
    {
        this.headLenRadix = headLenRadix;
    }

    public void setHeadLenCompress(boolean compress)
    {
        if (compress)
        {
            this.headLenCompressInt = 1;
        }
        else
        {
            this.headLenCompressInt = 0;
        }
    }

    public int getHeadLenCompressInt()
    {
        return this.headLenCompressInt;
    }


    /**
     * CommonClient instantiates the reply from this class by reflection, so CommonResponse needs
     * an accessible no-arg constructor.
     */
    public Class<CommonResponse> getResponseClass()
    {
        return CommonResponse.class;
    }

    /**
     * Prints the same four entries twice. First it uses a HashMap, whose order is unspecified.
     * Then it uses a TreeMap copy, which sorts the keys by character code: 1, @, a, p.
     */
    public static void main(String[] args)
    {
        Map m = new HashMap();

        m.put("1", "11");
        m.put("a", "aa");
        m.put("p", "pp");
        m.put("@", "@");

        Set<Map.Entry<String, String>> entries = m.entrySet();

        for (Map.Entry<String, String> entry : entries)
        {
            String name = entry.getKey();
            String value = entry.getValue();
            System.out.println("name:" + name + "| value:" + value);
        }

        System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");

        Map ml = new LinkedHashMap();

        ml.put("1", "11");
        ml.put("a", "aa");
        ml.put("p", "pp");
        ml.put("@", "@");

        // Copying into a TreeMap drops the insertion order the LinkedHashMap kept.
        ml = new TreeMap(ml);

        Set<Map.Entry<String, String>> entriesl = ml.entrySet();

        for (Map.Entry<String, String> entry : entriesl)
        {
            String name = entry.getKey();
            String value = entry.getValue();
            System.out.println("name:" + name + "| value:" + value);
        }

    }

}
