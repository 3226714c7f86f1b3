/*
 * Presents SendSMSSoap through a stub created on demand from a new SendSMSLocator, forwarding each
 * of the three operations unchanged. _endpoint mirrors the stub's endpoint-address property. Each
 * operation retries stub creation once when the stub is missing, then throws RemoteException.
 */
package com.LorraTec;

import com.LorraTec.holders.ArrayOfStringHolder;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;
import javax.xml.rpc.holders.IntHolder;

@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal", "unused"})
public class SendSMSSoapProxy implements com.LorraTec.SendSMSSoap {
    private String _endpoint = null;
    private com.LorraTec.SendSMSSoap sendSMSSoap = null;
    // This becomes the cause of the thrown RemoteException. It stays null if the locator returned
    // null without throwing.
    private ServiceException _initException = null;

    public SendSMSSoapProxy() {
        _initSendSMSSoapProxy();
    }

    @SuppressWarnings("SameParameterValue")
    public SendSMSSoapProxy(String endpoint) {
        _endpoint = endpoint;
        _initSendSMSSoapProxy();
    }

    // An explicit _endpoint overrides the stub's default; otherwise it is filled from that
    // default. On ServiceException the stub stays null and the next call retries;
    // a call that still finds none throws RemoteException with the cause.
    private void _initSendSMSSoapProxy() {
        try {
            // The fresh locator's built-in address is used unless a non-null _endpoint overrides
            // it below.
            sendSMSSoap = (new com.LorraTec.SendSMSLocator()).getSendSMSSoap();
            if (sendSMSSoap != null) {
                if (_endpoint != null)
                    ((Stub) sendSMSSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String) ((Stub) sendSMSSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
            }

        } catch (ServiceException e) {
            _initException = e;
        }
    }

    public String getEndpoint() {
        return _endpoint;
    }

    // If no stub exists, the address waits in _endpoint and is pushed onto the stub at the next
    // successful creation.
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (sendSMSSoap != null)
            ((Stub) sendSMSSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

    }

    // Returns null, rather than throwing, when creation fails again.
    public com.LorraTec.SendSMSSoap getSendSMSSoap() {
        if (sendSMSSoap == null)
            _initSendSMSSoapProxy();
        return sendSMSSoap;
    }

    // The holders are handed to the stub as they are; results flow back through them and the
    // return code.
    public int sendGroupSMS(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers, String message, boolean isFlash, String udh, IntHolder codeOrRecId, ArrayOfStringHolder returnedPhoneNumbers) throws RemoteException {
        if (sendSMSSoap == null)
            _initSendSMSSoapProxy();
        if (sendSMSSoap == null)
            throw new RemoteException("SendSMSSoap stub could not be created", _initException);
        return sendSMSSoap.sendGroupSMS(signature, senderPhoneNumber, sendToPhoneNumbers, message, isFlash, udh, codeOrRecId, returnedPhoneNumbers);
    }

    public int sendGroupSmsSimple(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers, String message, boolean isFlash, String udh) throws RemoteException {
        if (sendSMSSoap == null)
            _initSendSMSSoapProxy();
        if (sendSMSSoap == null)
            throw new RemoteException("SendSMSSoap stub could not be created", _initException);
        return sendSMSSoap.sendGroupSmsSimple(signature, senderPhoneNumber, sendToPhoneNumbers, message, isFlash, udh);
    }

    public int getDelivery(String signature, String recId) throws RemoteException {
        if (sendSMSSoap == null)
            _initSendSMSSoapProxy();
        if (sendSMSSoap == null)
            throw new RemoteException("SendSMSSoap stub could not be created", _initException);
        return sendSMSSoap.getDelivery(signature, recId);
    }

}
