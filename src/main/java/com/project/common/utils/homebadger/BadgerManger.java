/*
 * Keeps a process-wide running count of unread messages and pushes it to the launcher icon badge
 * through a vendor-specific BadgerUtils setter picked by RomUtils checks. addBadgerNum adds to the
 * count, and badgerRemoveAll resets it to zero and clears the badge. Both methods catch Exception,
 * so badge failures do not reach callers.
 */
package com.project.common.utils.homebadger;

import android.content.Context;

import com.project.common.utils.CommonAppUtil;

public class BadgerManger {

    // 用于小红点消息总数
    private static int MSG_SUM = 0;

    public static void addBadgerNum(Context applicationContext, int number) {
        try {
            //判断APP是否在后台
             if (!CommonAppUtil.isApplicationBroughtToBackground(applicationContext)) {
                 return;
             }

            // The sum is stored before any badge call, so it grows even on ROMs that set no badge.
            // For example, a MSG_SUM of 3 plus a number of 2 stores and sends 5.
            int num = MSG_SUM + number;
            MSG_SUM = num;
            // The checks run in order and only the first match is used, so a device that matches
            // two checks gets the earlier setter.
            if (RomUtils.isHuawei()) {
                BadgerUtils.setHuaweiBadge(applicationContext, num);
            } else if (RomUtils.isVivo()) {
                BadgerUtils.setVivoBadge(applicationContext, num);
            } else if (RomUtils.isXiaomi()) {
                // 小米不设置角标
            } else if (RomUtils.isOppo()) {
                // OPPO 不设置角标
            } else if (RomUtils.isSamsung()) {
                BadgerUtils.setSamsungBadge(applicationContext, num);
            } else if (RomUtils.isLenovo()) {
                BadgerUtils.setZukBadge(applicationContext, num);
            } else if (RomUtils.isHtc()) {
                BadgerUtils.setHTCBadge(applicationContext, num);
            } else if (RomUtils.isSony()) {
                BadgerUtils.setSonyBadge(applicationContext, num);
            }
        } catch (Exception e) {

        }
    }

    public static void badgerRemoveAll(Context applicationContext) {
        try {
            // The count is reset first, so it is zero even if the badge call below throws.
            MSG_SUM = 0;
            if (RomUtils.isHuawei()) {
                BadgerUtils.setHuaweiBadge(applicationContext, 0);
            } else if (RomUtils.isVivo()) {
                BadgerUtils.setVivoBadge(applicationContext, 0);
            } else if (RomUtils.isXiaomi()) {
                // 小米不设置角标
            } else if (RomUtils.isOppo()) {
                // OPPO 不设置角标
            } else if (RomUtils.isSamsung()) {
                BadgerUtils.setSamsungBadge(applicationContext, 0);
            } else if (RomUtils.isLenovo()) {
                BadgerUtils.setZukBadge(applicationContext, 0);
            } else if (RomUtils.isHtc()) {
                BadgerUtils.setHTCBadge(applicationContext, 0);
            } else if (RomUtils.isSony()) {
                BadgerUtils.setSonyBadge(applicationContext, 0);
            }
        } catch (Exception e) {

        }
    }
}
