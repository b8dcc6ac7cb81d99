/*
 * Batches statistics events and sends them through a StatQueue after a delay. Events and JSON
 * payloads are handed to the queue. schedule posts this Runnable on a handler 15 seconds later,
 * unless a run is already pending. run clears the pending flag and flushes the queue. The
 * constructor queues a startup request and a flush request, then schedules the first run.
 * cancelScheduled removes the pending run and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporter8 implements JsonEventSender, Runnable, EventListener2 {
   /**
    * 15 seconds, i.e. 15000 ms, between a schedule call and the delayed flush.
    */
   private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
   private static final int BATCH_SIZE = 20;
   private final StatQueue queue;
   private Handler handler;
   private volatile boolean scheduled;

   public EventReporter8(StatSink sink) {
      // The queue receives this reporter as well as the sink.
      this.queue = new StatQueue(sink, this);
      this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[0], new byte[0]));
      // Startup and flush(1) requests are queued before schedule(1) posts the first delayed run.
      this.queue.requestStartup();
      this.queue.requestFlush(1);
      this.schedule(1);
   }

   @Override
   public void flush() {
      long start = System.currentTimeMillis();
      this.queue.flush();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394004L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void schedule(int reason) {
      long start = System.currentTimeMillis();
      StatUtils.logError(StringDecoder.decode(new byte[0], new byte[0]) + reason);
      // A run is already pending, so this call only logs; any number of events within the 15 s
      // window share that one run.
      if (this.scheduled) {
         long end = System.currentTimeMillis();
         long elapsed = end - start;
         if (elapsed > 1709279394004L) {
            System.out.println(
               elapsed + StringDecoder.decode(new byte[0], new byte[0])
            );
         }
      } else {
         this.scheduled = true;
         StatUtils.logError(StringDecoder.decode(new byte[0], new byte[0]) + reason);
         this.handler.postDelayed(this, FLUSH_DELAY_MS);
         long end = System.currentTimeMillis();
         long elapsed = end - start;
         if (elapsed > 1709279394004L) {
            System.out.println(
               elapsed + StringDecoder.decode(new byte[0], new byte[0])
            );
         }
      }
   }

   public void reportJson(JSONObject json) {
      long start = System.currentTimeMillis();
      this.queue.enqueueJson(json);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394004L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   public void cancelScheduled() {
      long start = System.currentTimeMillis();
      // The handler is nulled but scheduled stays true, so later schedule calls take the early
      // branch and never post on the null handler. If no run was pending, the handler is kept.
      if (this.scheduled && this.handler != null) {
         this.handler.removeCallbacks(this);
         this.handler = null;
      }

      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394004L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void onEvent(String name, JSONObject params) {
      long start = System.currentTimeMillis();
      this.queue.enqueueStat(name, params);
      // Each event requests a flush with 20, the same value as BATCH_SIZE, then makes sure a
      // delayed run is pending, with reason 3.
      this.queue.requestFlush(20);
      this.schedule(3);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394004L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void run() {
      long start = System.currentTimeMillis();
      // Cleared before flushing, so a schedule call during or after this flush can post the next
      // run.
      this.scheduled = false;
      this.queue.flush();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394004L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }
}
