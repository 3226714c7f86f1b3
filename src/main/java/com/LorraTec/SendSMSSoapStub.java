/*
 * Client side of the SMS service, built the same way as the schedule stub. Each method gets a
 * fresh Call for its OperationDesc by index, invokes it with the in-arguments in description
 * order, and converts the reply with SoapOperations.result. Only sendGroupSMS has out-parameters;
 * it reads codeOrRecId and returnedPhoneNumbers from the Call's output map into the caller's
 * holders. The other two methods return the service's int alone.
 */
package com.LorraTec;

import static com.LorraTec.SoapOperations.ARRAY_OF_STRING;
import static com.LorraTec.SoapOperations.NS;
import static com.LorraTec.SoapOperations.operation;
import static com.LorraTec.SoapOperations.param;
import static com.LorraTec.SoapOperations.result;

import com.LorraTec.holders.ArrayOfStringHolder;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.holders.IntHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis stub for the SendSMSSoap port: each method sends a SOAP 1.1 document/literal wrapped call
 * to cachedEndpoint and reads the int result and the out-parameters from the reply. SOAP faults
 * and transport errors reach the caller as AxisFault.
 */
public class SendSMSSoapStub extends org.apache.axis.client.Stub implements com.LorraTec.SendSMSSoap {
    private static final QName XSD_STRING = Constants.XSD_STRING;

    // One description an operation, indexed as the methods below use them.
    static final OperationDesc[] _operations = {
        operation("SendGroupSMS",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("senderPhoneNumber", ParameterDesc.IN, XSD_STRING, String.class),
                param("sendToPhoneNumbers", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                param("message", ParameterDesc.IN, XSD_STRING, String.class),
                param("isFlash", ParameterDesc.IN, Constants.XSD_BOOLEAN, boolean.class),
                param("udh", ParameterDesc.IN, XSD_STRING, String.class),
                param("codeOrRecId", ParameterDesc.OUT, Constants.XSD_INT, int.class),
                param("returnedPhoneNumbers", ParameterDesc.OUT, ARRAY_OF_STRING, String[].class)),
        operation("SendGroupSmsSimple",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("senderPhoneNumber", ParameterDesc.IN, XSD_STRING, String.class),
                param("sendToPhoneNumbers", ParameterDesc.IN, ARRAY_OF_STRING, String[].class),
                param("message", ParameterDesc.IN, XSD_STRING, String.class),
                param("isFlash", ParameterDesc.IN, Constants.XSD_BOOLEAN, boolean.class),
                param("udh", ParameterDesc.IN, XSD_STRING, String.class)),
        operation("GetDelivery",
                param("signature", ParameterDesc.IN, XSD_STRING, String.class),
                param("recId", ParameterDesc.IN, XSD_STRING, String.class)),
    };

    /**
     * Stores the endpoint and the service for createCall. No connection is made here.
     */
    public SendSMSSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * A new Call per invocation. A ServiceException becomes an AxisFault, so only RemoteException
     * reaches callers.
     */
    private Call createCall(int index) throws RemoteException {
        try {
            return SoapOperations.prepare(super._createCall(), _operations[index], super.cachedEndpoint, super.cachedProperties);
        } catch (ServiceException e) {
            throw new AxisFault("Failure trying to get the Call object", e);
        }
    }

    public int sendGroupSMS(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers, String message, boolean isFlash, String udh, IntHolder codeOrRecId, ArrayOfStringHolder returnedPhoneNumbers) throws RemoteException {
        Call _call = createCall(0);
        // Only the six IN values go in the array, in description order; isFlash is autoboxed to
        // Boolean.
        int _result = result(_call.invoke(new Object[]{signature, senderPhoneNumber, sendToPhoneNumbers, message, isFlash, udh}));
        Map<?, ?> _output = _call.getOutputParams();
        // Both out-values come from the same Call's output map after invoke. convert adapts the
        // deserialized value to int before it is unboxed into the holder.
        codeOrRecId.value = (Integer) JavaUtils.convert(_output.get(new QName(NS, "codeOrRecId")), int.class);
        // The ArrayOfString element is read through the String[] mapping that prepare registers,
        // then converted to String[].
        returnedPhoneNumbers.value = (String[]) JavaUtils.convert(_output.get(new QName(NS, "returnedPhoneNumbers")), String[].class);
        return _result;
    }

    public int sendGroupSmsSimple(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers, String message, boolean isFlash, String udh) throws RemoteException {
        // The whole reply is one int, returned without interpretation.
        return result(createCall(1).invoke(new Object[]{signature, senderPhoneNumber, sendToPhoneNumbers, message, isFlash, udh}));
    }

    public int getDelivery(String signature, String recId) throws RemoteException {
        // recId is a string on the wire even though sendGroupSMS returns the id as an int, so
        // callers convert it, as the example does with String.valueOf.
        return result(createCall(2).invoke(new Object[]{signature, recId}));
    }

}
