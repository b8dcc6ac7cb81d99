/*
 * Detects whether a chain of AdLoader nodes, followed through getNext, closes into a loop, using
 * Floyd's tortoise-and-hare method in one static call. A slow pointer moves one step and a fast
 * pointer two steps per round, while a trailing pointer remembers the node just before slow. When
 * the two meet, or fast lands directly before slow, two consecutive nodes on the cycle are
 * returned; reaching a null link returns null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 使用Floyd判圈算法，判断链表中是否存在环
 * 并获取环中的节点
 */
public class AdLoaderCycleDetector {
    /**
     * 判断链表中是否存在环（闭环）
     *
     * @param head 链表根节点
     * @return 返回两个相邻节点（前者的下一个节点为后者），如果链表中不存在环，则返回null
     */
    public static AdLoader[] findLoopNodes(AdLoader head) {
        long startTime = System.currentTimeMillis();
        // An empty chain or a lone node without a successor cannot hold the two-pointer walk, so
        // it returns null at once; a node linked to itself still passes this check.
        if (head == null || head.getNext() == null) {
            // 耗时检查
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394518L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The pointers start one and two steps past head, so they are not equal before the first
        // comparison.
        AdLoader previous = head;  // 慢指针的前一节点
        AdLoader slow = head.getNext();  // 慢指针
        AdLoader fast = head.getNext().getNext();  // 快指针
        // 遍历链表
        while (fast != null && fast.getNext() != null) {
            // 快指针追上了慢指针，说明链表有环
            if (fast.getNext() == slow || fast == slow) {
                // 快指针的下一节点即慢指针
                if (fast.getNext() == slow) {
                    AdLoader[] loaders = new AdLoader[]{fast, slow};
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394518L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loaders;
                }
                // 快慢指针相遇，返回慢指针及其前一节点
                AdLoader[] loaders = new AdLoader[]{previous, slow};
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394518L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            // 更新慢指针
            previous = slow;
            slow = slow.getNext();
            fast = fast.getNext().getNext();
        }
        // 遍历到null，说明链表是有终点的
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394518L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
