package cn.priridex.vcpro.model;

import java.util.List;

/**
 * A room and its meetings, the data of getConfsByRoomId.
 */
public class MeetingRoom {
    private Room room;
    private List<Meeting> confs;

    public Room getRoom() {
        return room;
    }

    public List<Meeting> getConfs() {
        return confs;
    }
}
