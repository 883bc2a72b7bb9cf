/*
 * Converts between a list of per-thread download state records and a JSON array string.
 * parseThreads reads each array element into a SingleThreadBean and merges it into the given list
 * through addThread, which matches records by index alone. toJsonString writes the same eleven
 * fields back. Field names come from StringDecoder.decode calls, so the names used for reading and
 * writing a field have to stay in step.
 */
package com.syrenor.downloadlibrary;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;

public class DownloadThreadsMsgBuilder {

    static {
        StringDecoder.decode("");
    }

    /**
     * State of one thread; equals compares index only, so two records with the same index but
     * different ranges count as the same thread.
     */
    public static class SingleThreadBean implements Serializable {

        public long currentByte;
        public int currentIndex;
        public int endIndex;
        public long endPos;
        public int failNum;
        public int httpCode;
        public int index;
        public long retryAfter;
        public int startIndex;
        public long startPos;
        public int status;

        /**
         * A fresh record starts at -1, while a parsed record without an index field gets 0 from
         * optInt.
         */
        public SingleThreadBean() {
            this.index = -1;
        }

        /**
         * Copies all eleven fields, index included; a null source leaves this record unchanged.
         */
        public void copyData(SingleThreadBean singleThreadBean) {
            if (singleThreadBean == null) {
                return;
            }
            this.index = singleThreadBean.index;
            this.startPos = singleThreadBean.startPos;
            this.endPos = singleThreadBean.endPos;
            this.currentByte = singleThreadBean.currentByte;
            this.status = singleThreadBean.status;
            this.failNum = singleThreadBean.failNum;
            this.retryAfter = singleThreadBean.retryAfter;
            this.httpCode = singleThreadBean.httpCode;
            this.startIndex = singleThreadBean.startIndex;
            this.endIndex = singleThreadBean.endIndex;
            this.currentIndex = singleThreadBean.currentIndex;
        }

        /**
         * Any object that is not a SingleThreadBean falls back to the inherited equals.
         */
        public boolean equals(Object obj) {
            if (obj instanceof SingleThreadBean) {
                return ((SingleThreadBean) obj).index == this.index;
            }
            return super.equals(obj);
        }

        public String toString() {
            // Shows seven fields; httpCode, startIndex, endIndex and currentIndex are left out.
            return StringDecoder.decode("") + this.index + StringDecoder.decode("") + this.startPos + StringDecoder.decode("") + this.endPos + StringDecoder.decode("") + this.status + StringDecoder.decode("") + this.currentByte + StringDecoder.decode("") + this.failNum + StringDecoder.decode("") + this.retryAfter;
        }
    }

    /**
     * Linear search using equals, so by index. On a match, copyData updates the existing object in
     * place and keeps its position; otherwise the bean is appended. Example: for indexes [0,1],
     * adding index 1 overwrites the second element, while adding index 2 gives [0,1,2].
     */
    public static void addThread(List<SingleThreadBean> list, SingleThreadBean singleThreadBean) {
        int i = 0;
        int i2 = -1;
        while (i < list.size()) {
            if (list.get(i).equals(singleThreadBean)) {
                i2 = i;
                break;
            }
            i++;
        }
        if (i2 == -1) {
            list.add(singleThreadBean);
        } else {
            list.get(i2).copyData(singleThreadBean);
        }
    }

    /**
     * Returns null for a null or empty str and for malformed JSON. Otherwise it returns the given
     * list, created if null, with the parsed records merged in. A passed-in list may already be
     * partly updated when a JSONException cuts the loop short, even though null is then returned.
     */
    public static List<SingleThreadBean> parseThreads(List<SingleThreadBean> list, String str) {
        if (TextUtils.isEmpty(str)) {
            list = null;
        } else {
            try {
                JSONArray jSONArray = new JSONArray(str);
                if (list == null) {
                    list = new ArrayList<>();
                }
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    SingleThreadBean singleThreadBean = new SingleThreadBean();
                    // Missing fields default to 0 through optInt and optLong, so an element
                    // without an index merges with an existing index-0 record.
                    singleThreadBean.index = optJSONObject.optInt(StringDecoder.decode(""));
                    singleThreadBean.currentByte = optJSONObject.optLong(StringDecoder.decode(""));
                    singleThreadBean.status = optJSONObject.optInt(StringDecoder.decode(""));
                    singleThreadBean.startPos = optJSONObject.optLong(StringDecoder.decode(""));
                    singleThreadBean.endPos = optJSONObject.optLong(StringDecoder.decode(""));
                    singleThreadBean.failNum = optJSONObject.optInt(StringDecoder.decode(""));
                    singleThreadBean.retryAfter = optJSONObject.optLong(StringDecoder.decode(""));
                    singleThreadBean.httpCode = optJSONObject.optInt(StringDecoder.decode(""));
                    singleThreadBean.startIndex = optJSONObject.optInt(StringDecoder.decode(""));
                    singleThreadBean.endIndex = optJSONObject.optInt(StringDecoder.decode(""));
                    singleThreadBean.currentIndex = optJSONObject.optInt(StringDecoder.decode(""));
                    // Duplicate indexes within one array collapse: the later element overwrites
                    // the earlier one.
                    addThread(list, singleThreadBean);
                    i++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                list = null;
            }
        }
        return list;
    }

    /**
     * Returns an empty string for a null or empty list, which parseThreads maps back to null. The
     * write order of fields differs from the read order, but the objects are keyed by name, so
     * order does not affect the round trip.
     */
    public static String toJsonString(List<SingleThreadBean> list) {
        String str = "";
        if (list != null) {
            if (list.size() != 0) {
                JSONArray jSONArray = new JSONArray();
                Iterator<SingleThreadBean> it = list.iterator();
                while (it.hasNext()) {
                    SingleThreadBean singleThreadBean = it.next();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.index);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.startPos);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.endPos);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.status);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.retryAfter);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.currentByte);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.failNum);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.httpCode);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.startIndex);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.endIndex);
                        jSONObject.put(StringDecoder.decode(""), singleThreadBean.currentIndex);
                        jSONArray.put(jSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                str = jSONArray.toString();
            }
        }
        return str;
    }
}
