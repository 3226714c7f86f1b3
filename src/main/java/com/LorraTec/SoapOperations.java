/*
 * Helpers shared by both port stubs. param and operation build Axis descriptions in the services'
 * namespace, and each stub builds its array of descriptions once. prepare then configures a fresh
 * Call for one description on every invocation, and result turns each reply into an int.
 */
package com.LorraTec;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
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
 * What the two port stubs share: operation descriptions in the services' wire form (SOAP 1.1,
 * document/literal wrapped, int result in {@code <Op>Result}), and the set-up and result of a call.
 */
final class SoapOperations {
    /**
     * Every element, the ArrayOfString type and every SOAPAction use this namespace; the action is
     * NS followed by the operation name.
     */
    static final String NS = "http://LorraTec.com/";
    static final QName ARRAY_OF_STRING = new QName(NS, "ArrayOfString");

    private SoapOperations() {
    }

    static ParameterDesc param(String name, byte mode, QName type, Class<?> cls) {
        // The two false flags keep the parameter out of the SOAP header, so all parameters travel
        // in the body.
        return new ParameterDesc(new QName(NS, name), mode, type, cls, false, false);
    }

    static OperationDesc operation(String name, ParameterDesc... params) {
        // The result element is the operation name plus Result; for example, SendGroupSMS gives
        // SendGroupSMSResult. Every operation returns xsd:int.
        OperationDesc oper = new OperationDesc(name, params, new QName(NS, name + "Result"));
        oper.setReturnType(Constants.XSD_INT);
        oper.setReturnClass(int.class);
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    // Readies a call of oper, sent to endpoint with the stub's cached properties.
    static Call prepare(Call _call, OperationDesc oper, URL endpoint, Properties properties) {
        _call.setTargetEndpointAddress(endpoint);
        // Copies every property cached on the stub onto this call. Keys are taken as Strings.
        for (Enumeration<?> keys = properties.keys(); keys.hasMoreElements(); ) {
            String key = (String) keys.nextElement();
            _call.setProperty(key, properties.get(key));
        }
        _call.setOperation(oper);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI(NS + oper.getName());
        // Literal: the String[] mapping goes in after the encoding style is cleared.
        _call.setEncodingStyle(null);
        // String[] is written as ArrayOfString, with each item as a string element in NS, and read
        // back the same way.
        _call.registerTypeMapping(String[].class, ARRAY_OF_STRING,
                new ArraySerializerFactory(Constants.XSD_STRING, new QName(NS, "string")), new ArrayDeserializerFactory());
        // No xsi:type attributes and no multi-ref hrefs are sent, since literal messages carry
        // plain elements.
        _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new QName(NS, oper.getName()));
        return _call;
    }

    /**
     * A RemoteException handed back as the return value is rethrown, so callers always see it as
     * thrown. Any other value is adapted to int by convert.
     */
    static int result(Object _resp) throws RemoteException {
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        return (Integer) JavaUtils.convert(_resp, int.class);
    }
}
