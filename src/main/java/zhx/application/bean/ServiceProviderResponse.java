package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

import zhx.application.bean.serviceproviders.ServiceResponse;

/**
 * 服务商分页查询结果
 */
public class ServiceProviderResponse implements Serializable {

    private String totalNum;
    private List<ServiceResponse> list;

    public String getTotalNum() {
        return totalNum;
    }

    public List<ServiceResponse> getList() {
        return list;
    }
}
