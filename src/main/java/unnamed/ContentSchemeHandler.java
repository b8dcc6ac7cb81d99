/*
 * Decides whether a route payload can be shown locally and, if so, opens ContentActivity for it.
 * The payload is a JSON object: a sign field must equal an expected constant, and a nested string
 * field is parsed with fastjson into ContentPayload. Its id, url, title and data become Intent
 * extras. The method returns false on a sign mismatch or a parse exception, and true otherwise,
 * including when the parsed payload is null or the activity fails to start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

/**
 * 内容页路由处理器
 */
public final class ContentSchemeHandler extends BaseAdHandler {
    @Override
    public boolean canShowLocally(Context context, String routePayload) {
        long _st = System.currentTimeMillis();
        long _et;
        boolean isOK = true;
        ContentPayload contentPayload;
        try {
            JSONObject routeJSON = new JSONObject(routePayload);
            String sign = routeJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty default for a missing key, so a missing sign goes through
            // the same comparison and returns false on mismatch.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sign)) {
                {
                    _et = System.currentTimeMillis() - _st;
                    if(_et> 1709279394747L){
                        System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            String payloadString = routeJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            contentPayload = JSON.parseObject(payloadString, ContentPayload.class);
        } catch (Exception ex) {
            Logger.logThrowableWarning(ex);
            isOK = false;
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394747L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isOK;
        }
        // A null payload still counts as handled: it returns true and starts nothing.
        if (contentPayload == null) {
            {
                _et = System.currentTimeMillis() - _st;
                if(_et> 1709279394747L){
                    System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        try {
            Intent intent;
            intent = new Intent(context, ContentActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentPayload.id);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentPayload.url);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentPayload.title);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), contentPayload.data);
            // 如果不是Activity，需要添加新的标志位
            if (!(context instanceof Activity)) {
                // 启动另一个任务栈（即支持从非Activity中启动Activity）
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            // Exceptions from the launch are caught below and only logged, so isOK stays true.
            context.startActivity(intent);
        } catch (Exception ex) {
            // 启动失败只记录，仍视为已处理
            Logger.logThrowableWarning(ex);
        }
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394747L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // isOK can only be true here, because every false path has already returned.
        return isOK;
    }
}
