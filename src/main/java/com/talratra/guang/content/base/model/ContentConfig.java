/*
 * Serializable configuration bean with public fields, some mapped to differently named JSON keys
 * through fastjson's @JSONField. getChannelId parses the first channel id into an int.
 * getSessionId creates an id through ReportConfigurator on first use and caches it until
 * setSessionId replaces it. Each method times its body and prints the elapsed milliseconds only
 * above a fixed constant.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportConfigurator;
import unnamed.StringDecoder;

/**
 * 内容通用配置
 */
public class ContentConfig implements Serializable {
    public String type;
    public String style;
    public String audienceId;
    public String prdId;
    public String stgId;
    public String promoteId;
    public String sourceId;

    /**
     * 平台
     */
    public String platform;

    /**
     * 穿山甲 Banner
     */
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    /**
     * 穿山甲 激励
     */
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;

    /**
     * 穿山甲 插屏
     */
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * 穿山甲 信息流
     */
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;

    /**
     * 穿山甲 信息流 广告
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;

    public String adPosId;
    public String contentPosId;
    public String contentPosName;

    /**
     * 频道ID列表
     */
    public List<String> channelIds;

    /**
     * Only the first list entry counts. A null or empty list, a null or empty first entry, or text
     * that parseInt rejects all give 1090; for example ["12", "7"] gives 12 and ["abc"] gives
     * 1090.
     */
    public int getChannelId(){
        long beginTime = System.currentTimeMillis();
        if(channelIds == null || channelIds.isEmpty()) {
            long costTime = System.currentTimeMillis() - beginTime;

            if(costTime > 1709279399680L) {
                
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        String mainChannel = channelIds.get(0);

        if(TextUtils.isEmpty(mainChannel)) {
            long costTime = System.currentTimeMillis() - beginTime;

            if(costTime > 1709279399680L) {
                
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        
        // Preset so that a parse failure leaves the fallback in place.
        int value = 1090;
        try {
            // parseInt neither trims nor accepts out-of-range values, so " 12" or "99999999999"
            // throws, the exception is swallowed, and 1090 is returned.
            value =  Integer.parseInt(mainChannel);
        } catch (Exception ignore) {

        }

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399680L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Lazily created session id; null or empty counts as unset.
     */
    private String mSessionId;

    public String getSessionId(){
        long beginTime = System.currentTimeMillis();
        // Because of the empty check, setSessionId(null) or setSessionId("") makes the next call
        // generate a fresh id.
        if(TextUtils.isEmpty(mSessionId)){
            mSessionId = ReportConfigurator.createRequestId();
        }

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399680L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return mSessionId;
    }

    public void setSessionId(String sessionId){
        long beginTime = System.currentTimeMillis();

        // Stored as given, with no validation.
        mSessionId = sessionId;

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399680L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
