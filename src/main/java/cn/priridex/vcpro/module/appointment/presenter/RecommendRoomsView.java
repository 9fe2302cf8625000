/*
 * Supplies the search inputs RecommendRoomsPresenter reads at request time and receives its
 * results: the room count, up to three rulers, and the start time and duration chosen on a ruler.
 */
package cn.priridex.vcpro.module.appointment.presenter;

import cn.priridex.vcpro.common.view.ruler.Block;
import cn.priridex.vcpro.module.common.BaseView;

import java.util.List;

public interface RecommendRoomsView extends BaseView {
    String getRoomParties();

    String getStartTime();

    int getDurations();

    String getRequest_recomondList_error();

    void getStartTimeAndDuration(String startTime, int duration);
    void updateRuler1(String startTime, List<Block> blocks);
    void updateRuler2(String startTime, List<Block> blocks);
    void updateRuler3(String startTime, List<Block> blocks);
    void showRooms(int size);
}
