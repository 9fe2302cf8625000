/*
 * Process-wide holder for contact department lists and paging counters. getInstance returns one
 * lazily created instance through the nested holder class. Setters store the given list reference
 * and getters return that same list, so all callers share, and can mutate, the same data. The
 * counters stay 0 until they are set.
 */
package cn.priridex.vcpro.im;

import cn.priridex.vcpro.model.ContactsMode;

import java.util.ArrayList;
import java.util.List;

public class OrganizationalSrructureUtil {
    private List<ContactsMode> allDepeData = new ArrayList<>();
    private List<ContactsMode> firstDeptData = new ArrayList<>();

    public List<ContactsMode> getAllDepeData() {
        return allDepeData;
    }

    public void setAllDepeData(List<ContactsMode> allDepeData) {
        this.allDepeData = allDepeData;
    }

    private int pageCount;
    private int rowsCount;
    private int nowPage;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    /**
     * The holder class is initialized on the first call, and class initialization guarantees a
     * single instance even when several threads make that first call at once.
     */
    public static OrganizationalSrructureUtil getInstance() {
        return SingleHodler.instance;
    }

    private static class SingleHodler {
        private static final OrganizationalSrructureUtil instance = new OrganizationalSrructureUtil();
    }

    private OrganizationalSrructureUtil() {
    }

    public List<ContactsMode> getFirstDeptData() {
        return firstDeptData;
    }

    public void setFirstDeptData(List<ContactsMode> firstDeptData) {
        this.firstDeptData = firstDeptData;
    }
}
