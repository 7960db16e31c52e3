/*
 * Lets a CacheItem be used across a boundary that only carries a Function and SparseArray
 * requests. Each instance plays one role, chosen by its constructor. Built around a local item,
 * apply reads the operation code, calls that item and returns the result. Built around a
 * dispatcher, each getter and setter puts its code and argument into a new SparseArray, passes it
 * to the dispatcher's apply, then casts or unboxes the reply. Codes are paired between the two
 * halves (12 reads the cid, 13 sets it), so any change to a code must be made on both sides.
 */
package com.lorradex.cache;

import android.util.SparseArray;

import com.lorradex.keep.ATSKeep;
import com.lorradex.meta.ClassInfo;

import common.ArrayFiller;

import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

import util.IntentExtrasPutter;

/**
 * Two-way bridge for a {@link CacheItem}: wrapping a local item, it serves requests through
 * {@link #apply(Object)}; wrapping a dispatcher, it turns every interface call into a request.
 * A request is a SparseArray holding the operation code at key 0 and the arguments at keys 1 and 2.
 */
@ClassInfo(values = {0, 1, 1373, 108})
@ATSKeep
public class RemotePlayerProxy implements CacheItem, Function {
   // The local item that apply serves. Only the CacheItem constructor sets it, so it is null on a
   // dispatcher-backed instance, and apply cannot be used on one.
   public CacheItem player;
   // The target of every interface method. Only the Function constructor sets it, so it is null on
   // a player-backed instance, and that instance's getters and setters cannot be used.
   public Function dispatcher;

   // Serving side. Give this instance to the other side as its Function, and the other side's
   // requests reach player through apply.
   public RemotePlayerProxy(CacheItem player) {
      this.player = player;
   }

