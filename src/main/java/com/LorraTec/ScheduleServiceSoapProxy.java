/*
 * Puts a lazily created ScheduleServiceSoap stub behind the same interface and forwards each of
 * the four operations to it. The stub comes from a fresh ScheduleServiceLocator, and _endpoint is
 * kept in step with the stub's standard endpoint-address property. Each operation first retries
 * creating the stub if it is still missing. A failed construction therefore leaves the proxy able
 * to recover on a later call.
 */
package com.LorraTec;

import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;
import javax.xml.rpc.holders.StringHolder;

@SuppressWarnings({"FieldCanBeLocal", "UnusedDeclaration", "unused"})
public class ScheduleServiceSoapProxy implements com.LorraTec.ScheduleServiceSoap {
    // Null until a constructor or setEndpoint sets it, or until it is read back from the stub
    // after the first successful creation.
    private String _endpoint = null;
    private com.LorraTec.ScheduleServiceSoap scheduleServiceSoap = null;
    // Holds the last ServiceException raised during creation and becomes the cause of the
    // RemoteException when there is no stub. It stays null when the locator returns null without
    // throwing.
    private ServiceException _initException = null;

    public ScheduleServiceSoapProxy() {
        _initScheduleServiceSoapProxy();
    }

    @SuppressWarnings("SameParameterValue")
    public ScheduleServiceSoapProxy(String endpoint) {
        _endpoint = endpoint;
        _initScheduleServiceSoapProxy();
    }

    // An explicit _endpoint overrides the stub's default; otherwise _endpoint is filled from that
    // default. On ServiceException the stub stays null and initialization is retried on the next
    // call; a call that still finds none throws RemoteException with the cause.
    private void _initScheduleServiceSoapProxy() {
        try {
            // A new locator always starts at its built-in address, which the override just below
            // may replace.
            scheduleServiceSoap = (new com.LorraTec.ScheduleServiceLocator()).getScheduleServiceSoap();
            if (scheduleServiceSoap != null) {
                if (_endpoint != null)
                    ((Stub) scheduleServiceSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
                else
                    _endpoint = (String) ((Stub) scheduleServiceSoap)._getProperty("javax.xml.rpc.service.endpoint.address");
            }

        } catch (ServiceException e) {
            _initException = e;
        }
    }

    public String getEndpoint() {
        return _endpoint;
    }

    // With no stub yet, the value is kept and applied on the next successful creation, because a
    // non-null _endpoint then takes the override branch.
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (scheduleServiceSoap != null)
            ((Stub) scheduleServiceSoap)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);

    }

    // This can still return null if creation fails again; unlike the operations, it does not
    // throw.
    public com.LorraTec.ScheduleServiceSoap getScheduleServiceSoap() {
        if (scheduleServiceSoap == null)
            _initScheduleServiceSoapProxy();
        return scheduleServiceSoap;
    }

    // Every operation opens with the same two checks, one retry of creation and then a
    // RemoteException. All arguments, the holder included, go to the stub unchanged.
    public int regSchdeule(String signature, Calendar calendarFa, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        if (scheduleServiceSoap == null)
            _initScheduleServiceSoapProxy();
        if (scheduleServiceSoap == null)
            throw new RemoteException("ScheduleServiceSoap stub could not be created", _initException);
        return scheduleServiceSoap.regSchdeule(signature, calendarFa, message, to, from, scheduleIdEncrypt);
    }

    public int regSchdeuleDaily(String signature, int hourOfDay, int minuteOfHour, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        if (scheduleServiceSoap == null)
            _initScheduleServiceSoapProxy();
        if (scheduleServiceSoap == null)
            throw new RemoteException("ScheduleServiceSoap stub could not be created", _initException);
        return scheduleServiceSoap.regSchdeuleDaily(signature, hourOfDay, minuteOfHour, message, to, from, scheduleIdEncrypt);
    }

    public int regSchdeuleYearly(String signature, int monthOfYearFa, int dayOfMonthFa, int hourOfDay, int minuteOfHour, String message, String[] to, String from, StringHolder scheduleIdEncrypt) throws RemoteException {
        if (scheduleServiceSoap == null)
            _initScheduleServiceSoapProxy();
        if (scheduleServiceSoap == null)
            throw new RemoteException("ScheduleServiceSoap stub could not be created", _initException);
        return scheduleServiceSoap.regSchdeuleYearly(signature, monthOfYearFa, dayOfMonthFa, hourOfDay, minuteOfHour, message, to, from, scheduleIdEncrypt);
    }

    public int deleteSchedule(String signature, String scheduleIdEncrypt) throws RemoteException {
        if (scheduleServiceSoap == null)
            _initScheduleServiceSoapProxy();
        if (scheduleServiceSoap == null)
            throw new RemoteException("ScheduleServiceSoap stub could not be created", _initException);
        return scheduleServiceSoap.deleteSchedule(signature, scheduleIdEncrypt);
    }

}
