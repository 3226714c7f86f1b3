/*
 * Stand-in for the SMS gateway's two SOAP services, SendSMS and ScheduleService, which can't be
 * reached from here. It serves /Api/SendSMS.asmx and /Api/ScheduleService.asmx on 127.0.0.1 in the
 * wire form of the client's stubs (SOAP 1.1, document/literal wrapped) and does the work from its
 * input, keeping sent SMS and schedules in memory. Its result codes are its own, not the gateway's.
 *
 * Start: java stubs/gateway/GatewayStandIn.java <port> <signature>
 */
package gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GatewayStandIn {
    public static final int SUCCESS = 1;
    public static final int DELIVERED = 2;
    public static final int BAD_SIGNATURE = -1;
    public static final int NO_RECIPIENT = -2;
    public static final int NO_MESSAGE = -3;
    public static final int UNKNOWN_ID = -4;
    public static final int BAD_FIELD = -5;

    private static final String NS = "http://LorraTec.com/";
    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    private final String signature;
    // Served by the server's one dispatcher thread, so plain maps do.
    private final Map<String, String> sent = new HashMap<>();
    private final Map<String, String> schedules = new HashMap<>();
    private int lastRecId;

    private GatewayStandIn(String signature) {
        this.signature = signature;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Gateway stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/Api/");
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port, String signature) throws IOException {
        GatewayStandIn gateway = new GatewayStandIn(signature);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        List<String> sendOps = Arrays.asList("SendGroupSMS", "SendGroupSmsSimple", "GetDelivery");
        List<String> scheduleOps = Arrays.asList("RegSchdeule", "RegSchdeuleDaily", "RegSchdeuleYearly", "DeleteSchedule");
        server.createContext("/Api/SendSMS.asmx", exchange -> gateway.handle(exchange, sendOps));
        server.createContext("/Api/ScheduleService.asmx", exchange -> gateway.handle(exchange, scheduleOps));
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange, List<String> ops) throws IOException {
        byte[] reply;
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Element call = firstChild(firstChild(builder.parse(exchange.getRequestBody()).getDocumentElement()));
            String op = call.getLocalName();
            if (!ops.contains(op)) {
                throw new IllegalArgumentException("Unknown operation: " + op);
            }
            Map<String, Element> in = new HashMap<>();
            for (Element param = firstChild(call); param != null; param = next(param)) {
                in.put(param.getLocalName(), param);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            int result = answer(op, in, out);
            Document doc = builder.newDocument();
            Element response = doc.createElementNS(NS, op + "Response");
            response.setAttribute("xmlns", NS);
            response.appendChild(doc.createElementNS(NS, op + "Result")).setTextContent(String.valueOf(result));
            for (Map.Entry<String, Object> entry : out.entrySet()) {
                Element value = (Element) response.appendChild(doc.createElementNS(NS, entry.getKey()));
                if (entry.getValue() instanceof List) {
                    for (Object item : (List<?>) entry.getValue()) {
                        value.appendChild(doc.createElementNS(NS, "string")).setTextContent((String) item);
                    }
                } else {
                    value.setTextContent(String.valueOf(entry.getValue()));
                }
            }
            reply = envelope(doc, response);
        } catch (Exception e) {
            status = 500;
            reply = fault(e.toString());
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    // The operation's int result; its out-parameters go into out, in reply order.
    private int answer(String op, Map<String, Element> in, Map<String, Object> out) {
        boolean group = op.equals("SendGroupSMS");
        if (!signature.equals(text(in, "signature"))) {
            if (group) {
                out.put("codeOrRecId", BAD_SIGNATURE);
            }
            return BAD_SIGNATURE;
        }
        switch (op) {
            case "SendGroupSMS":
            case "SendGroupSmsSimple": {
                List<String> to = mobiles(in.get("sendToPhoneNumbers"));
                String message = text(in, "message");
                int code = to.isEmpty() ? NO_RECIPIENT : message == null || message.isEmpty() ? NO_MESSAGE : SUCCESS;
                int recId = code;
                if (code == SUCCESS) {
                    recId = ++lastRecId;
                    sent.put(String.valueOf(recId), message);
                }
                if (!group) {
                    return code == SUCCESS ? to.size() : code;
                }
                out.put("codeOrRecId", recId);
                out.put("returnedPhoneNumbers", to);
                return code;
            }
            case "GetDelivery":
                return sent.containsKey(text(in, "recId")) ? DELIVERED : UNKNOWN_ID;
            case "RegSchdeule":
                return schedule(in, out, isDateTime(text(in, "calendarFa")));
            case "RegSchdeuleDaily":
                return schedule(in, out, inRange(in, "hourOfDay", 0, 23) && inRange(in, "minuteOfHour", 0, 59));
            case "RegSchdeuleYearly":
                return schedule(in, out, inRange(in, "monthOfYearFa", 1, 12) && inRange(in, "dayOfMonthFa", 1, 31)
                        && inRange(in, "hourOfDay", 0, 23) && inRange(in, "minuteOfHour", 0, 59));
            default: // DeleteSchedule
                return schedules.remove(text(in, "scheduleIdEncrypt")) != null ? SUCCESS : UNKNOWN_ID;
        }
    }

    // Keeps a schedule whose fields are valid under a new opaque id.
    private int schedule(Map<String, Element> in, Map<String, Object> out, boolean fieldsValid) {
        String message = text(in, "message");
        int code = !fieldsValid ? BAD_FIELD : mobiles(in.get("to")).isEmpty() ? NO_RECIPIENT
                : message == null || message.isEmpty() ? NO_MESSAGE : SUCCESS;
        if (code == SUCCESS) {
            String id = UUID.randomUUID().toString();
            schedules.put(id, message);
            out.put("scheduleIdEncrypt", id);
        }
        return code;
    }

    // A valid mobile number here is 11 digits starting with 09.
    private static List<String> mobiles(Element list) {
        List<String> valid = new ArrayList<>();
        for (Element item = list == null ? null : firstChild(list); item != null; item = next(item)) {
            String number = item.getTextContent().trim();
            if (number.matches("09\\d{9}")) {
                valid.add(number);
            }
        }
        return valid;
    }

    private static boolean isDateTime(String value) {
        try {
            DatatypeFactory.newInstance().newXMLGregorianCalendar(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean inRange(Map<String, Element> in, String name, int min, int max) {
        int value = Integer.parseInt(text(in, name).trim());
        return value >= min && value <= max;
    }

    private static String text(Map<String, Element> in, String name) {
        Element param = in.get(name);
        return param == null || "true".equals(param.getAttributeNS(XSI, "nil")) ? null : param.getTextContent();
    }

    private static Element firstChild(Element parent) {
        return element(parent.getFirstChild());
    }

    private static Element next(Element element) {
        return element(element.getNextSibling());
    }

    // The first element from node on among its siblings, or null.
    private static Element element(Node node) {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static byte[] envelope(Document doc, Element content) throws Exception {
        Element envelope = (Element) doc.appendChild(doc.createElementNS(SOAP, "soap:Envelope"));
        envelope.setAttribute("xmlns:soap", SOAP);
        envelope.appendChild(doc.createElementNS(SOAP, "soap:Body")).appendChild(content);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(bytes));
        return bytes.toByteArray();
    }

    private static byte[] fault(String reason) throws IOException {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element fault = doc.createElementNS(SOAP, "soap:Fault");
            fault.appendChild(doc.createElement("faultcode")).setTextContent("soap:Client");
            fault.appendChild(doc.createElement("faultstring")).setTextContent(reason);
            return envelope(doc, fault);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
