/*
 * Parses the initialization config JSON into four bean lists (platform info, position info, report
 * info and channel URLs), each filled from its own array key by passing every element's string
 * form to that bean type's toBean. Platform entries are sorted by their sort value when stored,
 * while the other three lists keep array order. An absent array leaves its list null, and any
 * exception during parsing is swallowed, so callers get a possibly partly filled bean rather than
 * an error and must null-check every getter.
 */
package cn.zallazo.admin.api.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 初始化配置信息
 */
public class InitConfigBean implements Serializable{

    /**
     * Kept in ascending getSort order, because it is only assigned through setPlatformInfoList,
     * which sorts it.
     */
    private List<PlatformInfoBean> platformInfoList;
    private List<PosInfoBean> posInfoList;
    private List<ReportInfoBean> reportInfoList;
    private List<ChannelUrlBean> channelUrlList;

    /**
     * Returns a new bean even for null or malformed text. The four arrays are read in order inside
     * one try, so a failure in the position array, say, keeps the platform list already set and
     * leaves the position, report and channel lists null.
     */
    public static InitConfigBean toBean(String text) {
        InitConfigBean resultBean = new InitConfigBean();
        try {
            JSONObject object = new JSONObject(text);
            JSONArray configArray = object.optJSONArray("infoConfigBoList");
            if (configArray != null) {
                List<PlatformInfoBean> lst = new ArrayList<>();
                for (int i = 0; i < configArray.length(); i++) {
                    // optString hands each element to the element parser as JSON text; a nested
                    // object becomes its string form.
                    PlatformInfoBean bean = PlatformInfoBean.toBean(configArray.optString(i));
                    lst.add(bean);
                }
                // Goes through the setter, unlike the other lists, so the platform entries are
                // sorted before being stored.
                resultBean.setPlatformInfoList(lst);
            }
            JSONArray posArray = object.optJSONArray("posIdRelationList");
            if (posArray != null) {
                List<PosInfoBean> lst = new ArrayList<>();
                for (int i = 0; i < posArray.length(); i++) {
                    PosInfoBean bean = PosInfoBean.toBean(posArray.optString(i));
                    lst.add(bean);
                }
                // Assigned directly, keeping the order of posIdRelationList.
                resultBean.posInfoList = lst;
            }
            JSONArray reportArray = object.optJSONArray("reportUrlList");
            if (reportArray != null) {
                List<ReportInfoBean> lst = new ArrayList<>();
                for (int i = 0; i < reportArray.length(); i++) {
                    ReportInfoBean bean = ReportInfoBean.toBean(reportArray.optString(i));
                    lst.add(bean);
                }
                resultBean.reportInfoList = lst;
            }
            JSONArray urlArray = object.optJSONArray("channelUrlList");
            if (urlArray != null) {
                List<ChannelUrlBean> lst = new ArrayList<>();
                for (int i = 0; i < urlArray.length(); i++) {
                    ChannelUrlBean bean = ChannelUrlBean.toBean(urlArray.optString(i));
                    lst.add(bean);
                }
                resultBean.channelUrlList = lst;
            }
        } catch (Throwable e) {
        }
        return resultBean;
    }

    public List<ChannelUrlBean> getChannelUrlList() {
        return channelUrlList;
    }

    public List<PlatformInfoBean> getPlatformInfoList() {
        return platformInfoList;
    }

    public List<PosInfoBean> getPosInfoList() {
        return posInfoList;
    }

    /**
     * Returned as a wildcard list, so callers can read ReportInfoBean elements but cannot add to
     * the list through this reference.
     */
    public List<? extends ReportInfoBean> getReportInfoList() {
        return reportInfoList;
    }

    public void setPlatformInfoList(List<PlatformInfoBean> lst) {
        // Sorts the caller's list in place, ascending by getSort: entries with sort 1, 3, 2 end as
        // 1, 2, 3. Collections.sort is stable, so equal sorts keep their input order.
        Collections.sort(lst, new Comparator<PlatformInfoBean>() {
            @Override
            public int compare(PlatformInfoBean o1, PlatformInfoBean o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        platformInfoList = lst;
    }

    @Override
    public String toString() {
        return "InitConfigBean{" +
                "platformInfoList=" + platformInfoList +
                ", posInfoList=" + posInfoList +
                ", reportInfoList=" + reportInfoList +
                ", channelUrlList=" + channelUrlList +
                '}';
    }
}
