/*
 * Builds display labels for the time zones listed in the timezone.xml asset. getTimeZoneUtil
 * creates one shared instance and parses the asset with XMLContentHandler. getTimeZoneMap then
 * turns each listed zone into an id-to-label map, in Chinese or in the other style.
 * initDefaultTimezone takes the device zone's label from that map or builds one, and it must run
 * before the two default getters, which read the field it sets.
 */
package cn.priridex.vcpro.common.util;

import android.util.Log;

import cn.priridex.vcpro.module.appointment.activity.TimeZoneModal;
import cn.priridex.vcpro.module.appointment.activity.XMLContentHandler;

import com.bramezo.sdk.app.AppContext;
import com.bramezo.sdk.util.NumberUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class TimeZoneUtil {
    private List<TimeZoneModal> timezoneXMLList;
    private Map<String,String> timeZoneMap = new LinkedHashMap<>();

    public static TimeZoneUtil timeZoneUtil;
    public static TimeZoneUtil getTimeZoneUtil(){
        if(timeZoneUtil == null){
            timeZoneUtil = new TimeZoneUtil();
            timeZoneUtil.loadData();
        }
        return timeZoneUtil;
    }

    public void loadData() {
        try{
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            SAXParser sp = spf.newSAXParser();
            XMLContentHandler handler = new XMLContentHandler();
            try (InputStream in = AppContext.mMainContext.getAssets().open("timezone.xml")) {
                sp.parse(in, handler);
            }
            // Parse errors are only printed and leave timezoneXMLList unchanged; getTimeZoneMap
            // depends on this list being set.
            timezoneXMLList = handler.getTimeZones();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The offset includes daylight saving when the zone is in it now. For example, a raw offset of
     * 19800000 ms gives hours 5 and minutes 330 % 60 = 30. The Chinese form drops the last
     * character of the XML name, then appends the offset and a closing bracket. The other form
     * puts the offset in brackets after the id.
     */
    private String getTimeZoneName(TimeZoneModal tzId,boolean isChinese){
        int offset = TimeZone.getTimeZone(tzId.getId()).getRawOffset();

        if(TimeZone.getTimeZone(tzId.getId()).inDaylightTime(new Date())){
            offset += TimeZone.getTimeZone(tzId.getId()).getDSTSavings();
        }

        long hours = TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
        int minutes = (int) Math.abs(TimeUnit.MINUTES.convert(offset, TimeUnit.MILLISECONDS) % 60);


        String name = "GMT" + (offset >= 0 ? "+" : "") + hours + ":" + NumberUtil.numberComplement(minutes);

        if(isChinese){
            name = tzId.getName().substring(0,tzId.getName().length() - 1) + name + ")" ;
        }else{
            name = tzId.getId() + "(" + name + ")";
        }

        return name;
    }

    /**
     * Cleared and rebuilt on each call, so the labels follow the current language and daylight
     * state; the LinkedHashMap keeps the XML order.
     */
    public Map<String,String> getTimeZoneMap(){
        timeZoneMap.clear();
        for (TimeZoneModal timezone: timezoneXMLList) {
            TimeZoneModal model = new TimeZoneModal(timezone.getId(),getTimeZoneName(timezone,LocalUtil.isLanguageZH()));
            timeZoneMap.put(model.getId(),model.getName());
        }

        return timeZoneMap;
    }

    private  TimeZoneModal defaultTimezone;
    public void initDefaultTimezone(){
        TimeZone timeZone = TimeZone.getDefault();
        timeZoneMap = getTimeZoneMap();
        if(timeZoneMap.containsKey(timeZone.getID())){
           defaultTimezone = new TimeZoneModal(timeZone.getID(),timeZoneMap.get(timeZone.getID()));
        }else{
            // A zone missing from the XML gets its display name plus "()". The Chinese branch then
            // drops the final ")" and yields displayName(GMT...).
            defaultTimezone = new TimeZoneModal(timeZone.getID(),timeZone.getDisplayName()+"()");
            defaultTimezone.setName(getTimeZoneName(defaultTimezone,LocalUtil.isLanguageZH()));
        }

        Log.e("默认时区为",defaultTimezone.getId() + defaultTimezone.getName());
    }

    public String getDefaultTimeZoneName(){
        return defaultTimezone.getName();
    }

    public String getDefaultTimeZoneId(){
        return defaultTimezone.getId();
    }


    /**
     * Uses the raw offset only, without daylight saving. Formatting the offset as a GMT date
     * prints it as a duration, so -18000000 ms becomes "UTC-05:00".
     */
    public static String getUTCTimeOffsetStr(){
        int offset = TimeZone.getDefault().getRawOffset();
        // format the offset magnitude as a duration, independent of the local time zone
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        if(offset >=0){
            return "UTC+" + format.format(new Date(offset));
        }else{
            return "UTC-" + format.format(new Date(-(long) offset));
        }
    }
}
