/*
 * Creates Apache Axis SendSMSSoap stubs for the one port this service declares. The locator keeps
 * two mutable fields, the endpoint address and the WSDD port name, and reads both whenever a stub
 * is built. getSendSMSSoap parses the stored address, while the getPort methods serve generic
 * JAX-RPC lookups. The setEndpointAddress methods change the address only for stubs made later.
 */
package com.LorraTec;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class SendSMSLocator extends Service implements SendSMS {

    /**
     * The proxy class builds a new locator this way for each creation attempt, so it starts from
     * the built-in address.
     */
    public SendSMSLocator() {
    }


    public SendSMSLocator(EngineConfiguration config) {
        super(config);
    }

    public SendSMSLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for SendSMSSoap
    private String SendSMSSoap_address = "https://login.lorratec.com/Api/SendSMS.asmx";

    public String getSendSMSSoapAddress() {
        return SendSMSSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String SendSMSSoapWSDDServiceName = "SendSMSSoap";

    @SuppressWarnings("unused")
    public String getSendSMSSoapWSDDServiceName() {
        return SendSMSSoapWSDDServiceName;
    }

    @SuppressWarnings("unused")
    public void setSendSMSSoapWSDDServiceName(String name) {
        // The name is applied at stub creation, so existing stubs keep their old name.
        SendSMSSoapWSDDServiceName = name;
    }

    /**
     * The address is re-parsed on each call. A malformed address becomes a ServiceException, while
     * a failed stub build yields null from the overload.
     */
    public SendSMSSoap getSendSMSSoap() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(SendSMSSoap_address);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getSendSMSSoap(endpoint);
    }

    /**
     * An AxisFault is swallowed and null is returned, so the result must be checked before use.
     */
    public SendSMSSoap getSendSMSSoap(URL portAddress) throws ServiceException {
        try {
            SendSMSSoapStub _stub = new SendSMSSoapStub(portAddress, this);
            _stub.setPortName(getSendSMSSoapWSDDServiceName());
            return _stub;
        } catch (AxisFault e) {
            return null;
        }
    }

    @SuppressWarnings("unused")
    public void setSendSMSSoapEndpointAddress(String address) {
        SendSMSSoap_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    @SuppressWarnings("rawtypes")
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // A null or unrelated interface skips this branch; any exception thrown inside the try
            // is wrapped in ServiceException.
            if (SendSMSSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                SendSMSSoapStub _stub = new SendSMSSoapStub(new URL(SendSMSSoap_address), this);
                _stub.setPortName(getSendSMSSoapWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    @SuppressWarnings("rawtypes")
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // The namespace is not compared, and a match bypasses the interface check, possibly
        // returning null.
        if ("SendSMSSoap".equals(inputPortName)) {
            return getSendSMSSoap();
        } else {
            // This throws if the interface is not SendSMSSoap-compatible; otherwise the stub's
            // port name becomes the full QName that was passed in.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://LorraTec.com/", "SendSMS");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // Created lazily once, then reused; it contains a single QName.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://LorraTec.com/", "SendSMSSoap"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

        // An exact match on the local name is required, and null or any other name throws
        // ServiceException.
        if ("SendSMSSoap".equals(portName)) {
            setSendSMSSoapEndpointAddress(address);
        } else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part is compared; the namespace is ignored.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
