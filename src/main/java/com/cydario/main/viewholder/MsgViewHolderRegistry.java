/*
 * Maps message attachment classes to the view holder classes that render them and picks a holder
 * for each message. A static map is filled once with the built-in pairs and can be extended
 * through register. getViewHolderClass returns the text or group-horn holder by message type.
 * Otherwise it searches the map from the attachment's runtime class up through its MsgAttachment
 * ancestry and falls back to MsgViewHolderUnknown. getViewHolderClasses lists the holder types
 * that the map and the fixed cases can produce.
 */
package com.cydario.main.viewholder;

import com.velretia.socket.uikit.attachment.AIAttachment;
import com.velretia.socket.uikit.attachment.AudioAttachment;
import com.velretia.socket.uikit.attachment.BlessingBagAttachment;
import com.velretia.socket.uikit.attachment.CardAttachment;
import com.velretia.socket.uikit.attachment.CionRedPacketAttachment;
import com.velretia.socket.uikit.attachment.CouponAttachment;
import com.velretia.socket.uikit.attachment.CouponPackAttachment;
import com.velretia.socket.uikit.attachment.FileAttachment;
import com.velretia.socket.uikit.attachment.ForwardMergeAttachment;
import com.velretia.socket.uikit.attachment.GameEmotionAttachment;
import com.velretia.socket.uikit.attachment.GroupCardAttachment;
import com.velretia.socket.uikit.attachment.GroupHouseAttachment;
import com.velretia.socket.uikit.attachment.GroupSignAttachment;
import com.velretia.socket.uikit.attachment.GroupVoiceCallAttachment;
import com.velretia.socket.uikit.attachment.ImageAttachment;
import com.velretia.socket.uikit.attachment.ImageMoreAttachment;
import com.velretia.socket.uikit.attachment.LocalAttachment;
import com.velretia.socket.uikit.attachment.LocationAttachment;
import com.velretia.socket.uikit.attachment.NotificationAttachment;
import com.velretia.socket.uikit.attachment.RelayAttachment;
import com.velretia.socket.uikit.attachment.ReplyAttachment;
import com.velretia.socket.uikit.attachment.ServiceModel;
import com.velretia.socket.uikit.attachment.SpecialEffectsAttachment;
import com.velretia.socket.uikit.attachment.TrendsAttachment;
import com.velretia.socket.uikit.attachment.VerifyJoinAttachment;
import com.velretia.socket.uikit.attachment.VideoAttachment;
import com.velretia.socket.uikit.attachment.VideoCallAttachment;
import com.velretia.socket.uikit.attachment.VoteAttachment;
import com.velretia.socket.uikit.attachment.WithdrawDoubleAttachment;
import com.cydario.baselib.base.constant.IMMessage;
import com.cydario.baselib.base.constant.MsgAttachment;
import com.cydario.baselib.base.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MsgViewHolderRegistry {
    /**
     * Keys are attachment classes and values are holder classes, and several keys share a value:
     * three attachment kinds map to MsgViewHolderNotification. The map is a plain HashMap with no
     * locking.
     */
    public static final HashMap viewHolderMap;

    static {
        HashMap hashMap = new HashMap();
        viewHolderMap = hashMap;
        hashMap.put(ImageAttachment.class, MsgViewHolderPicture.class);
        hashMap.put(AudioAttachment.class, MsgViewHolderAudio.class);
        hashMap.put(VideoAttachment.class, MsgViewHolderVideo.class);
        hashMap.put(FileAttachment.class, MsgViewHolderFile.class);
        hashMap.put(CardAttachment.class, MsgViewHolderCard.class);
        hashMap.put(GroupCardAttachment.class, MsgViewHolderGroupCard.class);
        hashMap.put(SpecialEffectsAttachment.class, MsgViewHolderSpecialEffects.class);
        hashMap.put(GameEmotionAttachment.class, MsgViewHolderGameEmotion.class);
        hashMap.put(LocationAttachment.class, MsgViewHolderLocation.class);
        hashMap.put(NotificationAttachment.class, MsgViewHolderNotification.class);
        hashMap.put(WithdrawDoubleAttachment.class, MsgViewHolderNotification.class);
        hashMap.put(ForwardMergeAttachment.class, MsgViewHolderForward.class);
        hashMap.put(GroupVoiceCallAttachment.class, MsgViewHolderNotification.class);
        hashMap.put(VideoCallAttachment.class, MsgViewHolderVideoCall.class);
        hashMap.put(ServiceModel.class, MsgViewHolderService.class);
        hashMap.put(ImageMoreAttachment.class, MsgViewHolderMorePicture.class);
        hashMap.put(CouponAttachment.class, MsgViewHolderCoupon.class);
        hashMap.put(CouponPackAttachment.class, MsgViewHolderCouponPack.class);
        hashMap.put(CionRedPacketAttachment.class, MsgViewHolderCoinRedPacket.class);
        hashMap.put(GroupHouseAttachment.class, MsgViewHolderGroupHouse.class);
        hashMap.put(ReplyAttachment.class, MsgViewHolderReply.class);
        hashMap.put(LocalAttachment.class, MsgViewHolderLocal.class);
        hashMap.put(AIAttachment.class, MsgViewHolderAi.class);
        hashMap.put(BlessingBagAttachment.class, MsgViewHolderBlessingBag.class);
        hashMap.put(TrendsAttachment.class, MsgViewHolderTrends.class);
        hashMap.put(GroupSignAttachment.class, MsgViewHolderSignGroup.class);
        hashMap.put(VerifyJoinAttachment.class, MsgViewHolderVerifyJoin.class);
        hashMap.put(RelayAttachment.class, MsgViewHolderRelay.class);
        hashMap.put(VoteAttachment.class, MsgViewHolderVote.class);
    }

    /**
     * The result copies the map's values with duplicates kept, so MsgViewHolderNotification
     * appears three times. The text, group-horn and unknown holders are appended because they are
     * chosen outside the map.
     */
    public static ArrayList getViewHolderClasses() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(viewHolderMap.values());
        arrayList.add(MsgViewHolderText.class);
        arrayList.add(MsgViewHolderGroupHorn.class);
        arrayList.add(MsgViewHolderUnknown.class);
        return arrayList;
    }

    /**
     * Type checks come first, so a text or groupHorn message gets its holder even if it also
     * carries an attachment.
     */
    public static Class getViewHolderClass(IMMessage iMMessage) {
        MsgAttachment attachment;
        Class<?> cls;
        if (iMMessage.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        if (iMMessage.getMsgType() == MsgTypeEnum.groupHorn) {
            return MsgViewHolderGroupHorn.class;
        }
        Class<?> cls2 = null;
        // With no attachment the search is skipped and the method returns MsgViewHolderUnknown.
        if (iMMessage.getAttachment() != null && (attachment = iMMessage.getAttachment()) != null) {
            Class<?> cls3 = attachment.getClass();
            // Walk up superclasses and attachment interfaces until a registered holder is found
            while (true) {
                // The loop stops once a holder is found or no class is left to try.
                if (cls2 != null || cls3 == null) {
                    break;
                }
                cls2 = (Class) viewHolderMap.get(cls3);
                if (cls2 == null) {
                    // A superclass is followed only while it is itself a MsgAttachment type.
                    // Example: an unregistered subclass of ImageAttachment misses the map, climbs
                    // to ImageAttachment and gets MsgViewHolderPicture.
                    Class<?> superclass = cls3.getSuperclass();
                    if (superclass != null && MsgAttachment.class.isAssignableFrom(superclass)) {
                        cls3 = superclass;
                    } else {
                        // Once the superclass chain leaves MsgAttachment, only the first declared
                        // interface assignable to MsgAttachment is tried next, and other matching
                        // interfaces are not searched. If none matches, the class becomes null and
                        // the loop ends.
                        Class<?>[] interfaces = cls3.getInterfaces();
                        int length = interfaces.length;
                        int i = 0;
                        while (true) {
                            if (i < length) {
                                cls = interfaces[i];
                                if (MsgAttachment.class.isAssignableFrom(cls)) {
                                    break;
                                }
                                i++;
                            } else {
                                cls = null;
                                break;
                            }
                        }
                        cls3 = cls;
                    }
                }
            }
        }
        // An exact registration wins over any ancestor's, because the runtime class is looked up
        // first.
        return cls2 != null ? cls2 : MsgViewHolderUnknown.class;
    }

    /**
     * put replaces any holder already registered for the same attachment class, built-in ones
     * included. The change affects both lookup methods from then on.
     */
    public static void register(Class cls, Class cls2) {
        viewHolderMap.put(cls, cls2);
    }
}
