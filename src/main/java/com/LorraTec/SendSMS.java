/*
 * Service contract giving the default SendSMSSoap endpoint address and returning a SendSMSSoap
 * port for that address or for a given URL.
 */
package com.LorraTec;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SendSMS extends Service {

    String getSendSMSSoapAddress();

    SendSMSSoap getSendSMSSoap() throws ServiceException;

    SendSMSSoap getSendSMSSoap(URL portAddress) throws ServiceException;
}
