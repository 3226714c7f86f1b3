package com.LorraTec;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;
import java.util.Enumeration;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis stub for the ScheduleServiceSoap port: each method sends a SOAP 1.1 document/literal
 * wrapped call to cachedEndpoint and reads the int result and the schedule id from the reply.
 * SOAP faults and transport errors reach the caller as AxisFault.
 */
public class ScheduleServiceSoapStub extends org.apache.axis.client.Stub implements com.LorraTec.ScheduleServiceSoap {
    private static final String NS = "http://LorraTec.com/";
    private static final QName XSD_STRING = Constants.XSD_STRING;
    private static final QName XSD_INT = Constants.XSD_INT;
    private static final QName ARRAY_OF_STRING = new QName(NS, "ArrayOfString");

    // One description an operation, indexed as the methods below use them.
    static final OperationDesc[] _operations = {
        _operation("RegSchdeule",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("calendarFa", ParameterDesc.IN, Constants.XSD_DATETIME, Calendar.class),
                _param("message", ParameterDesc.IN, XSD_STRING, String.class),
                _param("to", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                _param("from", ParameterDesc.IN, XSD_STRING, String.class),
                _param("scheduleIdEncrypt", ParameterDesc.OUT, XSD_STRING, String.class)),
        _operation("RegSchdeuleDaily",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("hourOfDay", ParameterDesc.IN, XSD_INT, int.class),
                _param("minuteOfHour", ParameterDesc.IN, XSD_INT, int.class),
                _param("message", ParameterDesc.IN, XSD_STRING, String.class),
                _param("to", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                _param("from", ParameterDesc.IN, XSD_STRING, String.class),
                _param("scheduleIdEncrypt", ParameterDesc.OUT, XSD_STRING, String.class)),
        _operation("RegSchdeuleYearly",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("monthOfYearFa", ParameterDesc.IN, XSD_INT, int.class),
                _param("dayOfMonthFa", ParameterDesc.IN, XSD_INT, int.class),
                _param("hourOfDay", ParameterDesc.IN, XSD_INT, int.class),
                _param("minuteOfHour", ParameterDesc.IN, XSD_INT, int.class),
                _param("message", ParameterDesc.IN, XSD_STRING, String.class),
                _param("to", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                _param("from", ParameterDesc.IN, XSD_STRING, String.class),
                _param("scheduleIdEncrypt", ParameterDesc.OUT, XSD_STRING, String.class)),
        _operation("DeleteSchedule",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("scheduleIdEncrypt", ParameterDesc.IN, XSD_STRING, String.class)),
    };

    private static ParameterDesc _param(String name, byte mode, QName type, Class<?> cls) {
        return new ParameterDesc(new QName(NS, name), mode, type, cls, false, false);
    }

    private static OperationDesc _operation(String name, ParameterDesc... params) {
        OperationDesc oper = new OperationDesc(name, params, new QName(NS, name + "Result"));
        oper.setReturnType(XSD_INT);
        oper.setReturnClass(int.class);
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    public ScheduleServiceSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    // A call for the indexed operation, sent to cachedEndpoint with the stub's cached properties.
    private Call createCall(int index) throws RemoteException {
        Call _call;
        try {
            _call = super._createCall();
        } catch (ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        _call.setTargetEndpointAddress(super.cachedEndpoint);
        for (Enumeration<?> keys = super.cachedProperties.keys(); keys.hasMoreElements(); ) {
            String key = (String) keys.nextElement();
            _call.setProperty(key, super.cachedProperties.get(key));
        }
        OperationDesc oper = _operations[index];
        _call.setOperation(oper);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NS + oper.getName());
        _call.setEncodingStyle(null);
        _call.registerTypeMapping(String[].class, ARRAY_OF_STRING,
                new ArraySerializerFactory(XSD_STRING, new QName(NS, "string")), new ArrayDeserializerFactory());
        _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, oper.getName()));
        return _call;
    }

    // The int result of a registration; the schedule id comes back in scheduleIdEncrypt.
    private static int _register(Call _call, Object[] args, StringHolder scheduleIdEncrypt) throws RemoteException {
        int _result = _result(_call.invoke(args));
        scheduleIdEncrypt.value = (String) _call.getOutputParams().get(new QName(NS, "scheduleIdEncrypt"));
        return _result;
    }

    private static int _result(Object _resp) throws RemoteException {
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        return (Integer) JavaUtils.convert(_resp, int.class);
    }

    public int regSchdeule(String signature, Calendar calendarFa, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        return _register(createCall(0), new Object[]{signature, calendarFa, message, to, from}, scheduleIdEncrypt);
    }

    public int regSchdeuleDaily(String signature, int hourOfDay, int minuteOfHour, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        return _register(createCall(1), new Object[]{signature, hourOfDay, minuteOfHour, message, to, from}, scheduleIdEncrypt);
    }

    public int regSchdeuleYearly(String signature, int monthOfYearFa, int dayOfMonthFa, int hourOfDay, int minuteOfHour, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        return _register(createCall(2), new Object[]{signature, monthOfYearFa, dayOfMonthFa, hourOfDay, minuteOfHour, message, to, from}, scheduleIdEncrypt);
    }

    public int deleteSchedule(String signature, String scheduleIdEncrypt) throws RemoteException {
        return _result(createCall(3).invoke(new Object[]{signature, scheduleIdEncrypt}));
    }

}
