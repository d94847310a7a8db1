/*
 * Keeps a rolling one-week log of recommendation selections and decides whether recommendations
 * are shown or offered. The log is a JSON array of millisecond timestamp strings held in
 * SettingManager. recordRecommendSelect adds the current time, drops expired entries and writes
 * the array back. shouldPromptRecommend reads the log through hasEnoughRecentSelections, whose
 * pruning is never saved. Both decision methods read settings fresh on every call and combine them
 * with the stored state values.
 */
package com.cyvirex.daily.module_home.utils;

import android.text.TextUtils;

import com.core.SettingManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendHelper {

    private RecommendHelper() {
    }

    /**
     * The single instance is created eagerly and holds no other fields, so calls share state only
     * through SettingManager.
     */
    private static final RecommendHelper INSTANCE = new RecommendHelper();

    public static RecommendHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 7 × 24 × 60 × 60 = 604,800 is computed as an int, then multiplied by 1000L, giving the long
     * 604,800,000 ms.
     */
    public static final long WEEK_IN_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    /**
     * 判断最近一周内的选择记录是否超过3次。
     *
     * @return 如果在最近一周内的选择记录超过3次，则返回true，否则返回false。
     */
    private boolean hasEnoughRecentSelections() {
        Gson gson = new Gson();
        String recommendSelectJson = SettingManager.get().getRecommendSelect();
        List<String> selections;
        // An empty stored value, or JSON that fails to parse, counts as no selections, so the
        // method returns false instead of throwing.
        if (TextUtils.isEmpty(recommendSelectJson)) {
            selections = new ArrayList<>();
        } else {
            try {
                selections = gson.fromJson(recommendSelectJson, new TypeToken<List<String>>() {}.getType());
            } catch (Exception e) {
                selections = new ArrayList<>();
            }
        }
        // Gson returns null for the stored text "null", so null is checked alongside empty.
        if (selections == null || selections.isEmpty()) {
            return false;
        }

        // 移除超过一周的选择记录
        removeExpiredSelections(selections);

        // 判断剩余的选择记录是否超过3次
        return selections.size() > 3;
    }

    /**
     * 移除选择记录中超过一周的记录。
     *
     * @param selections 以毫秒时间戳字符串保存的选择记录列表。
     *                   <p>
     *                   遍历列表中的记录，如果某个记录时间戳与当前时间之差达到一周（WEEK_IN_MILLIS），则将其从列表中移除。
     *                   <p>
     *                   移除操作直接在传入的列表上进行，该函数不返回结果，但会更改传入的列表。
     */
    private void removeExpiredSelections(List<String> selections) {
        if (selections == null) {
            return;
        }
        // The iterator's own remove lets entries be dropped during the walk without a
        // ConcurrentModificationException.
        for (Iterator<String> iterator = selections.iterator(); iterator.hasNext(); ) {
            // Each entry must be a decimal long. A non-numeric entry makes Long.valueOf throw
            // NumberFormatException out of this method and its caller.
            long selectionTime = Long.valueOf(iterator.next());
            // An entry exactly 604,800,000 ms old counts as expired because the test is >=.
            // Example: four entries aged 1, 2, 3 and 8 days leave three, and
            // hasEnoughRecentSelections needs more than 3, so it returns false.
            if (System.currentTimeMillis() - selectionTime >= WEEK_IN_MILLIS) {
                iterator.remove();
            }
        }
    }

    /**
     * 记录一次选择操作的时间。
     *
     *
     * 此函数解析Settings中保存的选择记录，追加当前时间，移除过期记录后存储回Settings中。
     */
    public void recordRecommendSelect() {
        Gson gson = new Gson();

        // 获取当前的recommendSelect字段的值
        String recommendSelectJson = SettingManager.get().getRecommendSelect();

        // 解析JSON为List<String>，如果为空，则创建新的列表
        List<String> selections;
        // Uses the same parsing rules as hasEnoughRecentSelections, so a corrupt stored value is
        // replaced by a fresh list and the write still goes ahead.
        if (TextUtils.isEmpty(recommendSelectJson)) {
            selections = new ArrayList<>();
        } else {
            try {
                selections = gson.fromJson(recommendSelectJson, new TypeToken<List<String>>() {}.getType());
            } catch (Exception e) {
                selections = new ArrayList<>();
            }
        }

        // 添加新的选择时间
        if (selections == null) {
            selections = new ArrayList<>();
        }
        // The new timestamp is added before pruning, so it always survives and the saved array
        // never ends up empty.
        selections.add(System.currentTimeMillis() + "");

        // 移除超过一周的记录
        removeExpiredSelections(selections);

        // 将更新后的列表序列化为JSON字符串，并保存回SettingManager
        String updatedJson = gson.toJson(selections);
        // Writing back the pruned list limits the stored array to the past week's entries.
        SettingManager.get().setRecommendSelect(updatedJson);
    }


    /**
     * 判断是否可以显示推荐。
     * <p>
     * 只有当推荐状态为2、取消推荐状态为0且设置推荐为打开状态时，
     * 方法才会返回true；否则返回false。
     * </p>
     *
     * @return 如果应该显示推荐，则返回true；否则返回false。
     */
    public boolean canShowRecommend() {
        // 检查推荐状态是否为2
        boolean isRecommendYes = SettingManager.get().getRecommendState() == 2;
        // 检查取消推荐状态是否为0
        boolean isCancelRecommendNo = SettingManager.get().getCancelRecommendState() == 0;
        // 检查设置推荐是否为打开状态
        boolean isSettingRecommendOpen = SettingManager.get().isSettingRecommendOpen();

        // 根据上述条件决定是否显示推荐
        return isRecommendYes && isCancelRecommendNo && isSettingRecommendOpen;
    }

    /**
     * 判断是否应该提示用户推荐
     *
     * 此方法通过判断推荐状态和设置推荐的状态，以及最近一周的选择记录是否足够，来决定是否提示用户进行推荐
     *
     * @return 如果应该提示推荐，则返回true；否则返回false
     */
    public boolean shouldPromptRecommend() {
        // 检查最近的选择记录是否足够
        boolean isRecommendInfoEnough = hasEnoughRecentSelections();

        // 检查推荐状态是否为0
        boolean isRecommendStateZero = SettingManager.get().getRecommendState() == 0;

        // 检查设置推荐是否为关闭状态
        boolean isSettingRecommendOff = !SettingManager.get().isSettingRecommendOpen();

        // 如果选择记录足够，且推荐状态为0，且设置推荐为关闭状态，则应提示推荐
        return isRecommendInfoEnough && isRecommendStateZero && isSettingRecommendOff;
    }

}
