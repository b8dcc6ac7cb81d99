/*
 * A content module initializer whose only behavior is to report a name, obtained from
 * StringDecoder, and a fixed integer code.
 */
package com.talratra.guang.content.base;

import unnamed.AppContextHolder2;
import unnamed.BaseContentInitializer;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseContentInitializer implements AppContextHolder2{

    /**
     * The name is decoded on every call; nothing is cached.
     */
    @Override
    public String codeName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279399674L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Returns the constant 3001 as this module's code on every call.
     */
    @Override
    public int getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279399674L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 3001;
    }
}
