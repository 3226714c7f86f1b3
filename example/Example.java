/*
 * Sends a group SMS to three numbers through the SendSMS port and prints the result code, the id
 * and the numbers handed back. It then asks for the delivery of that id, registers a daily
 * schedule through the ScheduleService port, and deletes the schedule by the id that came back.
 */
import com.LorraTec.ScheduleServiceSoapProxy;
import com.LorraTec.SendSMSSoapProxy;
import com.LorraTec.holders.ArrayOfStringHolder;

import java.util.Arrays;

import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

/**
 * Example use of the library: sends a group SMS, reads its delivery, then registers a daily
 * schedule and deletes it. Arguments: the gateway's base address (e.g. http://127.0.0.1:8080)
 * and the account's signature.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Both ports sit under the same base, so a base B gives B/Api/SendSMS.asmx and
        // B/Api/ScheduleService.asmx.
        String base = args[0] + "/Api/";
        String signature = args[1];
        String[] to = {"09121234567", "09351234567", "12345"};

        SendSMSSoapProxy sms = new SendSMSSoapProxy(base + "SendSMS.asmx");
        // Out-parameters come back through holders, which the stub fills after the call returns.
        IntHolder codeOrRecId = new IntHolder();
        ArrayOfStringHolder returnedPhoneNumbers = new ArrayOfStringHolder();
        int code = sms.sendGroupSMS(signature, "3000", to, "Hello", false, "", codeOrRecId, returnedPhoneNumbers);
        System.out.println("sendGroupSMS: code " + code + ", id " + codeOrRecId.value
                + ", numbers " + Arrays.toString(returnedPhoneNumbers.value));
        // getDelivery takes the id as text, so the int from codeOrRecId is turned into its decimal
        // string.
        System.out.println("getDelivery: " + sms.getDelivery(signature, String.valueOf(codeOrRecId.value)));

        ScheduleServiceSoapProxy schedule = new ScheduleServiceSoapProxy(base + "ScheduleService.asmx");
        StringHolder scheduleId = new StringHolder();
        // 9 and 0 are the hour and minute. The id returned in scheduleId is the key that
        // deleteSchedule needs.
        code = schedule.regSchdeuleDaily(signature, 9, 0, "Good morning", to, "3000", scheduleId);
        System.out.println("regSchdeuleDaily: code " + code + ", id " + scheduleId.value);
        System.out.println("deleteSchedule: " + schedule.deleteSchedule(signature, scheduleId.value));
    }
}
