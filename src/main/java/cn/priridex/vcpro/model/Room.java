/*
 * Mixes server data with list-row state. The plain fields hold what the server sends for a room,
 * while the transient ones hold the ruler blocks, the selected block, the scroll offset and the
 * loading flag that the room list sets on it. Getters return the stored references, so changing
 * the returned array or lists changes this room.
 */
package cn.priridex.vcpro.model;

import java.util.List;

import cn.priridex.vcpro.common.view.ruler.Block;

/**
 * A meeting room from the server (roomId, roomName, roomParties, numParties, confs) plus the state
 * of its ruler row in the room list.
 */
public class Room extends BaseModel {
    private String roomId;
    private String roomName;
    private int roomParties;
    private String[] numParties;
    private List<Meeting> confs;

    /**
     * transient keeps this view state out of Java serialization and out of Gson under its default
     * settings.
     */
    private transient List<Block> blocks;
    /**
     * Created here and never replaced, so getSeletedBlock never returns null; callers change the
     * selection by changing this object.
     */
    private transient Block seletedBlock = new Block();
    private transient float curScrollX;
    private transient boolean isnewLoading;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getRoomParties() {
        return roomParties;
    }

    public void setRoomParties(int roomParties) {
        this.roomParties = roomParties;
    }

    public String[] getNumParties() {
        return numParties;
    }

    public List<Meeting> getConfs() {
        return confs;
    }

    public void setConfs(List<Meeting> confs) {
        this.confs = confs;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public Block getSeletedBlock() {
        return seletedBlock;
    }

    public float getCurScrollX() {
        return curScrollX;
    }

    public void setCurScrollX(float curScrollX) {
        this.curScrollX = curScrollX;
    }

    public boolean isnewLoading() {
        return isnewLoading;
    }

    public void setIsnewLoading(boolean isnewLoading) {
        this.isnewLoading = isnewLoading;
    }
}
