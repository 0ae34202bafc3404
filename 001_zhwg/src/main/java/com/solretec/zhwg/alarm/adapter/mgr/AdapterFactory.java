/*
 * Holds named Adapter instances in a process-wide map and drives their lifecycle: create, start,
 * pause, resume and stop. A single instance comes from getInstn using double-checked locking on a
 * volatile field. Every map access is synchronized on one lock object. Starting an adapter calls
 * _start and submits the adapter to the shared thread pool only when its EmsInfo lists scheduled
 * entries. clean stops every adapter, empties the map and shuts the pool down.
 */
package com.solretec.zhwg.alarm.adapter.mgr;

import com.solretec.util.sys.ThreadPool;
import com.solretec.zhwg.alarm.adapter.services.core.Adapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 适配器工厂模式, 双重锁定（DCL）实现单例
 */
public final class AdapterFactory {

   /**
    * Keyed by adapter name, with at most one Adapter per name. create and createAndStart leave an
    * existing entry untouched.
    */
   private Map<String, Adapter> adapters = new HashMap<String, Adapter>();
   /**
    * Monitor object for every read and write of the adapters map.
    */
   private byte[] lock = new byte[1];
   private ThreadPool tp = new ThreadPool(5);
   
   private static volatile AdapterFactory instance;

   private AdapterFactory() {}
   
   public static AdapterFactory getInstn() {
      if (instance == null) {
         synchronized (AdapterFactory.class) {
            if (instance == null) {
               instance = new AdapterFactory();
            }
         }
      }
      return instance;
   }
   
   
   public Adapter get(String adapterName) {
      synchronized (lock) {
         return adapters.get(adapterName);
      }
   }
   
   
   /**
     * 以新增的形式创建适配器(默认不启动)
     * 
     * @param adapterName
     */
   public void create(String adapterName) {
       synchronized (lock) {
          Adapter adapter = adapters.get(adapterName);
          if (adapter == null) {
             adapter = new Adapter(adapterName);
             adapters.put(adapterName, adapter);
          }
       }
   }

   /**
    * Does nothing when the name already exists. A repeat call with the same name neither restarts
    * nor resubmits the existing adapter.
    */
   public void createAndStart(String adapterName) {
      synchronized (lock) {
         Adapter adapter = adapters.get(adapterName);
         if (adapter == null) {
            adapter = new Adapter(adapterName);
            adapters.put(adapterName, adapter);
            adapter._start();
            // Adapters without scheduled entries are started with _start only and never run on the
            // pool.
            if (!adapter.getEmsInfo().getScheduleds().isEmpty()) {
               tp.execute(adapter);
            }
         }
      }
   }
   
   public void start(String adapterName) {
       synchronized (lock) {
           Adapter adapter = adapters.get(adapterName);
           if (adapter != null) {
               adapter._start();
               if (!adapter.getEmsInfo().getScheduleds().isEmpty()) {
                   tp.execute(adapter);
               }
           }
       }
   }

   public void startAll() {
       synchronized (lock) {
           Iterator<Adapter> adapterIts = adapters.values().iterator();
           while (adapterIts.hasNext()) {
               Adapter adapter = adapterIts.next();
               adapter._start();
               if (!adapter.getEmsInfo().getScheduleds().isEmpty()) {
                   tp.execute(adapter);
               }
           }
       }
   }
   
   public void pause(String adapterName) {
      synchronized (lock) {
         Adapter adapter = adapters.get(adapterName);
         if (adapter != null) {
            adapter._pause();
         }
      }
   }
   
   public void resume(String adapterName) {
      synchronized (lock) {
         Adapter adapter = adapters.get(adapterName);
         if (adapter != null) {
            adapter._resume();
         }
      }
   }
   
   /**
    * Only the removal from the map happens under the lock. _stop runs after the lock is released,
    * so other factory calls are not blocked while the adapter stops. An unknown name is a no-op.
    */
   public void stop(String adapterName) {
      Adapter adapter = null;
      synchronized (lock) {
         adapter = adapters.remove(adapterName);
      }
      
      if (adapter != null) {
         adapter._stop();
         adapter = null;
      }
   }
   
   /**
    * Stops each adapter, then clears the map, then shuts down the thread pool, all while holding
    * the lock.
    */
   public void clean() {
       synchronized (lock) {
          Iterator<Adapter> adapterIts = adapters.values().iterator();
          while (adapterIts.hasNext()) {
             Adapter adapter = adapterIts.next();
             adapter._stop();
             adapter = null;
          }
          adapters.clear();
          tp.shutdown();
       }
   }
   
   public int size() {
      synchronized (lock) {
         return adapters.size();
      }
   }
   
}
