package cn.priridex.vcpro.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Carries the available-room summary as a list of pairs. Each pair gives a room count and a party
 * size, both kept as strings as the sample above shows.
 */
public class AvailableRoomsBean extends BaseModel {
    /**
     * numParties : [{"num_counts":"7","num_partis":"4"},{"num_counts":"2","num_partis":"8"},{"num_counts":"1","num_partis":"20"}]
     */

    private ArrayList<NumPartiesBean> numParties;

    public ArrayList<NumPartiesBean> getNumParties() {
        return numParties;
    }

    public void setNumParties(ArrayList<NumPartiesBean> numParties) {
        this.numParties = numParties;
    }

    /**
     * Serializable so the list can travel with its Serializable parent BaseModel. With the sample,
     * the first entry reads num_counts "7", num_partis "4".
     */
    public static class NumPartiesBean implements Serializable {
        /*
         * 会议室数量
         */
        private String num_counts;
        /*
         * 人数规模
         * */
        private String num_partis;

        public String getNum_counts() {
            return num_counts;
        }

        public void setNum_counts(String num_counts) {
            this.num_counts = num_counts;
        }

        public String getNum_partis() {
            return num_partis;
        }

        public void setNum_partis(String num_partis) {
            this.num_partis = num_partis;
        }
    }
}
