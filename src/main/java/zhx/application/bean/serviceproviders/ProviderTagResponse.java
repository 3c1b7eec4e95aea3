package zhx.application.bean.serviceproviders;

import java.util.List;

/**
 * 服务商评价标签：符合(perfect)与不符合(imperfect)
 */
public class ProviderTagResponse {

    private List<PerfectBean> perfect;
    private List<PerfectBean> imperfect;

    public List<PerfectBean> getPerfect() {
        return perfect;
    }

    public List<PerfectBean> getImperfect() {
        return imperfect;
    }

    public static class PerfectBean {
        private String name;
        private boolean check;

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
