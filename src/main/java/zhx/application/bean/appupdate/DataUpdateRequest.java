/*
 * Request body that carries a list of DataUpdate entries, stored and returned exactly as the
 * caller set it.
 */
package zhx.application.bean.appupdate;

import java.util.List;

/**
 * @Description: DataUpdateRequest
 */
public class DataUpdateRequest {
    private List<DataUpdate> dataUpdate;

    public List<DataUpdate> getDataUpdate() {
        return dataUpdate;
    }

    public void setDataUpdate(List<DataUpdate> dataUpdate) {
        this.dataUpdate = dataUpdate;
    }

}
