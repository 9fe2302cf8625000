/*
 * Holds two ordered id-to-name time-zone maps and keeps two parallel lists, names and ids, rebuilt
 * from whichever map was set last. Each setter replaces its map and then calls map2list, so the
 * lists mirror the latest setter call rather than any fixed map. The view field is stored by the
 * constructor but not used here.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.module.common.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChangeTimeZonePresenter extends BasePresenter {
    private ChangeTimeZoneView view;
    /**
     * The default LinkedHashMap keeps insertion order; a map passed to a setter brings its own
     * ordering.
     */
    private Map<String, String> timeZoneMap = new LinkedHashMap<>();
    private Map<String, String> timeZoneMapNew = new LinkedHashMap<>();

    private List<String> timeZoneNameList = new ArrayList<>();
    private List<String> timeZoneIdList = new ArrayList<>();

    public ChangeTimeZonePresenter(ChangeTimeZoneView view) {
        this.view = view;
    }

    /**
     * Values fill the name list and keys fill the id list, so for maps whose values and keySet
     * iterate in the same order, such as LinkedHashMap, position i in both lists comes from the
     * same entry. An empty map leaves both lists empty.
     */
    public void map2list(Map<String, String> timeZoneMap) {
        timeZoneNameList.clear();
        Collection<String> values = timeZoneMap.values();

        for (String value : values) {
            timeZoneNameList.add(value);
        }
        timeZoneIdList.clear();
        Set<String> keys = timeZoneMap.keySet();
        for (String value : keys) {
            timeZoneIdList.add(value);
        }

    }


    public Map<String, String> getTimeZoneMap() {
        return timeZoneMap;
    }

    public void setTimeZoneMap(Map<String, String> timeZoneMap) {
        this.timeZoneMap = timeZoneMap;
        map2list(getTimeZoneMap());
    }

    public Map<String, String> getTimeZoneMapNew() {
        return timeZoneMapNew;
    }

    public void setTimeZoneMapNew(Map<String, String> timeZoneMapNew) {
        this.timeZoneMapNew = timeZoneMapNew;
        map2list(getTimeZoneMapNew());
    }

    public List<String> getTimeZoneNameList() {
        return timeZoneNameList;
    }

    /**
     * A list set here is what the next map setter clears and refills, because map2list writes into
     * the current fields.
     */
    public void setTimeZoneNameList(List<String> timeZoneNameList) {
        this.timeZoneNameList = timeZoneNameList;
    }

    public List<String> getTimeZoneIdList() {
        return timeZoneIdList;
    }

    public void setTimeZoneIdList(List<String> timeZoneIdList) {
        this.timeZoneIdList = timeZoneIdList;
    }
}
