/*
 * Runs one request end to end by hand. It builds a CommonRequest with a target, content bytes and
 * header settings, and sends it through CommonClient. It prints the HTTP-level code, message and
 * body, then, when a body came back, the parsed application reply and each byte of its decoded
 * body.
 */
package com.rt.mds.itf.api.client;

import com.rt.mds.itf.api.client.impl.CommonClient;
import com.rt.mds.itf.api.req.CommonRequest;
import com.rt.mds.itf.api.rsp.CommonResponse;

public class TestDemo
{

    public static void main(String[] args)
    {
        Client c = new CommonClient();
        CommonRequest req = new CommonRequest();
        // The mds.url system property, when set, replaces the built-in URL.
        req.setUrl(System.getProperty("mds.url", "http://192.168.0.86:8081/hkrtmds/TSSRV"));
        req.setTargetIp("192.168.0.86");
        req.setTargetPort("8000");

        byte[] content = {0X23, 0X24, 0X25, 0X26, 0X74};
        req.setContentBytes(content);
        // With compress set to true, getAllParams later sends headLenCompressInt as "1".
        req.setHeadBytsLen(2);
        req.setHeadLenRadix(10);
        req.setHeadLenCompress(true);


        // Uses the overload without timeouts, so both timeout fields of the client stay 0.
        CommonResponse crsp = c.execute(req);
        System.out.println("code:" + crsp.getCode());
        System.out.println("msg:" + crsp.getMsg());
        System.out.println("body:" + crsp.getBody());
        // 通讯失败时没有应用返回信息
        if (crsp.getAppRsp() == null)
        {
            return;
        }
        System.out.println("apprsp.code:" + crsp.getAppRsp().getAppCode());
        System.out.println("apprsp.msg:" + crsp.getAppRsp().getAppMsg());
        System.out.println("apprsp.body:" + crsp.getAppRsp().getAppBody());

        for (int i = 0; i < crsp.getAppRsp().getAppBodyCompressByts().length; i++)
        {
            // Integer.toHexString receives the byte widened to int with its sign, so a negative
            // byte such as -1 prints as ffffffff, not ff.
            System.out.println(":" + crsp.getAppRsp().getAppBodyCompressByts()[i]
                    + "|" + Integer.toHexString(crsp.getAppRsp().getAppBodyCompressByts()[i])
                    + "|" + new String(new byte[]{crsp.getAppRsp().getAppBodyCompressByts()[i]}));
        }

    }

}
