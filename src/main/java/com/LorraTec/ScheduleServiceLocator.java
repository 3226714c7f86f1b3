/*
 * Builds Apache Axis client stubs for the single port this service knows, named
 * ScheduleServiceSoap. Two mutable fields are the shared state: the endpoint address and the port
 * name stamped on every new stub. Callers get a stub either from getScheduleServiceSoap, which
 * parses the stored address, or from the generic getPort methods, and setEndpointAddress changes
 * the address used for stubs built afterwards. When a stub cannot be built, the URL overload
 * returns null while getPort throws ServiceException.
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

public class ScheduleServiceLocator extends Service implements ScheduleService {

    /**
     * Each proxy creates a fresh locator through this constructor, so it always starts from the
     * built-in address below.
     */
    public ScheduleServiceLocator() {
    }


    public ScheduleServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public ScheduleServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for ScheduleServiceSoap
    private String ScheduleServiceSoap_address = "https://login.lorratec.com/Api/ScheduleService.asmx";

    public String getScheduleServiceSoapAddress() {
        return ScheduleServiceSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String ScheduleServiceSoapWSDDServiceName = "ScheduleServiceSoap";

    @SuppressWarnings("unused")
    public String getScheduleServiceSoapWSDDServiceName() {
        return ScheduleServiceSoapWSDDServiceName;
    }

    @SuppressWarnings("unused")
    public void setScheduleServiceSoapWSDDServiceName(String name) {
        // Only stubs created after this call get the new name, because setPortName runs once, at
        // stub creation.
        ScheduleServiceSoapWSDDServiceName = name;
    }

    /**
     * The stored address is parsed on every call, so a changed address reaches the next stub. An
     * unparsable address throws ServiceException wrapping MalformedURLException, and a null from
     * the overload is passed straight through.
     */
    public ScheduleServiceSoap getScheduleServiceSoap() throws ServiceException {
        URL endpoint;
        try {
            endpoint = new URL(ScheduleServiceSoap_address);
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getScheduleServiceSoap(endpoint);
    }

    /**
     * Returns null instead of throwing when the stub constructor raises AxisFault, so callers must
     * test the result.
     */
    public ScheduleServiceSoap getScheduleServiceSoap(URL portAddress) throws ServiceException {
        try {
            ScheduleServiceSoapStub _stub = new ScheduleServiceSoapStub(portAddress, this);
            _stub.setPortName(getScheduleServiceSoapWSDDServiceName());
            return _stub;
        } catch (AxisFault e) {
            return null;
        }
    }

    @SuppressWarnings("unused")
    public void setScheduleServiceSoapEndpointAddress(String address) {
        // Reassigning the String cannot touch a stub already built, since that stub was handed its
        // own URL object.
        ScheduleServiceSoap_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    @SuppressWarnings("rawtypes")
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        // Any Throwable from the type check or from building the stub, such as a malformed stored
        // address, is rethrown as ServiceException. Unlike the URL overload, this method never
        // returns null.
        try {
            if (com.LorraTec.ScheduleServiceSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                ScheduleServiceSoapStub _stub = new ScheduleServiceSoapStub(new URL(ScheduleServiceSoap_address), this);
                _stub.setPortName(getScheduleServiceSoapWSDDServiceName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new ServiceException(t);
        }
        // Reached when the requested interface is neither ScheduleServiceSoap nor a subtype of it.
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
        // A matching local part ignores both the namespace and the interface argument and goes
        // through getScheduleServiceSoap, so the result can be null.
        if ("ScheduleServiceSoap".equals(inputPortName)) {
            return getScheduleServiceSoap();
        } else {
            // Other port names still need a ScheduleServiceSoap-compatible interface, and the stub
            // is then relabelled with the caller's full QName.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://LorraTec.com/", "ScheduleService");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // Built on the first call and then cached; it holds one QName in the same namespace that
        // getServiceName uses.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://LorraTec.com/", "ScheduleServiceSoap"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws ServiceException {

        // Only the exact local name is accepted, and any other value, null included, throws.
        if ("ScheduleServiceSoap".equals(portName)) {
            setScheduleServiceSoapEndpointAddress(address);
        } else { // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
