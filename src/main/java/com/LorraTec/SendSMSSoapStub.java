package com.LorraTec;

import com.LorraTec.holders.ArrayOfStringHolder;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;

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
 * Axis stub for the SendSMSSoap port: each method sends a SOAP 1.1 document/literal wrapped call
 * to cachedEndpoint and reads the int result and the out-parameters from the reply. SOAP faults
 * and transport errors reach the caller as AxisFault.
 */
public class SendSMSSoapStub extends org.apache.axis.client.Stub implements com.LorraTec.SendSMSSoap {
    private static final String NS = "http://LorraTec.com/";
    private static final QName XSD_STRING = Constants.XSD_STRING;
    private static final QName ARRAY_OF_STRING = new QName(NS, "ArrayOfString");

    // One description an operation, indexed as the methods below use them.
    static final OperationDesc[] _operations = {
        _operation("SendGroupSMS",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("senderPhoneNumber", ParameterDesc.IN, XSD_STRING, String.class),
                _param("sendToPhoneNumbers", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                _param("message", ParameterDesc.IN, XSD_STRING, String.class),
                _param("isFlash", ParameterDesc.IN, Constants.XSD_BOOLEAN, boolean.class),
                _param("udh", ParameterDesc.IN, XSD_STRING, String.class),
                _param("codeOrRecId", ParameterDesc.OUT, Constants.XSD_INT, int.class),
                _param("returnedPhoneNumbers", ParameterDesc.OUT, ARRAY_OF_STRING, String[].class)),
        _operation("SendGroupSmsSimple",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("senderPhoneNumber", ParameterDesc.IN, XSD_STRING, String.class),
                _param("sendToPhoneNumbers", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                _param("message", ParameterDesc.IN, XSD_STRING, String.class),
                _param("isFlash", ParameterDesc.IN, Constants.XSD_BOOLEAN, boolean.class),
                _param("udh", ParameterDesc.IN, XSD_STRING, String.class)),
        _operation("GetDelivery",
                _param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                _param("recId", ParameterDesc.IN, XSD_STRING, String.class)),
    };

    private static ParameterDesc _param(String name, byte mode, QName type, Class<?> cls) {
        return new ParameterDesc(new QName(NS, name), mode, type, cls, false, false);
    }

    private static OperationDesc _operation(String name, ParameterDesc... params) {
        OperationDesc oper = new OperationDesc(name, params, new QName(NS, name + "Result"));
        oper.setReturnType(Constants.XSD_INT);
        oper.setReturnClass(int.class);
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    public SendSMSSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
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

    private static int _result(Object _resp) throws RemoteException {
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        return (Integer) JavaUtils.convert(_resp, int.class);
    }

    public int sendGroupSMS(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers, String message, boolean isFlash, String udh, IntHolder codeOrRecId, ArrayOfStringHolder returnedPhoneNumbers) throws RemoteException {
        Call _call = createCall(0);
        int _result = _result(_call.invoke(new Object[]{signature, senderPhoneNumber, sendToPhoneNumbers, message, isFlash, udh}));
        Map<?, ?> _output = _call.getOutputParams();
        codeOrRecId.value = (Integer) JavaUtils.convert(_output.get(new QName(NS, "codeOrRecId")), int.class);
        returnedPhoneNumbers.value = (String[]) JavaUtils.convert(_output.get(new QName(NS, "returnedPhoneNumbers")), String[].class);
        return _result;
    }

    public int sendGroupSmsSimple(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers, String message, boolean isFlash, String udh) throws RemoteException {
        return _result(createCall(1).invoke(new Object[]{signature, senderPhoneNumber, sendToPhoneNumbers, message, isFlash, udh}));
    }

    public int getDelivery(String signature, String recId) throws RemoteException {
        return _result(createCall(2).invoke(new Object[]{signature, recId}));
    }

}
