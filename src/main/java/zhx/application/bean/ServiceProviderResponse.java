package zhx.application.bean;

import java.io.Serializable;
import java.util.List;

import zhx.application.bean.serviceproviders.ServiceResponse;

/**
 * 服务商分页查询结果
 */
public class ServiceProviderResponse implements Serializable {

    private List<ServiceResponse> list;

    public List<ServiceResponse> getList() {
        return list;
    }
}
