package com.LorraTec;

import com.LorraTec.holders.ArrayOfStringHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.IntHolder;

/**
 * Every call may throw RemoteException for transport or SOAP faults. The holder arguments of
 * sendGroupSMS are out-parameters filled in by the call. The int from sendGroupSmsSimple is either
 * a delivery count or an error code, so callers must tell the two apart.
 */
@SuppressWarnings({"unused", "RemoteInterfaceMethodThrowsException"})
public interface SendSMSSoap extends Remote {
    /**
     * Send SMS to a group with custom sender
     * @param signature Encrypted signature
     * @param senderPhoneNumber Sender number
     * @param sendToPhoneNumbers Recipient numbers
     * @param message The content of sms
     * @param isFlash Message is flash or not
     * @param udh UDH data, keep it empty string for normal SMS
     * @param codeOrRecId Receives the result code of the request
     * @param returnedPhoneNumbers Receives the correct mobile numbers
     * @return code of done task
     * @throws RemoteException throws on error
     */
    int sendGroupSMS(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers,
            String message, boolean isFlash, String udh, IntHolder codeOrRecId,
            ArrayOfStringHolder returnedPhoneNumbers) throws RemoteException;

    /**
     * Send simple SMS a group with custom sender
     * @param signature Encrypted signature
     * @param senderPhoneNumber Sender number
     * @param sendToPhoneNumbers Recipient numbers
     * @param message The content of sms
     * @param isFlash Message is flash or not
     * @param udh UDH data, keep it empty string for normal SMS
     * @return count of delivery, or else code of error
     * @throws RemoteException throws on error
     */
    int sendGroupSmsSimple(String signature, String senderPhoneNumber, String[] sendToPhoneNumbers,
            String message, boolean isFlash, String udh) throws RemoteException;

    /**
     * Get delivery of sent SMS
     * @param signature Encrypted signature
     * @param recId The id of SMS
     * @return delivery result code
     * @throws RemoteException throws on error
     */
    int getDelivery(String signature, String recId) throws RemoteException;
}
