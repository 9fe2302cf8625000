/*
 * Models either a contact or a department node for the contact list screens. Contacts carry an IM
 * account, a nickname and an avatar, plus the values used for A–Z grouping and fuzzy search.
 * Department nodes use id, deptName, level, perent and children to form a tree. equals chooses its
 * rule by whether imAccid is present, and hashCode is constant to match that rule. The selection,
 * calling status, message type and display flags are mutable UI state that list code reads and
 * writes.
 */
package cn.priridex.vcpro.model;

import android.text.TextUtils;

import com.tuacy.azlist.IAZItem;
import com.tuacy.fuzzysearchlibrary.IFuzzySearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Effect: 联系人实体类
 */
public class ContactsMode extends BaseModel implements IAZItem, IFuzzySearchItem {
    /*
    * 用户唯一id
    * */
    private String imAccid;
    /*
    * 显示的名称
    * */
    private String nickName;
    /*
    * 用户头像
    * */
    private String imgFile;
    private String mValue;
    private String mSortLetters;
    private List<String> mFuzzySearchKey;
    /*
    * false 为未选中 ，true 为选中
    * */
    private boolean checkboxSelectStatus = false;

    /**
     * mSortLetters stays null with this constructor, so getSortLetters returns null for these
     * items.
     */
    public ContactsMode(String mValue, List<String> mFuzzySearchKey, String imAccid, String nickName, String imgFile,
                        boolean selectAll) {
        this.imAccid = imAccid;
        this.nickName = nickName;
        this.imgFile = imgFile;
        this.checkboxSelectStatus = selectAll;
        this.mValue = mValue;
        this.mFuzzySearchKey = mFuzzySearchKey;

    }

    public ContactsMode(String mValue, String mSortLetters, List<String> mFuzzySearchKey, String imAccid,
                        String nickName, String imgFile, boolean selectAll) {
        this.imAccid = imAccid;
        this.nickName = nickName;
        this.imgFile = imgFile;
        this.checkboxSelectStatus = selectAll;
        this.mValue = mValue;
        this.mSortLetters = mSortLetters;
        this.mFuzzySearchKey = mFuzzySearchKey;
    }

    /**
     * The same as the constructor above, but it also records the department id.
     */
    public ContactsMode(String mValue, String mSortLetters, List<String> mFuzzySearchKey, String imAccid,
                        String nickName, String imgFile, boolean selectAll, String deptId) {
        this.imAccid = imAccid;
        this.nickName = nickName;
        this.imgFile = imgFile;
        this.checkboxSelectStatus = selectAll;
        this.mValue = mValue;
        this.mSortLetters = mSortLetters;
        this.mFuzzySearchKey = mFuzzySearchKey;
        this.deptId = deptId;
    }

    public ContactsMode(String imAccid, String nickName, String imgFile, boolean selectAll) {
    }

    /**
     * Defaults to "" rather than null, like messgeType.
     */
    private String callingStatus = "";

    /**
     * Used for status-only items; every other field keeps its default.
     */
    public ContactsMode(String callingStatus, String messgeType) {
        this.callingStatus = callingStatus;
        this.messgeType = messgeType;
    }

    private String messgeType = "";
    /**
     * Defaults to 0 until list code sets it.
     */
    private int selectPosition = 0;

    public ContactsMode() {
        super();
    }

    public String getMessgeType() {
        return messgeType;
    }

    public void setMessgeType(String messgeType) {
        this.messgeType = messgeType;
    }

    private String userId;
    private String deptId;

    /**
     * Defaults to 0 until set.
     */
    private long timeStamp;

    public String getCallingStatus() {
        return callingStatus;
    }

    public void setCallingStatus(String callingStatus) {
        this.callingStatus = callingStatus;
    }

    /**
     * Returns the same mValue that getSourceKey hands to the fuzzy search.
     */
    public String getValue() {
        return this.mValue;
    }

    /**
     * Supplies the A–Z group letters through IAZItem; the value is null unless a constructor that
     * takes mSortLetters was used.
     */
    @Override
    public String getSortLetters() {
        return mSortLetters;
    }

    @Override
    public String getSourceKey() {
        return mValue;
    }

    /**
     * Returns the stored list itself, so the search reads whatever the caller passed in.
     */
    @Override
    public List<String> getFuzzyKey() {
        return mFuzzySearchKey;
    }

    /**
     * checkboxSelectStatus is seeded from the selectAll constructor argument.
     */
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Defaults to false.
     */
    private boolean isMyself;

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    /**
     * Constant hash. equals matches on imAccid plus nickName or, when either imAccid is empty, on
     * deptName plus id, so only a constant stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Two contacts with imAccid "a1" and nickname "Tom" are equal. If either imAccid is null
        // or "", the department rule applies: deptName "Sales" with id 3 matches "Sales" with id
        // 3. When either deptName is null, the result is false.
        ContactsMode c = (ContactsMode) obj;
        if (TextUtils.isEmpty(c.getImAccid()) || TextUtils.isEmpty(this.getImAccid())) {
            if (getDeptName() != null && c.getDeptName() != null) {
                return getDeptName().equals(c.getDeptName()) && this.getId() == c.getId();
            }
            return false;
        } else {
            return this.getImAccid().equals(c.getImAccid()) && TextUtils.equals(this.getNickName(), c.getNickName());
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * id, deptName, level, perent and children describe the department tree that equals falls back
     * to.
     */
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
     * Returns the stored list itself, not a copy, so changes made through it alter this node's
     * children.
     */
    public ArrayList<ContactsMode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ContactsMode> children) {
        this.children = children;
    }

    private int id;
    private String deptName;
    private String level;
    private int perent;
    private ArrayList<ContactsMode> children;


    public boolean isShowDeptName() {
        return isShowDeptName;
    }

    public void setShowDeptName(boolean showDeptName) {
        isShowDeptName = showDeptName;
    }

    /**
     * Defaults to false, so the department name stays hidden unless list code turns it on.
     */
    private boolean isShowDeptName = false;
}
