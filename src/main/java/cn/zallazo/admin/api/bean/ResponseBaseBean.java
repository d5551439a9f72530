/*
 * Wraps a server response envelope. toBean reads the msg string and the raw result value from
 * JSON, isOk tests msg, and the two objectTo methods pull result out as a Boolean or a String,
 * falling back to false or an empty string. Parse failures are swallowed, leaving msg and result
 * null.
 */
package cn.zallazo.admin.api.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 服务器返回数据
 */

public class ResponseBaseBean implements Serializable{

    private String msg;
    private Object result;

    /**
     * 解析bean
     *
     * @param text json string
     * @return bean
     */
    public static ResponseBaseBean toBean(String text) {
        // optString gives an empty string when msg is absent, so msg stays null only if the text
        // fails to parse.
        ResponseBaseBean resultBean = new ResponseBaseBean();
        try {
            JSONObject object = new JSONObject(text);
            resultBean.msg = object.optString("msg");//获取response中的msg
            // opt keeps the value untyped: it may be a JSON string, boolean, number, nested object
            // or array.
            resultBean.result = object.opt("result");
        } catch (Throwable ignored) {
        }
        return resultBean;
    }

    /**
     * @return msg
     */
    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    /**
     * @return msg=="ok"
     */
    public boolean isOk() {
        // Case-insensitive, so "OK" and "Ok" also count as success.
        return msg != null && msg.toLowerCase().equals("ok");
    }

    public Boolean objectToBean() {
        try {
            // Any non-Boolean result, such as the string "true", yields false rather than being
            // converted.
            if (result != null && result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
    public String objectToString() {
        try {
            // A numeric or object result yields an empty string, not its text form.
            if (result != null && result instanceof String) {
                return (String) result;//获取result类型的结果并保存在String
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }
}
