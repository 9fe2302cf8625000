/*
 * Plain holder for the avatar reply parsed in ReceiveTalkPresenter: imgFile is the image address
 * loaded when non-empty, and nickName is the name shown.
 */
package cn.priridex.vcpro.im.activity.presenter;

public class ImIconModel {

    private String imgFile;

    private String nickName;

    public String getImgFile() {
        return imgFile;
    }

    public void setImgFile(String imgFile) {
        this.imgFile = imgFile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
