// Stand-in for DSBridge (not served by any registry): hands a JS-called method's result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
