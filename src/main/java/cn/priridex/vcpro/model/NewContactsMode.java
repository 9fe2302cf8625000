/*
 * Represents one entry of a contact list that can be either an IM user or a department node,
 * feeding an A-Z list through IAZItem and fuzzy search through IFuzzySearchItem. The constructors
 * fill the search value, sort letters and fuzzy keys that the interface methods return. Department
 * fields and the children list are set through setters to build a tree. equals removes duplicates
 * by IM account plus nickname when both entries carry an imAccid, and by department name plus id
 * otherwise. hashCode stays constant so hashed collections defer to equals.
 */
package cn.priridex.vcpro.model;

import android.text.TextUtils;

import com.tuacy.azlist.IAZItem;
import com.tuacy.fuzzysearchlibrary.IFuzzySearchItem;

import java.util.ArrayList;
import java.util.List;

public class NewContactsMode extends BaseModel implements IAZItem, IFuzzySearchItem {
    private String deptId;
    private long timeStamp;
    /**
     * messgeType and callingStatus start as empty strings, so their getters return "" rather than
     * null until a setter stores something else.
     */
    private String messgeType = "";
    private String callingStatus = "";
    private String mValue;
    /**
     * Returned as is by getFuzzyKey; the list passed to a constructor is kept by reference, not
     * copied.
     */
    private List<String> mFuzzySearchKey;
    private String mSortLetters;
    private String imAccid;
    private String nickName;
    private String imgFile;
    // 头部选择状态
    private boolean checkboxSelectStatus = false;

    public NewContactsMode() {
    }

    /**
     * Sets only callingStatus and messgeType; every search, IM and department field keeps its
     * default.
     */
    public NewContactsMode(String status, String type) {
        this.callingStatus = status;
        this.messgeType = type;
    }

    public NewContactsMode(String value, String sortLetters, List<String> fuzzySearchKey, String imAccid, String nickName, String imgFile, boolean checkboxSelectStatus, String deptId) {
        this.imAccid = imAccid;
        this.nickName = nickName;
        this.imgFile = imgFile;
        this.checkboxSelectStatus = checkboxSelectStatus;
        this.mValue = value;
        this.mSortLetters = sortLetters;
        this.mFuzzySearchKey = fuzzySearchKey;
        this.deptId = deptId;
    }

    public NewContactsMode(String value, String sortLetters, String imAccid, boolean checkboxSelectStatus) {

    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMessgeType() {
        return messgeType;
    }

    public void setMessgeType(String messgeType) {
        this.messgeType = messgeType;
    }

    public String getCallingStatus() {
        return callingStatus;
    }

    public void setCallingStatus(String callingStatus) {
        this.callingStatus = callingStatus;
    }

    /**
     * getValue and getSourceKey both return mValue, so the two methods always read the same
     * string.
     */
    public String getValue() {
        return mValue;
    }

    @Override
    public String getSortLetters() {
        return mSortLetters;
    }

    @Override
    public String getSourceKey() {
        return mValue;
    }

    @Override
    public List<String> getFuzzyKey() {
        return mFuzzySearchKey;
    }

    public boolean isCheckboxSelectStatus() {
        return checkboxSelectStatus;
    }

    public void setCheckboxSelectStatus(boolean checkboxSelectStatus) {
        this.checkboxSelectStatus = checkboxSelectStatus;
    }

    public String getImAccid() {
        return imAccid;
    }

    public void setImAccid(String imAccid) {
        this.imAccid = imAccid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    /**
     * Leaves mSortLetters unset, so getSortLetters returns null for entries built this way; deptId
     * is also left null.
     */
    public NewContactsMode(String value, List<String> fuzzySearchKey, String imAccid, String nickName, String imgFile, boolean checkboxSelectStatus) {
        this.imAccid = imAccid;
        this.nickName = nickName;
        this.imgFile = imgFile;
        this.checkboxSelectStatus = checkboxSelectStatus;
        this.mValue = value;
        this.mFuzzySearchKey = fuzzySearchKey;

    }

    public NewContactsMode(String value, String sortLetters, List<String> fuzzySearchKey, String imAccid, String nickName, String imgFile, boolean checkboxSelectStatus) {
        this.imAccid = imAccid;
        this.nickName = nickName;
        this.imgFile = imgFile;
        this.checkboxSelectStatus = checkboxSelectStatus;
        this.mValue = value;
        this.mSortLetters = sortLetters;
        this.mFuzzySearchKey = fuzzySearchKey;
    }

    /**
     * Constant hash. equals can match on imAccid plus nickName or on deptName plus id, and no
     * field is shared by both modes, so only a constant stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        NewContactsMode newContactsMode = (NewContactsMode) obj;
        // The IM branch runs only when both imAccids are non-empty. For example, a1/Li against
        // a1/Li is equal, while a1/Li against a1 with a null nickName is not, because
        // TextUtils.equals treats null as differing from Li.
        if (!TextUtils.isEmpty(newContactsMode.getImAccid()) && !TextUtils.isEmpty(this.getImAccid())) {
            // im登录的用户 根据名字和im账号 进行去重
            boolean b = false;
            if (this.getImAccid().equals(newContactsMode.getImAccid())) {
                if (TextUtils.equals(this.getNickName(), newContactsMode.getNickName())) {
                    b = true;
                }
            }
            return b;
        } else {
            // 用部门名字 和 id去重
            if (this.getDeptName() != null && newContactsMode.getDeptName() != null) {
                // Reached when either imAccid is empty. Equality needs both deptNames non-null and
                // equal plus the same int id; for example, Sales/3 against Sales/3 is equal, and
                // any null deptName ends in false.
                boolean b = false;
                if (this.getDeptName().equals(newContactsMode.getDeptName())) {
                    if (this.getId() == newContactsMode.getId()) {
                        b = true;
                    }
                }
                return b;
            }
        }
        return false;
    }

    /**
     * Starts at 0 and is changed only through setSelectPosition.
     */
    private int selectPosition = 0;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    //部门数据id
    private int id;
    /**
     * deptName and id are the fields equals uses for entries without an imAccid on both sides.
     */
    private String deptName;
    private String level;
    private int perent;
    //子级
    private ArrayList<NewContactsMode> children;
    private boolean isShowDeptName = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getPerent() {
        return perent;
    }

    public void setPerent(int perent) {
        this.perent = perent;
    }

    /**
     * Returns null until setChildren is called, since the list is never created here; the stored
     * list is returned by reference.
     */
    public ArrayList<NewContactsMode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<NewContactsMode> children) {
        this.children = children;
    }

    /**
     * Starts false; its accessors are named isShowDeptName and setShowDeptName.
     */
    public boolean isShowDeptName() {
        return isShowDeptName;
    }

    public void setShowDeptName(boolean showDeptName) {
        isShowDeptName = showDeptName;
    }
}
