/*
 * Holds the community/search response, grouping three kinds of hits (communities, dynamics and
 * users) by reusing the entry types of ShequFollowResult, MyDynamicsResult and
 * LookMoreChengyuanResult. Changing those beans therefore changes what a search hit carries.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * community/search 的返回结果。
 */
public class SheTuanSearchResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only getters exist, so the three lists stay null unless filled by reflection, and any of
     * them may be absent while the others are present.
     */
    public static class DataBean {
        private List<ShequFollowResult.DataBean.ListBean> community;
        private List<MyDynamicsResult.DataBean.ListBean> dynamic;
        private List<LookMoreChengyuanResult.DataBean.MembersBean> user;

        public List<ShequFollowResult.DataBean.ListBean> getCommunity() {
            return community;
        }

        public List<MyDynamicsResult.DataBean.ListBean> getDynamic() {
            return dynamic;
        }

        public List<LookMoreChengyuanResult.DataBean.MembersBean> getUser() {
            return user;
        }
    }
}
