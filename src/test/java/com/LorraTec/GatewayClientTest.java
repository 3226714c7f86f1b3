/*
 * JUnit tests that drive the proxies, locators and stubs over real HTTP against a GatewayStandIn
 * server. The server is started once on a free loopback port before all tests and stopped after
 * them. All tests share that server and its in-memory state, so each test first sends or registers
 * whatever it later reads. Expected codes come from GatewayStandIn's constants.
 */
package com.LorraTec;

import static gateway.GatewayStandIn.BAD_FIELD;
import static gateway.GatewayStandIn.BAD_SIGNATURE;
import static gateway.GatewayStandIn.DELIVERED;
import static gateway.GatewayStandIn.SUCCESS;
import static gateway.GatewayStandIn.UNKNOWN_ID;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.LorraTec.holders.ArrayOfStringHolder;
import com.sun.net.httpserver.HttpServer;

import gateway.GatewayStandIn;

import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.client.Stub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each job of the library through its proxies and locators, against the gateway stand-in.
 */
public class GatewayClientTest {
    private static final String SIGNATURE = "test-signature";
    /**
     * Two numbers are 11 digits starting with 09 and one is not, so the server keeps two of the
     * three. The counts and returned numbers asserted below depend on this mix.
     */
    private static final String[] TO = {"09121234567", "12345", "09351234567"};
    private static HttpServer server;
    private static String sendSmsAddress;
    private static String scheduleAddress;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Port 0 takes a free port, which is then read back from the server to build both service
        // addresses.
        server = GatewayStandIn.start(0, SIGNATURE);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/Api/";
        sendSmsAddress = base + "SendSMS.asmx";
        scheduleAddress = base + "ScheduleService.asmx";
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    /**
     * Sender, message and flags are fixed, so callers vary only the signature and the holders.
     */
    private static int sendGroupSMS(String signature, IntHolder codeOrRecId, ArrayOfStringHolder numbers) throws RemoteException {
        return new SendSMSSoapProxy(sendSmsAddress).sendGroupSMS(signature, "3000", TO, "hello", false, "", codeOrRecId, numbers);
    }

    @Test
    public void sendGroupSMSReturnsRecIdAndValidNumbers() throws Exception {
        IntHolder recId = new IntHolder();
        ArrayOfStringHolder numbers = new ArrayOfStringHolder();
        assertEquals(SUCCESS, sendGroupSMS(SIGNATURE, recId, numbers));
        // The server numbers sends from 1 upward, so any successful send gives a positive id.
        assertTrue(recId.value > 0);
        // The short number 12345 is dropped, and the valid numbers keep their original order.
        assertArrayEquals(new String[]{"09121234567", "09351234567"}, numbers.value);
    }

    @Test
    public void sendGroupSmsSimpleCountsValidRecipients() throws Exception {
        // On success the simple call returns the count of valid recipients, here 2 of the 3 in TO.
        assertEquals(2, new SendSMSSoapProxy(sendSmsAddress).sendGroupSmsSimple(SIGNATURE, "3000", TO, "hello", true, ""));
    }

    @Test
    public void getDeliveryOfSentAndUnknownSms() throws Exception {
        IntHolder recId = new IntHolder();
        sendGroupSMS(SIGNATURE, recId, new ArrayOfStringHolder());
        SendSMSSoapProxy proxy = new SendSMSSoapProxy(sendSmsAddress);
        // The id is looked up by its decimal text, the key under which the server stored the sent
        // message.
        assertEquals(DELIVERED, proxy.getDelivery(SIGNATURE, String.valueOf(recId.value)));
        assertEquals(UNKNOWN_ID, proxy.getDelivery(SIGNATURE, "unknown"));
    }

    @Test
    public void regSchdeuleAtDateTime() throws Exception {
        StringHolder id = new StringHolder();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(SUCCESS, new ScheduleServiceSoapProxy(scheduleAddress).regSchdeule(SIGNATURE, at, "hello", TO, "3000", id));
        assertNotNull(id.value);
    }

    @Test
    public void regSchdeuleDailyAndOutOfRangeHour() throws Exception {
        ScheduleServiceSoapProxy proxy = new ScheduleServiceSoapProxy(scheduleAddress);
        StringHolder id = new StringHolder();
        assertEquals(SUCCESS, proxy.regSchdeuleDaily(SIGNATURE, 8, 30, "hello", TO, "3000", id));
        assertNotNull(id.value);
        StringHolder noId = new StringHolder();
        // Hour 24 is one past the 0 to 23 range the server checks. It answers BAD_FIELD and
        // returns no scheduleIdEncrypt, so the holder stays null.
        assertEquals(BAD_FIELD, proxy.regSchdeuleDaily(SIGNATURE, 24, 0, "hello", TO, "3000", noId));
        assertNull(noId.value);
    }

