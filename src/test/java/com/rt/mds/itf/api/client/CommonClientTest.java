/*
 * Runs CommonClient and TestDemo against the local MdsServer gateway, which a class-level setup
 * starts once on a free loopback port. The gateway replies with targetIp:targetPort as its message
 * and the sent content as its body, so the tests can check reply fields by value. One test checks
 * TestDemo's printed output end to end, one checks that failing calls give code 01 with no body,
 * and one checks that a server that never answers ends in a read timeout.
 */
package com.rt.mds.itf.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import com.rt.mds.itf.api.client.impl.CommonClient;
import com.rt.mds.itf.api.req.CommonRequest;
import com.rt.mds.itf.api.rsp.CommonResponse;

import mds.MdsServer;

/**
 * CommonClient against the MDS gateway stand-in on loopback.
 */
public class CommonClientTest
{

    /**
     * Port of the gateway, picked once in startGateway and shared by every test in the class.
     */
    private static int gatewayPort;

    @BeforeClass
    public static void startGateway() throws Exception
    {
        gatewayPort = freePort();
        // MdsServer.main starts the HTTP server and returns; nothing here stops it, so it serves
        // all tests in the class.
        MdsServer.main(new String[]{String.valueOf(gatewayPort)});
    }

    private static int freePort() throws Exception
    {
        // Binding port 0 lets the OS choose an unused port; the socket closes on leaving the try,
        // so nothing listens on the returned number.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            return s.getLocalPort();
        }
    }

    private static CommonRequest request(String url, byte[] content)
    {
        CommonRequest req = new CommonRequest();
        req.setUrl(url);
        req.setTargetIp("127.0.0.1");
        req.setTargetPort("8000");
        req.setContentBytes(content);
        return req;
    }

    /**
     * TestDemo, pointed at the stand-in by mds.url, prints the reply and the parsed AppRsp.
     */
    @Test
    public void testDemoRunsEndToEnd()
    {
        // The property stays set after this test ends.
        System.setProperty("mds.url", "http://127.0.0.1:" + gatewayPort + "/hkrtmds/TSSRV");
        PrintStream stdout = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush sends each printed line to buf at once; the finally block restores the real
        // stream even if main throws.
        System.setOut(new PrintStream(buf, true));
        try
        {
            TestDemo.main(new String[0]);
        }
        finally
        {
            System.setOut(stdout);
        }
        // Carriage returns are dropped so the checks also hold where lines end in \r\n.
        String out = buf.toString().replace("\r", "");
        // Each expected text is bounded by newlines, so it must appear as a whole line and not as
        // part of another.
        assertTrue(out, out.contains("\ncode:00\n"));
        assertTrue(out, out.contains("\napprsp.code:00\n"));
        assertTrue(out, out.contains("\napprsp.msg:192.168.0.86:8000\n"));
        assertTrue(out, out.contains("\napprsp.body:2324252674\n"));
        assertTrue(out, out.endsWith("\n:116|74|t\n"));
    }

    /**
     * A closed port, an unserved path and unset content each give code 01, a message and no body.
     */
    @Test
    public void failuresGiveErrorCodeAndNoBody() throws Exception
    {
        // Index 0 is a port that was just freed, so nothing listens; index 1 is a path the gateway
        // has no context for; index 2 is the served path.
        String[] urls = {"http://127.0.0.1:" + freePort() + "/hkrtmds/TSSRV",
                "http://127.0.0.1:" + gatewayPort + "/other",
                "http://127.0.0.1:" + gatewayPort + "/hkrtmds/TSSRV"};
        for (int i = 0; i < urls.length; i++)
        {
            // Only the first two requests carry content; the third sends null content to the
            // served path.
            CommonRequest req = request(urls[i], i < 2 ? new byte[]{0x23} : null);
            CommonResponse rsp = new CommonClient().execute(req);
            assertEquals(urls[i], "01", rsp.getCode());
            assertNotNull(urls[i], rsp.getMsg());
            assertNull(urls[i], rsp.getBody());
            assertNull(urls[i], rsp.getAppRsp());
        }
    }

    /**
     * A gateway that accepts and never answers is given up on after the read timeout.
     */
    @Test(timeout = 5000)
    public void readTimeoutEndsSilentCall() throws Exception
    {
        // The socket is bound and listening but never read from or written to, so the client can
        // connect and then waits for a reply.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            CommonRequest req = request("http://127.0.0.1:" + silent.getLocalPort() + "/hkrtmds/TSSRV",
                    new byte[]{0x23});
            CommonResponse rsp = new CommonClient().execute(req, 1000, 300);
            assertEquals("01", rsp.getCode());
            // The expected text is the message Java gives a socket read that times out.
            assertEquals("Read timed out", rsp.getMsg());
        }
    }

}