   @Override
   public Object apply(Object input) {
      // Key 0 must hold a boxed Integer. If the code is missing, the switch unboxes null and
      // throws NullPointerException. An argument of the wrong boxed type throws ClassCastException
      // at its cast.
      SparseArray request = (SparseArray)input;
      // Getter cases return the player's value, autoboxed where it is primitive. Setter cases
      // break and reach the final return null. Codes outside 1 to 55 also return null, so a null
      // reply looks the same whether it came from a void call, an unknown code or a getter that
      // returned null.
      switch ((Integer)request.get(0)) {
         case 1:
            return this.player.getPassThroughJson();
         case 2:
            return this.player.getPitayaCacheSize();
         case 3:
            return this.player.getPitayaCode();
         case 4:
            return this.player.getPitayaErrorMsg();
         case 5:
            return this.player.getCacheParentDir();
         case 6:
            // Single-argument setters read key 1. Each cast must match the type the sending proxy
            // boxed: code 7 expects an Integer because setVideoSkipResult sends an int.
            this.player.setCacheParentDir((String)request.get(1));
            break;
         case 7:
            this.player.setVideoSkipResult((Integer)request.get(1));
            break;
         case 8:
            return this.player.getVideoSkipResult();
         case 9:
            return this.player.getPreloadSize();
         case 10:
            return this.player.isAudio();
         case 11:
            this.player.setAudio((Boolean)request.get(1));
            break;
         case 12:
            return this.player.getCid();
         case 13:
            this.player.setCid((String)request.get(1));
            break;
         case 14:
            return this.player.getWidth();
         case 15:
            this.player.setWidth((Integer)request.get(1));
            break;
         case 16:
            return this.player.getHeight();
         case 17:
            this.player.setHeight((Integer)request.get(1));
            break;
         case 18:
            return this.player.getPlayTrackUrls();
         case 19:
            this.player.setPlayTrackUrls((List)request.get(1));
            break;
         case 20:
            return this.player.getLogExtra();
         case 21:
            this.player.setLogExtra((String)request.get(1));
            break;
         case 22:
            return this.player.getCurrent();
         case 23:
            // The cast is to Long because setCurrent sends a long, which autoboxes to Long. An
            // Integer in key 1 would throw ClassCastException here.
            this.player.setCurrent((Long)request.get(1));
            break;
         case 24:
            return this.player.isQuiet();
         case 25:
            this.player.setQuiet((Boolean)request.get(1));
            break;
         case 26:
            return this.player.getVideoSize();
         case 27:
            return this.player.isPreloadAll();
         case 28:
            return this.player.getCodeId();
         case 29:
            this.player.setCodeId((String)request.get(1));
            break;
         case 30:
            return this.player.getScene();
         case 31:
            this.player.setScene((Integer)request.get(1));
            break;
         case 32:
            return this.player.isH265();
         case 33:
            return this.player.getPlaySpeedRatio();
         case 34:
            return this.player.getUrl();
         case 35:
            return this.player.getFileNameKey();
         case 36:
            return this.player.getPlayerType();
         case 37:
            this.player.setPlayerType((Integer)request.get(1));
            break;
         case 38:
            // This is the only request with two arguments: the extra's key is at key 1 and its
            // value at key 2. The value is passed on without a cast.
            this.player.putExtra((String)request.get(1), request.get(2));
            break;
         case 39:
            return this.player.getExtra((String)request.get(1));
         case 40:
            // Unlike putExtra, this case returns what the player gives back, so the calling
            // proxy's removeExtra receives the removed value.
            return this.player.removeExtra((String)request.get(1));
         case 41:
            return this.player.getConnectTimeOutMills();
         case 42:
            this.player.setConnectTimeOutMills((Integer)request.get(1));
            break;
         case 43:
            return this.player.getReadTimeOutMills();
         case 44:
            this.player.setReadTimeOutMills((Integer)request.get(1));
            break;
         case 45:
            return this.player.getWriteTimeOutMills();
         case 46:
            this.player.setWriteTimeOutMills((Integer)request.get(1));
            break;
         case 47:
            return this.player.getSourceType();
         case 48:
            this.player.setSourceType((Integer)request.get(1));
            break;
         case 49:
            return this.player.getVideoEncodeType();
         case 50:
            this.player.setVideoEncodeType((Integer)request.get(1));
            break;
         case 51:
            // A MediaInfo is passed across as a VideoInfoRelay, so a non-null result is wrapped
            // before it is returned. A null result stays null, and the calling getVideoH264 then
            // returns null.
            MediaInfo h264Info = this.player.getVideoH264();
            if (h264Info != null) {
               h264Info = new VideoInfoRelay(h264Info);
            }

            return h264Info;
         case 52:
            // The incoming value is the VideoInfoRelay that setVideoH264 built on the calling
            // side, received here as a Function. Wrapping it again gives the player a MediaInfo
            // whose reads go back across the boundary.
            Object newH264 = request.get(1);
            if (newH264 != null) {
               newH264 = new VideoInfoRelay((Function)newH264);
            }

            this.player.setVideoH264((MediaInfo)newH264);
            break;
         case 53:
            // Same wrapping as code 51, for the H.265 info.
            MediaInfo h265Info = this.player.getVideoH265();
            if (h265Info != null) {
               h265Info = new VideoInfoRelay(h265Info);
            }

            return h265Info;
         case 54:
            // Same wrapping as code 51, for the current video info.
            MediaInfo currentInfo = this.player.getCurrentVideoInfo();
            if (currentInfo != null) {
               currentInfo = new VideoInfoRelay(currentInfo);
            }

            return currentInfo;
         case 55:
            // Mirrors code 52, with the rewrapped value passed to setVideoH265.
            Object newH265 = request.get(1);
            if (newH265 != null) {
               newH265 = new VideoInfoRelay((Function)newH265);
            }

            this.player.setVideoH265((MediaInfo)newH265);
            break;
         default:
            return null;
      }

      // Only the setter cases that break reach this line.
      return null;
   }