    @Test
    public void regSchdeuleYearly() throws Exception {
        StringHolder id = new StringHolder();
        // Month 12, day 31, 23:59 are each at the top of their checked range, so this also shows
        // that the upper bounds are inclusive.
        assertEquals(SUCCESS, new ScheduleServiceSoapProxy(scheduleAddress).regSchdeuleYearly(SIGNATURE, 12, 31, 23, 59, "hello", TO, "3000", id));
        assertNotNull(id.value);
    }

    @Test
    public void deleteScheduleOnce() throws Exception {
        ScheduleServiceSoapProxy proxy = new ScheduleServiceSoapProxy(scheduleAddress);
        StringHolder id = new StringHolder();
        proxy.regSchdeuleDaily(SIGNATURE, 8, 30, "hello", TO, "3000", id);
        assertEquals(SUCCESS, proxy.deleteSchedule(SIGNATURE, id.value));
        // The first delete removed the id, so the second finds nothing.
        assertEquals(UNKNOWN_ID, proxy.deleteSchedule(SIGNATURE, id.value));
    }

    @Test
    public void endpointDefaultsAndMoves() throws Exception {
        SendSMSSoapProxy proxy = new SendSMSSoapProxy();
        // A proxy built without arguments starts on the locator's default address. setEndpoint
        // moves it to the local server before any call is made.
        assertEquals(new SendSMSLocator().getSendSMSSoapAddress(), proxy.getEndpoint());
        proxy.setEndpoint(sendSmsAddress);
        assertEquals(UNKNOWN_ID, proxy.getDelivery(SIGNATURE, "unknown"));

        SendSMSLocator locator = new SendSMSLocator();
        // The port name must be exactly SendSMSSoap; any other name throws ServiceException, as
        // the last assertion checks.
        locator.setEndpointAddress("SendSMSSoap", sendSmsAddress);
        assertEquals(UNKNOWN_ID, locator.getSendSMSSoap().getDelivery(SIGNATURE, "unknown"));
        ScheduleServiceLocator scheduleLocator = new ScheduleServiceLocator();
        scheduleLocator.setEndpointAddress("ScheduleServiceSoap", scheduleAddress);
        assertEquals(UNKNOWN_ID, scheduleLocator.getScheduleServiceSoap().deleteSchedule(SIGNATURE, "unknown"));
        assertThrows(ServiceException.class, () -> locator.setEndpointAddress("OtherSoap", sendSmsAddress));
    }

    @Test
    public void portLookupByInterfaceAndName() throws Exception {
        SendSMSLocator locator = new SendSMSLocator();
        locator.setEndpointAddress("SendSMSSoap", sendSmsAddress);
        // Lookup by interface alone gives the SendSMSSoap port. Lookup with another QName still
        // returns a working stub that carries that QName as its port name. An interface this
        // locator does not serve throws ServiceException.
        SendSMSSoap byInterface = (SendSMSSoap) locator.getPort(SendSMSSoap.class);
        assertEquals("SendSMSSoap", ((Stub) byInterface).getPortName().getLocalPart());
        assertEquals(UNKNOWN_ID, byInterface.getDelivery(SIGNATURE, "unknown"));
        QName other = new QName("http://LorraTec.com/", "OtherSoap");
        SendSMSSoap byName = (SendSMSSoap) locator.getPort(other, SendSMSSoap.class);
        assertEquals(other, ((Stub) byName).getPortName());
        assertEquals(UNKNOWN_ID, byName.getDelivery(SIGNATURE, "unknown"));
        assertThrows(ServiceException.class, () -> locator.getPort(ScheduleServiceSoap.class));
    }

    @Test
    public void wrongSignatureGivesErrorCode() throws Exception {
        IntHolder code = new IntHolder();
        assertEquals(BAD_SIGNATURE, sendGroupSMS("wrong", code, new ArrayOfStringHolder()));
        // With a wrong signature the server puts the error code in codeOrRecId as well as in the
        // result.
        assertEquals(BAD_SIGNATURE, code.value);
    }

    @Test
    public void transportErrorAndFaultRaiseRemoteException() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once gives a port that was just free and now
        // has no listener, so the call fails at connection time.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SendSMSSoapProxy nobody = new SendSMSSoapProxy("http://127.0.0.1:" + closedPort + "/Api/SendSMS.asmx");
        assertThrows(RemoteException.class, () -> nobody.getDelivery(SIGNATURE, "1"));
        // The schedule path knows no GetDelivery, so the stand-in answers with a SOAP fault.
        SendSMSSoapProxy wrongService = new SendSMSSoapProxy(scheduleAddress);
        assertThrows(RemoteException.class, () -> wrongService.getDelivery(SIGNATURE, "1"));
    }
}
