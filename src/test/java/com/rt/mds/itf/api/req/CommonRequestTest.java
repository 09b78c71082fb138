/*
 * Checks how CommonRequest turns its fields into the form map returned by getAllParams, and what
 * its main method prints. The first test sets every field and reads the map. It then flips the
 * compress flag and adds custom parameters, which must add new keys or replace built-in ones. The
 * second test captures standard output and checks only the part after the "~~~~" marker.
 */
package com.rt.mds.itf.api.req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;

/**
 * 请求表单测试
 */
public class CommonRequestTest
{

    /**
     * Content goes out as the hex of its bytes, numbers as decimal strings; custom parameters add
     * fields and replace built-in ones.
     */
    @Test
    public void formHoldsHexContentAndDecimalNumbers()
    {
        CommonRequest req = new CommonRequest();
        req.setUrl("http://127.0.0.1/hkrtmds/TSSRV");
        req.setTargetIp("127.0.0.1");
        req.setTargetPort("8000");
        // The bytes span a low value, 0x7F, a negative byte and zero. The expected 237FAB00
        // therefore shows each byte as two upper-case digits, with no sign and no dropped leading
        // zero.
        req.setContentBytes(new byte[]{0x23, 0x7F, (byte) 0xAB, 0x00});
        req.setHeadBytsLen(2);
        req.setHeadLenRadix(16);
        req.setHeadLenCompress(true);

        Map<String, String> params = req.getAllParams();
        assertEquals("237FAB00", params.get("content"));
        assertEquals("2", params.get("headBytsLen"));
        assertEquals("16", params.get("headLenRadix"));
        // The boolean flag is sent under headLenCompressInt, as 1 for true and, further down, 0
        // for false.
        assertEquals("1", params.get("headLenCompressInt"));
        assertEquals("127.0.0.1", params.get("targetIp"));
        assertEquals("8000", params.get("targetPort"));

        req.setHeadLenCompress(false);
        req.putOtherParams("extra", "x");
        // url is a built-in key, so this custom value must override the one given to setUrl.
        req.putOtherParams("url", "http://127.0.0.1/other");
        params = req.getAllParams();
        assertEquals("0", params.get("headLenCompressInt"));
        assertEquals("x", params.get("extra"));
        assertEquals("http://127.0.0.1/other", params.get("url"));
    }

    /**
     * The TreeMap half of main prints the keys sorted as strings.
     */
    @Test
    public void mainPrintsTreeMapKeysSorted()
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try
        {
            CommonRequest.main(new String[0]);
        }
        finally
        {
            System.setOut(stdout);
        }
        String out = buf.toString().replace("\r", "");
        // If the marker were absent, indexOf would return -1 and substring would throw, which
        // fails the test.
        String treeHalf = out.substring(out.indexOf("~~~~"));
        // String order puts '1' (0x31) before '@' (0x40) before 'a' and 'p', so the four lines
        // must end the output in this order.
        assertTrue(treeHalf, treeHalf.endsWith("name:1| value:11\nname:@| value:@\n"
                + "name:a| value:aa\nname:p| value:pp\n"));
    }

}
