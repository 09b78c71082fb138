package mds;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MDS gateway, which forwards messages to other machines and can't be had here.
 * It listens on 127.0.0.1 and answers POST /hkrtmds/TSSRV with an AppRsp JSON built from the form
 * fields it receives: appCode "00", appMsg "targetIp:targetPort", appBody the content as sent.
 */
public class MdsServer
{

    /**
     * 启动
     *
     * @param args 端口号，默认 8081
     */
    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/hkrtmds/TSSRV", MdsServer::handle);
        server.start();
        System.out.println("MDS stand-in listening on 127.0.0.1:" + port);
    }

    /**
     * 处理一次表单请求
     */
    private static void handle(HttpExchange exchange) throws IOException
    {
        Map<String, String> form = readForm(exchange.getRequestBody());
        JSONObject rsp = new JSONObject();
        rsp.put("appCode", "00");
        rsp.put("appMsg", form.get("targetIp") + ":" + form.get("targetPort"));
        rsp.put("appBody", form.get("content"));

        byte[] out = rsp.toJSONString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody())
        {
            os.write(out);
        }
    }

    /**
     * 读取 url-encoded 表单字段
     */
    private static Map<String, String> readForm(InputStream in) throws IOException
    {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; )
        {
            buf.write(chunk, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : buf.toString("UTF-8").split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

}
