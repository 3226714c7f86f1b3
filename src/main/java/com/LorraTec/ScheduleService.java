package com.LorraTec;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * Service factory for the schedule port; ScheduleServiceLocator implements it.
 */
public interface ScheduleService extends Service {
    String getScheduleServiceSoapAddress();

    ScheduleServiceSoap getScheduleServiceSoap() throws ServiceException;

    ScheduleServiceSoap getScheduleServiceSoap(URL portAddress) throws ServiceException;
}
