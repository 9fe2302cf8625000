/*
 * Holds a status and a list of entries, each pairing a country's dialling code with its ISO code,
 * both as strings; getData returns the stored list itself.
 */
package cn.priridex.vcpro.model;

import java.util.List;

/**
 * The reply of getAllCountryCode.
 */
public class CountryCodeBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String countryCode;
        private String isoCode;

        public String getCountryCode() {
            return countryCode;
        }

        public String getIsoCode() {
            return isoCode;
        }
    }
}
