/*
 * Wraps a ResultCallback3 so that a result fixed at construction reaches the delegate after a
 * delay, through a task given to ThreadUtils2.postMainDelayed. An earlier direct call to onResult
 * asks ThreadUtils2 to remove that pending task and forwards its own result at once. The
 * afterResult hook runs only on the delayed path, after the delegate.
 */
package unnamed;

public  class DelayedCallback<T> implements  ResultCallback3<T> {


    public  DelayedCallback(ResultCallback3<T> delegate, int delay, T result)  {

        this.deliverTask = new Runnable(){
            private final   T value;

            {
                this.value =  result;

            }

            public void run() {
                DelayedCallback.this.deliver(this.value);
            }
        };
        // The delegate is assigned before the task is posted, because the task reaches the
        // delegate through onResult and may run as soon as the delay passes.
        this.delegate = delegate;
        ThreadUtils2.postMainDelayed(this.deliverTask, delay);

    }

    private  void  deliver(T result) {

        long start = System.currentTimeMillis();
        this.onResult(result);
        // afterResult is read only when the task fires, so setAfterResult must be called before
        // then to have any effect. It still runs when the delegate is null.
        if (this.afterResult != null) {
            this.afterResult.run();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709279394416L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    public  void  setAfterResult(Runnable afterResult) {
        long start = System.currentTimeMillis();
        this.afterResult = afterResult;
        long end = System.currentTimeMillis();
        if (end -start > 1709279394416L) {
            System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
      }
    }

    @Override
    public   void  onResult(T result) {
        long start = System.currentTimeMillis();
        ThreadUtils2.removeMainCallbacks(this.deliverTask);
        if (this.delegate != null) {
            this.delegate.onResult(result);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709279394416L) {
            System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private  final Runnable deliverTask;
    private  final ResultCallback3<T> delegate;
    private  Runnable afterResult;
}
