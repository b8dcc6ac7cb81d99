/*
 * Decides whether an ad may be shown by passing the context and tip text through a fixed chain of
 * handlers, which the static block builds once, and returns the chain's verdict while timing the
 * call.
 */
package unnamed;

import android.content.Context;

/**
 * 广告显示检测链，采用责任链模式
 */
public class AdCheckChain {

    /**
     * Head of the chain, so every request enters here first; the static block links the later
     * handlers in order behind it.
     */
    private static BaseAdHandler handlerChain = new JsonFieldChecker();

    static {
        // 先增加默认检测，然后是网页访问，最后是 deeplink 检测
        BaseAdHandler defaultCheck = new DefaultCheck();
        handlerChain.setNextHandler(defaultCheck);
        BaseAdHandler webJumpHandler = new WebJumpHandler();
        defaultCheck.setNextHandler(webJumpHandler);
        webJumpHandler.setNextHandler(new DeepLinkLauncher());
    }

    /**
     * 判断广告是否可以展示，依次交给检测链处理
     */
    public static boolean isAllowed(Context cxt, String tipCopy) {
        long startTime = System.currentTimeMillis();
        boolean allowed = handlerChain.tryShow(cxt, tipCopy);
        // 耗时超过阈值时输出耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394413L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }
}