   @Override
   public String getCacheParentDir() {
      // Each call builds a new SparseArray, so no state is shared or reused between requests.
      SparseArray request = new SparseArray();
      request.put(0, 5);
      // Object replies are only cast, so a null reply gives null. For example, if the served
      // player's parent dir is null, code 5 returns null through apply and this method returns
      // null as well.
      Object result = this.dispatcher.apply(request);
      String value;
      if (result != null) {
         value = (String)result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public String getCid() {
      SparseArray request = new SparseArray();
      request.put(0, 12);
      Object result = this.dispatcher.apply(request);
      if (result != null) {
         result = (String)result;
      } else {
         result = null;
      }

      return (String)result;
   }

   @Override
   public String getCodeId() {
      SparseArray request = new SparseArray();
      request.put(0, 28);
      Object result = this.dispatcher.apply(request);
      if (result != null) {
         result = (String)result;
      } else {
         result = null;
      }

      return (String)result;
   }

   @Override
   public int getConnectTimeOutMills() {
      SparseArray request = new SparseArray();
      request.put(0, 41);
      // Primitive getters unbox the reply directly, so the dispatcher must return a non-null
      // Integer. A null reply throws NullPointerException here instead of giving 0.
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public long getCurrent() {
      SparseArray request = new SparseArray();
      request.put(0, 22);
      // Unboxes a Long, which matches the boxed long that case 22 returns from the serving apply.
      return ((Long)this.dispatcher.apply(request)).longValue();
   }

   @Override
   public MediaInfo getCurrentVideoInfo() {
      SparseArray request = new SparseArray();
      request.put(0, 54);
      Object result = this.dispatcher.apply(request);
      MediaInfo info;
      if (result != null) {
         // The reply to code 54 is the VideoInfoRelay built by the serving apply, used here as a
         // Function. Wrapping it again gives the caller a MediaInfo whose reads go back through
         // the dispatcher.
         info = new VideoInfoRelay((Function)result);
      } else {
         info = null;
      }

      return info;
   }

   @Override
   public Object getExtra(String key) {
      SparseArray request = new SparseArray();
      // The helper is given the code 39, the request, keys 0 and 1, and the extra's key. The
      // serving apply reads the code from key 0 and the extra's key from key 1, so the helper must
      // keep that layout.
      IntentExtrasPutter.putPair(39, request, 0, 1, key);
      Object result = this.dispatcher.apply(request);
      Object value;
      if (result != null) {
         value = result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public String getFileNameKey() {
      SparseArray request = new SparseArray();
      request.put(0, 35);
      Object result = this.dispatcher.apply(request);
      String value;
      if (result != null) {
         value = (String)result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public int getHeight() {
      SparseArray request = new SparseArray();
      request.put(0, 16);
      // Like the other int getters, this needs a non-null Integer reply. Case 16 boxes the
      // player's height.
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public String getLogExtra() {
      SparseArray request = new SparseArray();
      request.put(0, 20);
      Object result = this.dispatcher.apply(request);
      if (result != null) {
         result = (String)result;
      } else {
         result = null;
      }

      return (String)result;
   }

   @Override
   public JSONObject getPassThroughJson() {
      SparseArray request = new SparseArray();
      request.put(0, 1);
      Object result = this.dispatcher.apply(request);
      JSONObject value;
      if (result != null) {
         value = (JSONObject)result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public int getPitayaCacheSize() {
      SparseArray request = new SparseArray();
      request.put(0, 2);
      // Unboxes the Integer that case 2 returns. A missing or null reply throws instead of giving
      // a default size.
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getPitayaCode() {
      SparseArray request = new SparseArray();
      request.put(0, 3);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public String getPitayaErrorMsg() {
      SparseArray request = new SparseArray();
      request.put(0, 4);
      Object result = this.dispatcher.apply(request);
      String value;
      if (result != null) {
         value = (String)result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public float getPlaySpeedRatio() {
      SparseArray request = new SparseArray();
      request.put(0, 33);
      // Unboxes a Float, matching the boxing of the player's float return in case 33.
      return ((Float)this.dispatcher.apply(request)).floatValue();
   }

   @Override
   public List getPlayTrackUrls() {
      SparseArray request = new SparseArray();
      request.put(0, 18);
      Object result = this.dispatcher.apply(request);
      List value;
      if (result != null) {
         // The list comes back as whatever object the dispatcher returns, cast to List. A null
         // reply gives null.
         value = (List)result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public int getPlayerType() {
      SparseArray request = new SparseArray();
      request.put(0, 36);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getPreloadSize() {
      SparseArray request = new SparseArray();
      request.put(0, 9);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getReadTimeOutMills() {
      SparseArray request = new SparseArray();
      request.put(0, 43);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getScene() {
      SparseArray request = new SparseArray();
      request.put(0, 30);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getSourceType() {
      SparseArray request = new SparseArray();
      request.put(0, 47);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public String getUrl() {
      SparseArray request = new SparseArray();
      request.put(0, 34);
      Object result = this.dispatcher.apply(request);
      if (result != null) {
         result = (String)result;
      } else {
         result = null;
      }

      return (String)result;
   }

   @Override
   public int getVideoEncodeType() {
      SparseArray request = new SparseArray();
      request.put(0, 49);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public MediaInfo getVideoH264() {
      SparseArray request = new SparseArray();
      request.put(0, 51);
      Object result = this.dispatcher.apply(request);
      MediaInfo info;
      if (result != null) {
         // Same rewrapping as getCurrentVideoInfo, for the relay returned by case 51.
         info = new VideoInfoRelay((Function)result);
      } else {
         info = null;
      }

      return info;
   }

   @Override
   public MediaInfo getVideoH265() {
      SparseArray request = new SparseArray();
      request.put(0, 53);
      Object result = this.dispatcher.apply(request);
      MediaInfo info;
      if (result != null) {
         // Same rewrapping as getCurrentVideoInfo, for the relay returned by case 53.
         info = new VideoInfoRelay((Function)result);
      } else {
         info = null;
      }

      return info;
   }

   @Override
   public long getVideoSize() {
      SparseArray request = new SparseArray();
      request.put(0, 26);
      // Unboxes the Long that case 26 returns. A null reply throws NullPointerException.
      return ((Long)this.dispatcher.apply(request)).longValue();
   }

   @Override
   public int getVideoSkipResult() {
      SparseArray request = new SparseArray();
      request.put(0, 8);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getWidth() {
      SparseArray request = new SparseArray();
      request.put(0, 14);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public int getWriteTimeOutMills() {
      SparseArray request = new SparseArray();
      request.put(0, 45);
      return ((Integer)this.dispatcher.apply(request)).intValue();
   }

   @Override
   public boolean isAudio() {
      SparseArray request = new SparseArray();
      request.put(0, 10);
      // Boolean getters unbox the reply, so the dispatcher must return a non-null Boolean. A null
      // reply throws NullPointerException rather than giving false.
      return ((Boolean)this.dispatcher.apply(request)).booleanValue();
   }

   @Override
   public boolean isH265() {
      SparseArray request = new SparseArray();
      request.put(0, 32);
      return ((Boolean)this.dispatcher.apply(request)).booleanValue();
   }

   @Override
   public boolean isPreloadAll() {
      SparseArray request = new SparseArray();
      request.put(0, 27);
      return ((Boolean)this.dispatcher.apply(request)).booleanValue();
   }

   @Override
   public boolean isQuiet() {
      SparseArray request = new SparseArray();
      request.put(0, 24);
      return ((Boolean)this.dispatcher.apply(request)).booleanValue();
   }

   @Override
   public void putExtra(String key, Object value) {
      SparseArray request = new SparseArray();
      // The helper sets the code and the extra's key. The value then goes directly into key 2, the
      // slot case 38 reads. The reply is ignored because case 38 always returns null.
      IntentExtrasPutter.putPair(38, request, 0, 1, key);
      request.put(2, value);
      this.dispatcher.apply(request);
   }

   @Override
   public Object removeExtra(String key) {
      SparseArray request = new SparseArray();
      // Code 40 returns the player's removeExtra result, so unlike putExtra the reply is kept and
      // returned.
      IntentExtrasPutter.putPair(40, request, 0, 1, key);
      Object result = this.dispatcher.apply(request);
      Object value;
      if (result != null) {
         value = result;
      } else {
         value = null;
      }

      return value;
   }

   @Override
   public void setAudio(boolean audio) {
      SparseArray request = new SparseArray();
      request.put(0, 11);
      // The boolean autoboxes to Boolean, which case 11 casts from key 1.
      request.put(1, audio);
      this.dispatcher.apply(request);
   }

   @Override
   public void setCacheParentDir(String dir) {
      SparseArray request = new SparseArray();
      // A null dir is passed to the helper unchanged. Case 6 casts it, and the cast lets null
      // through to setCacheParentDir.
      IntentExtrasPutter.putPair(6, request, 0, 1, dir);
      this.dispatcher.apply(request);
   }

   @Override
   public void setCid(String cid) {
      SparseArray request = new SparseArray();
      IntentExtrasPutter.putPair(13, request, 0, 1, cid);
      this.dispatcher.apply(request);
   }

   @Override
   public void setCodeId(String codeId) {
      SparseArray request = new SparseArray();
      IntentExtrasPutter.putPair(29, request, 0, 1, codeId);
      this.dispatcher.apply(request);
   }

   @Override
   public void setConnectTimeOutMills(int timeout) {
      SparseArray request = new SparseArray();
      // The int helper takes its arguments in a different order from putPair: code, request, 0,
      // the value, then the value's key 1. Case 42 reads the timeout from key 1 as an Integer.
      ArrayFiller.putIntPair(42, request, 0, timeout, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setCurrent(long current) {
      SparseArray request = new SparseArray();
      request.put(0, 23);
      // The long autoboxes to Long, the type case 23 casts key 1 to.
      request.put(1, current);
      this.dispatcher.apply(request);
   }

   @Override
   public void setHeight(int height) {
      SparseArray request = new SparseArray();
      // The height goes to key 1 with code 17 at key 0. Case 17 unboxes it as an Integer.
      ArrayFiller.putIntPair(17, request, 0, height, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setLogExtra(String logExtra) {
      SparseArray request = new SparseArray();
      IntentExtrasPutter.putPair(21, request, 0, 1, logExtra);
      this.dispatcher.apply(request);
   }

   @Override
   public void setPlayTrackUrls(List playTrackUrls) {
      SparseArray request = new SparseArray();
      request.put(0, 19);
      // The list is placed in key 1 exactly as given. Case 19 casts it back to List, so null also
      // passes through.
      request.put(1, playTrackUrls);
      this.dispatcher.apply(request);
   }

   @Override
   public void setPlayerType(int playerType) {
      SparseArray request = new SparseArray();
      ArrayFiller.putIntPair(37, request, 0, playerType, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setQuiet(boolean quiet) {
      SparseArray request = new SparseArray();
      request.put(0, 25);
      // The boolean autoboxes to Boolean for case 25.
      request.put(1, quiet);
      this.dispatcher.apply(request);
   }

   @Override
   public void setReadTimeOutMills(int timeout) {
      SparseArray request = new SparseArray();
      ArrayFiller.putIntPair(44, request, 0, timeout, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setScene(int scene) {
      SparseArray request = new SparseArray();
      // Code 31 with the scene at key 1, read by case 31 as an Integer.
      ArrayFiller.putIntPair(31, request, 0, scene, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setSourceType(int sourceType) {
      SparseArray request = new SparseArray();
      ArrayFiller.putIntPair(48, request, 0, sourceType, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setVideoEncodeType(int encodeType) {
      SparseArray request = new SparseArray();
      ArrayFiller.putIntPair(50, request, 0, encodeType, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setVideoH264(MediaInfo info) {
      SparseArray request = new SparseArray();
      request.put(0, 52);
      // A non-null info is wrapped so it can be sent as a Function, and case 52 wraps it back into
      // a MediaInfo. Null is sent as null, and case 52 passes null to the player.
      request.put(1, info != null ? new VideoInfoRelay(info) : info);
      this.dispatcher.apply(request);
   }

   @Override
   public void setVideoH265(MediaInfo info) {
      SparseArray request = new SparseArray();
      request.put(0, 55);
      // Mirrors setVideoH264, using code 55 so case 55 rewraps the value and passes it to
      // setVideoH265.
      request.put(1, info != null ? new VideoInfoRelay(info) : info);
      this.dispatcher.apply(request);
   }

   @Override
   public void setVideoSkipResult(int skipResult) {
      SparseArray request = new SparseArray();
      // Code 7 and the skip result go through the int helper. Case 7 reads the result from key 1
      // as an Integer.
      ArrayFiller.putIntPair(7, request, 0, skipResult, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setWidth(int width) {
      SparseArray request = new SparseArray();
      ArrayFiller.putIntPair(15, request, 0, width, 1);
      this.dispatcher.apply(request);
   }

   @Override
   public void setWriteTimeOutMills(int timeout) {
      SparseArray request = new SparseArray();
      ArrayFiller.putIntPair(46, request, 0, timeout, 1);
      this.dispatcher.apply(request);
   }

   // Calling side. Every CacheItem method becomes a request to dispatcher, which must answer each
   // code with what the matching case of the serving apply returns. A RemotePlayerProxy built
   // around a local item answers in exactly that way.
   public RemotePlayerProxy(Function dispatcher) {
      this.dispatcher = dispatcher;
   }
}
