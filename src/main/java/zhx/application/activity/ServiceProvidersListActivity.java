package zhx.application.activity;

/**
 * 国际机票暂不能直接预订时，查找可出票的服务商：即服务商查询
 */
public class ServiceProvidersListActivity extends SearchServiceProviderActivity {
}
