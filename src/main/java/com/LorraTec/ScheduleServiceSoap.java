package com.LorraTec;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.rpc.holders.StringHolder;

/**
 * Schedule Service
 */
@SuppressWarnings({"RemoteInterfaceMethodThrowsException", "unused"})
public interface ScheduleServiceSoap extends Remote {

    /**
     * Register a new schedule to send group sms
     * Returns:
     * code of done task
     */
    int regSchdeule(String signature, Calendar calendarFa,
            String message, String[] to, String from,
            StringHolder scheduleIdEncrypt) throws RemoteException;

    /**
     * Register a new schedule to send group sms everyday
     * Returns:
     * code of done task
     */
    int regSchdeuleDaily(String signature, int hourOfDay,
            int minuteOfHour, String message, String[] to, String from,
            StringHolder scheduleIdEncrypt) throws RemoteException;

    /**
     * Register a new schedule to send group sms everyyear
     * Returns:
     * code of done task
     */
    int regSchdeuleYearly(String signature, int monthOfYearFa,
            int dayOfMonthFa, int hourOfDay, int minuteOfHour,
            String message, String[] to, String from,
            StringHolder scheduleIdEncrypt) throws RemoteException;

    /**
     * Delete registered schedule
     * Returns:
     * code of done task
     */
    int deleteSchedule(String signature, String scheduleIdEncrypt) throws RemoteException;
}
