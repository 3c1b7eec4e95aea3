/*
 * Holds a response that says whether post addresses changed, when, and the list of PostAddre
 * records; it can be filled at once by the three-argument constructor or field by field through
 * setters.
 */
package zhx.application.bean.postAddress;

import java.util.ArrayList;

import zhx.application.bean.PostAddre;

public class PostAddressResponse {
    private boolean hasUpdate;
    private String updateTime;
    private ArrayList<PostAddre> postAddrInfos;

    public PostAddressResponse() {
    }

    public PostAddressResponse(boolean hasUpdate, String updateTime, ArrayList<PostAddre> postAddrInfos) {
        this.hasUpdate = hasUpdate;
        this.updateTime = updateTime;
        this.postAddrInfos = postAddrInfos;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits to it show up in this
     * object.
     */
    public ArrayList<PostAddre> getPostAddrInfos() {
        return postAddrInfos;
    }

    public void setPostAddrInfos(ArrayList<PostAddre> postAddrInfos) {
        this.postAddrInfos = postAddrInfos;
    }
}
