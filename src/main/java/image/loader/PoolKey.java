/*
 * Reusable key made of a model, a width and a height, drawn from a static ArrayDeque that all
 * callers share. obtain takes a pooled instance under the deque's lock, or creates a new one, and
 * then resets all three fields. equals and hashCode compare all three fields, so keys with the
 * same model and size match.
 */
package image.loader;

import java.util.ArrayDeque;

import util.Util;

public final class PoolKey {
   public static final ArrayDeque pool;
   public int height;
   public Object model;
   public int width;

   static {
      // reads Util so that its static state is set up first
      char[] chars = Util.CHAR_TABLE;
      pool = new ArrayDeque<>(0);
   }

   public static PoolKey obtain(Object model) {
      ArrayDeque pool = PoolKey.pool;
      PoolKey key;
      synchronized(pool) {
         // poll returns null when the deque is empty, and that leads to allocating a new key
         // below.
         key = (PoolKey)pool.poll();
      }

      if(key == null) {
         key = new PoolKey();
      }

      key.model = model;
      // obtain always sets width and height to 0, so keys it returns differ only by model.
      key.width = 0;
      key.height = 0;
      return key;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = other instanceof PoolKey;
      boolean result = false;
      if(same) {
         PoolKey key = (PoolKey)other;
         same = result;
         if(this.height == key.height) {
            same = result;
            if(this.width == key.width) {
               same = result;
               // A null model throws NullPointerException here and in hashCode.
               if(this.model.equals(key.model)) {
                  same = true;
               }
            }
         }

         return same;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Example: height 2, width 3 and a model hash of 5 give (2*31+3)*31+5 = 2020.
      return (this.height * 31 + this.width) * 31 + this.model.hashCode();
   }
}
