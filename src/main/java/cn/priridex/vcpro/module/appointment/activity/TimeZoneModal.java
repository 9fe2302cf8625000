package cn.priridex.vcpro.module.appointment.activity;

/**
 * One time zone of timezone.xml: its id (as TimeZone knows it) and the name shown for it.
 */
public class TimeZoneModal {
    private String id;
    private String name;

    public TimeZoneModal(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
