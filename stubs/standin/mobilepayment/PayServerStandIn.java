// Stand-in for the payment server of the mobile-payment plug-in (com.valbedor.mobilepayment),
// which is not to be had here. It listens on 127.0.0.1 and answers the plug-in's POST /payServer
// requests (Init.Req, MPOrder.Req, MPQuery.Req: Base64 encoded <CpPay> XML) in the same encoding.
// It stores the orders it is sent and answers every query "unpaid" (1003); only a test's own call
// to setPaid makes it answer paid. No payment is ever taken: the pay page (GET /webPay?tn=…, which the
// plug-in's WebViewActivity opens) is a plain page that names the order and links to /payResult, the
// page that ends it.
package standin.mobilepayment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayServerStandIn {

    private final Map<String, String> orders = new LinkedHashMap<>(); // merOrderNo -> tn
    private final Set<String> paid = new HashSet<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean malformed = false;
    private HttpServer server;
    private int tnCount = 0;

    // starts on 127.0.0.1 (port 0: any free one) and gives the base URL to set as the plug-in's server
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/payServer", this::payServer);
        server.createContext("/webPay", this::webPay);
        server.createContext("/payResult", exchange -> page(exchange, 200, "支付未完成"));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    // for a test: the order counts as paid from now on
    public synchronized void setPaid(String merOrderNo) {
        paid.add(merOrderNo);
    }

    // for a test: answer with something that is not an encoded message
    public void setMalformed(boolean malformed) {
        this.malformed = malformed;
    }

    // the decoded requests received so far
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void payServer(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String answer;
        if (malformed) {
            answer = "<html>503 Service Unavailable</html>";
        } else {
            String xml;
            try {
                xml = new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                xml = "";
            }
            requests.add(xml);
            answer = Base64.getMimeEncoder().encodeToString(answer(xml).getBytes(StandardCharsets.UTF_8));
        }
        reply(exchange, 200, answer);
    }

    private void webPay(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        Matcher m = Pattern.compile("(?:^|&)tn=([^&]*)").matcher(query == null ? "" : query);
        String tn = m.find() ? m.group(1) : "";
        String merOrderNo = null;
        synchronized (this) {
            for (Map.Entry<String, String> order : orders.entrySet()) {
                if (order.getValue().equals(tn)) {
                    merOrderNo = order.getKey();
                }
            }
        }
        if (merOrderNo == null) {
            page(exchange, 404, "订单不存在");
        } else {
            page(exchange, 200, "订单 " + merOrderNo + "（" + tn + "）待支付。此处不收款。"
                    + "<p><a href=\"payResult?tn=" + tn + "\">返回商户</a></p>");
        }
    }

    private static void page(HttpExchange exchange, int status, String body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        reply(exchange, status, "<html><body><p>" + body + "</p></body></html>");
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized String answer(String xml) {
        String application = attribute(xml, "application");
        if ("Init.Req".equals(application)) {
            if (element(xml, "merchantId").isEmpty()) {
                return response("Init.Rsp", "1001", "商户号为空", "");
            }
            return response("Init.Rsp", "0000", "成功", "");
        }
        if ("MPOrder.Req".equals(application)) {
            String order;
            try {
                order = new String(Base64.getDecoder().decode(element(xml, "orderInfo")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                order = "";
            }
            String merOrderNo = jsonString(order, "MerOrderNo");
            if (merOrderNo.isEmpty()) {
                return response("MPOrder.Rsp", "1002", "订单信息有误", "");
            }
            String tn = orders.get(merOrderNo);
            if (tn == null) {
                tn = String.format("TN%012d", ++tnCount);
                orders.put(merOrderNo, tn);
            }
            // paid on the server's pay page (tranType 0001)
            return response("MPOrder.Rsp", "0000", "成功", "<tn>" + tn + "</tn><tranType>0001</tranType>"
                    + "<payMode>" + element(xml, "payMode") + "</payMode>");
        }
        if ("MPQuery.Req".equals(application)) {
            String merOrderNo = element(xml, "merOrderNo");
            if (!orders.containsKey(merOrderNo)) {
                return response("MPQuery.Rsp", "1002", "订单不存在", "");
            }
            if (!paid.contains(merOrderNo)) {
                return response("MPQuery.Rsp", "1003", "交易未支付", "");
            }
            String orderInfo = "{\"MerId\":\"" + element(xml, "merId") + "\",\"MerOrderNo\":\"" + merOrderNo
                    + "\",\"MerDate\":\"" + element(xml, "merDate") + "\",\"OrderStatus\":\"0000\"}";
            return response("MPQuery.Rsp", "0000", "成功", "<orderInfo>"
                    + Base64.getEncoder().encodeToString(orderInfo.getBytes(StandardCharsets.UTF_8)) + "</orderInfo>");
        }
        return response("Error.Rsp", "9999", "未知请求", "");
    }

    private static String response(String application, String code, String desc, String more) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CpPay application=\"" + application + "\">"
                + "<respCode>" + code + "</respCode><respDesc>" + desc + "</respDesc>" + more + "</CpPay>";
    }

    private static String attribute(String xml, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static String jsonString(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int read;
        while ((read = in.read(buf)) > 0) {
            out.write(buf, 0, read);
        }
        return out.toByteArray();
    }
}
