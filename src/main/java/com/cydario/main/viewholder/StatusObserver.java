/*
 * Holds a lookup table that a switch over MsgStatusEnum uses to match cases by table entry rather
 * than raw ordinal. fail, sending and uploading get entries 1, 2 and 3, and every other status
 * reads 0.
 */
package com.cydario.main.viewholder;

import com.cydario.baselib.base.constant.MsgStatusEnum;

// Switch table from MsgStatusEnum ordinals to case indexes.
public abstract class StatusObserver {
    public static final int[] $SwitchMap$com$cydario$baselib$base$constant$MsgStatusEnum = new int[MsgStatusEnum.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at run time raises a
        // NoSuchFieldError that is swallowed, leaving only that entry at 0.
        try {
            $SwitchMap$com$cydario$baselib$base$constant$MsgStatusEnum[MsgStatusEnum.fail.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cydario$baselib$base$constant$MsgStatusEnum[MsgStatusEnum.sending.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cydario$baselib$base$constant$MsgStatusEnum[MsgStatusEnum.uploading.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
