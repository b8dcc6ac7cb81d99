// Stand-in for the Shuzilm (digital union) device-id SDK (not served by any registry).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
