/*
 * Client side of the schedule service. Each public method packs its in-arguments into an Object
 * array in the order of the matching OperationDesc, gets a fresh Call through createCall with that
 * description's index, and invokes it on the cached endpoint. SoapOperations.result turns the
 * reply into the returned int. The three registration methods then copy the scheduleIdEncrypt
 * out-parameter from the same Call into the caller's StringHolder. Calls are built per invocation,
 * and the stub's cached properties are copied into each one.
 */
package com.LorraTec;

import static com.LorraTec.SoapOperations.ARRAY_OF_STRING;
import static com.LorraTec.SoapOperations.NS;
import static com.LorraTec.SoapOperations.operation;
import static com.LorraTec.SoapOperations.param;
import static com.LorraTec.SoapOperations.result;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * Axis stub for the ScheduleServiceSoap port: each method sends a SOAP 1.1 document/literal
 * wrapped call to cachedEndpoint and reads the int result and the schedule id from the reply.
 * SOAP faults and transport errors reach the caller as AxisFault.
 */
public class ScheduleServiceSoapStub extends org.apache.axis.client.Stub implements com.LorraTec.ScheduleServiceSoap {
    private static final QName XSD_STRING = Constants.XSD_STRING;
    private static final QName XSD_INT = Constants.XSD_INT;

    // One description an operation, indexed as the methods below use them.
    static final OperationDesc[] _operations = {
        operation("RegSchdeule",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("calendarFa", ParameterDesc.IN, Constants.XSD_DATETIME, Calendar.class),
                param("message", ParameterDesc.IN, XSD_STRING, String.class),
                param("to", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                param("from", ParameterDesc.IN, XSD_STRING, String.class),
                param("scheduleIdEncrypt", ParameterDesc.OUT, XSD_STRING, String.class)),
        operation("RegSchdeuleDaily",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("hourOfDay", ParameterDesc.IN, XSD_INT, int.class),
                param("minuteOfHour", ParameterDesc.IN, XSD_INT, int.class),
                param("message", ParameterDesc.IN, XSD_STRING, String.class),
                param("to", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                param("from", ParameterDesc.IN, XSD_STRING, String.class),
                param("scheduleIdEncrypt", ParameterDesc.OUT, XSD_STRING, String.class)),
        operation("RegSchdeuleYearly",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("monthOfYearFa", ParameterDesc.IN, XSD_INT, int.class),
                param("dayOfMonthFa", ParameterDesc.IN, XSD_INT, int.class),
                param("hourOfDay", ParameterDesc.IN, XSD_INT, int.class),
                param("minuteOfHour", ParameterDesc.IN, XSD_INT, int.class),
                param("message", ParameterDesc.IN, XSD_STRING, String.class),
                param("to", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                param("from", ParameterDesc.IN, XSD_STRING, String.class),
                param("scheduleIdEncrypt", ParameterDesc.OUT, XSD_STRING, String.class)),
        operation("DeleteSchedule",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("scheduleIdEncrypt", ParameterDesc.IN, XSD_STRING, String.class)),
    };

    /**
     * Only stores the endpoint and the service in the Stub base fields that createCall reads.
     * Nothing is contacted until a method is called.
     */
    public ScheduleServiceSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * Builds a new Call for every invocation, configured for _operations[index]. A
     * ServiceException from _createCall is wrapped in AxisFault, which is a RemoteException, so
     * callers only have to handle RemoteException.
     */
    private Call createCall(int index) throws RemoteException {
        try {
            return SoapOperations.prepare(super._createCall(), _operations[index], super.cachedEndpoint, super.cachedProperties);
        } catch (ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
    }

    // The int result of a registration; the schedule id comes back in scheduleIdEncrypt.
    private int register(int index, Object[] args, StringHolder scheduleIdEncrypt) throws RemoteException {
        Call _call = createCall(index);
        // If the call fails, result or invoke throws before the holder is touched, so the holder
        // keeps whatever value it had.
        int _result = result(_call.invoke(args));
        // Read from the same Call after invoke, keyed by the namespaced element name. If the reply
        // carries no scheduleIdEncrypt element, the map has no entry and the holder is set to
        // null; the test relies on this when a registration is refused.
        scheduleIdEncrypt.value = (String) _call.getOutputParams().get(new QName(NS, "scheduleIdEncrypt"));
        return _result;
    }

    public int regSchdeule(String signature, Calendar calendarFa, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        // The array must follow _operations[0] and leave out the OUT parameter.
        return register(0, new Object[]{signature, calendarFa, message, to, from}, scheduleIdEncrypt);
    }

    public int regSchdeuleDaily(String signature, int hourOfDay, int minuteOfHour, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        // The ints are autoboxed and sent unchecked. An hour of 24 goes out as is, and the service
        // decides whether it is valid.
        return register(1, new Object[]{signature, hourOfDay, minuteOfHour, message, to, from}, scheduleIdEncrypt);
    }

    public int regSchdeuleYearly(String signature, int monthOfYearFa, int dayOfMonthFa, int hourOfDay, int minuteOfHour, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        return register(2, new Object[]{signature, monthOfYearFa, dayOfMonthFa, hourOfDay, minuteOfHour, message, to, from}, scheduleIdEncrypt);
    }

    public int deleteSchedule(String signature, String scheduleIdEncrypt) throws RemoteException {
        // DeleteSchedule has no out-parameter, so only the int result is read.
        return result(createCall(3).invoke(new Object[]{signature, scheduleIdEncrypt}));
    }

}
